/*
 * Shows a list of downloaded courses inside OffCourseListActivity. On resume, and on each matching
 * EventBus message, it reads the Aria download task list and keeps the tasks in state 1 whose
 * stored string is non-empty. It parses each such string as JSON into a schedule detail and groups
 * the results by course ID into an OffCourseBean. setupRecyclerView shows those groups with
 * OffCourseListAdapter, and a tap opens one of two detail activities for the chosen group. The
 * fragment registers with EventBus when its view is created, and when the view is destroyed it
 * unregisters, cancels its OkGo requests and unbinds its views.
 */
package com.brisario.teacher.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.brisario.teacher.Activity.OffCardingCourseActivity;
import com.brisario.teacher.Activity.OffCourseActivity;
import com.brisario.teacher.Activity.OffCourseListActivity;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.MyCourseBean;
import com.brisario.teacher.modle.OffCourseBean;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.lzy.okgo.OkGo;

public class CourseDownloadedFragment extends Fragment {
    /**
     * Rebuilt from scratch on every load; the adapter's list and the click positions both index
     * into its data list.
     */
    private OffCourseBean courseBean;
    private OffCourseListActivity activity;
    public Unbinder unbinder;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    /**
     * Holds the first vod of the entry being parsed and is reset to null before each entry, so no
     * vod carries over between entries.
     */
    private MyCourseBean.DataBean.CourseScheduleDetailBean.Vods currentVod;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Casts the host, so attaching to any other activity type throws ClassCastException; this
        // reference is later the Context for the layout manager and the intents.
        activity = (OffCourseListActivity) getActivity();
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coursedownload, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The guard keeps a recreated view from registering twice, which EventBus would reject
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending OkGo requests tagged with this fragment so no callback runs after the
        // views are gone.
        OkGo.getInstance().cancelTag(this);
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * 主界面的event
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage mainMessage) {
        // Only a message whose text equals this literal triggers a reload, and others are ignored;
        // it runs on the main thread, so it may touch the RecyclerView directly.
        if (mainMessage.msg.equals("下载成功")) {
            loadDownloadedTasks();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so downloads that finished while the fragment was paused
        // appear.
        loadDownloadedTasks();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    private void loadDownloadedTasks() {
        List<AbsEntity> absEntities = Aria.download(this).getTotleTaskList();
        ArrayList<AbsEntity> finshEntities = new ArrayList<>();
        for (AbsEntity absEntitie : absEntities) {
            // Keeps only tasks with state 1 that carry a non-empty string, which buildCourseData
            // parses as JSON.
            if (absEntitie.getStr() != null && !absEntitie.getStr().equals("")) {
                if (absEntitie.getState() == 1) {
                    finshEntities.add(absEntitie);
                }
            }
        }
        buildCourseData(finshEntities);
    }

    /**
     * Groups items by course ID. For course IDs 5, 5, 7 this gives two groups holding 2 and 1
     * items. For 5, 7, 5 it also gives two groups, holding 2 and 1 items.
     */
    private void buildCourseData(ArrayList<AbsEntity> finshEntities) {
        courseBean = new OffCourseBean();
        List<OffCourseBean.DataBean> dataBeanList = courseBean.getData();
        OffCourseBean.DataBean dataBean = new OffCourseBean.DataBean();
        // Course ID of the group used last; it is 0 before any group exists.
        long tempCourseId = 0;
        for (AbsEntity finshEntity : finshEntities) {
            String absStr = finshEntity.getStr();
            if (absStr == null || absStr.equals("")) {
                continue;
            }
            Gson gson = new Gson();
            MyCourseBean.DataBean.CourseScheduleDetailBean e = gson.fromJson(absStr, MyCourseBean.DataBean.CourseScheduleDetailBean.class);
            // currentVod is null when vods is null or empty.
            currentVod = null;
            if (e.getVods() != null && !e.getVods().isEmpty()) {
                currentVod = e.getVods().get(0);
            }
            int thirdLiveType = e.getThirdLiveType();
            LogUtils.i("缓存======", gson.toJson(e));
            // Reuses an existing group for this course; otherwise a new group is started.
            long courseId = e.getCourseId();
            for (OffCourseBean.DataBean d : dataBeanList) {
                if (d.getCourseId() == courseId) {
                    dataBean = d;
                    tempCourseId = courseId;
                    break;
                }
            }
            // With no match in the list, tempCourseId still holds the previous group's ID, so a
            // differing ID starts a new group with the course's title, ID and total count.
            if (e.getCourseId() != tempCourseId) {
                dataBean = new OffCourseBean.DataBean();
                tempCourseId = e.getCourseId();
                dataBean.setTitle(e.getCourseName());
                dataBean.setCourseId(tempCourseId);
                dataBean.setAllNum(e.getAllNum());
                dataBeanList.add(dataBean);
            }
            // The entry becomes an item of the group chosen above, new or reused.
            List<OffCourseBean.DataBean.ItemBean> itemBeans = dataBean.getItem();
            OffCourseBean.DataBean.ItemBean item = new OffCourseBean.DataBean.ItemBean();
            item.setRoomId(e.getRoomId());
            item.setName(e.getName());
            item.setNum(e.getPositionNum());
            item.setSize(finshEntity.getFileSize());
            // The task key is stored as the item's URL, and the size comes from the download task
            // rather than from the JSON.
            item.setUrl(finshEntity.getKey());
            item.setScheduleId(e.getCourseScheduleId() + "");
            item.setTeacherName(e.getTeacherName());
            item.setVideo(e.getVideo());
            // Items of type 3 take token, vodType, vodId and fileName from the first vod, if any.
            if (thirdLiveType == 3 && currentVod != null) {
                item.setToken(currentVod.token);
                item.setVodType(currentVod.vodType);
                item.setVodId(currentVod.vodId);
                item.setFileName(currentVod.fileName);
            }
            item.setThirdLiveType(thirdLiveType);
            itemBeans.add(item);
            // Overwritten for each added item, so after the loop it equals the group's item count,
            // e.g. 3 once the third item for that course is added.
            dataBean.setAlreadyNum(itemBeans.size());
        }
        LogUtils.i("缓存======", new Gson().toJson(courseBean));
        // Runs even when no task qualified; the empty list then shows the empty view.
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        List<OffCourseBean.DataBean> data = courseBean.getData();
        // A new layout manager and adapter are created on each load instead of the old adapter
        // being updated.
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        BaseQuickAdapter adapter = new OffCourseListAdapter(R.layout.item_offcourse, data);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            onCourseItemClick(adapter1, view, position);
        });
        rvList.setAdapter(adapter);
        //空页面
        adapter.setEmptyView(R.layout.downloadedempty_view, (ViewGroup) rvList.getParent());
    }

    private void onCourseItemClick(BaseQuickAdapter adapter1, View view, int position) {
        // The adapter shares courseBean's data list, so the click position indexes it directly.
        OffCourseBean.DataBean dataBean = courseBean.getData().get(position);
        //跳转详情
        if (dataBean.getDownloadType() == 0) {
            Intent intent = new Intent(activity, OffCourseActivity.class);
            intent.putExtra("dataBean", dataBean);
            intent.putExtra("title", dataBean.getTitle());
            // Both branches send the same extras, the whole group and its title, with request code
            // 100.
            startActivityForResult(intent, 100);
        } else {
            Intent intent = new Intent(activity, OffCardingCourseActivity.class);
            intent.putExtra("dataBean", dataBean);
            intent.putExtra("title", dataBean.getTitle());
            startActivityForResult(intent, 100);
        }
    }

    public class OffCourseListAdapter extends BaseQuickAdapter<OffCourseBean.DataBean, BaseViewHolder> {

        public OffCourseListAdapter(int layoutResId, @Nullable List<OffCourseBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, OffCourseBean.DataBean item) {
            helper.setText(R.id.tv_tittle, item.getTitle());
            List<OffCourseBean.DataBean.ItemBean> itemBeans = item.getItem();
            // The downloaded count is the group's item count and is shown next to the course total
            // from getAllNum.
            int num = itemBeans.size();
            long size = 0;
            for (OffCourseBean.DataBean.ItemBean itemBean : item.getItem()) {
                size += itemBean.getSize();
            }
            helper.setText(R.id.tv_des, "共" + item.getAllNum() + "节/已下载" + num + "节");
            // Integer division truncates to whole mebibytes: 5,767,168 bytes gives 5632, then 5M,
            // and any total under 1,048,576 bytes shows 0M.
            helper.setText(R.id.tv_size, (size / 1024) / 1024 + "M");
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This and the lifecycle overrides below call super first, then pass the event to the
        // analytics tracking helper.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
