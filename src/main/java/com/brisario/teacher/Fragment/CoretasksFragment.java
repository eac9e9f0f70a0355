/*
 * Shows a course's tasks as a list whose rows can be queued for download, and keeps a counter of
 * queued tasks. onCreateView reads the arguments that newInstance stored. Each onResume runs
 * refreshDownloadState, which matches every item to Aria's task list by a URL built from the item,
 * sets its listed flag and counts tasks, and then initViews builds the list and buttons. Single
 * and download-all requests first check the network and, on mobile data, ask once for
 * confirmation, which is then held in mobileConfirmed. Items and the adapter share one list, so
 * flag changes reach the rows after a notify call.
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
import android.text.format.Formatter;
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

import app.dialog.BezierPointEvaluator;
import app.dialog.CardingDownloadDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import app.storage.CacheDirs;

import com.lzy.okgo.OkGo;

public class CoretasksFragment extends Fragment {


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
     * Set in onCreateView and used in onDestroyView to null every bound view field.
     */
    public Unbinder unbinder;
    private ArrayList<Integer> positionList;
    private CardingAdapter adapter;
    /**
     * Same list object handed to the adapter; it stays null until onCreateView reads the
     * arguments.
     */
    private List<CourseCardingDownloadBean.DataBean> items;
    /**
     * Counter shown in tvCount. It is recomputed from Aria's task list on resume and after
     * download-all, and it rises by one at the end of each single-item fly animation.
     */
    private int taskCount = 0;
    private long courseId;
    /**
     * Set once the user accepts a mobile-data dialog and kept for this fragment instance, so later
     * downloads on any network skip the dialog.
     */
    private boolean mobileConfirmed = false;

    /**
     * The list is cast to Serializable, so it must be a serializable type such as ArrayList, or
     * the cast throws ClassCastException.
     */
    public static CoretasksFragment newInstance(long courseId, List<CourseCardingDownloadBean.DataBean> items) {
        CoretasksFragment fragment = new CoretasksFragment();
        Bundle args = new Bundle();
        args.putLong("courseId", courseId);
        args.putSerializable("items", (Serializable) items);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Rebuilds each item's listed flag and the task counter from Aria's task list, then calls
     * initViews. An item is marked listed when some task's key equals its built URL. If several
     * tasks match, the last one in the list decides.
     */
    private void refreshDownloadState() {
        List<AbsEntity> allEntities = Aria.download(this).getTotleTaskList();
        Iterator itemIterator = this.items.iterator();

        while (itemIterator.hasNext()) {
            CourseCardingDownloadBean.DataBean item = (CourseCardingDownloadBean.DataBean) itemIterator.next();
            // The flag is cleared first, so an item with no matching task ends up unlisted.
            item.setHasDownloadList(false);
            // These derived fields are refreshed on every resume and go into the JSON extend field
            // of any download started for the item later.
            item.setPositionNum("" + item.getDayNo());
            item.setCourseId(this.courseId);
            item.setAllNum(this.items.size());
            Iterator entityIterator;
            AbsEntity ae;
            int state;
            ArrayList result;

            // Type 2 tasks are keyed by the live URL. State 2 counts as listed, as it does for vods.
            if (item.getThirdLiveType() == 2) {
                entityIterator = allEntities.iterator();

                while (entityIterator.hasNext()) {
                    ae = (AbsEntity) entityIterator.next();
                    // This must equal the URL downloadLive starts with, which buildLiveUrl
                    // reproduces from the room id.
                    if (ae.getKey().equals(buildLiveUrl(item))) {
                        state = ae.getState();
                        if (state == -1 || state == 0) {
                            item.setHasDownloadList(false);
                        } else if (state == 1 || state == 2 || state == 3 || state == 4 || state == 5 || state == 6) {
                            item.setHasDownloadList(true);
                        }
                    }
                }
            } else if (item.getThirdLiveType() == 3 && item.isHasVod() && item.getVods() != null) {
                // Only the first vod is used, which is the same one that startAllDownloads and
                // downloadItem load.
                String fileName = item.getVods().get(0).getFileName();
                entityIterator = allEntities.iterator();

                while (entityIterator.hasNext()) {
                    ae = (AbsEntity) entityIterator.next();
                    if (ae.getKey().equals(buildVodUrl(fileName))) {
                        switch (ae.getState()) {
                            case -1:
                            case 0:
                                item.setHasDownloadList(false);
                                break;
                            // Case 6 falls into default, which only breaks.
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                item.setHasDownloadList(true);
                            default:
                                break;
                        }
                    }
                }
            }

            // Counts tasks with a non-empty getStr() whose state is -1, 0 or 2 through 6, leaving
            // out state 1; for example, tasks in states 2, 1 and 0 give taskCount 2. The count
            // covers all tasks, not just this item's, so each pass yields the same value, and with
            // an empty item list the previous count is kept.
            result = new ArrayList();
            entityIterator = allEntities.iterator();

            while (true) {
                while (entityIterator.hasNext()) {
                    ae = (AbsEntity) entityIterator.next();
                    if (!ae.getStr().equals("")) {
                        state = ae.getState();
                        if (state == -1 || state == 0 || state == 2 || state == 3 || state == 4 || state == 5 || state == 6) {
                            result.add(ae);
                        }
                    }
                }

                this.taskCount = result.size();
                break;
            }
        }

        this.initViews();
    }

    /**
     * Called from every onResume, so each time it reposts the hide timer, sets the listeners again
     * and replaces the adapter.
     */
    private void initViews() {
        (new Handler()).postDelayed(() -> {
            this.hideTopBarDelayed();
        }, 3000L);
        this.ivTop.setOnClickListener(v -> {
            this.hideTopBar(v);
        });
        String sdPath;
        // When external storage is not mounted the method returns here, so the counter, the two
        // buttons and the list adapter are set up only while storage is mounted.
        if (!Environment.getExternalStorageState().equals("mounted")) {
            this.tvSpace.setVisibility(View.GONE);
            return;
        } else {
            long usableSpace = Environment.getExternalStorageDirectory().getUsableSpace();
            // The label is built as HTML so that only the size part is coloured; Formatter chooses
            // the unit.
            sdPath = "可用空间<font color='#f99e00'>" + Formatter.formatFileSize(this.getActivity().getApplicationContext(), usableSpace) + "</font>";
            this.tvSpace.setText(Html.fromHtml(sdPath));
        }

        if (this.taskCount == 0) {
            this.tvCount.setVisibility(View.GONE);
        } else {
            this.tvCount.setVisibility(View.VISIBLE);
            this.tvCount.setText("" + this.taskCount);
        }

        this.tvSee.setOnClickListener((v) -> {
            this.openCourseList(v);
        });
        this.tvAll.setOnClickListener((v) -> {
            this.downloadAll(v);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.rvList.setLayoutManager(linearLayoutManager);
        // The adapter is given the same items list, so flag changes made on items show after a
        // notify call.
        this.adapter = new CoretasksFragment.CardingAdapter(R.layout.item_carding_dowload, this.items);
        this.rvList.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener((adapter, view, position) -> {
            this.onItemDownloadClick(adapter, view, position);
        });
    }

    private void hideTopBarDelayed() {
        // rlTop is null once onDestroyView has unbound the views, which can happen before this
        // delayed call runs.
        if (this.rlTop != null) {
            this.rlTop.setVisibility(View.GONE);
            this.line.setVisibility(View.VISIBLE);
        }

    }

    @SensorsDataInstrumented
    private void hideTopBar(View v) {
        this.rlTop.setVisibility(View.GONE);
        this.line.setVisibility(View.VISIBLE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void openCourseList(View v) {
        Intent intent = new Intent(this.getActivity(), OffCourseListActivity.class);
        // The extra type 1 is read by OffCourseListActivity, which decides its meaning.
        intent.putExtra("type", 1);
        this.startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void downloadAll(View v) {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active; that case only shows the
        // check-network toast and starts nothing.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info == null) {
            Toast.makeText(this.getActivity(), "请检查网络", Toast.LENGTH_SHORT).show();
        } else {
            // After confirmation the dialog is skipped on every network type. Otherwise only
            // TYPE_MOBILE asks first, and any other active type starts at once.
            if (this.mobileConfirmed) {
                this.startAllDownloads();
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // on mobile data the user confirms once before downloading
                CardingDownloadDialog dialog = new CardingDownloadDialog(this.getActivity());
                // Declining only closes the dialog and leaves mobileConfirmed false, so the next
                // request asks again.
                dialog.setNoClickListener((V) -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(V);
                });
                dialog.setOkClickListener((V) -> {
                    this.confirmMobileDownload(dialog, V);
                });
                dialog.show();
            } else {
                this.startAllDownloads();
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onItemDownloadClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's space view is the start point of the fly animation.
        View startView = view.findViewById(R.id.space);
        CourseCardingDownloadBean.DataBean item = this.items.get(position);
        // Only rows that are not yet listed, are unlocked and are downloadable react; clicks on
        // any other row do nothing.
        if (!item.isHasDownloadList() && item.isUnlocked()) {
            if (item.isDownloadable()) {
                ConnectivityManager connectivityManager = (ConnectivityManager) this.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                if (info == null) {
                    Toast.makeText(this.getActivity(), "请检查网络", Toast.LENGTH_SHORT).show();
                } else {
                    if (this.mobileConfirmed) {
                        this.downloadItem(position, startView);
                    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        CardingDownloadDialog dialog = new CardingDownloadDialog(this.getActivity());
                        dialog.setNoClickListener((V) -> {
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(V);
                        });
                        dialog.setOkClickListener((V) -> {
                            this.confirmItemDownload(dialog, position, startView, V);
                        });
                        dialog.show();
                    } else {
                        this.downloadItem(position, startView);
                    }

                }
            }
        }
    }

    @SensorsDataInstrumented
    private void confirmMobileDownload(final CardingDownloadDialog localDialog, View v) {
        localDialog.dismiss();
        this.mobileConfirmed = true;
        this.startAllDownloads();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void confirmItemDownload(final CardingDownloadDialog localDialog, final int position, final View startView, View v) {
        localDialog.dismiss();
        this.mobileConfirmed = true;
        this.downloadItem(position, startView);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Queues every eligible item, then recounts tasks from Aria and updates the counter. allStop
     * is cleared and DownloadConstants.isKill is set before any task starts.
     */
    private void startAllDownloads() {
        SharedPreferences sp = SharedPreferences.getInstance();
        sp.putBoolean("allStop", false);
        DownloadConstants.isKill = true;
        Iterator itemIterator = this.items.iterator();

        // The inner do-while skips items that are not downloadable. When the iterator runs out,
        // the block below refreshes the list and the counter and returns from the method.
        while (true) {
            CourseCardingDownloadBean.DataBean item;
            do {
                if (!itemIterator.hasNext()) {
                    this.adapter.notifyDataSetChanged();
                    // Type 2 tasks go through runOnUiThread, which runs at once when called on the
                    // main thread, as it is from a click.
                    List<AbsEntity> entities = Aria.download(this).getTotleTaskList();
                    ArrayList result = new ArrayList();
                    Iterator entityIterator = entities.iterator();

                    while (true) {
                        while (entityIterator.hasNext()) {
                            AbsEntity ae = (AbsEntity) entityIterator.next();
                            if (!ae.getStr().equals("")) {
                                int state = ae.getState();
                                if (state == -1 || state == 0 || state == 2 || state == 3 || state == 4 || state == 5 || state == 6) {
                                    result.add(ae);
                                }
                            }
                        }

                        this.taskCount = result.size();
                        if (this.taskCount == 0) {
                            this.tvCount.setVisibility(View.GONE);
                        } else {
                            this.tvCount.setVisibility(View.VISIBLE);
                            this.tvCount.setText("" + this.taskCount);
                        }

                        return;
                    }
                }

                item = (CourseCardingDownloadBean.DataBean) itemIterator.next();
            } while (!item.isDownloadable());

            // Listed or locked items are skipped, so pressing the button again does not queue an
            // item whose flag is already set.
            if (!item.isHasDownloadList() && item.isUnlocked()) {
                if (item.getThirdLiveType() == 2) {
                    this.downloadLive(item);
                } else if (item.getThirdLiveType() == 3 && item.getVods() != null) {
                    CourseCardingDownloadBean.DataBean.VodsBean vod = item.getVods().get(0);
                    String roomId = vod.getFileName();
                    Aria.download(this.getActivity())
                            .load(this.buildVodUrl(roomId))
                            .setDownloadPath(Constants.DOWNLOADPHTH + vod.getVodId())
                            .setExtendField(new Gson().toJson(item))
                            .start();
                }

                // The flag is set for every eligible item that reaches this point, including types
                // other than 2 and 3, for which no task is started.
                item.setHasDownloadList(true);
            }
        }
    }

    /**
     * Marks the row listed and redraws it before the task starts. The counter text rises only when
     * the fly animation ends.
     */
    private void downloadItem(int position, View startView) {
        SharedPreferences sp = SharedPreferences.getInstance();
        sp.putBoolean("allStop", false);
        DownloadConstants.isKill = true;
        CourseCardingDownloadBean.DataBean bean = this.items.get(position);
        this.playFlyAnimation(startView);
        bean.setHasDownloadList(true);
        this.adapter.notifyItemChanged(position);
        // Shows the counter even if it was hidden because the count was zero.
        this.tvCount.setVisibility(View.VISIBLE);
        if (bean.getThirdLiveType() == 2) {
            this.downloadLive(bean);
        } else if (bean.getThirdLiveType() == 3 && bean.getVods() != null) {
            CourseCardingDownloadBean.DataBean.VodsBean vodsBean = bean.getVods().get(0);
            String roomId = vodsBean.getFileName();
            Aria.download(this.getActivity())
                    .load(this.buildVodUrl(roomId))
                    .setDownloadPath(Constants.DOWNLOADPHTH + vodsBean.getVodId())
                    .setExtendField(new Gson().toJson(bean))
                    .start();
        }

    }

    public void downloadLive(CourseCardingDownloadBean.DataBean item) {
        final String ariaUrl = "https://downloads.example/db/android/" + item.getRoomId() + ".zip";
        // Does nothing while the fragment is not attached, since getActivity would then be null.
        if (this.isAdded() && this.getActivity() != null) {
            this.requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startAriaDownload(ariaUrl, item);
                }
            });
        }
    }

    /**
     * Key for type 3 tasks, used both to start a vod download and to match it in
     * refreshDownloadState.
     */
    public String buildVodUrl(String roomId) {
        return "http://downloads.example/baijia/" + roomId + ".zip";
    }

    public String buildLiveUrl(CourseCardingDownloadBean.DataBean item) {
        return "https://downloads.example/db/android/" + item.getRoomId() + ".zip";
    }

    /**
     * The item travels as JSON in the task's extend field, and CacheDirs derives the target path
     * from the URL.
     */
    private void startAriaDownload(String ariaUrl, CourseCardingDownloadBean.DataBean item) {
        Aria.download(this.getActivity())
                .load(ariaUrl)
                .setDownloadPath(this.getDownloadPath(ariaUrl))
                .setExtendField(new Gson().toJson(item))
                .start();
    }

    // a dot flies along a curve from the clicked item to the task counter
    public void playFlyAnimation(final View startView) {
        // Window positions are read for the row, the counter and the list. The y values are made
        // relative to the list's top, and the x values stay as window x.
        int[] roundStart = new int[2];
        int[] tvCountLoc = new int[2];
        int[] rvLoc = new int[2];
        startView.getLocationInWindow(roundStart);
        this.tvCount.getLocationInWindow(tvCountLoc);
        this.rvList.getLocationInWindow(rvLoc);
        PointF start = new PointF();
        PointF end = new PointF();
        PointF c = new PointF();
        start.x = (float) roundStart[0];
        start.y = (float) (roundStart[1] - rvLoc[1]);
        end.x = (float) tvCountLoc[0];
        end.y = (float) (tvCountLoc[1] - rvLoc[1]);
        // The control point takes the end's x and the start's y, so the dot leaves sideways and
        // bends toward the counter; for example, start (40, 300) and end (600, 900) give control
        // (600, 300).
        c.x = end.x;
        c.y = start.y;
        final ImageView animView = new ImageView(this.getActivity());
        this.rlRoot.addView(animView);
        animView.setImageResource(R.drawable.shape_red_dot_bg);
        animView.setVisibility(View.VISIBLE);
        animView.setX(start.x);
        animView.setY(start.y);
        // Each frame's PointF comes from BezierPointEvaluator, given the start, the end and the
        // control point c.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierPointEvaluator(c), start, end);
        valueAnimator.addUpdateListener((valueAnimator1) -> {
            PointF pointF = (PointF) valueAnimator1.getAnimatedValue();
            animView.setX(pointF.x);
            animView.setY(pointF.y);
        });
        ObjectAnimator xa = new ObjectAnimator();
        xa = ObjectAnimator.ofFloat(this.tvCount, "scaleX", new float[]{0.6F, 1.0F});
        xa.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator ya = new ObjectAnimator();
        ya = ObjectAnimator.ofFloat(this.tvCount, "scaleY", new float[]{0.6F, 1.0F});
        ya.setInterpolator(new AccelerateInterpolator());
        AnimatorSet set = new AnimatorSet();
        // The counter's scale animations start after the path animation. setDuration on the set
        // gives each of the three 800 ms, so the whole sequence takes about 1.6 s.
        set.play(xa).with(ya).after(valueAnimator);
        set.setDuration(800L);
        set.start();
        // Adding the listener after start still works, because the end callback fires later on the
        // main thread.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // taskCount rises even if the views are gone. The text update and the removal of
                // the dot are skipped once onDestroyView has nulled the bound views.
                CoretasksFragment.this.taskCount++;
                if (CoretasksFragment.this.tvCount != null && CoretasksFragment.this.rlRoot != null) {
                    CoretasksFragment.this.tvCount.setText("" + CoretasksFragment.this.taskCount);
                    animView.setVisibility(View.GONE);
                    CoretasksFragment.this.rlRoot.removeView(animView);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    public String getDownloadPath(final String url) {
        // Returns null for a null or empty URL; any other URL goes to CacheDirs.
        return TextUtils.isEmpty(url) ? null : CacheDirs.getDownloadPath(url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coretasks, container, false);
        // Views are bound before the arguments are read; without arguments, items stays null and
        // courseId stays 0.
        this.unbinder = ButterKnife.bind(this, view);
        if (this.getArguments() != null) {
            this.courseId = this.getArguments().getLong("courseId");
            this.items = (List) this.getArguments().getSerializable("items");
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels OkGo requests tagged with this fragment before the view fields are cleared.
        OkGo.getInstance().cancelTag(this);
        this.unbinder.unbind();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen picks up task changes made
        // there.
        this.refreshDownloadState();
        FragmentTrackHelper.trackFragmentResume(this);
    }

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

    /**
     * Renders one row per item of the list it shares with the fragment.
     */
    public class CardingAdapter extends BaseQuickAdapter<CourseCardingDownloadBean.DataBean, BaseViewHolder> {
        private List<CourseCardingDownloadBean.DataBean> data;

        public CardingAdapter(int layoutResId, @Nullable List<CourseCardingDownloadBean.DataBean> data) {
            super(layoutResId, data);
            this.data = data;
        }

        @Override
        public void convert(BaseViewHolder helper, final CourseCardingDownloadBean.DataBean bean) {
            ImageView rb = helper.getView(R.id.rb);
            TextView tvDes = helper.getView(R.id.tv_des);
            // States are tried in order: listed, locked, downloadable, and otherwise a text chosen
            // by liveStatus 0, 1 or any other value.
            if (bean.isHasDownloadList()) {
                rb.setVisibility(View.VISIBLE);
                tvDes.setVisibility(View.GONE);
                rb.setImageResource(R.drawable.ic_carding_hasdownload);
            } else if (!bean.isUnlocked()) {
                rb.setVisibility(View.GONE);
                tvDes.setVisibility(View.VISIBLE);
                tvDes.setText("尚未解锁");
            } else if (bean.isDownloadable()) {
                rb.setVisibility(View.VISIBLE);
                tvDes.setVisibility(View.GONE);
                rb.setImageResource(R.drawable.ic_carding_notdownload);
            } else {
                rb.setVisibility(View.GONE);
                tvDes.setVisibility(View.VISIBLE);
                if (bean.getLiveStatus() == 0) {
                    tvDes.setText("尚未开始");
                } else if (bean.getLiveStatus() == 1) {
                    tvDes.setText("正在直播");
                } else {
                    tvDes.setText("暂无回放");
                }
            }

            TextView tvTittle = helper.getView(R.id.tv_tittle);
            TextView tvSize = helper.getView(R.id.tv_size);
            AutofitTextView tvNum = helper.getView(R.id.tv_num);
            tvTittle.setText(bean.getName());
            tvNum.setText("" + bean.getDayNo());
            tvSize.setText(bean.getTeacherName());
            View line = helper.getView(R.id.line);
            // The divider is hidden only on the row at the last index of the data list.
            if (helper.getAdapterPosition() == this.data.size() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }

        }
    }
}
