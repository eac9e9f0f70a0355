/*
 * Shows a paged activity feed for one course with pull-to-refresh and load-more. onCreate reads
 * courseId and requests page 1. A successful response replaces newsList and calls initListView,
 * which builds the adapter and installs the refresh handler. Pulling down reloads page 1. Loading
 * more requests pageNo, appends the result and advances pageNo. Each row shows an avatar, the
 * nickname in blue followed by the message as HTML, a red-flower reward line when the reward is
 * nonzero, and the formatted finish time.
 */
package com.brisario.teacher.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ClassmateNewsBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import com.lzy.okgo.model.Response;
import in.srain.cube.views.ptr.PtrDefaultHandler2;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ClassmateNewsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.lv_list)
    public ListView lvList;

    //加载更多时请求的下一页页码
    private int pageNo = 1 + 1;
    /**
     * From the "courseId" extra, 0 when absent; sent with every page request.
     */
    private long courseId;
    /**
     * Holds only the most recently received page; the full list is kept in newsList.
     */
    private List<ClassmateNewsBean.DataBean> pageItems;
    /**
     * All loaded pages in order; rebuilt from scratch on each successful page-1 load and read by
     * NewsAdapter.
     */
    private ArrayList<ClassmateNewsBean.DataBean> newsList;
    @BindView(R.id.ptr_layout)
    public PtrClassicFrameLayout ptrLayout;
    private NewsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classmate_news);
        ButterKnife.bind(this);

        courseId = getIntent().getLongExtra("courseId", 0);
        initTitleBar();
        requestFirstPage();

    }

    /**
     * Used both for the first load and for every pull-down refresh, so a refresh discards all
     * previously appended pages.
     */
    private void requestFirstPage() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        params.put("pageNum", 1);

        GetRequest<String> request = HttpRequests.get(ApiUrls.classDynamicUrl(), params);
        request.tag(this);
        request.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> responses) {
                LogUtils.i("班级动态--", responses.body());
                Gson gson = new Gson();
                ClassmateNewsBean newsBean = gson.fromJson(responses.body(), ClassmateNewsBean.class);
                if (newsBean.getCode() == 200) {
                    if (newsBean.getData() != null) {
                        // Page 1 has just arrived, so the next load-more must ask for page 2, even
                        // after several pages were appended earlier.
                        pageNo = 1 + 1;
                        pageItems = newsBean.getData();
                        newsList = new ArrayList<>();
                        newsList.addAll(pageItems);
                    }
                    // Runs for any code-200 response, even one with null data; a new adapter and
                    // handler are installed each time.
                    initListView();
                } else {
                    showToast(newsBean.getMsg());
                    // Ends the refresh indicator on an error code, since initListView, which would
                    // otherwise end it, is not called.
                    ptrLayout.refreshComplete();
                }


            }
        });
    }

    /**
     * Fetches page pagerNo and appends it to newsList; it needs newsList and adapter from an
     * earlier successful requestFirstPage.
     */
    private void requestPage(int pagerNo) {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        params.put("pageNum", pagerNo);

        GetRequest<String> request = HttpRequests.get(ApiUrls.classDynamicUrl(), params);
        request.tag(this);
        request.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> responses) {
                LogUtils.i("班级动态--", responses.body());
                Gson gson = new Gson();
                ClassmateNewsBean newsBean = gson.fromJson(responses.body(), ClassmateNewsBean.class);
                if (newsBean.getCode() == 200) {
                    if (newsBean.getData() != null) {
                        // pageNo advances only when a page arrives, so after an error or empty
                        // reply the next load-more asks for the same page again; e.g. pageNo 2
                        // loads page 2 and becomes 3.
                        pageNo++;
                        pageItems = newsBean.getData();
                        newsList.addAll(pageItems);
                        adapter.notifyDataSetChanged();
                        ptrLayout.refreshComplete();
                    } else {
                        Toast.makeText(getApplicationContext(), "没有更多了", Toast.LENGTH_SHORT).show();
                        ptrLayout.refreshComplete();
                    }
                } else {
                    showToast(newsBean.getMsg());
                    ptrLayout.refreshComplete();
                }


            }
        });


    }

    private void initTitleBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {

                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("班级动态");
    }

    /**
     * Ends any running refresh and replaces the pull handler, whose two callbacks drive page-1
     * reloads and page appends.
     */
    private void initListView() {
        adapter = new NewsAdapter();
        lvList.setAdapter(adapter);
        ptrLayout.refreshComplete();
        // PtrDefaultHandler2 supplies both a pull-down refresh callback and a load-more callback.
        ptrLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMore(PtrFrameLayout frame) {
                LogUtils.i("------------11111加载更多");
                requestPage(pageNo);
            }


            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtils.i("------------22222刷新");
                requestFirstPage();

            }
        });
    }

    public class NewsViewHolder {
        public ImageView avatarView;
        public TextView descText;
        public TextView rewardText;
        public TextView flowerText;
        public TextView timeText;
    }

    /**
     * Reads newsList directly, so notifyDataSetChanged after an append is enough to show the new
     * rows.
     */
    public class NewsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return newsList == null ? 0 : newsList.size();
        }

        @Override
        public ClassmateNewsBean.DataBean getItem(int position) {
            return newsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NewsViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(ClassmateNewsActivity.this, R.layout.item_class_news, null);
                viewHolder = new NewsViewHolder();
                viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.iv_myImageView);
                viewHolder.descText = (TextView) convertView.findViewById(R.id.tv_des);
                viewHolder.flowerText = (TextView) convertView.findViewById(R.id.tv_honghua);
                viewHolder.rewardText = (TextView) convertView.findViewById(R.id.tv_jiang);
                viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (NewsViewHolder) convertView.getTag();
            }
            ClassmateNewsBean.DataBean item = getItem(position);
            //头像
            GlideApp.with(ClassmateNewsActivity.this)
                    .load(item.getAvatar())
                    .centerCrop()
                    .placeholder(R.drawable.touxiang)
                    .circleCrop()
                    .into(viewHolder.avatarView);
            //内容
            String format = "<a><font color=\"#188eee\">" + item.getNickName() + "</a>" + item.getObjMessage();
            // The nickname is wrapped in a blue font tag ahead of objMessage, and Html.fromHtml
            // renders the whole string, so markup inside the message is rendered too.
            viewHolder.descText.setText(Html.fromHtml(format));
            //下面的奖励
            if (item.getRewardNum() == 0) {
                // A zero reward hides both the reward label and the flower count; any other value
                // shows both, with the count in the text.
                viewHolder.rewardText.setVisibility(View.GONE);
                viewHolder.flowerText.setVisibility(View.GONE);
            } else {
                viewHolder.rewardText.setVisibility(View.VISIBLE);
                viewHolder.flowerText.setVisibility(View.VISIBLE);
                viewHolder.flowerText.setText("获得" + item.getRewardNum() + "朵红花");
            }
            //时间
            long timestamp = item.getFinishTime();
            // finishTime is a numeric timestamp, turned into display text by TimeUtil's class-feed
            // format.
            String time = TimeUtil.getInstance().convertTimeToFormatForclass(timestamp);

            viewHolder.timeText.setText(time);
            return convertView;
        }


    }

}
