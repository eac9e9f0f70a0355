/*
 * Shows one class's summary for the user: avatar, nickname, red-flower count, a horizontal member
 * list, a rolling list of class dynamics and, for protocol courses, progress toward a flower
 * target. onCreate reads courseId and requests the class info. On a code-200 response with data,
 * the result is stored in classData, then populateViews and initProtocolProgress fill the screen
 * and attach click handlers that open the members, flowers or dynamics screens for the same
 * courseId. onResume refreshes the avatar and nickname from stored preferences each time the
 * screen returns.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MembersMessageAdapter;
import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import app.dialog.BlurTransformation;

import com.lzy.okgo.model.Response;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.Myview.AutoRollRecyclerView;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.MemberAdapter;
import com.brisario.teacher.modle.MyClassBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class MyclassActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.rl_list)
    public RecyclerView rlList;
    @BindView(R.id.rollingleftRight)
    public AutoRollRecyclerView rollingleftRight;
    @BindView(R.id.iv_touxiang)
    public ImageView ivTouxiang;
    @BindView(R.id.iv_top)
    public ImageView ivTop;
    @BindView(R.id.rl_myRed)
    public RelativeLayout rlMyRed;
    @BindView(R.id.rl_classDy)
    public RelativeLayout rlClassDy;
    @BindView(R.id.ll_main)
    public LinearLayout llMain;
    @BindView(R.id.tv_classnum)
    public TextView tvClassnum;
    @BindView(R.id.tv_pro)
    public TextView tvPro;
    @BindView(R.id.rl_classNum)
    public RelativeLayout rlClassNum;
    @BindView(R.id.indicatorSeekBar)
    public IndicatorSeekBar indicatorSeekBar;
    @BindView(R.id.rl_myProgress)
    public RelativeLayout rlMyProgress;
    @BindView(R.id.ll_finished)
    public LinearLayout llFinished;
    /**
     * Read from the launching intent, 0 if absent; sent with the info request and forwarded to
     * every screen opened from here.
     */
    private long courseId;
    /**
     * Null until a successful response; populateViews, initProtocolProgress and the click handlers
     * all read it.
     */
    private MyClassBean.DataBean classData;

    @SensorsDataInstrumented
    private void openClassmateNews(View v) {
        // 有班级动态数据时进入班级动态页面
        Intent intent = new Intent(this, ClassmateNewsActivity.class);
        // Forwards courseId so the dynamics screen works on the same class.
        intent.putExtra("courseId", courseId);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @SensorsDataInstrumented
    private void showNoDynamicToast(View v) {
        Toast.makeText(getApplicationContext(), "暂无班级动态", Toast.LENGTH_SHORT).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myclass);


        ImmersionBar.with(MyclassActivity.this)
                .titleBar(llMain, false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
        ButterKnife.bind(this);
        courseId = getIntent().getLongExtra("courseId", 0);
        loadClassInfo();
    }


    /**
     * Sets the seek bar range to 0..target and places the thumb; e.g. target 10 and current 4
     * shows 4 of 10.
     */
    private void updateRedFlowerProgress(final int targetRedFlowerNum, final int currentProgress) {
        // 基础设置
        indicatorSeekBar.setMin(0);
        indicatorSeekBar.setMax(targetRedFlowerNum);
        indicatorSeekBar.setProgress(currentProgress);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the auto-scrolling dynamics list when the activity goes away.
        rollingleftRight.stop();
    }



    private void initProtocolProgress(){
        // 初始化协议进度条
        if (classData.getIsProtocolCourse() == 1) {
            rlMyProgress.setVisibility(View.VISIBLE);
        } else {
            rlMyProgress.setVisibility(View.GONE);
            return;
        }
        // 获取myRedFlowerNum和targetRedFlowerNum
        String myRedFlowerNum = classData.getRewardNum(); // 我的总红花
        final int targetRedFlowerNum = classData.getTargetRedFlowerNum(); // int 目标红花

        int parsedPro;
        try {
            // The count arrives as a string; a null or non-numeric value makes parseInt throw, and
            // the count falls back to 0.
            parsedPro = Integer.parseInt(myRedFlowerNum);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            parsedPro = 0;
        }
        // E.g. reward "12" with target 10 shows the finished layout, "abc" becomes 0 and hides it,
        // and a target of 0 counts as finished even with no flowers.
        final int finalPro = parsedPro;

        // The progress update is queued to run later on the UI thread rather than inside this
        // callback.
        indicatorSeekBar.post(new Runnable() {
            @Override
            public void run() {
                updateRedFlowerProgress(targetRedFlowerNum, finalPro);
            }
        });

        // 判断我的总红花是否达到目标红花
        if (finalPro >= targetRedFlowerNum) {
            // 我收满了红花，显示已完成布局
            llFinished.setVisibility(View.VISIBLE);
        } else {
            llFinished.setVisibility(View.GONE);
        }

        // Shows the target count, not the user's own count.
        tvPro.setText(targetRedFlowerNum + "");
    }

    private void loadClassInfo() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        // Tagged with the activity so OkGo requests can be found and cancelled by that tag.
        HttpRequests.get(ApiUrls.achievementInfoUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("我的班级--", response.body());
                        Gson gs = new Gson();
                        // Parses the whole body; code 200 with non-null data is the only path that
                        // fills the screen.
                        MyClassBean data = gs.fromJson(response.body(), MyClassBean.class);
                        if (data.getCode() == 200) {
                            if (data.getData() != null) {
                                // classData is set before both calls because they and the later
                                // click handlers read it; populateViews runs first, then the
                                // protocol section.
                                classData = data.getData();
                                populateViews();
                                initProtocolProgress();
                            }
                        } else {
                            // Any other code shows the server's message and leaves classData null.
                            Toast.makeText(getApplicationContext(), data.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void populateViews() {
        // The main layout is made visible here, once data is in hand.
        llMain.setVisibility(View.VISIBLE);
        String avatarUrl = SharedPreferences.getInstance().getString("avatar", "");
        // The same stored avatar feeds two images: a blurred, cropped background and a round
        // portrait that shows a placeholder while loading.
        GlideApp.with(getApplicationContext()).load(avatarUrl).centerCrop().apply(RequestOptions.bitmapTransform(new BlurTransformation(MyclassActivity.this))).into(ivTop);
        GlideApp.with(getApplicationContext()).load(avatarUrl).circleCrop().placeholder(R.drawable.touxiang).into(ivTouxiang);

        tvTitle.setText(classData.getCourseName());
        tvNickname.setText(classData.getNickName());

        // The count and its click handler are set only when the server sent a reward count, which
        // is why onRedFlowerClick can call equals on it without a null check.
        if (classData.getRewardNum() != null) {
            tvNum.setText(classData.getRewardNum());
            rlMyRed.setOnClickListener(this::onRedFlowerClick);
        }

        if (classData.getClassUserList() != null) {
            // Shows the member total from the server, not the list size; the click handler is
            // attached only when a member list exists.
            tvClassnum.setText("所有成员（" + classData.getClassUserTotal() + "）");
            rlClassNum.setOnClickListener(this::onMembersClick);
        }

        // Members are laid out in a single horizontal row.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        List<MyClassBean.DataBean.ClassUserListBean> classUserList = classData.getClassUserList();
        rlList.setLayoutManager(manager);
        MemberAdapter adapter = new MemberAdapter(R.layout.members_item, classUserList);
        rlList.setAdapter(adapter);

        // A non-null list, even an empty one, opens the dynamics screen; only a missing list shows
        // the toast.
        if (classData.getAchievementInfoList() != null) {
            rlClassDy.setOnClickListener(this::openClassmateNews);
        } else {
            rlClassDy.setOnClickListener(this::showNoDynamicToast);
        }


        List<MyClassBean.DataBean.AchievementInfoListBean> scrollList = classData.getAchievementInfoList();
        // Filled only when there are entries, and scrolls by itself only with more than three,
        // e.g. four entries roll while three stay still.
        if (scrollList != null && !scrollList.isEmpty()) {
            rollingleftRight.setLayoutManager(new LinearLayoutManager(this));
            rollingleftRight.setAdapter(new MembersMessageAdapter(MyclassActivity.this, scrollList));
            if (scrollList.size() > 3) {
                rollingleftRight.start();
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    @SensorsDataInstrumented
    private void onRedFlowerClick(View v) {
        // Compares the string exactly, so only "0" counts as no flowers; any other value opens the
        // flower detail screen with the course and the count as given.
        if (classData.getRewardNum().equals("0")) {
            Toast.makeText(getApplicationContext(), "还没有获取红花", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, UserFlowersActivity.class);
            intent.putExtra("courseId", courseId);
            intent.putExtra("myRedFlower", classData.getRewardNum());
            startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @SensorsDataInstrumented
    private void onMembersClick(View v) {
        Intent intent = new Intent(this, ClassMembersActivity.class);
        intent.putExtra("courseId", courseId);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    // 重新加载头像和昵称
    @Override
    public void onResume() {
        // Runs on every return, including the first start, so the avatar and a non-empty stored
        // nickname refresh after edits made elsewhere; populateViews sets the server nickname when
        // the response is handled, and the next onResume puts the stored one back.
        super.onResume();
        String avatarUrl = SharedPreferences.getInstance().getString("avatar", "");
        GlideApp.with(getApplicationContext()).load(avatarUrl).centerCrop().apply(RequestOptions.bitmapTransform(new BlurTransformation(MyclassActivity.this))).into(ivTop);
        GlideApp.with(getApplicationContext()).load(avatarUrl).circleCrop().placeholder(R.drawable.touxiang).into(ivTouxiang);

        String nickname = SharedPreferences.getInstance().getString("nickname", "");
        if (!nickname.isEmpty()) {
            tvNickname.setText(nickname);
        }

    }
}
