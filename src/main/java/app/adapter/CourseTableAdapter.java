/*
 * Lists course lessons in a ListView. Each row shows the lesson name, either a start-to-end time
 * span or a formatted duration, the teacher name, and a two-digit ordinal. Timestamps are turned
 * into text through TimeUtil, and rows reuse their child views through a ViewHolder kept in the
 * view tag.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brisario.teacher.R;
import com.brisario.teacher.modle.NewCourseListBean;
import com.brisario.teacher.utils.TimeUtil;

import java.util.List;

public class CourseTableAdapter extends BaseAdapter {
    public List<NewCourseListBean.DataBean> lessons;
    public Context context;

    public CourseTableAdapter(Context context, List<NewCourseListBean.DataBean> lessons) {
        this.lessons = lessons;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so getItem is never reached with it.
        return lessons == null ? 0 : lessons.size();
    }

    @Override
    public NewCourseListBean.DataBean getItem(int i) {
        return lessons.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // The row is inflated only when no recycled view is offered; otherwise the cached holder
        // is read back from the tag.
        if (view == null) {
            view = View.inflate(context, R.layout.item_coursetable, null);
            viewHolder = new ViewHolder();
            viewHolder.title = view.findViewById(R.id.tv_tittle);
            viewHolder.time = view.findViewById(R.id.tv_time);
            viewHolder.teacher = view.findViewById(R.id.tv_teacher);
            viewHolder.number = view.findViewById(R.id.iv_myImageView);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        NewCourseListBean.DataBean dataBean = getItem(i);
        viewHolder.title.setText(dataBean.getName());
        String startStr = TimeUtil.getInstance().getDateToStringFordot(dataBean.getStartTime());
        String endStr = TimeUtil.getInstance().getDateToStringFordot(dataBean.getEndTime());
        // Only the part of the trimmed end string after its first ten characters is kept and
        // appended after the full start string. A formatted string shorter than ten characters
        // makes substring throw StringIndexOutOfBoundsException.
        String end = endStr.trim().substring(10);
        // When the schedule flag is off, the span is replaced by TimeUtil.formatDuring applied to
        // end time minus start time.
        if (dataBean.isShowScheduleTime()){
            viewHolder.time.setText(startStr + " ~" + end);
        }else {
            String duration = TimeUtil.formatDuring(dataBean.getEndTime() - dataBean.getStartTime());
            viewHolder.time.setText(duration);
        }
        // Positions start at zero, so one is added and single digits are padded: position 0 shows
        // "01" and position 11 shows "12".
        int num = i + 1;
        if (num < 10) {
            String str = "0" + num;
            viewHolder.number.setText(str);
        } else {
            viewHolder.number.setText(num + "");
        }
        viewHolder.teacher.setText(dataBean.getTeacherName());
        return view;
    }

    public static class ViewHolder {
        public TextView title, time, teacher, number;
    }
}
