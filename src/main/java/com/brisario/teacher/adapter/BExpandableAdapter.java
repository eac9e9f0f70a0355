/*
 * Shows a three-level tree of practice items in a RecyclerView, binding each row by its item type
 * to one of the three layouts registered in the constructor. Tapping any row opens BrushActivity
 * with that item's ids and name, stores the row's adapter position in SharedPreferences under
 * "adapterPosition", and then posts a tap event through postStartTapEvent. The first two levels
 * also have an rl_shrink area that expands or collapses their children through the base adapter.
 * Every listener consults the same AntiShake instance and returns early when its check() reports
 * true.
 */
package com.brisario.teacher.adapter;

import android.content.Intent;
import android.view.View;

import com.lzy.okgo.model.Response;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.brisario.teacher.Activity.BrushActivity;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.Expand1Item;
import com.brisario.teacher.modle.Expand2Item;
import com.brisario.teacher.modle.ExpandItem;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;

import java.util.HashMap;
import java.util.List;

import com.lzy.okgo.callback.StringCallback;

public class BExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View type ids that each entity's item type must match: convert casts type 0 to ExpandItem, 1
     * to Expand1Item and 2 to Expand2Item, so an entity of another class reporting one of these
     * ids fails with ClassCastException.
     */
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_THIRD = 2;
    private List<MultiItemEntity> entities;
    /**
     * One instance is shared by every listener created in convert, so its state spans taps on
     * different rows and on both row bodies and toggles.
     */
    private AntiShake antiShake = new AntiShake();

    public BExpandableAdapter(List<MultiItemEntity> data) {
        super(data);
        entities = data;
        // Each call pairs a view type with the layout inflated for it; convert handles only these
        // three types.
        addItemType(TYPE_FIRST, R.layout.item_brush_first);
        addItemType(TYPE_SECOND, R.layout.item_brush_second);
        addItemType(TYPE_THIRD, R.layout.item_brush_third);
    }


    /**
     * 功能描述：练题埋点
     */
    private void postStartTapEvent() {
        //考试分类
        String smallClassifyId = SharedPreferences.getInstance().getString("examTypeId", "0");
        // Every key falls back to "0" (or 0 for paperType) when absent, so the event is still sent
        // before any exam choice has been stored.
        String iexam_classificationId = SharedPreferences.getInstance().getString("examPeriodId", "0");
        int arttype = SharedPreferences.getInstance().getInt("paperType", 0);
        String instituteProvinceId = SharedPreferences.getInstance().getString("examProvinceId", "0");
        String instituteCityId = SharedPreferences.getInstance().getString("examCityId", "0");

        // A raw HashMap lets the int subExamType sit beside the string values; Gson writes it as a
        // JSON number and the rest as strings.
        HashMap map = new HashMap();
        map.put("pageId", "library");
        map.put("buriedId", "tap_start");
        map.put("provinceId", instituteProvinceId);
        map.put("cityId", instituteCityId);

        map.put("examType", smallClassifyId);
        map.put("examPeriod", iexam_classificationId);
        map.put("subExamType", arttype);
        // Sent as a JSON body and tagged with this adapter instance; only onSuccess is overridden,
        // and it just logs the reply body.
        HttpRequests.postJson(ApiUrls.buriedDataPointsUrl(), new Gson().toJson(map)).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("埋点==", response.body());
                    }
                });
    }

    @Override
    public void convert(final BaseViewHolder b, final MultiItemEntity item) {
        // The view type comes from the bound entity's item type, so each case's cast relies on the
        // type-to-class pairing set up in the constructor.
        switch (b.getItemViewType()) {
            case TYPE_FIRST:
                final ExpandItem a = (ExpandItem) item;
                // The status icon follows isExpanded(): subject_brush_open while collapsed,
                // subject_brush_close while expanded; it is set on every bind because recycled
                // rows keep the previous item's image.
                b.setText(R.id.tv_course_name, a.getSubEleName())

                        .setImageResource(R.id.iv_pass_through_status, !a.isExpanded() ? R.drawable.subject_brush_open : R.drawable.subject_brush_close);
                // Counts are shown as plain numbers, e.g. answerCount 3 and count 10 give "3" and
                // "10".
                b.setText(R.id.tv_course_pass_num, String.valueOf(a.getAnswerCount()));
                b.setText(R.id.tv_course_total_num, String.valueOf(a.getCount()));

                b.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // When the shared check returns true the tap is ignored, but the Sensors
                        // tracking call still runs before returning, so both exits report the
                        // click once.
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // Extras handed to BrushActivity; knowledgeId carries this entity's
                        // sub-element id.
                        Intent intent = new Intent(mContext, BrushActivity.class);
                        intent.putExtra("knowledgeId", a.getSubEleId());
                        intent.putExtra("subjectId", a.getSubjectId());
                        intent.putExtra("subjectVersionId", a.getSubjectVersionId());
                        intent.putExtra("subEleName", a.getSubEleName());
                        mContext.startActivity(intent);
                        
                        // Read at click time rather than bind time so it reflects rows inserted or
                        // removed by expanding; it is RecyclerView.NO_POSITION (-1) if the holder
                        // is no longer bound.
                        int adapterPosition = b.getAdapterPosition();
                        SharedPreferences.getInstance().putInt("adapterPosition", adapterPosition);
                        // The tap event is posted after navigation has started, so it does not
                        // delay opening the practice screen.
                        postStartTapEvent();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // rl_shrink has its own listener, so a tap on it is handled by that child view and
                // does not also reach the itemView listener that opens the practice screen.
                b.setOnClickListener(R.id.rl_shrink, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // The position is fetched on each tap because expanding or collapsing
                        // earlier rows shifts it after bind.
                        int pos = b.getAdapterPosition();

                        // collapse and expand remove or insert the sub-items of the entity at pos;
                        // isExpanded() is read at tap time so repeated taps alternate.
                        if (a.isExpanded()) {
                            collapse( pos);
                        } else {
                            expand( pos);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;
            case TYPE_SECOND:
                // Second level is bound like the first, with the same texts, icon rule and click
                // behaviour.
                final Expand1Item a1 = (Expand1Item) item;
                b.setText(R.id.tv_course_name,a1.getSubEleName())
                        .setImageResource(R.id.iv_pass_through_status, !a1.isExpanded() ? R.drawable.subject_brush_open : R.drawable.subject_brush_close);
                b.setText(R.id.tv_course_pass_num,String.valueOf(a1.getAnswerCount()));
                b.setText(R.id.tv_course_total_num,String.valueOf(a1.getCount()));

                b.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        Intent intent = new Intent(mContext, BrushActivity.class);
                        intent.putExtra("knowledgeId", a1.getSubEleId());
                        intent.putExtra("subjectId", a1.getSubjectId());
                        intent.putExtra("subjectVersionId", a1.getSubjectVersionId());
                        intent.putExtra("subEleName", a1.getSubEleName());
                        mContext.startActivity(intent);
                       
                        int adapterPosition = b.getAdapterPosition();
                        SharedPreferences.getInstance().putInt("adapterPosition", adapterPosition);
                        postStartTapEvent();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                b.setOnClickListener(R.id.rl_shrink, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        int pos = b.getAdapterPosition();

                        // Unlike the first level, this toggle passes true as the second argument
                        // to collapse and expand.
                        if (a1.isExpanded()) {
                            collapse( pos,true);
                        } else {
                            expand( pos,true);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;
            case TYPE_THIRD:
                // Leaf level: it has no expansion state, so no status icon is set and no rl_shrink
                // listener is attached; only the open-practice click remains.
                final Expand2Item a2 = (Expand2Item) item;
                b.setText(R.id.tv_course_name,a2.getSubEleName());
                b.setText(R.id.tv_course_pass_num,String.valueOf(a2.getAnswerCount()));
                b.setText(R.id.tv_course_total_num,String.valueOf(a2.getCount()));

                b.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        Intent intent = new Intent(mContext, BrushActivity.class);
                        intent.putExtra("knowledgeId", a2.getSubEleId());
                        intent.putExtra("subjectId", a2.getSubjectId());
                        intent.putExtra("subjectVersionId", a2.getSubjectVersionId());
                        intent.putExtra("subEleName", a2.getSubEleName());
                        mContext.startActivity(intent);
                        
                        int adapterPosition = b.getAdapterPosition();
                        SharedPreferences.getInstance().putInt("adapterPosition", adapterPosition);
                        postStartTapEvent();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                break;
        }
    }
}
