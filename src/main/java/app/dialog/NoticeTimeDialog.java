/*
 * Non-cancelable time picker with an hour wheel of 0 to 23 and a minute wheel holding only 00 and
 * 30. Wheel listeners record the picked strings, and the getters report them with a default of 0.
 * selectHour and selectMinute preselect the wheels from a stored time. The exit and go buttons
 * take listeners from the caller, and a flag switches each button's label between two texts.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brisario.teacher.Myview.NoticeWheelView;
import com.brisario.teacher.R;
import com.brisario.teacher.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticeTimeDialog extends Dialog {
    private LayoutInflater inflater;//视图容器
    private NoticeWheelView hourWheel;
    private NoticeWheelView minuteWheel;
    private TextView exitView;
    private TextView goView;

    private List<String> hours;
    private List<String> minutes;
    private String selectedHour;
    private String selectedMinute;

    public NoticeTimeDialog(Context context) {
        super(context, R.style.myprotocoalDialogTheme);
        this.inflater = LayoutInflater.from(context);
       initViews();
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View mView = inflater.inflate(R.layout.dialog_notice, null) ;
        exitView = mView.findViewById(R.id.iv_exit);
        goView =mView.findViewById(R.id.iv_go);
        hourWheel = mView.findViewById(R.id.v_my_wheel_view);
        minuteWheel = mView.findViewById(R.id.v_my_wheel_view1);
          // Hour entries are unpadded strings from "0" to "23", so values written back through
          // selectHour must use the same form: "7" matches, "07" does not.
          hours = new ArrayList<>();
          for (int i = 0; i < 24; i++) {
              hours.add(i + "");
          }
        hourWheel.setDataWithSelectedItemIndex(hours,0);
        hourWheel.setWheelViewSelectedListener((myWheel, data, pos) -> {
            onHourSelected(myWheel, data, pos);
        });

        minutes = new ArrayList<>();
        minutes.add("00");
        minutes.add("30");


        minuteWheel.setDataWithSelectedItemIndex(minutes,0);

        minuteWheel.setWheelViewSelectedListener((myWheel, data, pos) -> onMinuteSelected(myWheel,data,pos));


        this.setContentView(mView);
    }

    private void onHourSelected(NoticeWheelView wheel, List data, int selectItemRealPos) {
        // Stores the entry at the real position the wheel reports; until the wheel calls this, the
        // field stays null.
        selectedHour  = (String) data.get(selectItemRealPos);
        LogUtils.i("小时" + selectedHour);

    }

    private void onMinuteSelected(NoticeWheelView wheel, List data, int selectItemRealPos) {
        selectedMinute = (String) data.get(selectItemRealPos);
        LogUtils.i("分钟" + selectedMinute);
    }

    public String getSelectedHour(){
         // A wheel left untouched makes both getters return "0", so an unset minute reads "0"
         // rather than the list's "00".
         return selectedHour == null ? "0" : selectedHour;
    }
    public String getSelectedMinute(){
        return selectedMinute == null ? "0" : selectedMinute;
    }

    /**
     *关闭按钮点击监听器
     */
    public void setExitClickListener(View.OnClickListener lister){
        this.exitView.setOnClickListener(lister);
    }

    public void setExitText(int Flag){
        // Flag 1 gives the first label and any other value gives the second; setGoText follows the
        // same rule.
        if(Flag==1){
            exitView.setText("取消提醒");
        }else {
            exitView.setText("算了");
        }

    }
    public void selectHour(String hour){

        for (int i = 0; i < hours.size(); i++) {
            if(hour.equals(i+"")){
                hourWheel.setSelectedItemIndex(i);
            }
        }
    }
    public void selectMinute(String minutes){
        for (int i = 0; i < this.minutes.size(); i++) {
            // Only an exact match with "00" or "30" moves the wheel; any other minute string
            // leaves it where it was.
            if (minutes.equals(this.minutes.get(i))) {
                minuteWheel.setSelectedItemIndex(i);
            }
        }
    }
    /**
     * 去开启按钮点击监听器
     */
    public void setGoClickListener(View.OnClickListener lister){
        this.goView.setOnClickListener(lister);
    }

    public void setGoText(int Flag){
        if(Flag==1){
            goView.setText("设置");
        }else {
            goView.setText("完成");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set on the first show, so back presses never close the picker; closing depends on the
        // exit and go listeners.
        setCancelable(false);
    }
}
