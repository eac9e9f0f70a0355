/*
 * Shows the unfinished course downloads held by Aria, lets the user start or pause them all,
 * select and delete entries, and reacts to network changes. onCreateView binds views, registers
 * the fragment with Aria so the @Download methods get events, registers a connectivity receiver,
 * then fills taskList from Aria's full task list through a fixed state filter. The adapter is
 * rebuilt with mode 0 for normal display or mode 1 for selection, and the Aria callbacks refresh
 * single entries in whichever adapter is current. The "allStop" preference and
 * DownloadConstants.isKill flag are shared between the buttons and the receiver and decide whether
 * a network change resumes or stops tasks.
 */
package com.brisario.teacher.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.inf.AbsEntity;
import com.brisario.teacher.Activity.OffCourseListActivity;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.DownloadAdapter;
import com.brisario.teacher.utils.DownloadConstants;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.arialyy.annotations.Download;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.dialog.CardingDownloadDialog;

public class CourseDownloadingFragment extends Fragment {

    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    @BindView(R.id.tv_start)
    public TextView tvStart;


    @BindView(R.id.tv_stop)
    public TextView tvStop;


    @BindView(R.id.ll_btn)
    public LinearLayout llBtn;

    @BindView(R.id.tv_all)
    public TextView tvAll;

    @BindView(R.id.tv_delete)
    public TextView tvDelete;

    @BindView(R.id.ll_btn1)
    public LinearLayout llBtn1;

    @BindView(R.id.ll_empty)
    public LinearLayout llEmpty;

    @BindView(R.id.ll_start)
    public LinearLayout llStart;

    @BindView(R.id.ll_stop)
    public LinearLayout llStop;

    private DownloadAdapter adapter;

    /**
     * Set in onAttach by casting the host; any other host activity type throws ClassCastException.
     * Receiver registration and adapter creation need it, so onAttach must come before
     * onCreateView.
     */
    private OffCourseListActivity activity;

    /**
     * Filtered task list; adapter positions and the keys of the adapter's selected map index into
     * it.
     */
    private List<AbsEntity> taskList = new ArrayList<>();

    public Unbinder unbinder;

    /**
     * True means the next tap on tvAll selects everything; false means it deselects everything.
     */
    private boolean isAll = true;

    private NetworkReceiver receiver;

