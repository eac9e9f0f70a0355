/*
 * Builds the user-center menu from a mixed list of menu entries and dividers, registering one
 * layout per view type so that each item's type picks its row layout. Only menu rows are filled
 * in: the item's background status sets the background and separator, the item supplies the title
 * and icon, and three specific titles add a tag icon or tag text using values read from the app's
 * SharedPreferences wrapper.
 */
package com.brisario.teacher.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.UserCenterMenuItem;
import com.brisario.teacher.utils.SharedPreferences;

import androidx.annotation.Nullable;

import java.util.List;

public class UserFragmentItemAdapter extends BaseMultiItemQuickAdapter<UserCenterMenuItem, UserFragmentItemAdapter.UserViewHolder> {

    /**
     * View type values matched against each item's type; 0 selects the menu row layout and 1 the
     * divider layout.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_DIVIDER = 1;

    public UserFragmentItemAdapter(@Nullable List<UserCenterMenuItem> data) {
        super(data);
        addItemType(TYPE_ITEM, R.layout.user_fragment_vertical_item);
        addItemType(TYPE_DIVIDER, R.layout.user_fragment_item_divider);
    }

    @Override
    public void convert(UserViewHolder helper, UserCenterMenuItem item) {
        if (helper.getItemViewType() == TYPE_ITEM) {
            // A null entry or an entry with an empty title is not bound.
            if (item != null && !TextUtils.isEmpty(item.getTitle())) {
                // Statuses 1 and 2 use item backgrounds with the separator shown, 3 uses a third
                // background without it, and any other value falls back to a plain background with
                // no separator.
                if (item.getBgStatus() == 2) {
                    helper.setBackgroundRes(R.id.user_center_menu_bg, R.drawable.user_center_menu_item_bg);
                    helper.lineView.setVisibility(View.VISIBLE);
                } else if (item.getBgStatus() == 1) {
                    helper.setBackgroundRes(R.id.user_center_menu_bg, R.drawable.user_center_menu_item_bg1);
                    helper.lineView.setVisibility(View.VISIBLE);
                } else if (item.getBgStatus() == 3) {
                    helper.setBackgroundRes(R.id.user_center_menu_bg, R.drawable.user_center_menu_item_bg2);
                    helper.lineView.setVisibility(View.GONE);
                } else {
                    helper.setBackgroundRes(R.id.user_center_menu_bg, R.drawable.my_today_bg);
                    helper.lineView.setVisibility(View.GONE);
                }
                helper.titleText.setText(item.getTitle());
                helper.iconImage.setImageResource(item.getIcon());

                // Both tags are hidden first so that a recycled row never keeps a tag from another
                // title; the branches below re-show only the tag that applies.
                helper.tagIcon.setVisibility(View.GONE);
                helper.tagText.setVisibility(View.GONE);

                if ("新人必读".equals(item.getTitle())) {
                    // A missing key defaults to true, so the new icon shows until the stored flag
                    // is set to false.
                    boolean showNewUserNeedKnowNewIcon = SharedPreferences.getInstance().getBoolean("showNewUserNeedKnowNewIcon", true);
                    if (showNewUserNeedKnowNewIcon) {
                        helper.tagIcon.setVisibility(View.VISIBLE);
                        helper.tagIcon.setBackgroundResource(R.drawable.ic_new);
                    }
                } else if ("邀请好友".equals(item.getTitle())) {
                    helper.tagIcon.setVisibility(View.VISIBLE);
                    helper.tagIcon.setBackgroundResource(R.drawable.my_dexianjin);
                } else if ("优惠券".equals(item.getTitle())) {
                    // The count is stored as a string; an empty or missing value shows no tag, and
                    // anything else is shown as is, e.g. "3".
                    String couponCount = SharedPreferences.getInstance().getString("couponCount", "");
                    if (!TextUtils.isEmpty(couponCount)) {
                        helper.tagText.setVisibility(View.VISIBLE);
                        helper.tagText.setText(couponCount);
                    }
                }

            }
        }
    }

    /**
     * Looks each row view up once when the holder is created, so convert can set the views
     * directly on every bind.
     */
    public class UserViewHolder extends BaseViewHolder {

        public TextView titleText;
        public ImageView iconImage;
        public ImageView tagIcon;
        public TextView tagText;
        public View lineView;

        public UserViewHolder(View view) {
            super(view);

            titleText = (TextView) view.findViewById(R.id.tv_user_fragment_item_title);
            iconImage = (ImageView) view.findViewById(R.id.iv_user_fragment_item_icon);
            tagIcon = (ImageView) view.findViewById(R.id.iv_user_fragment_item_tag);
            tagText = (TextView) view.findViewById(R.id.tv_user_fragment_item_tag);
            lineView = view.findViewById(R.id.view_line);

        }
    }
}
