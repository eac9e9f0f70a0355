/*
 * Shows the new-user gift pack: a locked dialog listing the gifted courses, from which the user
 * can open a course or close the pack. The constructor stores the course list and builds
 * everything in initViews; the list needs at least one entry, because the first entry is read for
 * the tip image and the gift button. The gift button and a tap on any row both go through
 * openCourse, which logs the gift click, checks expiry, starts the matching activity and
 * dismisses. Every dismissal clears GlobalInfo.isShowNewUserCourseDialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.Activity.CourseCardingDetailsActivity;
import com.brisario.teacher.Activity.MyCourseActivity;
import com.brisario.teacher.Activity.OffLineClassManageActivity;
import com.brisario.teacher.EventBusMes.GlobalInfo;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.NewUserCourseBean;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.annotation.Nullable;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.util.ToastUtil;

public class NewUserGiftDialog extends Dialog {

    private LayoutInflater inflater;//视图容器
    private Context appContext;
    private List<NewUserCourseBean.Data> courses;
    private TextView giftView;

    public NewUserGiftDialog(Context context, List<NewUserCourseBean.Data> courses) {
        super(context, R.style.myprotocoalDialogTheme);
        this.inflater = LayoutInflater.from(context);
        appContext = context;
        this.courses = courses;
        // Back presses and outside touches are both disabled, leaving the close icon, the gift
        // button and the course rows as the ways out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_new_user_gift_pack, null, false);
        view.findViewById(R.id.iv_new_user_close).setOnClickListener(v -> {
            // Before dismissing, the close icon broadcasts a MainMessage tagged
            // newUserCourseDialogClickClose over EventBus and logs gift click type 2, while
            // openCourse logs type 1.
            EventBus.getDefault().post(new MainMessage("newUserCourseDialogClickClose"));
            SensorsDataUtils.giftClick(2);
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ImageView ivTips = view.findViewById(R.id.iv_tips);

        // Exam type id 2 swaps the tip image; any other id keeps the layout's default image.
        if (this.courses.get(0).getExamTypeId() == 2){
            ivTips.setImageResource(R.drawable.ic_new_user_tip_teacher_examination);
        }


        giftView = view.findViewById(R.id.tv_get_gift);
        giftView.setOnClickListener(v -> {
            openCourse(courses.get(0));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        RelativeLayout rlCourse = view.findViewById(R.id.rl_course);
        // With two or more courses, the course area height is set to 220dp converted to pixels; a
        // single course keeps the layout's own height.
        if (courses.size() > 1) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlCourse.getLayoutParams();
            lp.height = DeviceUtil.dp2px(appContext, 220f);
            rlCourse.setLayoutParams(lp);
        }

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_new_user_course);
        recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        recyclerView.setAdapter(new CourseAdapter(R.layout.item_new_user_course, this.courses));
        // Runs on every dismissal, including those from openCourse and the close icon, so the
        // global flag is reset however the dialog goes away.
        setOnDismissListener(dialog -> GlobalInfo.isShowNewUserCourseDialog = false);
        this.setContentView(view);
    }

    /**
     * 监听领取按钮
     */
    public void setGiftClickListener(View.OnClickListener lister) {
        // Replaces the built-in listener that opens the first course, so the default path through
        // openCourse and its dismiss no longer runs for this button.
        giftView.setOnClickListener(lister);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public class CourseAdapter extends BaseQuickAdapter<NewUserCourseBean.Data, BaseViewHolder> {

        public CourseAdapter(int layoutResId, @Nullable List<NewUserCourseBean.Data> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, NewUserCourseBean.Data item) {
            helper.setText(R.id.tv_course_name, item.getCourseName());
            helper.setText(R.id.tv_course_class_number, "包含课时：" + item.getClassNumber() + "课时");
            // An expiration time of zero means no expiry and is shown as permanent; any other
            // value is formatted as yyyy.MM.dd by TimeUtil.
            if (item.getExpirationTime() == 0) {
                helper.setText(R.id.tv_course_expiration_time, "有效期至：永久有效");
            } else {
                String expirationTime = TimeUtil.getInstance().getDateToString(item.getExpirationTime(), "yyyy.MM.dd");
                helper.setText(R.id.tv_course_expiration_time, "有效期至：" + expirationTime);
            }
            helper.getView(R.id.rl_new_user_course).setOnClickListener(view -> {
                onCourseClick(item, view);
            });
        }

        @SensorsDataInstrumented
        private void onCourseClick(final NewUserCourseBean.Data item, View view) {
            openCourse(item);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    private void openCourse(NewUserCourseBean.Data item) {
        SensorsDataUtils.giftClick(1);
        // Expiry is compared in milliseconds against the current time, so a course that expired
        // 1000 ms ago shows a toast and opens nothing, yet the dialog is still dismissed below.
        if (item.getExpirationTime() != 0 && item.getExpirationTime() < new Date().getTime()) {
            ToastUtil.show("课程已过期");
        } else {
            long courseId = item.getCourseId();
            // Scenes 1 opens CourseCardingDetailsActivity for course type 1 and MyCourseActivity
            // for any other type; any other scenes value opens OffLineClassManageActivity, and
            // each intent carries the course id as the long extra courseId.
            if (item.getScenes() == 1) {
                Intent intent;
                if (item.getCourseType() == 1) {
                    intent = new Intent(appContext, CourseCardingDetailsActivity.class);
                } else {
                    intent = new Intent(appContext, MyCourseActivity.class);
                }
                intent.putExtra("courseId", courseId);
                appContext.startActivity(intent);
            } else {
                Intent intent = new Intent(appContext, OffLineClassManageActivity.class);
                intent.putExtra("courseId", courseId);
                appContext.startActivity(intent);
            }
        }

        dismiss();
    }
}
