/*
 * Shows class members' achievement messages in a RecyclerView. Each row loads the member's avatar
 * as a circle through Glide, shows the nickname in blue followed by the message via Html.fromHtml,
 * and shows a reward badge when the count is non-zero. With more than three messages the item
 * count is reported as Integer.MAX_VALUE and positions wrap around the list by modulo, so the
 * messages repeat as the user scrolls and the list has no end.
 */
package app.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.teacher.R;
import com.brisario.teacher.modle.MyClassBean;
import com.brisario.teacher.utils.GlideApp;

import java.util.List;

public class MembersMessageAdapter extends RecyclerView.Adapter<MembersMessageAdapter.MessageViewHolder> {

    private final List<MyClassBean.DataBean.AchievementInfoListBean> items;
    private final Activity activity;

    public MembersMessageAdapter(Activity activity, List<MyClassBean.DataBean.AchievementInfoListBean> list) {
        this.items = list;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        // Positions wrap around the list: with 5 messages, position 7 shows message 2. An empty
        // list never reaches this, because getItemCount returns 0 then.
        MyClassBean.DataBean.AchievementInfoListBean bean = items.get(position % items.size());
        String imageUrl = bean.getAvatar();
        GlideApp.with(activity).load(imageUrl).circleCrop().placeholder(R.drawable.touxiang).into(holder.avatarView);
        // Only the nickname sits inside the font tag, so only the nickname is coloured.
        String text = "<a><font color=\"#188eee\">" + bean.getNickName() + "</a>" + bean.getObjMessage();
        holder.contentView.setText(Html.fromHtml(text));
        // A reward of 0 hides the badge; any other value, including a negative one, shows it with
        // a leading plus. Both branches set visibility because rows are recycled.
        if (bean.getRewardNum() == 0) {
            holder.rewardView.setVisibility(View.GONE);
        } else {
            holder.rewardView.setVisibility(View.VISIBLE);
            holder.rewardView.setText("+" + bean.getRewardNum());
        }
    }


    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.members_mes_item, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Up to three messages are shown once each, while more than three turn the list into an
        // endless loop.
        if (items.size() > 3){
            return Integer.MAX_VALUE;
        }else {
            return items.size();
        }
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView rewardView, contentView;
        public MessageViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_myImageView);
            rewardView = itemView.findViewById(R.id.tv_myHonghua);
            contentView = itemView.findViewById(R.id.tv_des);
        }

    }
}
