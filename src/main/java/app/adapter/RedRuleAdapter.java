/*
 * Lists reward rules in a ListView. It uses the same rule item type as the achievement list but a
 * simpler row showing the rule name, the reward description and the reward count. Views are cached
 * in a ViewHolder stored in the row tag.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brisario.teacher.R;
import com.brisario.teacher.modle.RuleBean;

import java.util.List;

public class RedRuleAdapter extends BaseAdapter {

    /**
     * The list is held by reference, so edits to it appear only after notifyDataSetChanged().
     */
    public List<RuleBean.DataBean.AchievementRuleBean.ItemsBean> items;
    public Context context;

    public RedRuleAdapter(Context context, List<RuleBean.DataBean.AchievementRuleBean.ItemsBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public RuleBean.DataBean.AchievementRuleBean.ItemsBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only a fresh row is inflated and has its views looked up; a recycled row gets its holder
        // back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_myredlist, null);
            viewHolder = new ViewHolder();

            viewHolder.title = convertView.findViewById(R.id.tv_title);
            viewHolder.rewardNum = convertView.findViewById(R.id.tv_num);
            viewHolder.desc = convertView.findViewById(R.id.tv_des);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        RuleBean.DataBean.AchievementRuleBean.ItemsBean item = getItem(position);
        viewHolder.title.setText(item.getRuleName());
        viewHolder.desc.setText(item.getRewardDesc());
        // Concatenating with "" hands setText a string, so the count is shown as text; a count of
        // 10 shows "10".
        viewHolder.rewardNum.setText(item.getRewardNum() + "");
        return convertView;
    }

    public static class ViewHolder {
        public TextView title, rewardNum, desc;
    }
}
