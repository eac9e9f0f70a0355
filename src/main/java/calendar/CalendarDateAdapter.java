/*
 * Fills a calendar grid with one cell per entry of the CalendarDateBean list. Each cell shows the
 * day number and a mark label for compensate values 1 or 2. Its background and text colour come
 * from a TimeUtil classification of the date combined with the entry's task and sign-in flags.
 * Clicking a cell refreshes the grid. The click then forwards year, month, day number and day to
 * the optional OnSignedSuccessListener when the date's classification is not 2 and the day has a
 * task. Cells are inflated once and reused through a holder kept in the view's tag.
 */
package calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brisario.teacher.R;
import com.brisario.teacher.calendar.modle.CalendarDateBean;
import com.brisario.teacher.utils.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brisario.teacher.calendar.view.OnSignedSuccessListener;

import java.util.ArrayList;
import java.util.List;

public class CalendarDateAdapter extends BaseAdapter {

    private Context context;
    /**
     * This bean supplies every cell: getCount, getItem and getView all read its list by position.
     */
    private CalendarDateBean calendarDate;
    private List<Integer> dayNums = new ArrayList<>();
    private List<Boolean> signedFlags = new ArrayList<>();
    /**
     * This listener is optional, and while it is null, clicks only refresh the grid.
     */
    private OnSignedSuccessListener signedListener;

    public CalendarDateAdapter(Context context, CalendarDateBean calendarDate) {
        this.context = context;
        this.calendarDate = calendarDate;
    }

    public void setSignedListener(OnSignedSuccessListener signedListener) {
        this.signedListener = signedListener;
    }

    @Override
    public int getCount() {
        return calendarDate.getList().size();
    }

    @Override
    public Object getItem(int position) {
        return calendarDate.getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CalendarViewHolder h;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_gv_calendar_date, null);
            h = new CalendarViewHolder();
            convertView.setTag(h);
        } else {
            h = (CalendarViewHolder) convertView.getTag();
        }

        // These lookups run on every bind, recycled views included, so the holder only carries the
        // views within this call.
        h.tvDate = convertView.findViewById(R.id.tv_date);
        h.rlItem = convertView.findViewById(R.id.rl_item);
        h.markLabel = convertView.findViewById(R.id.tv_mark_card_label);


        h.tvDate.setText(calendarDate.getList().get(position).getDayNum() + "");
        // An entry with day number 0 has its item layout hidden.
        if (calendarDate.getList().get(position).getDayNum() == 0) {
            h.rlItem.setVisibility(View.GONE);
        }

        // Compensate values 1 and 2 both show the mark label; any other value hides it, which also
        // resets a label left visible on a recycled view.
        if (calendarDate.getList().get(position).getCompensate() == 1) {
            h.markLabel.setVisibility(View.VISIBLE);
        } else if (calendarDate.getList().get(position).getCompensate() == 2) {
            h.markLabel.setVisibility(View.VISIBLE);
        } else {
            h.markLabel.setVisibility(View.GONE);
        }

        // The style depends on the TimeUtil result for the date. With result 0, a task day is
        // green with white text once signed in and yellow with dark text before. Result 1 is the
        // same, except that an unsigned task day gets a grey ring. Any other result gives a task
        // day a grey background whether it is signed or not. Days without a task are white with
        // grey text in every case.
        if (TimeUtil.convertTimeToFormatForFlower2(calendarDate.getList().get(position).getDate()) == 0) {
            if (calendarDate.getList().get(position).isTask()) {
                if (calendarDate.getList().get(position).isSignin()) {
                    h.tvDate.setBackgroundResource(R.drawable.calendar_button_bg_green);
                    h.tvDate.setTextColor(Color.parseColor("#ffffff"));

                } else {
                    h.tvDate.setBackgroundResource(R.drawable.calendar_button_bg_yellow);
                    h.tvDate.setTextColor(Color.parseColor("#333333"));
                }
            } else {
                h.tvDate.setBackgroundResource(com.baijiayun.blive.R.color.white);
                h.tvDate.setTextColor(Color.parseColor("#999999"));
            }
        } else if (TimeUtil.convertTimeToFormatForFlower2(calendarDate.getList().get(position).getDate()) == 1) {
            if (calendarDate.getList().get(position).isTask()) {
                if (calendarDate.getList().get(position).isSignin()) {
                    h.tvDate.setBackgroundResource(R.drawable.calendar_button_bg_green);
                    h.tvDate.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    h.tvDate.setBackgroundResource(R.drawable.calendar_button_bg_gray_ring);  //灰色圆圈
                    h.tvDate.setTextColor(Color.parseColor("#999999"));
                }
            } else {
                h.tvDate.setBackgroundResource(com.baijiayun.blive.R.color.white);
                h.tvDate.setTextColor(Color.parseColor("#999999"));
            }
        } else {

            if (calendarDate.getList().get(position).isTask()) {
                h.tvDate.setBackgroundResource(R.drawable.calendar_button_bg_gray);  //灰色背景
                h.tvDate.setTextColor(Color.parseColor("#333333"));
            } else {
                h.tvDate.setBackgroundResource(com.baijiayun.blive.R.color.white);
                h.tvDate.setTextColor(Color.parseColor("#999999"));
            }
        }

        // A new listener is attached on each bind so that it captures this cell's final position.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(final View v) {
                // The refresh is requested before the callback, so all cells are redrawn even when
                // no callback fires.
                notifyDataSetChanged();
                // Only classification result 2 and days without a task are excluded; a task day
                // with result 0 or 1 reports its year, month, day number and day.
                if (TimeUtil.convertTimeToFormatForFlower2(calendarDate.getList().get(position).getDate()) != 2
                        && calendarDate.getList().get(position).isTask()
                        && signedListener != null) {
                    signedListener.onSignedSuccess(calendarDate.getYear(), calendarDate.getMonth(), calendarDate.getList().get(position).getDayNum(), calendarDate.getList().get(position).getDay());
                }
                // The click is passed to the analytics helper after any callback.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }


    public class CalendarViewHolder {
        public TextView tvDate;
        public RelativeLayout rlItem;
        public ImageView markLabel;
    }

}
