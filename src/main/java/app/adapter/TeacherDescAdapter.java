/*
 * Builds one ListView row per course teacher: a tag badge, name, slogan, HTML introduction,
 * circular avatar, an optional star rating with score text, and a nested RecyclerView of
 * evaluation scores. Tapping the teacher's main block goes through a shared AntiShake check,
 * reports the click to Sensors Data tracking, and may open TeacherEvaluateActivity with the
 * teacher id. Every optional part is explicitly shown or hidden on each bind, because rows are
 * recycled through a ViewHolder kept in the view tag.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisario.teacher.Activity.TeacherEvaluateActivity;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.TeacherEvaluateScoreAdapter;
import com.brisario.teacher.modle.NewCourseDetailBean;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

public class TeacherDescAdapter extends BaseAdapter {

    private List<NewCourseDetailBean.DataBean.CourseBean.TeacherBean> teachers;
    private Context context;
    private long courseId;
    /**
     * A single instance, created in the constructor, serves the click handling of every row.
     */
    private AntiShake antiShake;

    public TeacherDescAdapter(Context context, List<NewCourseDetailBean.DataBean.CourseBean.TeacherBean> teachers, long courseId) {
        this.teachers = teachers;
        this.context = context;
        this.courseId = courseId;
        antiShake = new AntiShake();
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return teachers == null ? 0 : teachers.size();
    }

    @Override
    public NewCourseDetailBean.DataBean.CourseBean.TeacherBean getItem(int i) {
        return teachers.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // The eleven child views are inflated and looked up only for a new row; recycled rows read
        // the holder from the tag.
        if (view == null) {
            view = View.inflate(context, R.layout.item_teacherdes, null);
            viewHolder = new ViewHolder();
            viewHolder.tagIcon = view.findViewById(R.id.iv_teacher_tag);
            viewHolder.title = view.findViewById(R.id.tv_tittle);
            viewHolder.introduce = view.findViewById(R.id.tv_introduce);
            viewHolder.slogan = view.findViewById(R.id.tv_teacher);
            viewHolder.evaluateCount = view.findViewById(R.id.tv_allpingjia);
            viewHolder.scoreText = view.findViewById(R.id.tv_score);
            viewHolder.avatar = view.findViewById(R.id.iv_myImageView);
            viewHolder.ratingBar = view.findViewById(R.id.ratingbar);
            viewHolder.ratingLayout = view.findViewById(R.id.rl_rating);
            viewHolder.mainTeacherLayout = view.findViewById(R.id.rl_main_teacher);
            viewHolder.scoreList = view.findViewById(R.id.rv_teacher_evaluate_score);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        NewCourseDetailBean.DataBean.CourseBean.TeacherBean teacherBean = getItem(i);
        // 老师标签
        if (teacherBean.getFamousTag() != 0){
            viewHolder.tagIcon.setVisibility(View.VISIBLE);
            // The badge image address is a fixed base path followed by the tag number and ".png",
            // so tag 3 loads the file named 3.png.
            ImageLoader.load(context, "https://files.school.example/app/teacher/tag/" + teacherBean.getFamousTag() + ".png", viewHolder.tagIcon);
        }else {
            // Tag 0 hides the badge, which also removes one left over from a recycled row.
            viewHolder.tagIcon.setVisibility(View.GONE);
        }

        // Each text field falls back to an empty string on null, so a recycled row never shows the
        // previous teacher's text.
        if (teacherBean.getSlogan() != null) {
            viewHolder.slogan.setText(teacherBean.getSlogan());
        } else {
            viewHolder.slogan.setText("");
        }

        if (teacherBean.getName() != null) {
            viewHolder.title.setText(teacherBean.getName());
        } else {
            viewHolder.title.setText("");
        }

        if (teacherBean.getIntroduce() != null) {
            // The introduction is parsed as HTML, so its tags become styling rather than literal
            // text.
            viewHolder.introduce.setText(Html.fromHtml(teacherBean.getIntroduce()));
        } else {
            viewHolder.introduce.setText("");
        }

        // Glide replaces any earlier load on this recycled avatar view, and the placeholder shows
        // until the image arrives.
        GlideApp.with(context)
                .load(teacherBean.getThumbnail())
                .circleCrop()
                .placeholder(R.drawable.touxiang)
                .into(viewHolder.avatar);

        String score = teacherBean.getScore();
        // A null score hides the rating block. Otherwise the string must parse as a float: "4.5"
        // gives a rating of 4.5 and the text "4.5分", while a non-numeric value makes parseFloat
        // throw NumberFormatException.
        if (score == null) {
            viewHolder.ratingLayout.setVisibility(View.GONE);
        } else {
            viewHolder.ratingLayout.setVisibility(View.VISIBLE);
            viewHolder.ratingBar.setRating(Float.parseFloat(score));
            viewHolder.scoreText.setText(score + "分");
        }
        // The id is copied into a local so the lambda captures this row's teacher. Each bind sets
        // a new listener, replacing the one from the row's earlier use.
        long teacherId = teacherBean.getTeacherId();
        viewHolder.mainTeacherLayout.setOnClickListener(view1 -> {
            onEvaluateClick(teacherId,view1);
        });
        // A fresh layout manager is set on every bind, including binds of recycled rows.
        viewHolder.scoreList.setLayoutManager(new LinearLayoutManager(context));
        // A nested adapter is built on each bind from the teacher's major info. With no entries
        // the list is hidden, so a recycled row does not keep another teacher's scores.
        if (teacherBean.getMajorInfo() != null && teacherBean.getMajorInfo().size() > 0) {
            viewHolder.scoreList.setVisibility(View.VISIBLE);
            TeacherEvaluateScoreAdapter evaluateScoreAdapter = new TeacherEvaluateScoreAdapter(R.layout.item_teacher_evaluate, teacherBean.getMajorInfo());
            viewHolder.scoreList.setAdapter(evaluateScoreAdapter);
        } else {
            viewHolder.scoreList.setVisibility(View.GONE);
        }
        return view;
    }

    public static class ViewHolder {
        public TextView title, introduce, slogan,evaluateCount,scoreText;
        public ImageView avatar,tagIcon;
        public ScaleRatingBar ratingBar;
        public RelativeLayout ratingLayout,mainTeacherLayout;
        public RecyclerView scoreList;
    }

    /**
     * When antiShake.check() returns true, the tap is only tracked and nothing opens. Otherwise
     * the evaluation screen starts and the tap is tracked afterwards, so each path reports to
     * Sensors Data exactly once.
     */
    @SensorsDataInstrumented
    private void onEvaluateClick(long teacherId, View v) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        startEvaluate(teacherId);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Starts TeacherEvaluateActivity from the adapter's context, passing the id as a long extra
     * under the key "teacherId".
     */
    private void startEvaluate(long teacherId) {
        Intent intent = new Intent(context, TeacherEvaluateActivity.class);
        intent.putExtra("teacherId",teacherId);
        context.startActivity(intent);
    }
}
