/*
 * Feeds a ListView with achievement rule items. Each row shows the rule name, the reward count,
 * the user's own progress against the target, and two icons that switch between colored and gray
 * drawables depending on whether the item is achieved. Rows are built in getView, and a ViewHolder
 * kept in the view tag lets recycled rows skip inflating and looking up views again.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisario.teacher.R;
import com.brisario.teacher.modle.RuleBean;

import java.util.List;

public class AchieveRuleAdapter extends BaseAdapter {

    /**
     * The list is held by reference, and changes to it show up only after notifyDataSetChanged()
     * is called on this adapter.
     */
    public List<RuleBean.DataBean.AchievementRuleBean.ItemsBean> items;
    public Context context;

    public AchieveRuleAdapter(Context context, List<RuleBean.DataBean.AchievementRuleBean.ItemsBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView never calls getItem on it.
        return items == null ? 0 : items.size();
    }

    @Override
    public RuleBean.DataBean.AchievementRuleBean.ItemsBean getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes when items are inserted or
        // removed before it.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A null view means there is nothing to recycle, so the row is inflated once and its child
        // views are cached in a ViewHolder stored in the tag.
        if (view == null) {
            view = View.inflate(context, R.layout.item_myachievelist, null);
            viewHolder = new ViewHolder();

            viewHolder.title = view.findViewById(R.id.tv_title);
            viewHolder.rewardNum = view.findViewById(R.id.tv_num);
            viewHolder.myNum = view.findViewById(R.id.tv_myNum);
            viewHolder.targetNum = view.findViewById(R.id.tv_Num);
            viewHolder.achievedIcon = view.findViewById(R.id.iv_achieved);
            viewHolder.flowerIcon = view.findViewById(R.id.iv_honghua);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        RuleBean.DataBean.AchievementRuleBean.ItemsBean item = getItem(i);
        viewHolder.title.setText(item.getRuleName());
        viewHolder.rewardNum.setText(item.getRewardNum() + "");
        viewHolder.myNum.setText(item.getMyNum());
        // The target is wrapped as a suffix, so a target of 5 gives the text "/5)".
        viewHolder.targetNum.setText("/" + item.getTargetNum() + ")");
        // Both icons are set in each branch so that a recycled row never keeps the drawables from
        // the other state.
        if (item.isIsAchieved()) {
            viewHolder.achievedIcon.setImageResource(R.drawable.achieve_honghua);
            viewHolder.flowerIcon.setImageResource(R.drawable.red_flower);
        } else {
            viewHolder.achievedIcon.setImageResource(R.drawable.achiece_honghua_gray);
            viewHolder.flowerIcon.setImageResource(R.drawable.gray_flower);
        }
        return view;
    }

    public static class ViewHolder {
        public TextView title, rewardNum, myNum, targetNum;
        public ImageView achievedIcon, flowerIcon;
    }
}
