/*
 * Lists a course's materials and lets the user download PDFs through Aria or open copies already
 * stored. onCreate registers with Aria and requests the list. The response is reordered so that
 * non-type-1 rows (folders) come first and type-1 rows (PDFs) follow, and each row is marked from
 * Aria's current task list. Tapping a folder opens DataSubDownloadActivity. Tapping a PDF either
 * confirms and starts a download or, when it is already downloaded, checks the server length on a
 * worker thread and opens the file on the UI thread. Aria callbacks feed DataAdapter, which
 * rewrites the shared beans and redraws the list.
 */
package com.brisario.teacher.Activity;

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

public class DataDownloadActivity extends BaseActivity {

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
     * Created anew on each successful load and null until then, which is why every Aria callback
     * checks it before use.
     */
    private DataAdapter adapter;
    /**
     * Display order of the rows, passed by reference to DataAdapter, so status changes made by the
     * adapter are what the click handler later reads.
     */
    private ArrayList<NewDataDownloadBean.DataBean> dataList;
    /**
     * Server order as received, before the split into the two groups.
     */
    private List<NewDataDownloadBean.DataBean> fetchedList;
    /**
     * Read from the "courseId" extra, 0 when the extra is absent; it is sent with the list request
     * and forwarded to the sub-folder screen.
     */
    private long courseId;

