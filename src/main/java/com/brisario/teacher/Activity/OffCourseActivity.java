/*
 * Shows the downloaded (offline) lessons of one course, passed in as the serializable "dataBean"
 * extra, and lets the user play them or delete them. The item list is sorted by its number and
 * shared by two adapters: a plain list for playing and a checkbox list for editing, and the
 * title-bar button switches between them. A tap in play mode first checks storage permission, then
 * either unzips a finished download on a background thread or opens local playback. In edit mode,
 * row taps and the select-all button keep three things in step: the adapter's position map, each
 * item's checked flag, and the button labels. Delete then cancels the downloads and removes the
 * files of the checked items.
 */
package com.brisario.teacher.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.arialyy.aria.core.Aria;
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;
import com.lanberio.util.LanbeRioClient;
import com.lanberio.util.FileUtil;
import com.lanberio.util.Unzip;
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

import app.storage.CacheDirs;
import app.dialog.PermissionDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Starts in play mode, and tapping the left title toggles edit mode. Back navigation always
 * returns result code 100.
 */
public class OffCourseActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.lv_list)
    public ListView rvList;
    @BindView(R.id.tv_all)
    public TextView tvAll;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.ll_btn)
    public LinearLayout llBtn;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    private Unbinder unbinder;
    private String title;
    /**
     * Shared by reference with both adapters, so removing an entry here changes what every adapter
     * shows.
     */
    private List<OffCourseBean.DataBean.ItemBean> items;
    private EditCourseAdapter editAdapter;
    /**
     * True while the plain play list is shown, so row taps start playback; false while the
     * checkbox list is shown, so row taps toggle selection.
     */
    private boolean editMode;
    private long courseId;
    /**
     * Spinner shown while an archive is unzipped; the async callbacks dismiss it.
     */
    private ProgressDialog progressDialog;
    private OffCourseBean.DataBean dataBean;
    /**
     * True means the next tap on the select-all button checks every row; false means it clears
     * them all.
     */
    private boolean allSelected = true;

    /**
     * Sets result code 100 before finishing so the caller's onActivityResult receives it; the back
     * arrow also routes here.
     */
    @Override
    public void onBackPressed() {
        setResult(100);
        finish();
    }

    /**
     * Reads the course from the intent, sorts its items, then builds the title bar and list.
     * setupTitleBar must run after title is read because it sets the title text.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_course);
        unbinder = ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
        progressDialog.setMessage("加载中...");// 设置提示信息

        progressDialog.dismiss();
        // The extra must be present, otherwise getCourseId below throws a NullPointerException.
        dataBean = ((OffCourseBean.DataBean) getIntent().getSerializableExtra("dataBean"));
        title = getIntent().getStringExtra("title");
        courseId = dataBean.getCourseId();
        items = dataBean.getItem();
        //按序号排序
        Collections.sort(items, new Comparator<OffCourseBean.DataBean.ItemBean>() {
            @Override
            public int compare(OffCourseBean.DataBean.ItemBean o1, OffCourseBean.DataBean.ItemBean o2) {
                // Numbers are compared as integers, so "1","10","2" sort as 1, 2, 10 rather than
                // in string order. Every item's num must parse as an int or the sort throws.
                return Integer.compare(Integer.parseInt(o1.getNum()), Integer.parseInt(o2.getNum()));
            }
        });


        setupTitleBar();
        setupListView();
    }


    /**
     * Play mode opens or prepares the tapped lesson; edit mode toggles its checkbox and refreshes
     * the counters. The edit branch relies on the row view carrying an ItemViewHolder with a
     * checkbox, which only EditCourseAdapter sets up.
     */
    @SuppressLint("StaticFieldLeak")
    private void handleItemClick(View view, int position) {
        if (editMode) {
            //播放离线视频
            OffCourseBean.DataBean.ItemBean itemBean = items.get(position);
            String roomId = itemBean.getRoomId();
            String url = itemBean.getUrl();
            int startIndex = url.lastIndexOf("/");
            // Takes the file name between the last '/' and the last '.', so
            // ".../files/room_12.zip" gives "room_12". The url needs a '.' after its last '/'.
            String substring = url.substring(startIndex + 1, url.lastIndexOf("."));
            String name = itemBean.getName();
            String scheduleId = itemBean.getScheduleId();
            // scheduleId must be a decimal long, otherwise parseLong throws.
            long sid = Long.parseLong(scheduleId);
            // Type 3 lessons are stored by vodId under Constants.DOWNLOADPHTH. All other types go
            // through LanbeRioClient and are keyed by the url's file name.
            if (itemBean.getThirdLiveType() == 3) {
                final int vodId = itemBean.getVodId();
                int vodType = itemBean.getVodType();
                String token = itemBean.getToken();
                // When this check passes, the lesson is only prepared, by unzipping and deleting
                // the archive, and is not played. The user taps again once unzipping is done.
                if (Utils.isResourceExist("" + vodId)) {
                    progressDialog.show();
                    new AsyncTask<Void, Void, Boolean>() {

                        @Override
                        public Boolean doInBackground(Void... voids) {
                            try {
                                // Unzips into a folder named by the MD5 of vodId. The archive is
                                // deleted only if the unzip did not throw, so a failed unzip keeps
                                // the download.
                                Unzip.unzip(new File(Constants.DOWNLOADPHTH + vodId), new File(Constants.DOWNLOADPHTH + MD5Util.getMD5String("" + vodId)));
                                FileUtil.deleteFile(Constants.DOWNLOADPHTH + vodId);
                                return true;
                            } catch (IOException e) {
                                return false;
                            }
                        }

                        @Override
                        public void onPostExecute(Boolean aBoolean) {
                            if (aBoolean) {
                                File file = new File(Constants.DOWNLOADPHTH + MD5Util.getMD5String("" + vodId));
                                File[] files = file.listFiles();
                                // listFiles returns null when the target folder is missing or
                                // unreadable, so the dialog is dismissed and the method returns
                                // early.
                                if (files == null) {
                                    Toast.makeText(getApplicationContext(), "解压失败,请重试", Toast.LENGTH_SHORT).show();
                                    if (progressDialog != null)
                                        progressDialog.dismiss();
                                    return;
                                }
                                // Renames extracted files to the names local playback expects. For
                                // vodId 42, a file whose name contains ".mp4" becomes "42_hd.mp4"
                                // and one containing "tar.gz" becomes "s_42", both in the same
                                // folder. Each match shows its own toast.
                                for (File listFile : files) {
                                    if (listFile.getName().contains(".mp4")) {
                                        String path = listFile.getPath();
                                        File file1 = new File(path);
                                        boolean b = file1.renameTo(new File(file.getPath() + "/" + vodId + "_hd.mp4"));
                                        if (b) {
                                            Toast.makeText(getApplicationContext(), "视频重命名成功", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getApplicationContext(), "视频重命名失败", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    if (listFile.getName().contains("tar.gz")) {
                                        String path1 = listFile.getPath();
                                        File file2 = new File(path1);
                                        boolean b1 = file2.renameTo(new File(file.getPath() + "/s_" + vodId));
                                        if (b1) {
                                            Toast.makeText(getApplicationContext(), "信令重命名成功", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getApplicationContext(), "信令重命名失败", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }

                                Toast.makeText(getApplicationContext(), "视频解压成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplicationContext(), "视频损坏,请重新下载", Toast.LENGTH_SHORT).show();
                            }
                            if (progressDialog != null)
                                progressDialog.dismiss();
                        }
                    }.execute();
                    // Shown right after the task starts, before the unzip has finished.
                    Toast.makeText(getApplicationContext(), "正在解压视频,请耐心等待", Toast.LENGTH_SHORT).show();
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // Both values default to empty strings when unset; they identify the viewer to
                    // the player.
                    String nickName = SharedPreferences.getInstance().getString("nickName", "");
                    String userId = SharedPreferences.getInstance().getString("userId", "");
                    VideoPlayerConfig playerConfig = new VideoPlayerConfig(nickName, userId);

                    // vodType 1 enters a local playback room and vodType 2 plays a plain local
                    // video. Any other value does nothing.
                    if (vodType == 1) {
                        PBRoomUI.enterLocalPBRoom(this, roomId, token,
                                true, courseId, Long.parseLong(scheduleId),
                                -1, new ArrayList<>(), false, vodId, name, "", "0", -1, playerConfig,
                                new PBRoomUI.OnEnterPBRoomFailedListener() {
                                    @Override
                                    public void onEnterPBRoomFailed(String reason) {
                                        Toast.makeText(OffCourseActivity.this, reason, Toast.LENGTH_SHORT).show();
                                    }
                                });
                    } else if (vodType == 2) {
                        PBRoomUI.startPlayLocalVideo(OffCourseActivity.this, roomId, courseId, sid, vodId, token, name, playerConfig);
                    }
                }
            } else {
                // Plays straight away only when the files exist and the unzip check passes.
                // Otherwise it unzips now and the user has to tap again afterwards.
                if (LanbeRioClient.isResourceExist(substring) && LanbeRioClient.isUnzipSuccess(substring)) {
                    LiveSDKWithUI.enterDuoBYOffPlayBack(OffCourseActivity.this, name, sid, courseId, substring);
                } else {
                    progressDialog.show();
                    new AsyncTask<Void, Void, Boolean>() {

                        @Override
                        public Boolean doInBackground(Void... voids) {
                            try {
                                // Urls containing "_v" are extracted into VIDEO_DIR and all others
                                // into NORMAL_DIR, both under LanbeRioClient.savePath.
                                if (!url.contains("_v")) {
                                    Unzip.unzip(new File(CacheDirs.getDownloadPath(url)),
                                            new File(LanbeRioClient.savePath + File.separator + LanbeRioClient.NORMAL_DIR));
                                } else {
                                    Unzip.unzip(new File(CacheDirs.getDownloadPath(url)),
                                            new File(LanbeRioClient.savePath + File.separator + LanbeRioClient.VIDEO_DIR));
                                }
                                // The result of createTxtFlag for the file name decides success.
                                // The downloaded archive is deleted either way, but it is kept if
                                // unzip threw.
                                if (!LanbeRioClient.createTxtFlag(substring)) {
                                    FileUtil.deleteFile(CacheDirs.getDownloadPath(url));
                                    return false;
                                } else {
                                    FileUtil.deleteFile(CacheDirs.getDownloadPath(url));
                                    return true;
                                }
                            } catch (IOException e) {
                                return false;
                            }
                        }

                        @Override
                        public void onPostExecute(Boolean aBoolean) {
                            // Dismisses only while the activity window is still alive, because
                            // dismissing a dialog whose activity has finished or been destroyed
                            // can throw.
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    if (!isFinishing() && !isDestroyed()) {
                                        progressDialog.dismiss();
                                    }
                                }
                            }
                            if (!aBoolean) {
                                Toast.makeText(getApplicationContext(), "视频损坏,请重新下载", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }.execute();
                    // Tells the user to retry later, because this tap only starts the extraction.
                    Toast.makeText(getApplicationContext(), "正在解压视频,请稍后再试", Toast.LENGTH_SHORT).show();
                }

            }
        } else {
            // Toggles the row's checkbox, then mirrors the new state into both the adapter map and
            // the item flag so getView and delete agree.
            ItemViewHolder holder = (ItemViewHolder) view.getTag();
            holder.checkBox.toggle();
            editAdapter.getSelectedMap().put(position, holder.checkBox.isChecked());
            items.get(position).setChecked(holder.checkBox.isChecked());
            // Recounts checked rows to set the labels. With 3 items and 2 checked, the button
            // shows the select-all label and allSelected stays true. With all 3 checked it
            // switches to the cancel label and allSelected becomes false.
            ArrayList<Integer> selectPosition = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isChecked()) {
                    selectPosition.add(i);
                }
            }
            if (selectPosition.size() == items.size()) {
                tvAll.setText("取消全选");
                allSelected = false;
            } else {
                tvAll.setText("全选");
                allSelected = true;
            }
            tvDelete.setText("删除（" + selectPosition.size() + "）");
        }
    }

    /**
     * editAdapter is built once over the shared list and reused across mode switches, so
     * selections survive toggling. The cast needs items to actually be an ArrayList.
     */
    private void setupListView() {
        editAdapter = new EditCourseAdapter(((ArrayList<OffCourseBean.DataBean.ItemBean>) items));
        rvList.setAdapter(new CourseAdapter());
        rvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("StaticFieldLeak")
            @SensorsDataInstrumented
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // Without storage permission, a dialog asks first: OK requests the permission and
                // continues the tap once granted, Cancel only closes the dialog. With permission,
                // the tap is handled at once.
                if (!Utils.checkPermissions(OffCourseActivity.this, Permission.Group.STORAGE)) {
                    PermissionDialog permissionDialog = new PermissionDialog(OffCourseActivity.this, 1);
                    permissionDialog.setOkListener(v -> {
                        requestStoragePermission(view, position, permissionDialog, v);
                    });
                    permissionDialog.setCancelListener(v -> {
                        permissionDialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    // Shows the dialog only while the activity is alive, to avoid attaching it to
                    // a dead window.
                    if (!isFinishing() && !isDestroyed()) {
                        permissionDialog.show();
                    }
                } else {
                    handleItemClick(view, position);
                }
                // Reports every row tap to analytics, whether or not permission was present.
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }

            @SensorsDataInstrumented
            private void requestStoragePermission(View view, int position, PermissionDialog permissionDialog, View v) {
                AndPermission.with(OffCourseActivity.this)
                        .permission("android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE")
                        .onGranted(permission -> onPermissionGranted(view, position, permission))
                        .onDenied(permission -> onPermissionDenied(permission)).start();
                permissionDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            // Opens the app's permission settings only when a permission was denied permanently; a
            // plain denial does nothing.
            private void onPermissionDenied(List<String> denyPermission) {
                if (AndPermission.hasAlwaysDeniedPermission(OffCourseActivity.this, denyPermission)) {
                    AndPermission.permissionSetting(OffCourseActivity.this).execute();
                }
            }

            private void onPermissionGranted(View view, int position, List<String> permission) {
                handleItemClick(view, position);
            }
        });
    }

    /**
     * Releases the ButterKnife bindings made in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Styles the bar and wires the left title as the mode switch. Entering edit mode shows the
     * checkbox adapter and the delete/select-all bar. Leaving it puts back a fresh CourseAdapter
     * and hides the bar.
     */
    private void setupTitleBar() {
        topLinearLayout.setBackgroundResource(R.color.white);
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        tvLeftTitle.setText("编辑");
        editMode = true;
        tvLeftTitle.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {

                if (editMode) {
                    tvLeftTitle.setText("取消");
                    rvList.setAdapter(editAdapter);
                    editMode = false;
                    llBtn.setVisibility(View.VISIBLE);
                } else {
                    tvLeftTitle.setText("编辑");
                    rvList.setAdapter(new CourseAdapter());
                    editMode = true;
                    llBtn.setVisibility(View.GONE);

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Handles the back arrow, delete and select-all buttons bound through ButterKnife.
     */
    @OnClick({R.id.iv_back, R.id.tv_delete, R.id.tv_all})
    public void onViewClicked(View view) {
        ArrayList<Integer> selectPosition = new ArrayList<>();
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_delete:
                //删除选中项
                Aria.download(this).stopAllTask();
                // An iterator is used so checked items can be removed from the shared list while
                // it is walked.
                Iterator<OffCourseBean.DataBean.ItemBean> iterator = items.iterator();
                while (iterator.hasNext()) {
                    OffCourseBean.DataBean.ItemBean itemBean = iterator.next();
                    if (itemBean.isChecked()) {
                        String scheduleId = MD5Util.getMD5String("" + itemBean.getScheduleId());
                        String vodId = "" + itemBean.getVodId();
                        String roomId = itemBean.getRoomId();
                        String url = itemBean.getUrl();
                        // Type 2 cancels the url's download and deletes the roomId folder under
                        // both the video and normal directories. Type 3 cancels the download and
                        // deletes the MD5(vodId) folder. Other types are only dropped from the
                        // list.
                        if (itemBean.getThirdLiveType() == 2) {
                            Aria.download(this).load(url).cancel(true);
                            FileUtil.deleteFile(LanbeRioClient.savePath + LanbeRioClient.VIDEO_DIR + File.separator + roomId);
                            FileUtil.deleteFile(LanbeRioClient.savePath + LanbeRioClient.NORMAL_DIR + File.separator + roomId);
                        } else if (itemBean.getThirdLiveType() == 3) {
                            if (itemBean.getFileName() != null) {
                                Aria.download(this).load(url).cancel(true);
                            } else {
                                Aria.download(this).load(url).cancel(true);
                            }
                            FileUtil.deleteFile(Constants.DOWNLOADPHTH + MD5Util.getMD5String("" + vodId));
                        }
                        iterator.remove();
                    }
                }
                // Removal shifts later rows up, so deleting index 1 of 4 moves old rows 2 and 3 to
                // 1 and 2. The map is reset to false for every remaining position; the surviving
                // items were unchecked already, since only checked ones are removed.
                for (int i = 0; i < items.size(); i++) {
                    editAdapter.getSelectedMap().put(i, false);
                }
                tvDelete.setText("删除（0）");
                tvAll.setText("全选");
                allSelected = true;
                editAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_all:
                // Selecting all sets every map entry and item flag to true and shows the full
                // count, for example "删除（5）" with 5 rows. Otherwise everything is cleared and the
                // count goes back to 0.
                if (allSelected) {
                    tvAll.setText("取消全选");
                    allSelected = false;
                    for (int i = 0; i < items.size(); i++) {
                        editAdapter.getSelectedMap().put(i, true);
                        items.get(i).setChecked(true);
                        selectPosition.add(i);
                    }
                    tvDelete.setText("删除（" + selectPosition.size() + "）");
                    editAdapter.notifyDataSetChanged();
                } else {
                    tvAll.setText("全选");
                    allSelected = true;
                    for (int i = 0; i < items.size(); i++) {
                        editAdapter.getSelectedMap().put(i, false);
                        items.get(i).setChecked(false);
                    }
                    tvDelete.setText("删除（0）");
                    editAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Checkbox list for edit mode. It keeps a reference to the same item list and a map from row
     * position to checked state.
     */
    public class EditCourseAdapter extends BaseAdapter {
        private HashMap<Integer, Boolean> selectedMap;

        public HashMap<Integer, Boolean> getSelectedMap() {
            return selectedMap;
        }

        public void setSelectedMap(HashMap<Integer, Boolean> isSelected) {
            editAdapter.selectedMap = isSelected;
        }

        private List<OffCourseBean.DataBean.ItemBean> items;

        /**
         * Seeds a false entry for every starting position so getView can unbox the map value
         * without a null.
         */
        private EditCourseAdapter(ArrayList<OffCourseBean.DataBean.ItemBean> items) {
            this.items = items;
            selectedMap = new HashMap<>();
            for (int i = 0; i < items.size(); i++) {
                getSelectedMap().put(i, false);
            }
        }

        @Override
        public int getCount() {
            return items == null ? 0 : this.items.size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(AppContext.appContext, R.layout.item_offcoursedetail_editor, null);
                holder = new ItemViewHolder();
                holder.titleView = convertView.findViewById(R.id.tv_tittle);
                holder.teacherView = convertView.findViewById(R.id.tv_teacher);
                holder.numberView = convertView.findViewById(R.id.iv_myImageView);
                holder.checkBox = convertView.findViewById(R.id.rb);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }
            OffCourseBean.DataBean.ItemBean itemBean = getItem(position);
            holder.titleView.setText(itemBean.getName());
            holder.numberView.setText(itemBean.getNum());
            // Integer division gives whole megabytes: 5,767,168 bytes shows as "5M" and anything
            // under 1 MB shows as "0M".
            long size = (itemBean.getSize() / 1024 / 1024);
            holder.teacherView.setText(size + "M   " + ((TextUtils.isEmpty(itemBean.getTeacherName())) ? "" : itemBean.getTeacherName()));
            // The map must hold an entry for this position, or unboxing a null throws.
            holder.checkBox.setChecked(getSelectedMap().get(position));

            return convertView;
        }

    }


    /**
     * Plain play-mode list reading the activity's items directly. Its rows have no checkbox, so
     * holder.checkBox stays null there.
     */
    public class CourseAdapter extends BaseAdapter {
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(AppContext.appContext, R.layout.item_offcoursedetail, null);
                holder = new ItemViewHolder();
                holder.titleView = convertView.findViewById(R.id.tv_tittle);
                holder.teacherView = convertView.findViewById(R.id.tv_teacher);
                holder.numberView = convertView.findViewById(R.id.iv_myImageView);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }
            OffCourseBean.DataBean.ItemBean itemBean = getItem(position);
            holder.titleView.setText(itemBean.getName());
            holder.numberView.setText(itemBean.getNum());
            // Same whole-megabyte rounding as the edit list, followed by the teacher name when one
            // is set.
            long size = (itemBean.getSize() / 1024 / 1024);
            holder.teacherView.setText(size + "M   " + ((TextUtils.isEmpty(itemBean.getTeacherName())) ? "" : itemBean.getTeacherName()));

            return convertView;
        }
    }

    /**
     * Caches row subviews in the view tag. checkBox is filled only by EditCourseAdapter.
     */
    public static class ItemViewHolder {
        public TextView titleView;
        public TextView teacherView;
        public TextView numberView;
        public CheckBox checkBox;
    }
}