    /**
     * Registered on the host activity in registerNetworkReceiver and unregistered in
     * onDestroyView.
     */
    public class NetworkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo info = cm.getActiveNetworkInfo();
                // With a network up, tasks change only when the user has not paused all and isKill
                // is false. Wi-Fi resumes all and sets isKill, so later broadcasts skip this
                // branch while isKill stays true. Any other network stops all tasks.
                if (info != null && info.isAvailable()) {
                    String name = info.getTypeName();
                    LogUtils.i("mark", "当前网络名称：" + name);
                    if (!SharedPreferences.getInstance().getBoolean("allStop", false) && !DownloadConstants.isKill) {
                        // Compares exactly against the type name returned by
                        // NetworkInfo.getTypeName.
                        if (name.equals("WIFI")) {

                            Aria.download(CourseDownloadingFragment.this).resumeAllTask();
                            DownloadConstants.isKill = true;
                            llStart.setClickable(false);

                        } else {
                            Aria.download(CourseDownloadingFragment.this).stopAllTask();
                            llStart.setClickable(true);
                        }
                    }


                } else {
                    // Losing the network also clicks llStop, which runs the ll_stop case in
                    // onViewClicked and sets allStop to true. After that, Wi-Fi returning does not
                    // auto-resume until the user presses start.
                    LogUtils.i("mark", "没有可用网络");
                    Aria.download(CourseDownloadingFragment.this).stopAllTask();
                    llStart.setClickable(true);
                    llStop.performClick();
                    Toast.makeText(getHostActivity(CourseDownloadingFragment.this), "当前网络不可用", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    /**
     * Keeps entities whose string is non-empty and whose state is -1 or 0 through 6, except 1.
     * When nothing is kept, it shows the empty view, hides both button bars, and leaves adapter
     * unchanged, which is null on the first load. In that case the Aria callbacks do nothing and
     * the title is not updated.
     */
    private void loadTasks() {
        List<AbsEntity> list = Aria.download(this).getTotleTaskList();
        taskList.clear();
        for (AbsEntity entity : list) {
            if (!entity.getStr().equals("")) {
                int state = entity.getState();
                if (state == -1 || state == 0 || state == 2 || state == 3
                        || state == 4 || state == 5 || state == 6) {
                    taskList.add(entity);
                }
            }


        }

        if (taskList.isEmpty()) {
            llEmpty.setVisibility(View.VISIBLE);
            llBtn.setVisibility(View.GONE);
            llBtn1.setVisibility(View.GONE);
        } else {
            adapter = new DownloadAdapter(activity, taskList, 0);
            rvList.setLayoutManager(new LinearLayoutManager(activity));
            rvList.setAdapter(adapter);
            activity.updateDownloadingTitle(taskList.size());
        }

    }

    /**
     * Toggles one row, then counts selected rows by walking keys 0 to size-1 of the selected map.
     * For example, with 3 rows and 2 selected, the delete label shows 2 and isAll stays true. If
     * all 3 are selected, tvAll switches to the deselect label and isAll becomes false.
     */
    private void onItemToggled(View view, int position) {
        adapter.toggleSelection(position);
        HashMap<Integer, Boolean> map = adapter.getSelectedMap();
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < map.size(); i++) {
            // Unboxing assumes every index from 0 to size-1 is a key in the map.
            if (map.get(i)) {
                list.add(i);
            }
        }
        if (list.size() == map.size()) {
            tvAll.setText("取消全选");
            isAll = false;
        } else {
            tvAll.setText("全选");
            isAll = true;
        }
        tvDelete.setText("删除（" + list.size() + "）");
        LogUtils.i("---点击了", position + "");


    }


    /**
     * Same counting as onItemToggled; it is the click listener installed on the adapter rebuilt
     * after a deletion.
     */
    private void onItemCheckedChanged(View view, int position) {
        adapter.toggleSelection(position);
        HashMap<Integer, Boolean> map = adapter.getSelectedMap();
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < map.size(); i++) {
            if (map.get(i)) {
                list.add(i);
            }
        }
        if (list.size() == map.size()) {
            tvAll.setText("取消全选");
            isAll = false;
        } else {
            tvAll.setText("全选");
            isAll = true;
        }
        tvDelete.setText("删除（" + list.size() + "）");
        LogUtils.i("---点击了", position + "");


    }