    //onCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_download);
        ButterKnife.bind(this);
        courseId = getIntent().getLongExtra("courseId", 0);
        // Registration comes before the request, so Aria events may arrive before any adapter
        // exists; until then they are ignored by the null checks in the callbacks.
        Aria.download(this).register();
        setupTitleBar();
        loadDataList();
    }

    /**
     * Asks before downloading and names the network type and the formatted size. fileSize is
     * parsed as a double and multiplied by 1024 before formatting, so "2048" becomes 2097152.0; a
     * non-numeric string throws NumberFormatException. With no active network, only a toast
     * appears and nothing is queued.
     */
    private void showDownloadConfirm(String fileSize, final String url) {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext()
                .getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo == null) {
            Toast.makeText(getApplicationContext(), "请检查网络", Toast.LENGTH_SHORT).show();
        } else {
            // Any connection type other than TYPE_WIFI, ethernet included, is labelled as mobile
            // data.
            DlsDialogutil.showDialogBuilder(this, "您当前处于" + (ConnectivityManager.TYPE_WIFI == mNetworkInfo.getType() ? "WIFI" : "移动数据")
                    + "网络，该讲义大小：" + CommonUtil.formatFileSize(Double.parseDouble(fileSize) * 1024) + "，是否下载？")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dismissLoadingDialog();
                            // The save path comes from getPdfFilePath, the same path
                            // openOrDownloadPdf checks later, so a finished file is found from its
                            // URL alone.
                            Aria.download(DataDownloadActivity.this)
                                    .load(url)
                                    .setDownloadPath(getPdfFilePath(url))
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
     * Requests the entries with parentId 0 for courseId. On code 200 with non-null data it
     * rebuilds dataList and creates a new adapter. A null data field or any other code only shows
     * a toast and leaves the current list as it was.
     */
    private void loadDataList() {
        HttpParams params = new HttpParams();

        params.put("courseId", courseId);
        params.put("parentId", 0);

        HttpRequests.<String>get(ApiUrls.courseDatumInfoUrl(), params).tag(this).execute(new JsonCallback(DataDownloadActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                NewDataDownloadBean newDataDownloadBean = gson.fromJson(response.body(), NewDataDownloadBean.class);

                if (newDataDownloadBean.getCode() == 200) {
                    if (newDataDownloadBean.getData() != null) {
                        fetchedList = newDataDownloadBean.getData();

                        // 文件夹
                        ArrayList<NewDataDownloadBean.DataBean> mPdfList = new ArrayList<>();
                        // 文档
                        ArrayList<NewDataDownloadBean.DataBean> mnFolderList = new ArrayList<>();
                        dataList = new ArrayList<>();
                        for (NewDataDownloadBean.DataBean data : fetchedList) {
                            // Type 1 rows are handled as PDFs (pdf icon, downloadable) and go to
                            // mnFolderList. Every other type is handled as a folder and goes to
                            // mPdfList, which is added to dataList first.
                            if (data.getType() == 1) {
                                mnFolderList.add(data);
                            } else {
                                mPdfList.add(data);
                            }

                        }
                        // Flags the last row of the first group so the adapter shows its divider,
                        // which separates the two groups.
                        if (!mPdfList.isEmpty())
                            mPdfList.get(mPdfList.size() - 1).setLine(true);
                        dataList.addAll(mPdfList);
                        dataList.addAll(mnFolderList);
                        //获取所有任务
                        List<AbsEntity> allNotCompletedTask = Aria.download(DataDownloadActivity.this)
                                .getTotleTaskList();

                        // Seeds each row's downloadstatus from Aria tasks whose key equals the
                        // row's download URL: state 1 gives 2, and states 3 to 6 give 1. Any other
                        // state leaves the row's value untouched, whereas updateStatus resets it
                        // to 0. The nested loop costs rows times tasks.
                        for (NewDataDownloadBean.DataBean data : dataList) {
                            for (AbsEntity downloadEntity : allNotCompletedTask) {
                                if (downloadEntity != null && downloadEntity.getKey().equals(data.getDownloadUrl())) {
                                    switch (downloadEntity.getState()) {
                                        case 1:
                                            //已下载
                                            data.setDownloadstatus(2);
                                            break;
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                            //下载中
                                            data.setDownloadstatus(1);
                                            break;
                                    }
                                }
                            }
                        }

                        setupRecyclerView();
                    } else {
                        showToast("没有资料");
                    }

                } else {
                    showToast(newDataDownloadBean.getMsg());
                }
            }
        });
    }


    /**
     * 初始化titlebar
     */
    private void setupTitleBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("资料下载");
    }

    /**
     * 初始化recyclerView
     */
    private void setupRecyclerView() {
        ryList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives dataList itself, so the beans it updates are the ones the click
        // handler reads by position.
        adapter = new DataAdapter(R.layout.item_scholar_data, dataList);
        ryList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from dataList by position, which holds only while the adapter
                // shows that same list in the same order.
                int type = dataList.get(position).getType();
                long id = dataList.get(position).getId();
                String name = dataList.get(position).getName();
                if (type == 1) {
                    String url = dataList.get(position).getDownloadUrl();
                    String fileSize = dataList.get(position).getSize() + "";
                    int downloadstatus = dataList.get(position).getDownloadstatus();
                    Aria.download(DataDownloadActivity.this).getTotleTaskList();
                    // Only a row marked downloaded (2) goes to the length check and open path.
                    // Rows never downloaded, and rows still downloading (1), get the confirm
                    // dialog again.
                    if (downloadstatus == 2) {
                        startPdfDownloadThread(url, fileSize);
                    } else {
                        showDownloadConfirm(fileSize, url);
                    }
                } else {
                    Intent intent = new Intent(DataDownloadActivity.this, DataSubDownloadActivity.class);
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("courseDatumId", id);
                    intent.putExtra("fileName", name);
                    startActivity(intent);


                }
            }
        });

    }

    /**
     * Opens the local PDF when it exists and its length equals the server's Content-Length, or when
     * the length lookup failed (offline: finalFileLength is 0 or -1). Otherwise a new download is
     * offered.
     */
    private void openOrDownloadPdf(final String pdfurl, final int finalFileLength, final String fileSize) {

        try {
            //打开文件
            File file = new File(getPdfFilePath(pdfurl));

            // Example: the server reports 524288 and the file holds 524288 bytes, so it opens. A
            // 300000-byte partial file instead falls through to the re-download prompt.
            if (file.exists() && (finalFileLength <= 0 || file.length() == finalFileLength)) {
                startActivity(FileUtils.getPdfFileIntent(getPdfFilePath(pdfurl)));
            } else {
                //下载文件
                Toast.makeText(this, "文件没找到，准备重新下载", Toast.LENGTH_SHORT).show();
                showDownloadConfirm(fileSize, pdfurl);
            }
        } catch (Exception e) {
            // Reached for any exception. That includes startActivity when no app handles the
            // intent, and new File when getPdfFilePath returned null for an empty URL.
            Toast.makeText(this, "没有找到打开该文件的应用程序", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Runs on the thread started by startPdfDownloadThread, because Android refuses network access
     * on the main thread. Only the Content-Length is read, and it is -1 when the server sends
     * none. fileLength stays 0 when the URL is malformed or the connection fails, and
     * openOrDownloadPdf treats both values as unknown.
     */
    private void prepareAndOpenPdf(final String pdfurl, final String fileSize) {

        int fileLength = 0;

        //获取文件的长度
        URL url = null;
        try {
            url = new URL(pdfurl);

            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            fileLength = connection.getContentLength();
            connection.disconnect();

        } catch (IOException e) {
            e.printStackTrace();
        }
        //因为后面回调中的变量必须是final的 所以重新命名一个变量将它的值通过final传递过去
        final int finalFileLength = fileLength;
        //打开执行任务
        runOnUiThread(() -> openOrDownloadPdf(pdfurl, finalFileLength, fileSize));
    }

    private void startPdfDownloadThread(String pdfurl, String fileSize) {
        // Each tap starts its own unpooled thread, so quick repeated taps run several lookups and
        // may open the file more than once.
        new Thread(() -> prepareAndOpenPdf(pdfurl, fileSize)).start();
    }

    /**
     * The local path depends only on the URL (CacheDirs.getDownloadPath plus ".pdf"), so Aria's
     * save path and the open check agree. Returns null for a null or empty URL.
     */
    public String getPdfFilePath(final String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return CacheDirs.getDownloadPath(url) + ".pdf";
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
     * Binds DataBean rows and applies Aria events to them; items is the same list object the
     * activity holds as dataList.
     */
    public class DataAdapter extends BaseQuickAdapter<NewDataDownloadBean.DataBean, BaseViewHolder> {


        private List<NewDataDownloadBean.DataBean> items;

        public DataAdapter(int layoutResId, @Nullable List<NewDataDownloadBean.DataBean> data) {
            super(layoutResId, data);
            this.items = data;
        }

        /**
         * Fills one row: the divider from isLine, then either a PDF row (size, plus a progress
         * text or an action icon chosen by downloadstatus) or a folder row (sub-file count and a
         * next arrow). Every branch sets visibility and background explicitly, because recycled
         * views keep the previous row's state.
         */
        @Override
        public void convert(BaseViewHolder helper, NewDataDownloadBean.DataBean item) {

            ImageView mIvIcon = helper.getView(R.id.iv_icon);
            TextView mTvTitle = helper.getView(R.id.tv_title);
            TextView mTvDes = helper.getView(R.id.tv_des);
            TextView mTvProgress = helper.getView(R.id.tv_progress);
            ImageView mIvNext = helper.getView(R.id.iv_next);
            View line = helper.getView(R.id.line);

            mTvTitle.setText(item.getName());
            if (item.isLine()) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
            }
            if (item.getType() == 1) {
                mIvIcon.setBackgroundResource(R.drawable.data_pdf);
                // Same size conversion as the confirm dialog: the value is parsed and multiplied
                // by 1024 before formatting.
                mTvDes.setText("大小：" + CommonUtil.formatFileSize(Double.parseDouble(item.getSize()) * 1024));
                //1：下载中，2：已下载
                if (item.getDownloadstatus() == 1) {
                    mTvProgress.setVisibility(View.VISIBLE);
                    mIvNext.setVisibility(View.GONE);
                    // Shows the text stored by updatePercent, such as "45%". Before the first
                    // progress event it is null, which leaves the text empty.
                    mTvProgress.setText(item.getPercent());
                } else if (item.getDownloadstatus() == 2) {
                    mTvProgress.setVisibility(View.GONE);
                    mIvNext.setVisibility(View.VISIBLE);
                    mIvNext.setBackgroundResource(R.drawable.play_pdf);
                } else {
                    mTvProgress.setVisibility(View.GONE);
                    mIvNext.setVisibility(View.VISIBLE);
                    mIvNext.setBackgroundResource(R.drawable.download_pdf);
                }
            } else {
                mIvIcon.setBackgroundResource(R.drawable.data_dir);
                mTvDes.setText("共" + item.getSubCount() + "个文件");
                mTvProgress.setVisibility(View.GONE);
                mIvNext.setVisibility(View.VISIBLE);
                mIvNext.setBackgroundResource(R.drawable.user_next);
            }

        }

        //刷新下载进度
        public synchronized void updatePercent(AbsEntity downloadEntity) {
            // Matches rows whose download URL equals the entity key and stores the percent only
            // for states 3 to 6. A null entity skips every row. The list is redrawn even when
            // nothing matched.
            for (NewDataDownloadBean.DataBean data : items) {
                if (downloadEntity == null) {
                    continue;
                }
                if (downloadEntity.getKey().equals(data.getDownloadUrl())) {
                    switch (downloadEntity.getState()) {
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            data.setPercent(downloadEntity.getPercent() + "%");
                            break;
                    }
                }
            }
            this.notifyDataSetChanged();
        }

        //刷新状态
        public synchronized void updateStatus(AbsEntity downloadEntity) {
            // For a row whose URL matches, maps the Aria state onto downloadstatus: 1 gives 2, 3
            // to 6 give 1, and any other state gives 0 and clears the percent, which returns the
            // row to the download icon. Both update methods lock the adapter, so a status update
            // and a percent update never interleave on the beans.
            for (NewDataDownloadBean.DataBean data : items) {
                if (downloadEntity == null) {
                    continue;
                }
                if (downloadEntity.getKey().equals(data.getDownloadUrl())) {
                    switch (downloadEntity.getState()) {
                        case 1:
                            //已下载
                            data.setDownloadstatus(2);
                            break;
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            //下载中
                            data.setDownloadstatus(1);
                            break;
                        default:
                            data.setDownloadstatus(0);
                            data.setPercent(null);
                            break;
                    }
                }
            }
            this.notifyDataSetChanged();
        }

    }


    //开始下载
    @Download.onPre
    public void onDownloadPre(DownloadTask task) {
        // Pre, start, resume, cancel, fail, complete and stop events all go through updateStatus,
        // so the row always shows whatever state Aria reports for the task at that moment.
        if (adapter != null) {
            adapter.updateStatus(task.getEntity());
        }
    }

    //取消下载
    @Download.onTaskCancel
    public void onDownloadCancel(DownloadTask task) {
        if (adapter != null) {
            adapter.updateStatus(task.getEntity());
        }
    }

    //下载完成
    @Download.onTaskComplete
    public void onDownloadComplete(DownloadTask task) {
        if (adapter != null) {
            adapter.updateStatus(task.getEntity());
        }
    }

    //下载失败
    @Download.onTaskFail
    public void onDownloadFail(DownloadTask task) {
        if (adapter != null) {
            adapter.updateStatus(task.getEntity());
        }
    }

    //重新恢复下载回调
    @Download.onTaskResume
    public void onDownloadResume(DownloadTask task) {
        if (adapter != null) {
            adapter.updateStatus(task.getEntity());
        }
    }

    //下载进度回调
    @Download.onTaskRunning
    public void onDownloadRunning(DownloadTask task) {
        // Progress events only refresh the percent text. The row switches to the progress view
        // only after a status event has set downloadstatus to 1.
        if (adapter != null) {
            adapter.updatePercent(task.getEntity());
        }

    }

    //下载开始回调
    @Download.onTaskStart
    public void onDownloadStart(DownloadTask task) {
        if (adapter != null) {
            adapter.updateStatus(task.getEntity());
        }
    }

    @Download.onTaskStop
    public void onDownloadStop(DownloadTask task) {
        if (adapter != null) {
            adapter.updateStatus(task.getEntity());
        }
    }


}
