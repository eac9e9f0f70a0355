/*
 * Shows the detail of one course comment: the teacher, the course time, the comment with its score
 * and time, and its replies. onCreate reads the comment id from the intent, sets up the title bar
 * and calls loadComment, which fetches the detail once. On a 200 response with data, the data is
 * stored and fillViews copies it into the bound views. There is no reload path, so the screen
 * shows only that single fetch.
 */
package com.brisario.teacher.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.MyCommentsAdapter;
import com.brisario.teacher.modle.MyCommentsBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.TimeUtil;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MyCommentsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.iv_pic)
    public ImageView ivPic;

    @BindView(R.id.tv_coursetime)
    public TextView tvCoursetime;
    @BindView(R.id.tv_mycomment)
    public TextView tvMycomment;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.ratingbar)
    public SimpleRatingBar ratingbar;
    @BindView(R.id.tv_mytime)
    public TextView tvMytime;
    @BindView(R.id.ry_list)
    public RecyclerView ryList;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * Read from the courseScheduleCommentId extra. It is 0 when the extra is absent and is sent to
     * the server as is.
     */
    private long commentId;
    /**
     * Set only by a successful load; fillViews reads every value from it.
     */
    private MyCommentsBean.DataBean commentData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds the views inside it.
        setContentView(R.layout.activity_my_comments);
        ButterKnife.bind(this);
        commentId = getIntent().getLongExtra("courseScheduleCommentId", 0);
        initTitle();
        loadComment();
    }

    /**
     * 加载评论详情
     */
    private void loadComment() {
        final HttpParams params = new HttpParams();
        params.put("courseScheduleCommentId", commentId);
        HttpRequests.get(ApiUrls.scheduleCommentDetailUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A non-200 code shows the server's msg, and a 200 with null data leaves
                        // the views untouched. There is no onError override, so failures get only
                        // JsonCallback's own handling.
                        MyCommentsBean bean = new Gson().fromJson(response.body(), MyCommentsBean.class);
                        if (bean.getCode() == 200) {
                            // 成功
                            if (bean.getData() != null) {
                                commentData = bean.getData();
                                fillViews();
                            }
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 填充视图
     */
    private void fillViews() {
        // Relies on both comment and teacherInfo being present in the data block; if either is
        // null, the first call on it throws.
        MyCommentsBean.DataBean.CommentBean comment = commentData.getComment();
        MyCommentsBean.DataBean.TeacherInfoBean teacherInfo = commentData.getTeacherInfo();
        // Loads the teacher's thumbnail into ivPic, cropped to a circle.
        GlideApp.with(this)
                .load(teacherInfo.getThumbnail())
                .circleCrop()
                .into(ivPic);

        // 标题
        tvTitle.setText(commentData.getScheduleName());

        // 老师名和时间
        String name = teacherInfo.getName();
        String startTime = TimeUtil.getInstance().getDateToStringFordot(commentData.getStartTime());
        // substring(11) drops the first eleven characters of the formatted end time, so the label
        // reads name, the full start time, a dash, then the shortened end. The formatted string
        // must be at least eleven characters long or this throws.
        String endTime = TimeUtil.getInstance().getDateToStringFordot(commentData.getEndTime()).substring(11);
        tvCoursetime.setText(name+" "+startTime+"-"+endTime);

        // 我的评论内容
        tvMycomment.setText(comment.getContent());

        // 用户昵称
        tvNickname.setText(comment.getUserNick());

        // 评分
        ratingbar.setRating(comment.getScore());

        // 我的评论时间
        String updateTime = TimeUtil.getInstance().getDateToStringFordot(comment.getCreateTime());
        // The time shown here comes from the comment's createTime.
        tvMytime.setText(updateTime);

        // 回复列表
        List<MyCommentsBean.DataBean.CommentReplysBean> asks = commentData.getCommentReplys();

        LinearLayoutManager manager = new LinearLayoutManager( this);
        ryList.setLayoutManager(manager);// 设置线性布局
        // The replies fill the list in the order the server returned them.
        MyCommentsAdapter adapter = new MyCommentsAdapter(R.layout.item_comments,asks);
        ryList.setAdapter(adapter);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Closes the screen; the binding connects it to iv_back through @OnClick.
        finish();
    }

    private void initTitle() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("我的评论");
    }
}
