/*
 * Shows one level of a server-side tree of folders and PDF documents, folders first, and downloads
 * and opens the documents through Aria. onCreate reads the intent extras, registers for Aria
 * events, sets the title and requests the listing; the response handler orders the items, copies
 * existing Aria task states onto them, then builds the adapter. A tapped folder opens another
 * instance of this activity; a tapped document with status 2 has its saved size checked on a
 * worker thread before opening, and any other document prompts a download. Aria callbacks feed
 * task changes to the adapter, which matches tasks to items by URL.
 */
package com.brisario.teacher.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.inf.AbsEntity;
import com.arialyy.aria.util.CommonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.NewDataDownloadBean;
import com.brisario.teacher.utils.DlsDialogutil;
import com.brisario.teacher.utils.FileUtils;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.storage.CacheDirs;

public class DataSubDownloadActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.ry_list)
    public RecyclerView ryList;

    /**
     * Created only once the listing arrives and null before that, which is why every Aria callback
     * checks it first.
     */
    private DataAdapter adapter;

    /**
     * Raw server list, kept in the order returned.
     */
    private List<NewDataDownloadBean.DataBean> dataList;
    /**
     * Folders followed by documents; this same list object backs the adapter and is indexed by
     * click position, so the two must not diverge.
     */
    private ArrayList<NewDataDownloadBean.DataBean> displayList;

    /**
     * Both ids come from the intent and default to 0; a courseDatumId of 0 marks the top level,
     * where no parentId is sent.
     */
    private long courseId;
    private long courseDatumId;
    /**
     * Title for this level; null at the top level, where the default title is used.
     */
    private String fileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_download);
        ButterKnife.bind(this);

        courseId = getIntent().getLongExtra("courseId", 0);
        courseDatumId = getIntent().getLongExtra("courseDatumId", 0);
        fileName = getIntent().getStringExtra("fileName");

        // Registering before the listing loads means Aria events can arrive while adapter is still
        // null.
        Aria.download(this).register();//注册aria;
        applyTitleBar();//设置标题栏;
        loadDataList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Fetches the children of courseDatumId, or the top level when it is 0, and builds displayList
     * from them. A non-200 code or null data only produces a toast, and no adapter is created.
     */
    private void loadDataList() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        if (courseDatumId != 0) {
            params.put("parentId", courseDatumId);
        }

        // The tag lets OkGo cancel this request by tag.
        GetRequest<String> loginRequest = HttpRequests.get(ApiUrls.courseDatumInfoUrl(), params).tag(this);
        loginRequest.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                NewDataDownloadBean dataDownloadBean = new Gson().fromJson(response.body(), NewDataDownloadBean.class);
                if (dataDownloadBean.getCode() == 200) {
                    if (dataDownloadBean.getData() != null) {
                        dataList = dataDownloadBean.getData();

                        List<NewDataDownloadBean.DataBean> directoryList = new ArrayList<>();//用来存储文件夹;
                        List<NewDataDownloadBean.DataBean> filesList = new ArrayList<>();//用来存储文档;

                        displayList = new ArrayList<>();
                        for (NewDataDownloadBean.DataBean itemBean : dataList) {
                            // Type 1 is a document; every other type value is treated as a folder.
                            if (itemBean.getType() == 1) {
                                filesList.add(itemBean);
                            } else {
                                directoryList.add(itemBean);
                            }
                        }
                        // Marks the last folder so convert draws a divider under it, between
                        // folders and documents; for example [doc A, folder B, folder C] becomes
                        // [B, C with line, A]. With no folders, no row is marked.
                        if (!directoryList.isEmpty()) {
                            directoryList.get(directoryList.size() - 1).setLine(true);
                        }
                        displayList.addAll(directoryList);
                        displayList.addAll(filesList);

                        // Merges Aria's recorded tasks into the fresh items before the adapter
                        // exists, so rows first appear with the right icon or progress; task keys
                        // are compared with download URLs.
                        List<AbsEntity> taskData = Aria.download(DataSubDownloadActivity.this).getTotleTaskList();
                        for (NewDataDownloadBean.DataBean dataBean : displayList) {
                            for (AbsEntity entity : taskData) {
                                if (entity.getKey().equals(dataBean.getDownloadUrl())) {
                                    // States 3 to 6 set status 1 (progress text shown), and state
                                    // 1 sets status 2 (play icon, opens on tap); other states
                                    // leave the item's status as parsed. The inner loop does not
                                    // stop at a match, so the last matching task decides.
                                    switch (entity.getState()) {
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                            dataBean.setDownloadstatus(1);
                                            break;
                                        case 1:
                                            dataBean.setDownloadstatus(2);
                                            break;
                                    }
                                }
                            }
                        }
                        // Runs only after the merge, so the adapter is built from the final list.
                        setupRecyclerView();//加载数据;
                    } else {
                        showToast("没有资料");
                    }
                } else {
                    showToast(dataDownloadBean.getMsg());
                }
            }
        });
    }

    /**
     * Colors are fixed; only the title text depends on fileName.
     */
    private void applyTitleBar() {
        int bgColor = Color.parseColor("#ffffff");
        topLinearLayout.setBackgroundColor(bgColor);

        int bottomL = Color.parseColor("#e4e4e4");
        line.setBackgroundColor(bottomL);

        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);

        if (fileName == null) {
            tvTitile.setText("资料下载");
        } else {
            tvTitile.setText(fileName);
        }
    }

    private void setupRecyclerView() {
        ryList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DataAdapter(R.layout.item_scholar_data, displayList);
        ryList.setAdapter(adapter);

        // The lambda's adapter parameter hides the field; items are read from displayList by
        // position, which is the adapter's own list.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            int type = displayList.get(position).getType();
            long dataId = displayList.get(position).getId();
            String name = displayList.get(position).getName();

            if (type == 1) {//点击了文档;
                String pdfUrl = displayList.get(position).getDownloadUrl();
                // The size is turned into text so it can pass through to showDownloadDialog, which
                // parses it back into a number.
                String fileSize = displayList.get(position).getSize() + "";

                // Status 2 comes from Aria state 1 in loadDataList or updateTaskState; any other
                // status goes straight to the download prompt.
                if (displayList.get(position).getDownloadstatus() == 2) {
                    checkPdfSizeAndOpen(pdfUrl, fileSize);//检查远程文件大小和本地文件大小;
                } else {
                    showDownloadDialog(fileSize, pdfUrl);//显示弹出确认下载的提示框;
                }
            } else {
                // Each folder level is a new activity on the back stack; this folder's id becomes
                // courseDatumId and so the parentId of the next request, and its name becomes the
                // title.
                Intent intent = new Intent(DataSubDownloadActivity.this, DataSubDownloadActivity.class);
                intent.putExtra("courseId", courseId);
                intent.putExtra("courseDatumId", dataId);
                intent.putExtra("fileName", name);
                startActivity(intent);
            }
        });
    }

    /**
     * Reads the server's Content-Length off the main thread, since Android forbids network I/O
     * there, then hands the result back to the UI thread.
     */
    private void checkPdfSizeAndOpen(final String pdfurl, final String fileSize) {
        new Thread(() -> {
            // If the connection fails or the server reports no length, getContentLength returns
            // -1; the length stays 0 only if the URL cannot be opened.
            int remoteFileLength = 0;
            HttpURLConnection urlConn = null;
            try {
                URL url = new URL(pdfurl);
                // getContentLength sends the request itself; the connection is released in finally
                // whether or not that succeeds.
                urlConn = (HttpURLConnection) url.openConnection();
                remoteFileLength = urlConn.getContentLength();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (urlConn != null) {
                    urlConn.disconnect();
                }
            }

            // Copies the length into an effectively final local so the lambda can capture it.
            final int finalFileLength = remoteFileLength;
            // Switches back to the UI thread because openOrRedownloadPdf starts activities and
            // shows toasts.
            runOnUiThread(() -> openOrRedownloadPdf(pdfurl, finalFileLength, fileSize));
        }).start();
    }

    /**
     * Opens the cached PDF in another app when its size checks out; otherwise it prompts a fresh
     * download.
     */
    private void openOrRedownloadPdf(final String pdfurl, final int finalFileLength, final String fileSize) {
        try {
            File file = new File(getPdfPath(pdfurl));
            // The file opens when its local length equals the server-reported length, or when the
            // server length is unknown (offline). A mismatch or a missing file leads to the download
            // prompt instead.
            if (file.exists() && (finalFileLength <= 0 || file.length() == finalFileLength)) {
                /** 调用第三方应用展示pdf文件； */
                Intent intent = FileUtils.getPdfFileIntent(getPdfPath(pdfurl));
                startActivity(intent);
            } else {
                Toast.makeText(DataSubDownloadActivity.this, "文件没找到，准备重新下载", Toast.LENGTH_SHORT).show();
                showDownloadDialog(fileSize, pdfurl);
            }
        } catch (Exception e) {
            // Catches any exception, including ActivityNotFoundException from startActivity when
            // no app handles the PDF intent.
            Toast.makeText(DataSubDownloadActivity.this, "没有找到打开该文件的应用程序", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a confirm dialog with the network type and file size; on confirm it starts an Aria
     * download to the same path openOrRedownloadPdf later reads.
     */
    private void showDownloadDialog(String fileSize, final String pdfUrl) {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();//网络
        // With no active network there is only a toast: no dialog and no download.
        if (network == null) {
            Toast.makeText(getApplicationContext(), "请检查网络", Toast.LENGTH_SHORT).show();
        } else {
            // Only ConnectivityManager.TYPE_WIFI is named WIFI. The size is multiplied by 1024
            // before formatting: "512" becomes 524288. A null or non-numeric size makes
            // Double.parseDouble throw.
            DlsDialogutil.showDialogBuilder(DataSubDownloadActivity.this, "您当前处于" + (ConnectivityManager.TYPE_WIFI == network.getType() ? "WIFI" : "移动数据") + "网络，该讲义大小：" + CommonUtil.formatFileSize(Double.parseDouble(fileSize) * 1024) + "，是否下载？").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dismissLoadingDialog();

                    // The download targets getPdfPath(pdfUrl), the path openOrRedownloadPdf
                    // checks, and the adapter finds this row by comparing task keys with this URL.
                    Aria.download(DataSubDownloadActivity.this)
                            .load(pdfUrl)
                            .setDownloadPath(getPdfPath(pdfUrl))
                            .start();

                    dialog.dismiss();
                }
            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Maps a URL to a local path by appending .pdf to the CacheDirs path. A null or empty URL
     * gives null, so new File in openOrRedownloadPdf then throws and ends in its catch.
     */
    public String getPdfPath(final String url) { // 附加文件类型后缀名
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return CacheDirs.getDownloadPath(url) + ".pdf";
    }

    /**
     *下载任务已经就绪，准备(重新)开始;
     */
    @Download.onPre
    public void onTaskPre(DownloadTask task) {
        // Events that arrive before the listing has loaded are dropped, not queued.
        if (adapter != null) {
            adapter.updateTaskState(task.getEntity());
        }
    }
    /**
     *任务停止;
     */
    @Download.onTaskStop
    public void onTaskStop(DownloadTask task) {
        if (adapter != null) {
            adapter.updateTaskState(task.getEntity());
        }
    }
    /**
     *下载已经开始;
     */
    @Download.onTaskStart
    public void onTaskStart(DownloadTask task) {
        if (adapter != null) {
            adapter.updateTaskState(task.getEntity());
        }
    }
    /**
     *任务被删除;
     */
    @Download.onTaskCancel
    public void onTaskCancel(DownloadTask task) {
        if (adapter != null) {
            adapter.updateTaskState(task.getEntity());
        }
    }
    /**
     *下载失败回调;
     */
    @Download.onTaskFail
    public void onTaskFail(DownloadTask task) {
        if (adapter != null) {
            adapter.updateTaskState(task.getEntity());
        }
    }
    /**
     *正在下载中;
     */
    @Download.onTaskRunning
    public void onTaskRunning(DownloadTask task) {
        // Running events update only the percent text, not the status; a row shows that text once
        // its status is 1.
        if (adapter != null) {
            adapter.updateProgress(task.getEntity());//正在下载中;
        }
    }

    /**
     * 任务恢复下载
     */
    @Download.onTaskResume
    public void onTaskResume(DownloadTask task) {
        if (adapter != null) {
            adapter.updateTaskState(task.getEntity());
        }
    }
    /**
     * 任务完成调用;
     */
    @Download.onTaskComplete
    public void onTaskComplete(DownloadTask task) {
        // Completion goes through updateTaskState, so the row's status is set from the finished
        // task's state.
        if (adapter != null) {
            adapter.updateTaskState(task.getEntity());
        }
    }

    /**
     * Adapter over displayList; besides binding rows, it rewrites each item's status and percent
     * from Aria entities and redraws the whole list.
     */
    public class DataAdapter extends BaseQuickAdapter<NewDataDownloadBean.DataBean, BaseViewHolder> {
        /**
         * Same list object that is passed to super, kept so the update methods can scan it.
         */
        private List<NewDataDownloadBean.DataBean> data;

        public DataAdapter(int layoutResId, @Nullable List<NewDataDownloadBean.DataBean> data) {
            super(layoutResId, data);
            this.data = data;
        }

        /**
         * Binds one row. Folders get the folder icon, child count and arrow; documents get the PDF
         * icon, the size, and then progress text for status 1, a play icon for status 2, or a
         * download icon for any other status.
         */
        @Override
        public void convert(BaseViewHolder helper, NewDataDownloadBean.DataBean item) {
            ImageView ivIcon = helper.getView(R.id.iv_icon);
            TextView tvTitle = helper.getView(R.id.tv_title);
            TextView tvDes = helper.getView(R.id.tv_des);
            TextView tvProgress = helper.getView(R.id.tv_progress);
            ImageView ivNext = helper.getView(R.id.iv_next);
            View line = helper.getView(R.id.line);

            tvTitle.setText(item.getName());

            // isLine is set only on the last folder, in loadDataList.
            if (item.isLine()) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
            }

            if (item.getType() == 1) {
                ivIcon.setBackgroundResource(R.drawable.data_pdf);
                // Uses the same size formula as the download dialog, the raw size times 1024, so
                // "2048" is formatted from 2097152.
                tvDes.setText("大小：" + CommonUtil.formatFileSize(Double.parseDouble(item.getSize()) * 1024));
                if (item.getDownloadstatus() == 1) {
                    tvProgress.setVisibility(View.VISIBLE);
                    ivNext.setVisibility(View.GONE);
                    // Percent is null until the first running event, and updateTaskState resets it
                    // to null.
                    tvProgress.setText(item.getPercent());
                } else {
                    if (item.getDownloadstatus() == 2) {
                        tvProgress.setVisibility(View.GONE);
                        ivNext.setVisibility(View.VISIBLE);
                        ivNext.setBackgroundResource(R.drawable.play_pdf);
                    } else {
                        tvProgress.setVisibility(View.GONE);
                        ivNext.setVisibility(View.VISIBLE);
                        ivNext.setBackgroundResource(R.drawable.download_pdf);
                    }
                }
            } else {
                ivIcon.setBackgroundResource(R.drawable.data_dir);
                tvDes.setText("共" + item.getSubCount() + "个文件");
                tvProgress.setVisibility(View.GONE);
                ivNext.setVisibility(View.VISIBLE);
                ivNext.setBackgroundResource(R.drawable.user_next);
            }
        }

        //更新item的下载进度
        public synchronized void updateProgress(AbsEntity entity) {
            // Both update methods synchronize on the adapter, so they do not interleave over data.
            // A null entity or key returns before any redraw.
            if (entity==null ) return ;
            if (entity.getKey()==null) return ;

            // Every item with a matching URL is updated, not just the first; for states 3 to 6,
            // percent 42 becomes "42%", and other states change nothing.
            for (NewDataDownloadBean.DataBean downloadBean : data) {
                if (entity.getKey().equals(downloadBean.getDownloadUrl())) {
                    switch (entity.getState()) {
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            downloadBean.setPercent(entity.getPercent() + "%");
                            break;
                    }
                }
            }
            // Redraws every row even when no item matched.
            notifyDataSetChanged();
        }

        //更新item的下载状态
        public synchronized void updateTaskState(AbsEntity entity) {
            if (entity==null ) return ;
            if (entity.getKey()==null) return ;

            for (NewDataDownloadBean.DataBean downloadBean : data) {
                if (entity.getKey().equals(downloadBean.getDownloadUrl())) {
                    // States 1 and 3-6 map as in the initial load in loadDataList; keep the two in
                    // step. A failed, stopped or cancelled task shows the download icon again.
                    switch (entity.getState()) {
                        case 1:
                            downloadBean.setDownloadstatus(2);
                            break;
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            downloadBean.setDownloadstatus(1);
                            break;
                        default:
                            downloadBean.setDownloadstatus(0);
                            // Clearing percent keeps a later restart from showing the old value
                            // before its first running event.
                            downloadBean.setPercent(null);
                            break;
                    }
                }
            }
            // Full redraw, as in updateProgress.
            notifyDataSetChanged();
        }
    }
}
