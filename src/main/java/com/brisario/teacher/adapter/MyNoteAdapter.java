/*
 * Binds a three-level expandable list of notes: the first two levels are rows that expand or
 * collapse to show their children in place, and the third level opens a note list screen. Each
 * row's view type picks both its layout and the model class its data is cast to, so every item's
 * type must match its class. Click handlers are reattached on every bind, and each one reports the
 * click to the analytics helper on every path out of the method.
 */
package com.brisario.teacher.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brisario.teacher.Activity.FavoriterItemActivity;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.MyNoteExpand1Item;
import com.brisario.teacher.modle.MyNoteExpand2Item;
import com.brisario.teacher.modle.MyNoteExpandItem;
import com.brisario.teacher.utils.AntiShake;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 我的笔记adapter。
 * 有三层级联。
 */
public class MyNoteAdapter
        extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View-type keys; the constructor maps each one to a row layout, and each item reports one of
     * these values to choose its row.
     */
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_THIRD = 2;
    /**
     * One instance serves all third-level rows, so its check applies across the whole list rather
     * than per row.
     */
    private AntiShake antiShake = new AntiShake();

    public MyNoteAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_FIRST, R.layout.item_my_note_first);
        addItemType(TYPE_SECOND, R.layout.item_my_note_second);
        addItemType(TYPE_THIRD, R.layout.item_my_note_third);
    }

    @Override
    public void convert(BaseViewHolder holder, MultiItemEntity item) {
        // The holder's view type decides the cast below, so an item whose class does not match its
        // type would throw ClassCastException here.
        switch (holder.getItemViewType()) {
            case TYPE_FIRST:
                final MyNoteExpandItem firstItem = (MyNoteExpandItem) item;
                // The arrow image follows the current expanded flag, so an expanded row shows
                // subject_brush_close; it is set again on each bind because holders are recycled.
                holder.setText(R.id.tv_name, firstItem.getName())
                        .setImageResource(
                                R.id.iv_pass_through_status,
                                firstItem.isExpanded() ? R.drawable.subject_brush_close : R.drawable.subject_brush_open
                        );
                // Shows the count in parentheses, so a total of 5 becomes "(5个笔记)".
                holder.setText(R.id.tv_total_num, "(" + firstItem.getTotal() + "个笔记)");
                // The listener is replaced on each bind so that it captures the item now shown in
                // this recycled holder.
                holder.itemView.setOnClickListener(v -> onFirstItemClick(holder, firstItem, v));
                break;
            case TYPE_SECOND:
                final MyNoteExpand1Item secondItem = (MyNoteExpand1Item) item;
                holder.setText(R.id.tv_name, secondItem.getName())
                        .setImageResource(
                                R.id.iv_pass_through_status,
                                secondItem.isExpanded() ? R.drawable.subject_brush_close : R.drawable.subject_brush_open
                        );
                holder.setText(R.id.tv_total_num, "(" + secondItem.getTotal() + "个笔记)");
                holder.itemView.setOnClickListener(v -> onSecondItemClick(holder, secondItem, v));
                break;
            case TYPE_THIRD:
                final MyNoteExpand2Item thirdItem = (MyNoteExpand2Item) item;
                holder.setText(R.id.tv_name, thirdItem.getName());
                //设置笔记总数
                holder.setText(R.id.tv_total_num, "(" + thirdItem.getTotal() + "个笔记)");
                holder.itemView.setOnClickListener(v -> onThirdItemClick(thirdItem, v));
                break;
        }
    }

    @SensorsDataInstrumented
    private void onFirstItemClick(final BaseViewHolder holder, final MyNoteExpandItem item,View view) {
        // The position is read at click time, not at bind time, because expanding or collapsing
        // the rows above shifts it.
        int pos = holder.getLayoutPosition();
        // The expanded flag decides the direction: collapsing removes this row's children from the
        // list, and expanding inserts them after it.
        if (item.isExpanded()) {
            collapse(pos);
        } else {
            expand(pos);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSecondItemClick(final BaseViewHolder holder, final MyNoteExpand1Item item,View view) {
        int pos = holder.getLayoutPosition();
        if (item.isExpanded()) {
            collapse(pos, true);
        } else {
            expand(pos, true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onThirdItemClick(final MyNoteExpand2Item item,View view) {
        // When the check returns true, the click is still tracked but no screen is opened.
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        //最后一层，跳转到笔记列表
        Intent intent = new Intent(mContext, FavoriterItemActivity.class);
        intent.putExtra("subjectId", item.getId());
        intent.putExtra("fromType","myNode");
        mContext.startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
