package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.brisario.teacher.R;
import com.brisario.teacher.modle.SteriousTaskBean;
import com.brisario.teacher.utils.ImageLoader;
import com.brisario.teacher.utils.LogUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiUrls;
import app.api.HttpRequests;

/**
 * Pop-up of a mysterious task (Home and Course tabs show it once the task's trigger time has
 * passed and the server's showFlag is still 0). It shows the task's trigger image. Tapping the
 * image takes the task (type 1 to receiveOrCloseTask); it then appears among the mysterious tasks
 * of the honey-task page, where its video is watched. The close icon declines it (type 2). Either
 * answer is reported to the server so the pop-up is not offered again, and the dialog closes.
 */
public class MysteriousTaskDialog extends Dialog {

    private static final int TYPE_RECEIVE = 1;
    private static final int TYPE_CLOSE = 2;

    private final Activity activity;
    private final SteriousTaskBean.DataBean task;

    public MysteriousTaskDialog(Activity activity, SteriousTaskBean.DataBean task) {
        super(activity);
        this.activity = activity;
        this.task = task;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_mysterious_task, null);
        ImageView taskImage = view.findViewById(R.id.iv_task);
        ImageLoader.load(activity, task.getTriggerImgUrl(), taskImage);
        taskImage.setOnClickListener(v -> onTaskClicked());
        view.findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClicked());
        setCanceledOnTouchOutside(false);
        setContentView(view);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void onTaskClicked() {
        report(TYPE_RECEIVE);
        dismiss();
    }

    private void onCloseClicked() {
        report(TYPE_CLOSE);
        dismiss();
    }

    private void report(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", task.getTaskId());
        params.put("type", type);
        HttpRequests.postJson(ApiUrls.mysticalReceiveTaskUrl(), new Gson().toJson(params))
                .tag(activity)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("神秘任务领取或关闭--", response.body());
                    }
                });
    }
}
