/*
 * Renders class member activity entries in a ListView. Each row loads the member's avatar with
 * Glide as a circle and shows a colored nickname followed by the entry message, parsed from HTML.
 * A "+N" reward count appears only when the count is nonzero. Rows are recycled through a
 * ViewHolder held in the view tag.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisario.teacher.R;
import com.brisario.teacher.modle.MyClassBean;
import com.brisario.teacher.utils.GlideApp;

import java.util.List;

public class MemberMessageAdapter extends BaseAdapter {
    private Context context;
    private List<MyClassBean.DataBean.AchievementInfoListBean> members;

    public MemberMessageAdapter(Context context, List<MyClassBean.DataBean.AchievementInfoListBean> members) {
        this.context = context;
        this.members = members;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return members == null ? 0 : members.size();
    }

    @Override
    public MyClassBean.DataBean.AchievementInfoListBean getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.members_mes_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.avatar = convertView.findViewById(R.id.iv_myImageView);
            viewHolder.rewardCount = convertView.findViewById(R.id.tv_myHonghua);
            viewHolder.message = convertView.findViewById(R.id.tv_des);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MyClassBean.DataBean.AchievementInfoListBean infoBean = getItem(position);
        String picUrl = infoBean.getAvatar();
        // Loading into the holder's view replaces any earlier Glide request on that recycled view,
        // and the placeholder shows until the image arrives.
        GlideApp.with(context).load(picUrl).circleCrop().placeholder(R.drawable.touxiang).into(viewHolder.avatar);
        // the nickname is user input, so it is escaped before being rendered as HTML
        String message = "<a><font color=\"#188eee\">" + TextUtils.htmlEncode(String.valueOf(infoBean.getNickName())) + "</a>"
                + infoBean.getObjMessage();
        // String.valueOf turns a null nickname into the text "null". The objMessage part is
        // appended as it is and is parsed as HTML together with the nickname.
        viewHolder.message.setText(Html.fromHtml(message));
        // Visibility is set in both branches so a recycled row never keeps the previous member's
        // count; a reward of 3 shows "+3" and a reward of zero hides the view.
        if (infoBean.getRewardNum() == 0) {
            viewHolder.rewardCount.setVisibility(View.GONE);
        } else {
            viewHolder.rewardCount.setVisibility(View.VISIBLE);
            viewHolder.rewardCount.setText("+" + infoBean.getRewardNum());
        }
        return convertView;
    }

    public static class ViewHolder {
        public TextView message, rewardCount;
        public ImageView avatar;
    }
}
