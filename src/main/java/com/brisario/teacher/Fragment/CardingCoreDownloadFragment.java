/*
 * Shows a course's offline recordings in a list that switches between a play mode and a
 * select-and-delete mode. In play mode, tapping a row either extracts the downloaded archive on a
 * background AsyncTask or, once it is extracted, opens it through one of two player paths chosen
 * by thirdLiveType. In select mode, row taps and the select-all control keep three pieces of
 * selection state in step: the EditableAdapter's position map, each item's checked flag, and the
 * labels on tvAll and tvDelete. Deleting stops the Aria downloads, removes the files for checked
 * items and drops those items from the list that both adapters read.
 */
package com.brisario.teacher.Fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.arialyy.aria.core.Aria;
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;
import com.lanberio.util.LanbeRioClient;
import com.lanberio.util.FileUtil;
import com.lanberio.util.Unzip;
import com.brisario.teacher.Activity.OffCardingCourseActivity;
import com.brisario.teacher.AppContext;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.OffCourseBean;
import com.brisario.teacher.utils.Constants;
import com.brisario.teacher.utils.LiveSDKWithUI;
import com.brisario.teacher.utils.MD5Util;
import com.brisario.teacher.utils.PBRoomUI;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.storage.CacheDirs;
import com.lzy.okgo.OkGo;