    /**
     * Size of the filtered list as of the last load or deletion.
     */
    public int getTaskCount() {
        return taskList.size();
    }



    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coursedownloading, container, false);
        unbinder = ButterKnife.bind(this, view);



        // Registers before loadTasks so the annotated callbacks can reach the adapter once it
        // exists.
        Aria.download(this).register();
        registerNetworkReceiver();
        loadTasks();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels OkGo requests tagged with this fragment.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
        // Unregisters from the same activity the receiver was registered on.
        activity.unregisterReceiver(receiver);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (OffCourseListActivity) getActivity();
    }


    /**
     * Does nothing when there are no tasks, because the button bars were hidden by loadTasks. Each
     * call builds a new adapter, so any earlier selection is dropped. Only select mode installs
     * the toggle listener.
     */
    public void setSelectMode(boolean isSleect) {
        if (taskList.isEmpty()) {
            return;
        }
        if (isSleect) {
            tvAll.setText("全选");
            isAll = true;
            tvDelete.setText("删除");
            llBtn.setVisibility(View.GONE);
            llBtn1.setVisibility(View.VISIBLE);
            adapter = new DownloadAdapter(activity, taskList, 1);
            adapter.setItemClickListener((view, position) -> onItemToggled(view, position));
        } else {
            llBtn.setVisibility(View.VISIBLE);
            llBtn1.setVisibility(View.GONE);
            adapter = new DownloadAdapter(activity, taskList, 0);
        }
        rvList.setAdapter(adapter);


    }

    @OnClick({R.id.ll_start, R.id.ll_stop, R.id.tv_all, R.id.tv_delete})
    public void onViewClicked(View view) {
        // Fetched on every click, including start and stop, though only select-all and delete use
        // it.
        final List<AbsEntity> allList = Aria.download(this).getTotleTaskList();
        switch (view.getId()) {
            case R.id.tv_all:
                final List<AbsEntity> taskList1 = new ArrayList<>();
                for (AbsEntity entity : allList) {
                    if (!entity.getStr().equals("")) {
                        int state = entity.getState();
                        if (state == -1 || state == 0 || state == 2 || state == 3
                                || state == 4 || state == 5 || state == 6) {
                            taskList1.add(entity);
                        }
                    }


                }
                // Selects or deselects the rows that pass the same filter as loadTasks, then flips
                // isAll so the next tap does the opposite.
                if (isAll) {
                    tvAll.setText("取消全选");
                    isAll = false;
                    adapter.selectAll(taskList1);
                    tvDelete.setText("删除（" + taskList1.size() + "）");
                } else {
                    tvAll.setText("全选");
                    isAll = true;
                    adapter.deselectAll(taskList1);
                    tvDelete.setText("删除（0）");
                }
                break;
            case R.id.tv_delete:
                // Runs only when the label shows a non-zero count; the plain label is the one
                // setSelectMode sets before any row is chosen.
                if (!tvDelete.getText().toString().equals("删除（0）")
                        && !tvDelete.getText().toString().equals("删除")) {
                    try {
                        // Stops every task first and sets allStop, so the network receiver will
                        // not resume tasks during or after the deletion.
                        Aria.download(this).stopAllTask();
                        llStart.setClickable(true);
                        SharedPreferences.getInstance().putBoolean("allStop", true);
                        HashMap<Integer, Boolean> map = adapter.getSelectedMap();
                        // Rebuilds the list with the same filter so selected-map index i refers to
                        // the same entity the adapter showed at position i. This holds only if
                        // Aria's task order has not changed since the adapter was built.
                        taskList = new ArrayList<>();
                        for (AbsEntity entity : allList) {
                            if (!entity.getStr().equals("")) {
                                int state = entity.getState();
                                if (state == -1 || state == 0 || state == 2 || state == 3
                                        || state == 4 || state == 5 || state == 6) {
                                    taskList.add(entity);
                                }
                            }


                        }
                        for (int i = 0; i < map.size(); i++) {
                            if (map.get(i)) {
                                String key = taskList.get(i).getKey();
                                // Cancels each selected task by its key.
                                Aria.download(this).load(key).cancel(true);
                            }
                        }
                        tvDelete.setText("删除（0）");
                        tvAll.setText("全选");
                        isAll = true;

                        // Reloads the remaining tasks and stays in select mode with a fresh
                        // adapter and a zero count.
                        List<AbsEntity> list = Aria.download(this).getTotleTaskList();
                        taskList = new ArrayList<>();
                        for (AbsEntity entity : list) {
                            if (!entity.getStr().equals("")) {
                                int state = entity.getState();
                                if (state == -1 || state == 0 || state == 2 || state == 3
                                        || state == 4 || state == 5 || state == 6) {
                                    taskList.add(entity);
                                }
                            }
                        }
                        adapter = new DownloadAdapter(activity, taskList, 1);
                        rvList.setAdapter(adapter);
                        adapter.setItemClickListener((view1, position) -> onItemCheckedChanged(view1, position));
                        activity.updateDownloadingTitle(taskList.size());
                    } catch (Exception e) {
                        LogUtils.i(e.toString());
                        loadTasks();
                        setSelectMode(true);
                        activity.updateDownloadingTitle(taskList.size());
                    }

                }
                break;
            case R.id.ll_start:
                ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getActiveNetworkInfo();
                // With no active network, the break inside the else is skipped. Execution then
                // runs the ll_stop case: it stops all tasks and sets allStop to true after the
                // network toast.
                if (info == null) {
                    Toast.makeText(activity, "请检查网络", Toast.LENGTH_SHORT).show();
                    // without a network, fall through and stop all tasks
                } else {

                    // On mobile data, tasks resume only when the dialog is confirmed; the no
                    // button just dismisses it. Other network types resume at once.
                    if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        final CardingDownloadDialog cardingDialog = new CardingDownloadDialog(getActivity());

                        cardingDialog.setNoClickListener((View v) -> {
                            cardingDialog.dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        cardingDialog.setOkClickListener((View v) -> {
                            cardingDialog.dismiss();
                            Toast.makeText(activity, "下载任务已开始", Toast.LENGTH_SHORT).show();
                            // Resuming sets isKill so the receiver stops auto-handling Wi-Fi,
                            // disables the start button, and clears allStop.
                            Aria.download(this).resumeAllTask();
                            DownloadConstants.isKill = true;
                            llStart.setClickable(false);
                            SharedPreferences.getInstance().putBoolean("allStop", false);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);

                        });

                        cardingDialog.show();
                    } else {
                        Toast.makeText(activity, "下载任务已开始", Toast.LENGTH_SHORT).show();
                        Aria.download(this).resumeAllTask();
                        DownloadConstants.isKill = true;
                        llStart.setClickable(false);
                        SharedPreferences.getInstance().putBoolean("allStop", false);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // This break sits inside the else, so only the no-network path falls into
                    // ll_stop.
                    break;
                }
            // Re-enables start, stops every task, and records allStop so network changes will not
            // resume them.
            case R.id.ll_stop:
                Toast.makeText(activity, "下载任务已暂停", Toast.LENGTH_SHORT).show();
                llStart.setClickable(true);
                Aria.download(this).stopAllTask();
                SharedPreferences.getInstance().putBoolean("allStop", true);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                break;


        }
    }


    /**
     * Uses activity, so it must run after onAttach. The receiver is kept in a field so
     * onDestroyView can unregister it.
     */
    private void registerNetworkReceiver() {
        // 创建筛选器
        IntentFilter intentFilter = new IntentFilter();
        // 添加筛选的广播类型
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // 创建广播接收器
        receiver = new NetworkReceiver();
        // 注册广播
        activity.registerReceiver(receiver, intentFilter);
    }


    /**
     * 运行中的状态；
     */
    @Download.onTaskRunning
    public void onDownloadRunning(DownloadTask task) {
        // The adapter is null until at least one task has been loaded, so events before then are
        // dropped.
        if (adapter == null) {
            return;
        }
        int p = task.getPercent();   //任务进度百分比

        LogUtils.i("----", "正在下载" + task.getKey() + "---" + p);
        // Progress uses the payload refresh, while the other events below use refreshEntity.
        adapter.refreshEntityPayload(task.getEntity());

    }

    /**
     * 任务启动
     */
    @Download.onTaskStart
    public void onDownloadStart(DownloadTask task) {
        if (adapter == null) {
            return;
        }
        adapter.refreshEntity(task.getEntity());
    }

    /**
     * 任务停止
     */
    @Download.onTaskStop
    public void onDownloadStop(DownloadTask task) {
        if (adapter == null) {
            return;
        }
        adapter.refreshEntity(task.getEntity());

    }

    /**
     * 任务下载被取消
     */
    @Download.onTaskCancel
    public void onDownloadCancel(DownloadTask task) {
        if (adapter == null) {
            return;
        }
        // Only refreshes when the cancelled task still has an entity.
        if (task.getEntity() != null) {
            adapter.refreshEntity(task.getEntity());
        }

    }

    /**
     * 任务下载预处理
     */
    @Download.onPre
    public void onDownloadPre(DownloadTask task) {
        if (adapter == null) {
            return;
        }
        adapter.refreshEntity(task.getEntity());
    }

    /**
     * 任务下载完成;
     */
    @Download.onTaskComplete
    public void onDownloadComplete(DownloadTask task) {
        if (adapter == null) {
            return;
        }
        adapter.refreshEntity(task.getEntity());
        // Sticky post, so subscribers that register later still receive the last completion
        // message.
        EventBus.getDefault().postSticky(new MainMessage("下载成功"));
        LogUtils.i("----", "下载完成");
    }

    /**
     * 任务下载失败;
     */
    @Download.onTaskFail
    public void onDownloadFail(DownloadTask task) {
        if (adapter == null) {
            return;
        }
        adapter.refreshEntity(task.getEntity());
        LogUtils.i("----", "下载失败");
    }

    /**
     * 任务恢复;
     */
    @Download.onTaskResume
    public void onDownloadResume(DownloadTask task) {
        if (adapter == null) {
            return;
        }
        adapter.refreshEntity(task.getEntity());
    }


    /**
     * These lifecycle overrides call super and then pass the same arguments to FragmentTrackHelper
     * for page tracking.
     */
    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }


    /**
     * Returns the activity captured in onAttach; the receiver uses it as the Toast context.
     */
    public static OffCourseListActivity getHostActivity(CourseDownloadingFragment fragment) {
        return fragment.activity;
    }
}
