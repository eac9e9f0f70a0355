/*
 * Lists a course's day items and lets the user queue their archives with the Aria downloader,
 * either one item at a time or all at once. The items arrive as a serialized list in the fragment
 * arguments and are read in onCreateView. onResume then marks each item as queued when Aria
 * already holds a task with the same key, recounts the pending tasks and wires up the views
 * through initViews. Both download paths check connectivity first and ask before using mobile
 * data; after one confirmation, allowMobileDownload skips the dialog for the rest of this
 * instance's life. A single-item download also flies a red dot along a curve toward the pending
 * counter, and the counter rises when the dot lands.
 */
package com.brisario.teacher.Fragment;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.inf.AbsEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.brisario.teacher.Activity.OffCourseListActivity;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.CourseCardingDownloadBean;
import com.brisario.teacher.utils.Constants;
import com.brisario.teacher.utils.DownloadConstants;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import app.storage.CacheDirs;

import com.lzy.okgo.OkGo;

import app.dialog.BezierPointEvaluator;
import app.dialog.CardingDownloadDialog;

public class ExtendedtaskFragment extends Fragment {
    @BindView(R.id.top)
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
    @BindView(R.id.iv_top)
    public ImageView ivTop;
    @BindView(R.id.line)
    public View line;
    
    /**
     * Set in onCreateView and released in onDestroyView; after unbind, every view field below is
     * null.
     */
    public Unbinder unbinder;

    /**
     * The same list instance is handed to CardingAdapter, so flags changed on these beans show up
     * after a notify call.
     */
    private List<CourseCardingDownloadBean.DataBean> items;
    private CardingAdapter adapter;
    /**
     * Stays false until the user confirms one of the mobile-data dialogs, and is never reset here.
     */
    private boolean allowMobileDownload = false;
    /**
     * Rewritten from Aria's task list in refreshDownloadStates and startAllDownloads, and raised
     * by one when each fly animation ends.
     */
    private int pendingCount = 0;

    private long courseId;
    private ArrayList<Integer> selectedPositions;