public class CardingCoreDownloadFragment extends Fragment {
    @BindView(R.id.tv_all)
    public TextView tvAll;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.lv_list)
    public ListView rvList;
    @BindView(R.id.ll_btn)
    public LinearLayout llBtn;
    private Unbinder unbinder;
    private long courseId;
    /**
     * The same list object is handed to EditableAdapter, so removals made here also show up in
     * that adapter.
     */
    private List<OffCourseBean.DataBean.ItemBean> items;

    /**
     * True means the next tap on tvAll selects every row. False means the next tap clears every
     * row.
     */
    private boolean allSelected = true;
    private ProgressDialog progressDialog;
    /**
     * Set only when the host is OffCardingCourseActivity; otherwise it stays null. It is the
     * Context used for the dialog, the toasts, the players and the Aria calls.
     */
    private OffCardingCourseActivity activity;

    /**
     * True means a row tap plays or extracts a video. False means a row tap toggles that row's
     * checkbox.
     */
    private boolean allMode = true;
    private EditableAdapter adapter;

    /**
     * The list is stored as Serializable and later cast to ArrayList, so callers must pass a list
     * that is both. The arguments bundle is kept when the fragment is recreated.
     */
    public static CardingCoreDownloadFragment newInstance(long courseId, List<OffCourseBean.DataBean.ItemBean> items) {
        CardingCoreDownloadFragment fragment = new CardingCoreDownloadFragment();
        Bundle args = new Bundle();
        args.putLong("courseId", courseId);
        args.putSerializable("items", (Serializable) items);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof OffCardingCourseActivity) {
            activity = (OffCardingCourseActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_carding_downloaded, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Without arguments, initList never runs. The list then gets no adapter, and adapter stays
        // null.
        if (getArguments() != null) {
            courseId = getArguments().getLong("courseId");
            items = (List<OffCourseBean.DataBean.ItemBean>) getArguments().getSerializable("items");
            initList();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any OkGo requests tagged with this fragment, then releases the ButterKnife view
        // bindings so the destroyed views are not held.
        OkGo.getInstance().cancelTag(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Builds the loading dialog and the edit-mode adapter, starts the list in play mode with
     * ItemAdapter, and installs the one click listener whose behaviour depends on allMode.
     */
    private void initList() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("加载中...");
        // The dialog is only prepared here; it is shown later, just before each background
        // extraction.
        progressDialog.dismiss();

        adapter = new EditableAdapter((ArrayList<OffCourseBean.DataBean.ItemBean>) items);
        rvList.setAdapter(new ItemAdapter());
        rvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (allMode) {
                    OffCourseBean.DataBean.ItemBean itemBean = items.get(position);
                    String url = itemBean.getUrl();
                    String roomId = itemBean.getRoomId();
                    // Takes the text between the last slash and the last dot, e.g.
                    // ".../files/room12.zip" gives "room12".
                    String zipName = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
                    String name = itemBean.getName();
                    String scheduleId = itemBean.getScheduleId();
                    // scheduleId must be a decimal string, or parseLong throws
                    // NumberFormatException.
                    long scheduleIdL = Long.parseLong(scheduleId);

                    if (itemBean.getThirdLiveType() == 3) {
                        int vodId = itemBean.getVodId();
                        int vodType = itemBean.getVodType();
                        String token = itemBean.getToken();
                        // The MD5 of the vodId text names the folder the archive is extracted
                        // into. Deletion later removes that same folder.
                        String md5Url = MD5Util.getMD5String(vodId + "");
                        // When the raw archive for this vodId is reported present, it is extracted
                        // rather than played. Playback happens on a later tap, through the else
                        // branch.
                        if (Utils.isResourceExist("" + vodId)) {
                            progressDialog.show();
                            new AsyncTask<Void, Void, Boolean>() {
                                @Override
                                public Boolean doInBackground(Void... params) {
                                    // Runs on a worker thread. It extracts the archive and then
                                    // deletes it; any IOException becomes false.
                                    try {
                                        Unzip.unzip(new File(Constants.DOWNLOADPHTH + vodId),
                                                new File(Constants.DOWNLOADPHTH + md5Url));
                                        FileUtil.deleteFile(Constants.DOWNLOADPHTH + vodId);
                                        return true;
                                    } catch (IOException e) {
                                        return false;
                                    }
                                }

                                @Override
                                public void onPostExecute(Boolean result) {
                                    if (result) {
                                        File file = new File(Constants.DOWNLOADPHTH + md5Url);
                                        for (File fileC : file.listFiles()) {
                                            if (fileC.getName().contains(".mp4")) {
                                                File oldNgieVideo = new File(fileC.getPath());
                                                // For vodId 42, the video becomes "42_hd.mp4" inside
                                                // the extracted folder.
                                                File newNgieVideo = new File(file.getPath() + "/" + vodId + "_hd.mp4");
                                                boolean renameTo = oldNgieVideo.renameTo(newNgieVideo);
                                                if (renameTo) {
                                                    Toast.makeText(activity, "视频重命名成功", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(activity, "视频重命名失败", Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            if (fileC.getName().contains("tar.gz")) {
                                                File oldNgieDoc = new File(fileC.getPath());
                                                // For vodId 42, the tar.gz becomes "s_42".
                                                File newNgieDoc = new File(file.getPath() + "/" + "s" + "_" + vodId);
                                                boolean renameTo = oldNgieDoc.renameTo(newNgieDoc);
                                                if (renameTo) {
                                                    Toast.makeText(activity, "信令重命名成功", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(activity, "信令重命名失败", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }
                                        Toast.makeText(activity, "视频解压成功", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(activity, "视频损坏,请重新下载", Toast.LENGTH_SHORT).show();
                                    }
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                }
                            }.execute();
                            Toast.makeText(activity, "正在解压视频,请耐心等待", Toast.LENGTH_SHORT).show();

                        } else {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            // The player config is built from the stored nickname and user id.
                            // Both default to empty strings if they are missing.
                            String userName = SharedPreferences.getInstance().getString("nickName", "");
                            String userId = SharedPreferences.getInstance().getString("userId", "");
                            VideoPlayerConfig config = new VideoPlayerConfig(userName, userId);
                            // vodType 1 opens the local room playback and 2 plays the plain local
                            // video; any other value does nothing.
                            if (vodType == 1) {
                                PBRoomUI.enterLocalPBRoom(activity, roomId, token, true, courseId, Long.parseLong(scheduleId), -1L, new ArrayList<>(), false,
                                        vodId, name, "", "0", -1, config,
                                        new PBRoomUI.OnEnterPBRoomFailedListener() {
                                            @Override
                                            public void onEnterPBRoomFailed(String msg) {
                                                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                                            }
                                        });
                            } else if (vodType == 2) {
                                PBRoomUI.startPlayLocalVideo(activity, roomId, courseId, scheduleIdL, vodId, token, name, config);
                            }
                        }
                    } else {
                        // The other live types play only when both the resource check and the
                        // unzip check pass. Otherwise the archive is extracted here and the user
                        // must tap again.
                        if (LanbeRioClient.isResourceExist(roomId) &&
                                LanbeRioClient.isUnzipSuccess(roomId)) {
                            LiveSDKWithUI.enterDuoBYOffPlayBack(activity, name, scheduleIdL, courseId, zipName);
                        } else {
                            progressDialog.show();
                            new AsyncTask<Void, Void, Boolean>() {
                                @Override
                                public Boolean doInBackground(Void... params) {
                                    try {
                                        // Extracts the cached download into the "lanberio" folder
                                        // on external storage. If createTxtFlag then fails, the
                                        // archive is deleted and the task reports failure.
                                        Unzip.unzip(new File(CacheDirs.getDownloadPath(url)),
                                                new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "lanberio"));
                                        if (!LanbeRioClient.createTxtFlag(roomId)) {
                                            FileUtil.deleteFile(CacheDirs.getDownloadPath(url));
                                            return false;
                                        }
                                        return true;
                                    } catch (IOException e) {
                                        return false;
                                    }
                                }

                                @Override
                                public void onPostExecute(Boolean result) {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                    if (!result) {
                                        Toast.makeText(activity, "视频损坏,请重新下载", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }.execute();

                            Toast.makeText(activity, "正在解压视频,请稍后再试", Toast.LENGTH_SHORT).show();

                        }
                    }
                } else {
                    // Relies on the row coming from EditableAdapter. Only that adapter fills the
                    // holder's checkBox.
                    ViewHolder holder = (ViewHolder) view.getTag();
                    holder.checkBox.toggle();
                    // The map drives the checkbox state when rows are redrawn, and the item flag
                    // is what deletion reads. Both must change together.
                    adapter.getSelectedMap().put(position, holder.checkBox.isChecked());
                    items.get(position).setChecked(holder.checkBox.isChecked());
                    // Recounts the checked items from scratch. If every row is checked, tvAll
                    // switches to "deselect all" and the next tap clears. For example, 3 of 3
                    // checked gives "删除（3）".
                    List<Integer> selectedTemp = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isChecked()) {
                            selectedTemp.add(i);
                        }
                    }
                    if (selectedTemp.size() == items.size()) {
                        tvAll.setText("取消全选");
                        allSelected = false;
                    } else {
                        tvAll.setText("全选");
                        allSelected = true;
                    }
                    tvDelete.setText("删除（" + selectedTemp.size() + "）");
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    /**
     * tv_all selects or clears every row according to allSelected. tv_delete removes the checked
     * items.
     */
    @OnClick({R.id.tv_all, R.id.tv_delete})
    public void onViewClicked(View view) {
        List<Integer> selectedTemp = new ArrayList<>();
        switch (view.getId()) {
            case R.id.tv_all:
                if (allSelected) {
                    tvAll.setText("取消全选");
                    allSelected = false;
                    // Writes the map, the item flags and the count in one pass, so tvDelete shows
                    // the full list size.
                    for (int i = 0; i < items.size(); i++) {
                        adapter.getSelectedMap().put(i, true);
                        items.get(i).setChecked(true);
                        selectedTemp.add(i);
                    }
                    tvDelete.setText("删除（" + selectedTemp.size() + "）");
                    adapter.notifyDataSetChanged();
                } else {
                    tvAll.setText("全选");
                    allSelected = true;
                    for (int i = 0; i < items.size(); i++) {
                        adapter.getSelectedMap().put(i, false);
                        items.get(i).setChecked(false);
                    }
                    tvDelete.setText("删除（0）");
                    adapter.notifyDataSetChanged();
                }

                break;
            case R.id.tv_delete:
                // Stops every download for this activity before any file is removed.
                Aria.download(activity).stopAllTask();
                // An explicit iterator is used so that checked items can be removed during the
                // loop without a ConcurrentModificationException.
                Iterator<OffCourseBean.DataBean.ItemBean> iterator = items.iterator();
                while (iterator.hasNext()) {
                    OffCourseBean.DataBean.ItemBean info = iterator.next();
                    if (info.isChecked()) {
                        String roomId = info.getRoomId();
                        String scheduleID = info.getScheduleId() + "";
                        String md5ScheduleID = MD5Util.getMD5String(scheduleID);
                        String vodId = info.getVodId() + "";
                        // Type 2 downloads are keyed by roomId. Type 3 downloads are keyed by
                        // fileName, or by the MD5 of scheduleId when fileName is null, and their
                        // extracted folder is the MD5 of vodId. Items of any other type are only
                        // removed from the list.
                        if (info.getThirdLiveType() == 2) {
                            Aria.download(activity).load(getDuobeiUrl(info)).cancel(true);
                            FileUtil.deleteFile(LanbeRioClient.savePath + roomId);
                        } else if (info.getThirdLiveType() == 3) {
                            if (null != info.getFileName()) {
                                String fileName = info.getFileName();
                                Aria.download(activity).load(getBaijiaUrl(fileName)).cancel(true);
                            } else {
                                Aria.download(activity).load(getBaijiaUrl(md5ScheduleID)).cancel(true);
                            }
                            FileUtil.deleteFile(Constants.DOWNLOADPHTH + MD5Util.getMD5String(vodId + ""));
                        }

                        iterator.remove();
                    }
                }
                // Once removals are done, the remaining items sit at shifted positions. Clearing
                // the map for indices 0 to size minus 1 keeps every remaining row unchecked, which
                // matches their item flags.
                for (int i = 0; i < items.size(); i++) {
                    adapter.getSelectedMap().put(i, false);
                }
                tvDelete.setText("删除（0）");
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    public String getBaijiaUrl(String bid) {
        return "http://cdn.example/baijia/" + bid + ".zip";
    }

    /**
     * Builds the archive URL from roomId, e.g. roomId "r9" gives ".../db/android/r9.zip".
     */
    public String getDuobeiUrl(OffCourseBean.DataBean.ItemBean info) {
        return "https://cdn.example/db/android/" + info.getRoomId() + ".zip";
    }

    /**
     * This and the next four lifecycle overrides each call the framework first, then pass the same
     * event to the Sensors Data fragment tracker.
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
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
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
     * Read-only row adapter for play mode. It reads the fragment's items field directly.
     */
    public class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public OffCourseBean.DataBean.ItemBean getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(AppContext.context, R.layout.item_offcoursedetail, null);
                holder.titleView = (TextView) view.findViewById(R.id.tv_tittle);
                holder.teacherView = (TextView) view.findViewById(R.id.tv_teacher);
                holder.numView = (TextView) view.findViewById(R.id.iv_myImageView);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            OffCourseBean.DataBean.ItemBean item = getItem(position);
            holder.titleView.setText(item.getName());
            holder.numView.setText(item.getNum());
            long size = item.getSize() / 1024 / 1024;
            holder.teacherView.setText(size + "M   " + (TextUtils.isEmpty(item.getTeacherName()) ? "" : item.getTeacherName()));


            return view;
        }
    }

    /**
     * Passing true shows the checkbox list and the button bar. Passing false restores the plain
     * list and hides the buttons.
     */
    public void switchMode(boolean allMode) {
        this.allMode = allMode;
        if (allMode) {
            rvList.setAdapter(adapter);
            llBtn.setVisibility(View.VISIBLE);
        } else {
            rvList.setAdapter(new ItemAdapter());
            llBtn.setVisibility(View.GONE);
        }
        // Item clicks open videos only while the editable list is not shown
        this.allMode = !allMode;
    }

    /**
     * Edit-mode adapter. It keeps a map from row position to checked state, starting with false
     * for every index, beside the shared item list.
     */
    public class EditableAdapter extends BaseAdapter {
        private List<OffCourseBean.DataBean.ItemBean> items;
        private HashMap<Integer, Boolean> selectedMap;

        private EditableAdapter(ArrayList<OffCourseBean.DataBean.ItemBean> items) {
            this.items = items;
            selectedMap = new HashMap<>();
            for (int i = 0; i < items.size(); i++) {
                selectedMap.put(i, false);
            }
        }

        public HashMap<Integer, Boolean> getSelectedMap() {
            return selectedMap;
        }

        /**
         * Replaces the map on the fragment's adapter field rather than on the receiver.
         */
        public void setSelectedMap(HashMap<Integer, Boolean> selectedMap) {
            adapter.selectedMap = selectedMap;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public OffCourseBean.DataBean.ItemBean getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(AppContext.context, R.layout.item_offcoursedetail_editor, null);
                holder.titleView = (TextView) view.findViewById(R.id.tv_tittle);
                holder.teacherView = (TextView) view.findViewById(R.id.tv_teacher);
                holder.numView = (TextView) view.findViewById(R.id.iv_myImageView);
                holder.checkBox = (CheckBox) view.findViewById(R.id.rb);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            OffCourseBean.DataBean.ItemBean item = getItem(position);
            holder.titleView.setText(item.getName());
            holder.numView.setText(item.getNum());
            long size = item.getSize() / 1024 / 1024;
            holder.teacherView.setText(size + "M   " + (TextUtils.isEmpty(item.getTeacherName()) ? "" : item.getTeacherName()));
            holder.checkBox.setChecked(getSelectedMap().get(position));
            return view;
        }
    }

    /**
     * Cached row views. checkBox is filled only for editor-layout rows and stays null in play-mode
     * rows.
     */
    public static class ViewHolder {
        public CheckBox checkBox;
        public TextView titleView;
        public TextView teacherView;
        public TextView numView;
    }

}
