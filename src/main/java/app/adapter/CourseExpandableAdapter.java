/*
 * Feeds an ExpandableListView with course groups, where each group's getItems list supplies its
 * child rows. Rows use the view-holder pattern: a recycled convertView carries its holder in its
 * tag, so findViewById runs only when a row is first inflated. Group rows show a title, with an
 * inline image in front for giveaway groups, an up or down arrow for the expanded state, and a
 * divider that is hidden under the last group. Child rows show a padded index, course and teacher
 * names, a homework marker, and either a date with a time range or a duration in minutes.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisario.teacher.R;
import com.brisario.teacher.modle.CourseGroupBean;
import com.brisario.teacher.utils.TimeUtil;

import java.util.ArrayList;

import app.dialog.DrawableSpan;

public class CourseExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * The constructor replaces this with the caller's list, and every adapter call reads it, so
     * changes to that list must be followed by notifyDataSetChanged.
     */
    private ArrayList<CourseGroupBean.DataBean> groups = new ArrayList<>();
    private Context context;

    public CourseExpandableAdapter(Context context, ArrayList<CourseGroupBean.DataBean> gList) {
        this.context = context;
        groups = gList;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Expects the group's item list to be non-null; getChildrenCount reports 0 children for a
        // null list, so the list view does not ask for children in that case.
        return groups.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are just positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        // On first use the child layout is inflated and each TextView is cached in a new holder
        // stored as the view's tag; recycled views take the else branch and skip every lookup.
        if (convertView == null) {
            childViewHolder = new ChildViewHolder();
            LayoutInflater li = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so layout params declared on the XML root are not
            // applied.
            convertView = li.inflate(R.layout.item_course_child, null);
            childViewHolder.setIndexView((TextView) convertView
                    .findViewById(R.id.id_index));
            childViewHolder.setNameView((TextView) convertView
                    .findViewById(R.id.id_child_name));
            childViewHolder.setTeacherView((TextView) convertView
                    .findViewById(R.id.id_teacher_name));
            childViewHolder.setDateView((TextView) convertView
                    .findViewById(R.id.id_date));
            childViewHolder.setTimeView((TextView) convertView
                    .findViewById(R.id.id_time));
            childViewHolder.setHomeworkView((TextView) convertView
                    .findViewById(R.id.id_zuoye));
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // Binding is skipped when the group has no items, and the view is returned still showing
        // whatever it was last bound to.
        if (null != groups.get(groupPosition).getItems() && groups.get(groupPosition).getItems().size() > 0) {
            CourseGroupBean.DataBean.CourseItem item = groups.get(groupPosition)
                    .getItems().get(childPosition);
            childViewHolder.getNameView().setText(item.getName());
            childViewHolder.getTeacherView().setText(item.getTeacherName());

            // Only a value of exactly 1 shows the homework marker; any other value hides it, which
            // also resets recycled rows.
            if (item.getHasHomework() == 1) {
                childViewHolder.getHomeworkView().setVisibility(View.VISIBLE);
            } else {
                childViewHolder.getHomeworkView().setVisibility(View.GONE);
            }
            //课表显示
            if (item.isShowScheduleTime()) {
                // substring(5,10) and substring(11,16) expect the formatted text to be at least 16
                // characters long, shaped like yyyy-MM-dd HH:mm; shorter text throws
                // StringIndexOutOfBoundsException. Dashes in the date part become dots, giving
                // MM.dd, while the HH:mm part contains no dash and is left as is.
                String dateString = TimeUtil.getInstance().getDateToString(item.getStartTime()).substring(5,10).replace("-", ".");
                String startTime = TimeUtil.getInstance().getDateToString(item.getStartTime()).substring(11,16).replace("-", ".");
                String endTime = TimeUtil.getInstance().getDateToString(item.getEndTime()).substring(11,16).replace("-", ".");
                childViewHolder.getDateView().setText(dateString);
                childViewHolder.getTimeView().setText(startTime + "-" + endTime);
                // The time view is made visible here and hidden in the other branch, because a
                // recycled row may still carry either state.
                childViewHolder.getTimeView().setVisibility(View.VISIBLE);
            } else {
                // Treats the times as milliseconds and uses integer division, so partial minutes
                // are dropped; e.g. a difference of 2,700,000 gives 45, shown as 45分钟.
                String timeString = "" + ((item.getEndTime() - item.getStartTime()) / 60 / 1000);
                childViewHolder.getDateView().setText(timeString + "分钟");
                childViewHolder.getTimeView().setVisibility(View.GONE);
            }

            // The index is one-based and padded to two digits: position 0 shows 01, position 8
            // shows 09, position 9 shows 10 through the inner branch, and positions from 10 on
            // show 11, 12 and so on without padding.
            if((childPosition) < 10){
                if ((childPosition + 1) == 10){
                    childViewHolder.getIndexView().setText("" + (childPosition + 1));
                }else{
                    childViewHolder.getIndexView().setText("0" + (childPosition + 1));
                }
            }else {
                childViewHolder.getIndexView().setText("" + (childPosition + 1));
            }
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null item list counts as zero children, so such a group shows no child rows when
        // expanded.
        return groups.get(groupPosition).getItems() == null ? 0 : groups.get(
                groupPosition).getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // Same tag-cached holder pattern as the child rows.
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            LayoutInflater li = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = li.inflate(R.layout.item_course_group, null);
            groupViewHolder.setTitleView((TextView) convertView
                    .findViewById(R.id.id_course_name));
            groupViewHolder.setStateIconView((ImageView) convertView
                    .findViewById(R.id.state_icon));
            groupViewHolder.setLineView(convertView.findViewById(R.id.id_line));
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // The arrow is reset on every call from isExpanded, since a recycled view may carry the
        // other group's arrow.
        if (isExpanded) {
            groupViewHolder.getStateIconView().setImageResource(
                    R.drawable.course_up);
        } else {
            groupViewHolder.getStateIconView().setImageResource(
                    R.drawable.course_down);
        }
        // Giveaway groups get one leading placeholder character and a space before the name. A
        // DrawableSpan built from the zengke drawable is set over just that first character. The
        // drawable's bounds are set to its minimum width and height, because an ImageSpan-style
        // span needs explicit bounds to measure itself.
        if (groups.get(groupPosition).isGiveaway()) {
            SpannableString ss = new SpannableString("赠 " + groups.get(groupPosition).getName());
            Drawable d = context.getResources().getDrawable(R.drawable.zengke);
            int h = d.getMinimumHeight();
            d.setBounds(0, 0, d.getMinimumWidth(), h);
            ss.setSpan(new DrawableSpan(d), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            groupViewHolder.getTitleView().setText(ss);
        } else {

            groupViewHolder.getTitleView().setText(
                    groups.get(groupPosition).getName());

        }
        // The divider is hidden only when this is the last group, and shown for every other group
        // to undo recycled state.
        if (groups.size() == groupPosition + 1) {
            groupViewHolder.getLineView().setVisibility(View.GONE);
        } else {
            groupViewHolder.getLineView().setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they cannot be stable across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports as not selectable, so the list treats child rows as disabled items.
        return false;
    }

    /**
     * Caches the group row's views; each setter returns the view it stores.
     */
    public class GroupViewHolder {
        private TextView titleView;
        private ImageView stateIconView;
        private View lineView;

        public TextView getTitleView() {
            return titleView;
        }

        public TextView setTitleView(TextView titleView) {
            this.titleView = titleView;
            return titleView;
        }

        public ImageView getStateIconView() {
            return stateIconView;
        }

        public ImageView setStateIconView(ImageView stateIconView) {
            this.stateIconView = stateIconView;
            return stateIconView;
        }

        public View getLineView() {
            return lineView;
        }

        public View setLineView(View lineView) {
            this.lineView = lineView;
            return lineView;
        }

    }

    /**
     * Caches the six views of a child row; they are filled once, when the row is first inflated.
     */
    public class ChildViewHolder {
        private TextView indexView;
        private TextView nameView;
        private TextView teacherView;
        private TextView dateView;
        private TextView timeView;
        private TextView homeworkView;

        public TextView getIndexView() {
            return indexView;
        }

        public TextView setIndexView(TextView indexView) {
            this.indexView = indexView;
            return indexView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView setNameView(TextView nameView) {
            this.nameView = nameView;
            return nameView;
        }

        public TextView getTeacherView() {
            return teacherView;
        }

        public TextView setTeacherView(TextView teacherView) {
            this.teacherView = teacherView;
            return teacherView;
        }

        public TextView getDateView() {
            return dateView;
        }

        public TextView setDateView(TextView dateView) {
            this.dateView = dateView;
            return dateView;
        }

        public TextView getTimeView() {
            return timeView;
        }

        public TextView setTimeView(TextView timeView) {
            this.timeView = timeView;
            return timeView;
        }

        public TextView getHomeworkView() {
            return homeworkView;
        }

        public TextView setHomeworkView(TextView homeworkView) {
            this.homeworkView = homeworkView;
            return homeworkView;
        }

    }
}