    /**
     * The list is cast to Serializable, so callers must pass a serializable list type such as
     * ArrayList, or the cast throws ClassCastException.
     */
    public static ExtendedtaskFragment newInstance(long courseId, List<CourseCardingDownloadBean.DataBean> items) {
        ExtendedtaskFragment fragment = new ExtendedtaskFragment();
        Bundle args = new Bundle();
        args.putLong("courseId", courseId);
        args.putSerializable("items", (Serializable) items);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops OkGo requests tagged with this fragment before the view fields are unbound, so
        // their callbacks cannot reach null views.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each item's queued mark and the counter follow Aria's current
        // task list whenever the fragment returns to the front.
        refreshDownloadStates();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     * For each bean, clears the queued flag, then sets it again when an Aria task key equals the
     * URL that this fragment would download for that bean. Items with a third-party type other
     * than 2 or 3 are never matched.
     */
    private void refreshDownloadStates() {
        List<AbsEntity> totleTaskList = Aria.download(this).getTotleTaskList();
        for (CourseCardingDownloadBean.DataBean dataBean : items) {
            // Reset first, so an item whose task has been removed from Aria shows as not
            // downloaded again.
            dataBean.setHasDownloadList(false);
            // Day number, course id and list size are stamped onto the bean here, so they are
            // carried in the JSON extend field of any later download.
            dataBean.setPositionNum(dataBean.getDayNo() + "");
            dataBean.setCourseId(courseId);
            dataBean.setAllNum(items.size());
            if (dataBean.getThirdLiveType() == 2) {
                for (AbsEntity item : totleTaskList) {
                    String key = buildRoomUrl(dataBean);
                    // Every task is compared, so when several tasks match the key, the last one in
                    // the list decides the flag.
                    if (item.getKey().equals(key)) {
                        switch (item.getState()) {
                            // For room tasks, state 2 counts as queued, as it does for vod tasks.
                            case -1:
                            case 0:
                                dataBean.setHasDownloadList(false);
                                break;
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                dataBean.setHasDownloadList(true);
                                break;
                        }
                    }
                }
            } else if (dataBean.getThirdLiveType() == 3) {
                // Vod items are matched only when hasVod is true and the vod list is present, and
                // only their first vod's file name is used.
                if (dataBean.isHasVod()) {
                    if (dataBean.getVods() != null) {
                        String fileName = dataBean.getVods().get(0).getFileName();
                        for (AbsEntity item : totleTaskList) {
                            String key = buildVodUrl(fileName);
                            if (item.getKey().equals(key)) {
                                switch (item.getState()) {
                                    case -1:
                                    case 0:
                                        dataBean.setHasDownloadList(false);
                                        break;
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                        dataBean.setHasDownloadList(true);
                                        break;
                                }
                            }
                        }
                    }
                }
            }
            // Count the tasks that are still listed in the download queue
            List<AbsEntity> currentList = new ArrayList<>();
            // Tasks whose getStr is empty are skipped, and state 1 is the only listed state left
            // out. For example, non-empty tasks in states 4, 1 and 3 give a count of 2.
            for (AbsEntity item : totleTaskList) {
                if (!item.getStr().equals("")) {
                    switch (item.getState()) {
                        case -1:
                        case 0:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            currentList.add(item);
                            break;
                    }
                }
            }
            // This sits inside the item loop, so every pass stores the same value. With an empty
            // item list the loop never runs and pendingCount keeps its previous value.
            pendingCount = currentList.size();
        }
        // Called on every resume, so the listeners and a new adapter are set up again each time.
        initViews();
    }



    private void initViews() {
        // Hides the top bar three seconds after each view setup; autoHideTopBar checks for null
        // because the views may be unbound by then.
        new Handler().postDelayed(() -> {
            autoHideTopBar();
        }, 3000);
        ivTop.setOnClickListener(v -> {
            hideTopBanner(v);
        });
        String sdcard = Environment.getExternalStorageState();
        String state = Environment.MEDIA_MOUNTED;
        // Free space is shown only when external storage is mounted; otherwise the method returns
        // here and skips the listener and adapter setup below.
        if (sdcard.equals(state)) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            // getUsableSpace returns bytes, and formatFileSize turns the number into a readable
            // size string for the label.
            long sdFreeMB = sdcardDir.getUsableSpace();
            String sdFree = android.text.format.Formatter.formatFileSize(getActivity().getApplicationContext(), sdFreeMB);
            String span = "可用空间" + "<font color='#f99e00'>" + sdFree + "</font>";
            tvSpace.setText(Html.fromHtml(span));
            if (pendingCount == 0) {
                tvCount.setVisibility(View.GONE);
            } else {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(pendingCount + "");
            }
        } else {
            tvSpace.setVisibility(View.GONE);
            return;
        }
        tvSee.setOnClickListener(view -> {
            openOffCourseList(view);
        });
        tvAll.setOnClickListener(view -> {
            onDownloadAllClick(view);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        // Shares the items list with this fragment, so the flags set by the download methods are
        // what the rows render.
        adapter = new CardingAdapter(R.layout.item_carding_dowload, items);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position)  -> {
            onItemDownloadClick(adapter, view, position);
        });
    }



    /**
     * Null-checked because the delayed call can run after onDestroyView has cleared the bindings.
     */
    private void autoHideTopBar() {
        if (rlTop != null) {
            rlTop.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
        }
    }

