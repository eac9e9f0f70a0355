/*
 * Shows a class's member ranking for the courseId passed in the intent. loadMembers fetches the
 * data, and on success showRankInfo fills the title bar, the current user's own rank row and a
 * RecyclerView of all members. selfData is the response's data object: it holds the user's own
 * index, nickname, avatar and flower count as well as the member list. The adapter reads selfData
 * to highlight the user's row, so it is created only after selfData is set.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.ClassMemberViewHolder;
import com.brisario.teacher.modle.ClassMembersBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.util.List;

public class ClassMembersActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.ry_list)
    public RecyclerView ryList;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.textRank)
    public TextView textRank;
    @BindView(R.id.iv_touxiang)
    public ImageView ivTouxiang;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.redFlowerNum)
    public TextView redFlowerNum;
    /**
     * Read from the intent with a default of 0; sent with the member request and passed on to the
     * rules screen.
     */
    private long courseId;

    /**
     * Ranking rows in server order; the adapter takes row position as rank, so the server's order
     * decides medals and highlighting.
     */
    private List<ClassMembersBean.DataBean.ClassUserItemsBean> members;

    /**
     * Set before members in loadMembers; convert dereferences it for every row.
     */
    private ClassMembersBean.DataBean selfData;

    /**
     * Binds one ranking row per member, choosing medal or rank text by position and highlighting
     * the user's own row.
     */
    public class ClassMemberAdapter extends BaseQuickAdapter<ClassMembersBean.DataBean.ClassUserItemsBean, ClassMemberViewHolder> {

        public ClassMemberAdapter(int layoutResId, @Nullable List<ClassMembersBean.DataBean.ClassUserItemsBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(ClassMemberViewHolder holder, ClassMembersBean.DataBean.ClassUserItemsBean item) {
            // Rows 0 to 2 show a medal image in place of the rank text, and later rows show the
            // text. Both visibilities are set on every pass because holders are recycled, so a
            // reused medal holder must get its rank text back.
            int position = holder.getLayoutPosition();
            if (position == 0) {
                holder.goldIcon.setImageResource(R.drawable.gold);
                holder.rank.setVisibility(View.INVISIBLE);
                holder.goldIcon.setVisibility(View.VISIBLE);
            }
            if (position == 1) {
                holder.goldIcon.setImageResource(R.drawable.gold_2);
                holder.rank.setVisibility(View.INVISIBLE);
                holder.goldIcon.setVisibility(View.VISIBLE);
            }
            if (position == 2) {
                holder.goldIcon.setImageResource(R.drawable.gold_3);
                holder.rank.setVisibility(View.INVISIBLE);
                holder.goldIcon.setVisibility(View.VISIBLE);
            }
            if (position > 2) {
                holder.rank.setVisibility(View.VISIBLE);
                holder.goldIcon.setVisibility(View.INVISIBLE);
            }

            // Position is 0-based, while index is compared as 1-based text, e.g. position 4
            // matches index "5". A value such as "05" would not match.
            if ((position + 1 + "").equals(selfData.getIndex())) {
                holder.itemLayout.setBackgroundResource(R.drawable.item_mokao_record_rank_self_background);
            } else {
                holder.itemLayout.setBackgroundResource(R.drawable.item_mokao_record_rank_background2);
            }


            holder.rank.setText(item.getIndex());
            holder.nickname.setText(item.getNickName());
            GlideApp.with(mContext).load(item.getAvatar())
                    .centerCrop().circleCrop()
                    .placeholder(R.drawable.touxiang).into(holder.avatar);
            holder.flowerNum.setText(item.getRewardNum());
        }
    }


    /**
     * Requests the member ranking for courseId. On code 200 with data, selfData is stored, and the
     * list is shown only when the member list is non-null. Any other code shows the server
     * message.
     */
    private void loadMembers() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        HttpRequests.<String>get(ApiUrls.classUseInfoUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("班级成员--", response.body());
                        ClassMembersBean users = new Gson().fromJson(response.body(), ClassMembersBean.class);
                        if (users.getCode() == 200) {
                            if (users.getData() != null) {
                                selfData = users.getData();
                                if (users.getData().getClassUserItems() != null) {
                                    members = users.getData().getClassUserItems();
                                    showRankInfo();
                                }
                            }
                        } else {
                            showToast(users.getMsg());
                        }
                    }
                });

    }

    /**
     * Sets up the title bar, the rules link, the user's own row and the list. Because it runs only
     * from a successful load, none of this text appears if the request fails.
     */
    private void showRankInfo() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("班级成员");


        tvLeftTitle.setVisibility(View.VISIBLE);
        tvLeftTitle.setText("红花规则");
        tvLeftTitle.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvLeftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The rules screen receives the same courseId used for the ranking.
                Intent intent = new Intent(ClassMembersActivity.this,AchievementRuleActivity.class);
                intent.putExtra("courseId",courseId);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


        // The fixed top row shows the user's own rank whether or not that row is scrolled into
        // view in the list.
        textRank.setText(selfData.getIndex());
        tvNickname.setText(selfData.getNickName());
        redFlowerNum.setText(selfData.getRewardNum());
        GlideApp.with(this).load(selfData.getAvatar())
                .centerCrop().circleCrop()
                .placeholder(R.drawable.touxiang).into(ivTouxiang);

        // The adapter is backed by the members list itself, with the class_rank layout for each
        // row.
        ClassMemberAdapter adapter = new ClassMemberAdapter(R.layout.class_rank, members);

        ryList.setLayoutManager(new LinearLayoutManager(ClassMembersActivity.this));
        ryList.setAdapter(adapter);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_members);
        ButterKnife.bind(this);
        // Colors are set in code on the shared top bar and its divider line before any data loads.
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        courseId = getIntent().getLongExtra("courseId", 0);
        loadMembers();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
