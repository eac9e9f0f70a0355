/*
 * Shows the class ranking for one exercise in three parts: a three-place podium, the current
 * user's own rank row and a list of the remaining entries. The exercise and course ids from the
 * intent are sent in one request. The response is first read for its status code, then parsed in
 * full. The entries are split between the podium and the list, and the result goes to the podium
 * filler and then to the list setup.
 */
package com.brisario.teacher.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.HomeworkRankViewHolder;
import com.brisario.teacher.modle.HomeworkRankBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.ArrayList;
import java.util.List;

public class HomeworkRankActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.tv_titile)
    public TextView tvTitle;

    @BindView(R.id.iv_gold)
    public ImageView ivGold;

    @BindView(R.id.iv_1)
    public ImageView iv1;
    @BindView(R.id.iv_2)
    public ImageView iv2;
    @BindView(R.id.iv_3)
    public ImageView iv3;

    @BindView(R.id.tv_1)
    public TextView tv1;
    @BindView(R.id.tv_2)
    public TextView tv2;
    @BindView(R.id.tv_3)
    public TextView tv3;
    @BindView(R.id.tv_score1)
    public TextView tvScore1;
    @BindView(R.id.tv_score2)
    public TextView tvScore2;
    @BindView(R.id.tv_score3)
    public TextView tvScore3;

    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_nickname)
    public TextView tvNickName;
    @BindView(R.id.tv_rank)
    public TextView tvRank;
    @BindView(R.id.tv_score)
    public TextView tvScore;

    @BindView(R.id.ry_list)
    public RecyclerView ryList;
    @BindView(R.id.relativeLayout12)
    public LinearLayout linearLayout12;

    /**
     * Kept so onDestroy can release the bindings made in onCreate.
     */
    private Unbinder unbinder;

    /**
     * Both default to 0 when the intent lacks them.
     */
    private long exerciseId, courseId;

    private HomeworkRankBean.DataBean.MyRankBean myRank;
    /**
     * classRanks is the server's list as received. topRanks and otherRanks are rebuilt from it on
     * every successful response.
     */
    private List<HomeworkRankBean.DataBean.ClassRankBean> classRanks, topRanks, otherRanks;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView( R.layout.activity_home_work_rank);
        unbinder = ButterKnife.bind( this);
        exerciseId = getIntent().getLongExtra("exerciseId", 0);
        courseId = getIntent().getLongExtra("courseId", 0);
        //初始化标题栏
        initToptitle();
        initHttpData();
    }

    private void initToptitle() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("成绩排行榜");
    }

    //刷新RecyclerView
    private void SetRecyclerView(){
        // When no entries remain after the podium, the list's container is hidden and no adapter
        // is set. This depends on the split in the response handler having run first.
        if (otherRanks.size()!=0){
            ryList.setLayoutManager(new LinearLayoutManager(this) );
            RankAdapter rankAdapter = new RankAdapter(R.layout.item_homework_rank, otherRanks);
            ryList.setAdapter(rankAdapter);
        }else {
            linearLayout12.setVisibility(View.INVISIBLE);
        }
    }

    private void initHttpData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("exerciseId", exerciseId);
        httpParams.put("courseId", courseId);
        GetRequest<String> objectPostRequest = HttpRequests.get(ApiUrls.exerciseStoreTopsUrl(), httpParams);

        objectPostRequest.tag(this)
                .execute(new JsonCallback(this) {

                    private HomeworkRankBean homeworkRankBean;
                    @Override
                    public void onSuccess( com.lzy.okgo.model.Response<String> response) {
                        LogUtils.i("课时作业成绩排行榜--", response.body());
                        Gson gson = new Gson();
                        // The body is parsed twice. The first pass, as SimpleBean, reads only the
                        // code and message. Only for code 200 is the body parsed as a full
                        // HomeworkRankBean.
                        SimpleBean simpleBean = gson.fromJson(response.body(), SimpleBean.class);
                        if (simpleBean.getCode() == 200) {
                            homeworkRankBean = gson.fromJson(response.body(), HomeworkRankBean.class);
                            // With null data nothing on screen changes and no message is shown.
                            if (homeworkRankBean.getData() != null) {
                                myRank = homeworkRankBean.getData().getMyRank();
                                classRanks = homeworkRankBean.getData().getClassRank();
                                topRanks =new ArrayList<>();
                                otherRanks = new ArrayList<>();
                                // Rank is compared as a string. The first three entries "1", "2"
                                // or "3" go to topRanks in server order, and everything else goes
                                // to the list. With ranks 1, 2, 2, 3, the podium shows the first
                                // three and the last appears in the list.
                                for (HomeworkRankBean.DataBean.ClassRankBean classRank : classRanks) {
                                    if (topRanks.size()<3 && (classRank.getRank().equals("1")||classRank.getRank().equals("2")||
                                            classRank.getRank().equals("3"))){
                                        topRanks.add(classRank);
                                    }else {
                                        otherRanks.add(classRank);
                                    }
                                }
                                //数据处理。。。。。。
                                handTopThreeData();
                                SetRecyclerView();}
                        } else {
                            Toast.makeText(getApplicationContext(), simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void handTopThreeData(){
        // Avatars default to empty strings, and names and scores to null. Slots that get no entry
        // therefore load an empty avatar and have their text views hidden.
        String  avatar1 = "", avatar2="", avatar3="";
        String score1 = null, score2 = null, score3 = null;
        String name1 = null, name2= null, name3= null;
        // Slots are filled in list order. With two top entries, slots 1 and 2 are set and slot 3
        // keeps its defaults. The split caps topRanks at three, so the last branch only ever sees
        // exactly three.
        if (topRanks.size()==1){
            avatar1 = topRanks.get(0).getAvatar();
            name1 = topRanks.get(0).getNickName();
            score1 = topRanks.get(0).getScore();
        }else if (topRanks.size()==2){
            avatar1 = topRanks.get(0).getAvatar();
            avatar2 = topRanks.get(1).getAvatar();
            name1 = topRanks.get(0).getNickName();
            name2 = topRanks.get(1).getNickName();
            score1 = topRanks.get(0).getScore();
            score2 = topRanks.get(1).getScore();
        }else if (topRanks.size()>=3){
            avatar1 =  topRanks.get(0).getAvatar();
            avatar2 =  topRanks.get(1).getAvatar();
            avatar3 =  topRanks.get(2).getAvatar();
            name1 = topRanks.get(0).getNickName();
            name2 = topRanks.get(1).getNickName();
            name3 = topRanks.get(2).getNickName();
            score1 = topRanks.get(0).getScore();
            score2 = topRanks.get(1).getScore();
            score3 = topRanks.get(2).getScore();
        }
        //显示
        GlideApp.with(this).load(avatar1).circleCrop().into(iv1);
        GlideApp.with(this).load(avatar2).circleCrop().into(iv2);
        GlideApp.with(this).load(avatar3).circleCrop().into(iv3);

        // A slot's text is shown only when its value is non-null. With one top entry, for example,
        // tv2, tv3, tvScore2 and tvScore3 are all set to GONE.
        if (name1!=null){
            tv1.setText(name1);
            tv1.setVisibility(View.VISIBLE);
        }else {
            tv1.setVisibility(View.GONE);
        }

        if (name2!=null){
            tv2.setText(name2);
            tv2.setVisibility(View.VISIBLE);
        }else {
            tv2.setVisibility(View.GONE);
        }

        if (name3!=null){
            tv3.setText(name3);
            tv3.setVisibility(View.VISIBLE);
        }else {
            tv3.setVisibility(View.GONE);
        }

        if (score1!=null){
            tvScore1.setText(score1);
            tvScore1.setVisibility(View.VISIBLE);
        }else {
            tvScore1.setVisibility(View.GONE);
        }

        if (score2!=null){
            tvScore2.setText(score2);
            tvScore2.setVisibility(View.VISIBLE);
        }else {
            tvScore2.setVisibility(View.GONE);
        }

        if (score3!=null){
            tvScore3.setText(score3);
            tvScore3.setVisibility(View.VISIBLE);
        }else {
            tvScore3.setVisibility(View.GONE);
        }

        // The user's own row is filled from myRank no matter how many podium slots were filled.
        tvRank.setText( myRank.getRank());
        tvNickName.setText(myRank.getNickName());
        tvScore.setText( myRank.getScore());

        // The avatar is first scaled to fill the view, then masked to a circle, with the default
        // avatar image shown while it loads.
        GlideApp.with(this)
                .load(myRank.getAvatar())
                .centerCrop()
                .circleCrop()
                .placeholder(R.drawable.touxiang)
                .into(ivIcon);

    }

    /**
     * Binds each non-podium entry to a row, showing rank, nickname, circular avatar and score as
     * the server sends them.
     */
    public class RankAdapter extends BaseQuickAdapter<HomeworkRankBean.DataBean.ClassRankBean, HomeworkRankViewHolder> {

        public RankAdapter(int layoutResId, @Nullable List<HomeworkRankBean.DataBean.ClassRankBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert( HomeworkRankViewHolder holder, HomeworkRankBean.DataBean.ClassRankBean item) {
            holder.rank.setText(item.getRank());
            holder.nickname.setText(item.getNickName());

            // mContext is the context field that BaseQuickAdapter provides to its subclasses.
            GlideApp.with(mContext)
                    .load(item.getAvatar())
                    .centerCrop()
                    .circleCrop()
                    .placeholder(R.drawable.touxiang)
                    .into(holder.icon);

            holder.score.setText(item.getScore() );
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back icon is bound to this handler, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an onDestroy that runs before binding has happened.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
