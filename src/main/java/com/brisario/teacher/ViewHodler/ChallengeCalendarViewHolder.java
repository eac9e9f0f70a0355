/*
 * Holds the child views of one calendar-day cell for a RecyclerView adapter built on
 * BaseViewHolder. The constructor resolves each view once by id, so binding can set the week and
 * day text, the hook and triangle marks and the mark-card label without repeated lookups.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class ChallengeCalendarViewHolder extends BaseViewHolder {

    public TextView weekText;
    public TextView dayText;

    public ImageView hookIcon;

    public ImageView triangleIcon;

    public RelativeLayout itemLayout;

    public ImageView markCardLabel;

    public ChallengeCalendarViewHolder(View itemView) {
        super(itemView);
        weekText = itemView.findViewById(R.id.tv_calendar_week);
        dayText = itemView.findViewById(R.id.tv_calendar_day);
        // These ImageView fields use tv_-prefixed ids, so the layout must declare image views
        // under those ids or the generic findViewById cast fails here.
        hookIcon = itemView.findViewById(R.id.tv_calendar_hook);
        triangleIcon = itemView.findViewById(R.id.tv_calendar_triangle);
        itemLayout = itemView.findViewById(R.id.rl_item_calendar);
        markCardLabel = itemView.findViewById(R.id.tv_mark_card_label);
    }
}