    @SensorsDataInstrumented
    private void hideTopBanner(View v) {
        rlTop.setVisibility(View.GONE);
        line.setVisibility(View.VISIBLE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void openOffCourseList(View v) {
        Intent intent = new Intent(getActivity(), OffCourseListActivity.class);
            // Opens the offline course list with type 1 as its extra.
            intent.putExtra("type", 1);
            startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Checks in this order: no active network shows a toast; a mobile data consent already given
     * starts at once; a mobile connection asks through the dialog; any other network starts
     * directly.
     */
    @SensorsDataInstrumented
    private void onDownloadAllClick(View v) {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = cm.getActiveNetworkInfo();
        // Must come first, because getType on a null NetworkInfo would throw.
        if (net == null) {
            Toast.makeText(getActivity(), "请检查网络", Toast.LENGTH_SHORT).show();
        } else if (allowMobileDownload) {
            startAllDownloads();
        } else if (net.getType() == ConnectivityManager.TYPE_MOBILE) {
            CardingDownloadDialog dialog = new CardingDownloadDialog(getActivity());
            dialog.setNoClickListener(view -> {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            dialog.setOkClickListener(view -> confirmMobileDownload(dialog, view));
            dialog.show();
        } else {
            startAllDownloads();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * spaceView is the row's space view, used as the start point of the fly animation. Items that
     * are already queued, locked or not downloadable are ignored silently before any network check
     * runs.
     */
    private void onItemDownloadClick(BaseQuickAdapter adapter, View rootView, int position) {
        View spaceView = rootView.findViewById(R.id.space);
        CourseCardingDownloadBean.DataBean model = items.get(position);
        if (model.isHasDownloadList()) {
            return;
        }
        if (!model.isUnlocked()) {
            return;
        }
        if (!model.isDownloadable()) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = cm.getActiveNetworkInfo();
        if (net == null) {
            Toast.makeText(getActivity(), "请检查网络", Toast.LENGTH_SHORT).show();
        } else if (allowMobileDownload) {
            startItemDownload(position, spaceView);
        } else if (net.getType() == ConnectivityManager.TYPE_MOBILE) {
            CardingDownloadDialog dialog = new CardingDownloadDialog(getActivity());
            dialog.setNoClickListener(view -> {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            dialog.setOkClickListener(view -> confirmMobileItemDownload(dialog, position, spaceView, view));
            dialog.show();
        } else {
            startItemDownload(position, spaceView);
        }
    }

    /**
     * Sets the consent flag before starting, so later taps on either button skip the dialog.
     */
    @SensorsDataInstrumented
    private void confirmMobileDownload(final CardingDownloadDialog dialog, View v) {
        dialog.dismiss();
        allowMobileDownload = true;
        startAllDownloads();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void confirmMobileItemDownload(final CardingDownloadDialog dialog, final int position, final View spaceView, View v) {
        dialog.dismiss();
        allowMobileDownload = true;
        startItemDownload(position, spaceView);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Queues every unlocked, downloadable item that is not yet queued, then recounts the pending
     * tasks straight from Aria instead of adding to the old count.
     */
    private void startAllDownloads() {
        // Resets the shared allStop preference and sets DownloadConstants.isKill before any task
        // starts; the single-item path does the same.
        SharedPreferences.getInstance().putBoolean("allStop", false);
        DownloadConstants.isKill = true;
        for (CourseCardingDownloadBean.DataBean model : items) {
            if (!model.isDownloadable()) {
                continue;
            }
            if (model.isHasDownloadList()) {
                continue;
            }
            if (!model.isUnlocked()) {
                continue;
            }
            if (model.getThirdLiveType() == 2) {
                downloadLiveRoom(model);
            } else if (model.getThirdLiveType() == 3) {
                if (model.getVods() != null) {
                    // Only the first vod is downloaded, into DOWNLOADPHTH plus its vod id, and the
                    // bean's JSON travels with the task as its extend field.
                    CourseCardingDownloadBean.DataBean.VodsBean vodsBean = model.getVods().get(0);
                    String fileName = vodsBean.getFileName();
                    Aria.download(getActivity())
                            .load(buildVodUrl(fileName))
                            .setDownloadPath(Constants.DOWNLOADPHTH + vodsBean.getVodId())
                            .setExtendField(new Gson().toJson(model))
                            .start();
                }
            }
            // Each item that passed the three checks above is marked queued here, after its type
            // branch has run.
            model.setHasDownloadList(true);
        }
        adapter.notifyDataSetChanged();
        // Tasks started just above count only if Aria already lists them with a non-empty string
        // and a counted state.
        List<AbsEntity> totleTaskList = Aria.download(this).getTotleTaskList();
        List<AbsEntity> currentList = new ArrayList<>();
        for (AbsEntity item : totleTaskList) {
            if (!item.getStr().equals("")) {
                switch (item.getState()) {
                    case -1:
                    case 0:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        currentList.add(item);
                        break;
                }
            }
        }
        pendingCount = currentList.size();
        if (pendingCount == 0) {
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(pendingCount + "");
        }
    }

    /**
     * The fly animation starts before the flag is set and the row is redrawn. The counter is made
     * visible so that the animation's end can show the count it raises by one.
     */
    private void startItemDownload(int position, View spaceView) {
        SharedPreferences.getInstance().putBoolean("allStop", false);
        DownloadConstants.isKill = true;
        CourseCardingDownloadBean.DataBean model = items.get(position);
        playFlyAnimation(spaceView);
        model.setHasDownloadList(true);
        adapter.notifyItemChanged(position);
        tvCount.setVisibility(View.VISIBLE);

        if (model.getThirdLiveType() == 2) {
            downloadLiveRoom(model);
        } else if (model.getThirdLiveType() == 3) {
            if (model.getVods() != null) {
                CourseCardingDownloadBean.DataBean.VodsBean vodsBean = model.getVods().get(0);
                String fileName = vodsBean.getFileName();
                Aria.download(getActivity())
                        .load(buildVodUrl(fileName))  //传入下载地址
                        .setDownloadPath(Constants.DOWNLOADPHTH + vodsBean.getVodId())
                        .setExtendField(new Gson().toJson(model))
                        .start();
            }
        }

    }



    /**
     * Built on the raw BaseQuickAdapter type, so convert receives Object and casts it to the bean.
     */
    public class CardingAdapter extends BaseQuickAdapter {

        private List<CourseCardingDownloadBean.DataBean> dataList;

        public CardingAdapter(int layoutResId, @Nullable List<CourseCardingDownloadBean.DataBean> data) {
            super(layoutResId, data);
            dataList = data;
        }


        @Override
        public void convert(BaseViewHolder helper, Object object) {
            CourseCardingDownloadBean.DataBean item = (CourseCardingDownloadBean.DataBean) object;
            ImageView ivStatus = helper.getView(R.id.rb);
            TextView tvDes = helper.getView(R.id.tv_des);
            if (item.isHasDownloadList()) {
                ivStatus.setVisibility(View.VISIBLE);
                tvDes.setVisibility(View.GONE);
                ivStatus.setImageResource(R.drawable.ic_carding_hasdownload);
            } else {
                if (item.isUnlocked()) {
                    if (!item.isDownloadable()) {
                        ivStatus.setVisibility(View.GONE);
                        tvDes.setVisibility(View.VISIBLE);
                        if (item.getLiveStatus() == 0) {
                            tvDes.setText("尚未开始");
                        } else if (item.getLiveStatus() == 1) {
                            tvDes.setText("正在直播");
                        } else {
                            tvDes.setText("暂无回放");
                        }
                    } else {
                        ivStatus.setVisibility(View.VISIBLE);
                        tvDes.setVisibility(View.GONE);
                        ivStatus.setImageResource(R.drawable.ic_carding_notdownload);
                    }
                } else {
                    ivStatus.setVisibility(View.GONE);
                    tvDes.setVisibility(View.VISIBLE);
                    tvDes.setText("尚未解锁");
                }
            }

            TextView tvName = helper.getView(R.id.tv_tittle);
            TextView tvTeacher = helper.getView(R.id.tv_size);
            AutofitTextView tvNum = helper.getView(R.id.tv_num);
            tvName.setText(item.getName());
            tvNum.setText(item.getDayNo() + "");
            tvTeacher.setText(item.getTeacherName());
            View line = helper.getView(R.id.line);
            // The divider is hidden only on the last row; dataList is the fragment's items list.
            if (helper.getAdapterPosition() == dataList.size() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
        }
    }



    /**
     * Window coordinates are taken for the row view, the counter and the list. Both y values are
     * shifted by the list's top, while x is left unchanged. The control point pairs the end x with
     * the start y, so a start of (40, 500) and an end of (300, 20) give a control point of (300,
     * 500), and the dot bends sideways first and then rises.
     */
    public void playFlyAnimation(final View view) {
        int[] location = new int[2];
        int[] location1 = new int[2];
        int[] location2 = new int[2];
        view.getLocationInWindow(location);
        tvCount.getLocationInWindow(location1);
        rvList.getLocationInWindow(location2);
        final PointF startP = new PointF();
        final PointF endP = new PointF();
        final PointF controlP = new PointF();
        startP.x = location[0];
        startP.y = location[1] - location2[1];
        endP.x = location1[0];
        endP.y = location1[1] - location2[1];
        controlP.x = endP.x;
        controlP.y = startP.y;
        final ImageView spot = new ImageView(getActivity());
        // The dot is added to the root layout so that it can move outside the list's bounds.
        rlRoot.addView(spot);
        spot.setImageResource(R.drawable.shape_red_dot_bg);
        spot.setVisibility(View.VISIBLE);
        spot.setX(startP.x);
        spot.setY(startP.y);

        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierPointEvaluator(controlP), startP, endP);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();

                spot.setX(pointF.x);
                spot.setY(pointF.y);
            }
        });

        ObjectAnimator objectAnimatorX = new ObjectAnimator();
        objectAnimatorX = ObjectAnimator.ofFloat(tvCount, "scaleX", 0.6f, 1f);
        ObjectAnimator objectAnimatorY = new ObjectAnimator();
        objectAnimatorY = ObjectAnimator.ofFloat(tvCount, "scaleY", 0.6f, 1f);
        objectAnimatorX.setInterpolator(new AccelerateInterpolator());
        objectAnimatorY.setInterpolator(new AccelerateInterpolator());

        AnimatorSet set = new AnimatorSet();//组合动画
        // The counter's scale pop from 0.6 to 1 plays only after the path animation. setDuration
        // applies 800 ms to each child, so the whole effect takes about 1600 ms.
        set.play(objectAnimatorX).with(objectAnimatorY).after(valueAnimator);//合并动画
        set.setDuration(800);//设置动画时间
        set.start();//启动动画

        // Attached after start, but on the same thread before the first frame, so the end callback
        // still fires. It raises pendingCount and removes the dot from the root layout.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                pendingCount++;
                tvCount.setText(pendingCount + "");
                spot.setVisibility(View.GONE);
                rlRoot.removeView(spot);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * The save path comes from CacheDirs for the URL, unlike vod downloads, which use
     * DOWNLOADPHTH.
     */
    private void startAriaDownload(String url, CourseCardingDownloadBean.DataBean model) {
        Aria.download(getActivity())
                .load(url)  //传入下载地址
                .setDownloadPath(getDownloadPath(url))
                .setExtendField(new Gson().toJson(model))
                .start();
    }

    /**
     * Returns null for a null or empty URL and otherwise delegates to CacheDirs.
     */
    public String getDownloadPath(final String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return CacheDirs.getDownloadPath(url);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_extendedtask, container, false);
        // Bound before the arguments are read. Without arguments, items stays null and
        // refreshDownloadStates would throw on resume, so instances should come from newInstance.
        unbinder = ButterKnife.bind(this, view);
        // 获取传递的参数
        if (getArguments() != null) {
            courseId = getArguments().getLong("courseId");
            items = (List<CourseCardingDownloadBean.DataBean>) (getArguments().getSerializable("items"));
        }
        return view;
    }

    /**
     * Builds the task key from a vod file name; both refreshDownloadStates and the download calls
     * use it, so a queued vod is matched by the same string.
     */
    public String buildVodUrl(String roomId) {
        return "http://media.example/baijia/" + roomId + ".zip";
    }

    public static void delegateDownload(ExtendedtaskFragment fragment, String url, CourseCardingDownloadBean.DataBean dataBean) {
        fragment.startAriaDownload(url, dataBean);
    }

    public static int getPendingCount(ExtendedtaskFragment fragment) {
        return fragment.pendingCount;
    }

    /**
     * Post-increment returns the old value: with a count of 3 it returns 3 and leaves the field at
     * 4.
     */
    public static int incrementPendingCount(ExtendedtaskFragment fragment) {
        return fragment.pendingCount++;
    }

    public void downloadLiveRoom(CourseCardingDownloadBean.DataBean dataBean) {
        // Built in the same form as buildRoomUrl, so refreshDownloadStates can match the resulting
        // task key.
        final String url = "https://media.example/db/android/" + dataBean.getRoomId() +".zip";
        // Skips the download when the fragment is detached, since requireActivity would throw
        // there.
        if (!isAdded() || getActivity() == null) {
            return;
        }
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                delegateDownload(ExtendedtaskFragment.this, url, dataBean);
            }
        });
    }

    public String buildRoomUrl(CourseCardingDownloadBean.DataBean model) {
        return "https://media.example/db/android/" + model.getRoomId() +".zip";
    }

    /**
     * This and the lifecycle overrides below only forward to the super method and report the event
     * to the Sensors Data fragment tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
