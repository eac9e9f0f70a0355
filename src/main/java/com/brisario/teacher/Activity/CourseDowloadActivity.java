/*
 * Shows the download list for one course, marks which entries already have a download task, and
 * starts downloads through Aria for a single entry or for all of them. onCreate binds the views
 * and reads courseId, and every onResume fetches the list again over HTTP. A successful response
 * goes to initViews, which checks each entry against Aria's task list, sets the badge count and
 * builds a new adapter. Taps pass a network check, plus a one-time confirmation dialog on mobile
 * data, before downloadAtPosition or downloadAll run. courseList, confirmed and downloadCount are
 * shared by all of these paths and live as long as the activity.
 */
package com.brisario.teacher.Activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.inf.AbsEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.CourseCardingDownloadBean;
import com.brisario.teacher.utils.Constants;
import com.brisario.teacher.utils.DownloadConstants;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import app.storage.CacheDirs;

import app.dialog.BezierPointEvaluator;
import app.dialog.CardingDownloadDialog;

public class CourseDowloadActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_top)
    public ImageView ivTop;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.tv_all)
    public TextView tvAll;
    @BindView(R.id.tv_see)
    public TextView tvSee;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.tv_space)
    public TextView tvSpace;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    /**
     * Created in initViews, so it stays null until the first fetch succeeds; each later fetch
     * replaces it.
     */
    private CourseCardingAdapter adapter;
    /**
     * Replaced by each successful fetch. Row positions from the adapter index straight into this
     * list.
     */
    private List<CourseCardingDownloadBean.DataBean> courseList;
    /**
     * Shown in tvCount. initViews and downloadAll recompute it from Aria's tasks, and the end of
     * the add() animation adds one to it.
     */
    private int downloadCount = 0;
    /**
     * Read from the "courseId" intent extra, 0 when missing. It is sent as the request parameter
     * and copied onto every entry.
     */
    private long courseId;
    /**
     * Set to true once the user accepts the mobile-data dialog, and never reset. After that every
     * download starts with no dialog and no network-type check.
     */
    private boolean confirmed;

    /**
     * 一键下载
     */
    private void downloadAll() {
        // Clears the "allStop" preference and sets DownloadConstants.isKill before starting tasks,
        // in the same order as downloadAtPosition.
        SharedPreferences.getInstance().putBoolean("allStop", false);
        DownloadConstants.isKill = true;
        for (CourseCardingDownloadBean.DataBean bean : courseList
                ) {
            // Entries already marked are skipped, so pressing "all" again does not queue their
            // tasks a second time.
            if (bean.isHasDownloadList()) continue;
            // Type 2 downloads the package found by room id. Type 3 downloads by the file name of
            // the first vod only. Any other type starts nothing.
            if (bean.getThirdLiveType() == 2) {
                downloadByRoomId(bean);
            } else if (bean.getThirdLiveType() == 3) {
                if (bean.getVods() != null) {
                    CourseCardingDownloadBean.DataBean.VodsBean vodsBean = bean.getVods().get(0);
                    String fileName = vodsBean.getFileName();
                    // The whole entry is stored as JSON in the task's extend field. The file goes
                    // to Constants.DOWNLOADPHTH followed by the vod id.
                    Aria.download(this)
                            .load(getFileUrl(fileName))     //读取下载地址
                            .setDownloadPath(Constants.DOWNLOADPHTH + vodsBean.getVodId())
                            .setExtendField(new Gson().toJson(bean))
                            .start();   //启动下载
                }
            }
            // The entry is marked whichever branch ran, including entries that started no task, so
            // every row shows the downloaded icon afterwards.
            bean.setHasDownloadList(true);

        }
        adapter.notifyDataSetChanged();
        // The badge is recounted from Aria's full task list, not added to, so tasks started
        // outside this screen are counted too.
        List<AbsEntity> totleTaskList = Aria.download(this).getTotleTaskList();
        List<AbsEntity> downLoadList = new ArrayList();
        for (AbsEntity an : totleTaskList
                ) {
            //跳过空字符串的任务
            if (an.getStr().equals("")) {
                continue;
            }
            // States -1, 0 and 2 to 6 are counted; state 1 and any other state are not. For
            // example, tasks in states 0, 1 and 4 give a count of 2.
            switch (an.getState()) {
                case -1:
                case 0:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    downLoadList.add(an);
                    break;

                default:
                    break;
            }
        }
        downloadCount = downLoadList.size();
        // A count of zero hides the badge instead of showing "0".
        if (downloadCount == 0) {
            tvCount.setVisibility(View.GONE);

        } else {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(downloadCount + "");
        }
    }

    /**
     * 下载某一个
     */
    private void downloadAtPosition(int position, View view) {
        SharedPreferences.getInstance().putBoolean("allStop", false);
        DownloadConstants.isKill = true;
        CourseCardingDownloadBean.DataBean dataBean = courseList.get(position);
        // Starts the flying-dot animation. downloadCount goes up by one only when that animation
        // ends, and there is no recount from Aria's task list here.
        add(view);
        // The entry is marked and its row redrawn before the task starts, so a second tap on the
        // row is ignored.
        dataBean.setHasDownloadList(true);
        adapter.notifyItemChanged(position);
        tvCount.setVisibility(View.VISIBLE);
        if (dataBean.getThirdLiveType() == 2) {
            downloadByRoomId(dataBean);
        } else if (dataBean.getThirdLiveType() == 3) {
            if (dataBean.getVods() != null) {
                CourseCardingDownloadBean.DataBean.VodsBean vodsBean = dataBean.getVods().get(0);
                String fileName = vodsBean.getFileName();
                // Unlike downloadAll, an exception while starting the type-3 task is caught and
                // printed here. The entry stays marked either way.
                try {

                    Aria.download(this)
                            .load(getFileUrl(fileName))     //读取下载地址
                            .setDownloadPath(Constants.DOWNLOADPHTH + vodsBean.getVodId())
                            .setExtendField(new Gson().toJson(dataBean))
                            .start();   //启动下载
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Saves the file under the path CacheDirs gives for this URL, with the entry as JSON in the
     * extend field.
     */
    private void startAriaDownload(String downloadUrl,CourseCardingDownloadBean.DataBean data) {
        Aria.download(this)
                .load(downloadUrl)     //读取下载地址
                .setDownloadPath(getDownloadPath(downloadUrl))
                .setExtendField(new Gson().toJson(data))
                .start();   //启动下载
    }

    /**
     * Tagged with the activity. Code 200 with data replaces courseList and rebuilds the views.
     * Code 200 with null data changes nothing. Any other code shows the server message in a toast.
     */
    private void fetchCourseList() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        HttpRequests.get(ApiUrls.courseScheduleDownloadsUrl(), params).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("课程下载--", response.body());
                        CourseCardingDownloadBean courseCardingDownloadBean = new Gson().fromJson(response.body(), CourseCardingDownloadBean.class);
                        if (courseCardingDownloadBean.getCode() == 200) {
                            if (courseCardingDownloadBean.getData() != null) {
                                courseList = courseCardingDownloadBean.getData();
                                initViews();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), courseCardingDownloadBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void initToolbar() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this::onBackClick);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("课程下载");
    }

    /**
     * Runs after each successful fetch. It resets every entry's flag and then sets it from Aria's
     * task list, so the icons show what Aria holds at that moment.
     */
    private void initViews() {
        //初始化totalTask
        List<AbsEntity> totleTaskList = Aria.download(this).getTotleTaskList();
        for (CourseCardingDownloadBean.DataBean bean : courseList
                ) {
            bean.setHasDownloadList(false);
            // Each entry gets the course id and the list size, so these values reach the JSON
            // stored with a task.
            bean.setCourseId(courseId);
            bean.setAllNum(courseList.size());
            if (bean.getThirdLiveType() == 2) {
                for (AbsEntity an : totleTaskList
                        ) {
                    // Type-2 entries are matched by task key against getZipUrl, so that URL has to
                    // stay identical to the one downloadByRoomId loads.
                    if (an.getKey().equals(getZipUrl(bean))) {
                        // States 1 to 6 mark the entry; -1 and 0 leave it unmarked. Cases 1 to 6
                        // fall through into default, which only breaks.
                        switch (an.getState()) {
                            case -1:
                            case 0:
                                bean.setHasDownloadList(false);
                                break;
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                bean.setHasDownloadList(true);
                            default:
                                break;
                        }
                    }
                }
            } else if (bean.getThirdLiveType() == 3) {
                // Type-3 entries are checked only when hasVod is set and vods is not null, matched
                // by the first vod's file URL.
                if (bean.isHasVod()) {
                    if (bean.getVods() != null) {
                        CourseCardingDownloadBean.DataBean.VodsBean vodsBean = bean.getVods().get(0);
                        for (AbsEntity an : totleTaskList
                                ) {
                            if (an.getKey().equals(getFileUrl(vodsBean.getFileName()))) {
                                switch (an.getState()) {
                                    case -1:
                                    case 0:
                                        bean.setHasDownloadList(false);
                                        break;
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                        bean.setHasDownloadList(true);
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }
            }
            // The count depends only on totleTaskList, so each pass gives the same value. When
            // courseList is empty it never runs, and the earlier downloadCount stays. State 1
            // marks an entry above but is not counted here.
            List<AbsEntity> downLoadList = new ArrayList();
            for (AbsEntity an : totleTaskList
                    ) {
                //过滤
                if (an.getStr().equals("")) {
                    continue;
                }
                switch (an.getState()) {
                    case -1:
                    case 0:
                        downLoadList.add(an);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        downLoadList.add(an);
                    default:
                        break;
                }
            }
            downloadCount = downLoadList.size();
        }


        // Hides the top bar after 3 seconds. hideTopBar checks rlTop for null because the delayed
        // call can run after the views are gone.
        new Handler().postDelayed(() -> hideTopBar(), 3000);
        ivTop.setOnClickListener(this::onTopCloseClick);
        if (downloadCount == 0) {
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(downloadCount + "");
        }
        tvSee.setOnClickListener(this::onSeeClick);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        adapter = new CourseCardingAdapter(R.layout.item_carding_dowload, courseList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
        // Free space is read from the external storage root only when storage is mounted, and the
        // number is shown in an HTML font colour.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            //存在
            File sdcardDir = Environment.getExternalStorageDirectory();//获取跟目录
            long blockSize = sdcardDir.getUsableSpace();
            String sdSize = "可用空间" +
                    "<font color='#f99e00'>" + Formatter.formatFileSize(getApplicationContext(), blockSize)
                    + "</font>";

            tvSpace.setText(Html.fromHtml(sdSize));
            // The "all" button gets its listener only on this branch, so without mounted storage
            // tapping it does nothing.
            tvAll.setOnClickListener(this::onAllClick);
        } else {
            //不存在
            tvSpace.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Called from the delayed handler in initViews; the null check keeps a late call from failing.
     */
    private void hideTopBar() {
        if (rlTop != null) {
            rlTop.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    private void onTopCloseClick(View view) {
        rlTop.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSeeClick(View view) {
        Intent intent = new Intent(CourseDowloadActivity.this, OffCourseListActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Chooses each row's icon from the entry's hasDownloadList flag, which the download methods
     * set before calling notify so the icon updates.
     */
    public class CourseCardingAdapter extends BaseQuickAdapter<CourseCardingDownloadBean.DataBean, BaseViewHolder> {

        public CourseCardingAdapter(int layoutResId, @Nullable List<CourseCardingDownloadBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, CourseCardingDownloadBean.DataBean item) {
            ImageView imageView = helper.getView(R.id.rb);
            if (item.isHasDownloadList()) {
                imageView.setImageResource(R.drawable.ic_carding_hasdownload);
            } else {
                imageView.setImageResource(R.drawable.ic_carding_notdownload);
            }

            TextView tvTittle = helper.getView(R.id.tv_tittle);
            TextView tvSize = helper.getView(R.id.tv_size);
            AutofitTextView tvNum = helper.getView(R.id.tv_num);
            tvTittle.setText(item.getName());
            tvNum.setText(item.getPositionNum());
            // The teacher name goes into the view whose id is tv_size.
            tvSize.setText(item.getTeacherName());

        }
    }

    /**
     * The row's space view is passed on as the start point of the dot animation.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        View imageSpace = view.findViewById(R.id.space);
        // Clicks on entries that are already marked are ignored.
        if (!courseList.get(position).isHasDownloadList()) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // With no active network only a toast is shown. Mobile data opens the dialog until
            // confirmed is set, and any other network type downloads at once.
            if (networkInfo == null) {
                Toast.makeText(getApplicationContext(), "请检查网络", Toast.LENGTH_SHORT).show();
            } else {

                if (confirmed) {
                    //不显示
                    downloadAtPosition(position, imageSpace);
                } else {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        //提示弹框 确定之后 设 confirm
                        CardingDownloadDialog cardingDownloadDialog = new CardingDownloadDialog(this);
                        cardingDownloadDialog.setNoClickListener(v ->
                        {
                            cardingDownloadDialog.dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        cardingDownloadDialog.setOkClickListener(v -> onDialogSure(cardingDownloadDialog, position, imageSpace, v));
                        cardingDownloadDialog.show();
                    } else {
                        downloadAtPosition(position, imageSpace);
                    }
                }
            }
        }
    }

    @SensorsDataInstrumented
    private void onAllClick(View view) {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            Toast.makeText(getApplicationContext(), "请检查网络", Toast.LENGTH_SHORT).show();
        } else {
            if (confirmed) {
                //不显示
                downloadAll();
            } else {

                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    //提示弹框 确定之后 设 confirm
                    CardingDownloadDialog cardingDownloadDialog = new CardingDownloadDialog(this);
                    cardingDownloadDialog.setNoClickListener(v ->
                    {
                        cardingDownloadDialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    cardingDownloadDialog.setOkClickListener(v -> onDialogSureAll(cardingDownloadDialog, v));
                    cardingDownloadDialog.show();
                } else {
                    downloadAll();
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_dowload);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The id is read once here and reused by every fetch from onResume.
        this.courseId = intent.getLongExtra("courseId", 0);
        initToolbar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets result code 100 for the caller after the base class has handled destroy.
        setResult(100);
    }

    @Override
    public void onResume() {
        // Fetches again on every resume, so coming back from another screen rebuilds the list and
        // the badge.
        fetchCourseList();
        super.onResume();
    }

    /**
     * Returns null for a null or empty URL; otherwise the path comes from CacheDirs.
     */
    public String getDownloadPath(final String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl))
            return null;
        return CacheDirs.getDownloadPath(downloadUrl);
    }

    @SensorsDataInstrumented
    private void onDialogSure(final CardingDownloadDialog cardingDownloadDialog, final int position, final View imageSpace, View v) {
        cardingDownloadDialog.dismiss();
        confirmed = true;
        downloadAtPosition(position, imageSpace);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onDialogSureAll(final CardingDownloadDialog cardingDownloadDialog, View v12) {
        cardingDownloadDialog.dismiss();
        confirmed = true;
        downloadAll();
        SensorsDataAutoTrackHelper.trackViewOnClick(v12);
    }

    /**
     * Builds the file URL from the vod file name. initViews matches task keys against the same
     * URL.
     */
    public String getFileUrl(String fileName) {
        return ApiUrls.baijiaPackageUrl(fileName);
    }

    /**
     * runOnUiThread runs the start at once when already on the UI thread, and posts it otherwise.
     */
    public void downloadByRoomId(CourseCardingDownloadBean.DataBean data) {
        final String downloadUrl = ApiUrls.duobeiPackageUrl(data.getRoomId());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startAriaDownload(downloadUrl,data);
            }
        });

    }

    /**
     * Must give the same URL that downloadByRoomId loads, or type-2 entries are never found among
     * Aria's tasks.
     */
    public String getZipUrl(CourseCardingDownloadBean.DataBean data) {
        return ApiUrls.duobeiPackageUrl(data.getRoomId());

    }

    /**
     * The dot flies from the tapped view to the count badge. Both y values are measured from the
     * list's top in the window; the x values are used as they are.
     */
    public void add(final View view) {
        int[] start = new int[2];
        int[] end = new int[2];
        int[] pro = new int[2];
        //获取点击控件在窗口X,Y坐标
        view.getLocationInWindow(start);
        //获取计数控件在窗口X,Y坐标
        tvCount.getLocationInWindow(end);
        rvList.getLocationInWindow(pro);
        PointF startP = new PointF();
        PointF endP = new PointF();
        PointF controlP = new PointF();
        startP.x = start[0];
        startP.y = start[1] - pro[1];
        endP.x = end[0];
        endP.y = end[1] - pro[1];
        // The control point sits at the end's x and the start's y, so the dot moves sideways first
        // and then bends toward the badge. For example, start (100, 900) and badge (600, 1500)
        // with the list at y 200 give start (100, 700), end (600, 1300) and control (600, 700).
        controlP.x = endP.x;
        controlP.y = startP.y;
        //动态添加imageview
        final ImageView dot = new ImageView(this);
        // The dot is added to the root layout and moved with setX and setY, so its position does
        // not depend on the list's layout.
        rlRoot.addView(dot);
        dot.setImageResource(R.drawable.shape_red_dot_bg);
        dot.setVisibility(View.VISIBLE);

        dot.setX(startP.x);
        dot.setY(startP.y);
        //属性估值器
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierPointEvaluator(controlP), startP, endP);
        valueAnimator.addUpdateListener(animation -> {
            PointF p = (PointF) animation.getAnimatedValue();
            dot.setX(p.x);
            dot.setY(p.y);

        });

        ObjectAnimator objectAnimatorX = new ObjectAnimator();
        objectAnimatorX = ObjectAnimator.ofFloat(tvCount, "scaleX", 0.6f, 1.0f);
        ObjectAnimator objectAnimatorY = new ObjectAnimator();
        objectAnimatorY = ObjectAnimator.ofFloat(tvCount, "scaleY", 0.6f, 1.0f);

        objectAnimatorX.setInterpolator(new AccelerateInterpolator());
        objectAnimatorY.setInterpolator(new AccelerateInterpolator());

        AnimatorSet set = new AnimatorSet();
        // The badge grows on both axes from 0.6 to 1.0 after the path animation ends. setDuration
        // on the set gives each child 800 ms, so the whole sequence takes about 1.6 s.
        set.play(objectAnimatorX).with(objectAnimatorY).after(valueAnimator);

        set.setDuration(800);


        set.start();

        // 又可以插入一个监听
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Each finished animation raises the badge by one and removes its dot from the
                // root layout.
                downloadCount++;
                tvCount.setText(downloadCount + "");
                //代表动画结束
                //从父容器中删除该view
                dot.setVisibility(View.GONE);
                rlRoot.removeView(dot);


            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }
}
