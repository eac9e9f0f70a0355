/*
 * Shows the user's red-flower reward history for one course as a pull-to-refresh list. onCreate
 * reads the course id and flower total from the intent and calls requestFlowers, which fetches
 * page 1, blanks repeated dates and builds displayList; initViews then sets up the header, a new
 * RecordAdapter and the pull handler. Pulling down reruns requestFlowers, and pulling up calls
 * requestPage, which appends the next page to displayList and notifies the adapter. pageNum and
 * lastDate are shared by both requests, so paging and date grouping carry across pages.
 * RecordAdapter draws each record and shows a date only where finishTime is non-zero.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.UserFlowersBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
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

public class UserFlowersActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.iv_touxiang)
    public ImageView ivTouxiang;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.tv_myHonghua)
    public TextView tvMyHonghua;
    @BindView(R.id.ll_red)
    public LinearLayout llRed;
    @BindView(R.id.lv_list)
    public ListView lvList;
    @BindView(R.id.ptr_layout)
    public PtrClassicFrameLayout ptrLayout;
    /**
     * Holds the last page of records received; these are the same objects added to displayList, so
     * zeroing a finishTime here also changes the row that is shown.
     */
    private List<UserFlowersBean.DataBean.RecordBean> records;
    private RecordAdapter adapter;
    /**
     * Holds the day string of the last record processed and carries it across pages, so a day that
     * spans a page break shows its date once; an empty value means no record has been seen yet.
     */
    private String lastDate = "";
    /**
     * Holds the rows the adapter shows; it stays null until the first 200 reply with data, and
     * both the adapter and onLoadMore check for that.
     */
    private ArrayList<UserFlowersBean.DataBean.RecordBean> displayList;

    /**
     * Next page for load-more. Page 1 always comes from requestFlowers, so this is reset to 2
     * there and advanced after each successful load-more response.
     */
    private int pageNum = 2;

    /**
     * Sent with every request and passed on to the rules screen; it is 0 when the intent carries
     * none.
     */
    private long courseId;

    /**
     * Holds the total shown in the header, taken as-is from the intent; neither request updates
     * it.
     */
    private String myRedFlower;

    /**
     * Loads page 1 and rebuilds the list from scratch; it runs on first start and on pull-down
     * refresh.
     */
    private void requestFlowers() {

        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        params.put("pageNum", 1);

        // Tagging the request with this activity lets OkGo match it later by that tag.
        HttpRequests.get(ApiUrls.myRedFlowerUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("我的红花--", response.body());

                        UserFlowersBean bean = new Gson().fromJson(response.body(), UserFlowersBean.class);

                        // On any other code the server message is shown and displayList keeps its
                        // old value, which initViews then shows again in a new adapter.
                        if (bean.getCode() == 200) {

                            if (bean.getData() != null && bean.getData().getRecord() != null) {

                                records = bean.getData().getRecord();

                                // A fresh first page restarts paging at page 2 and date grouping
                                // at no previous day, so state left behind by earlier load-more
                                // calls does not carry over.
                                pageNum = 2;
                                lastDate = "";
                                displayList = new ArrayList<>();

                                //过滤数据，去掉重复的日期
                                for (UserFlowersBean.DataBean.RecordBean record : records) {

                                    String day = TimeUtil.getInstance().convertTimeToFormatForOneday(record.getFinishTime());
                                    // For example, finish times on days A, A, B become kept, 0,
                                    // kept: a record that falls on the same day as the one before
                                    // it gets finishTime 0, which getView treats as no date to
                                    // show.
                                    if (day.equals(lastDate)) {

                                        lastDate = day;

                                        // This changes the parsed record itself, so its real time
                                        // is lost from this point on.
                                        record.setFinishTime(0);
                                    } else {

                                        lastDate = day;
                                    }

                                }

                                // displayList is rebuilt from page 1 only, so a refresh drops any
                                // pages that load-more had appended.
                                displayList.addAll(records);
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Runs after every reply, so each refresh installs a new adapter over
                        // displayList and ends the refresh.
                        initViews();
                    }
                });
    }

    private void requestPage(int pagerNo) {


        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        params.put("pageNum", pagerNo);

        HttpRequests.get(ApiUrls.myRedFlowerUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("我的红花--", response.body());

                        UserFlowersBean bean = new Gson().fromJson(response.body(), UserFlowersBean.class);

                        if (bean.getCode() == 200) {
                            // The page counter advances on any 200 reply, before the data is
                            // checked, so a reply with no record list still moves it on.
                            pageNum = pageNum + 1;

                            if (bean.getData() != null && bean.getData().getRecord() != null) {

                                // Only the new page is scanned, but lastDate still holds the day
                                // of the previous page's last row, so the first new record is
                                // blanked if it falls on that same day.
                                records = bean.getData().getRecord();

                                //过滤数据，去掉重复的日期
                                for (UserFlowersBean.DataBean.RecordBean record : records) {

                                    String day = TimeUtil.getInstance().convertTimeToFormatForOneday(record.getFinishTime());
                                    if (day.equals(lastDate)) {

                                        lastDate = day;

                                        record.setFinishTime(0);
                                    } else {

                                        lastDate = day;
                                    }

                                }
                                // This path appends to the existing list and adapter instead of
                                // calling initViews, so an earlier requestFlowers must have set
                                // both.
                                displayList.addAll(records);
                                adapter.notifyDataSetChanged();
                                ptrLayout.refreshComplete();

                            } else {
                                // A 200 reply with no record list shows a fixed toast and ends the
                                // load-more spinner.
                                Toast.makeText(getApplicationContext(), "没有更多了", Toast.LENGTH_SHORT).show();
                                ptrLayout.refreshComplete();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                            ptrLayout.refreshComplete();
                        }
                    }
                });
    }

    /**
     * Runs after each page-1 reply rather than in onCreate, so the listeners, header and pull
     * handler are set again on every refresh.
     */
    private void initViews() {

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this::onBackClicked);

        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("我的红花");

        tvLeftTitle.setVisibility(View.VISIBLE);
        tvLeftTitle.setText("红花规则");
        tvLeftTitle.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvLeftTitle.setOnClickListener(this::onRuleClicked);

        String touxiang = SharedPreferences.getInstance().getString("avatar", "");

        // The avatar URL comes from stored preferences; the placeholder drawable shows until Glide
        // loads the image, and circleCrop clips it round.
        GlideApp.with(UserFlowersActivity.this).load(touxiang).circleCrop().placeholder(R.drawable.touxiang).into(ivTouxiang);

        String username = SharedPreferences.getInstance().getString("nickname", "");
        // An empty stored nickname falls back to a fixed label.
        if (username.isEmpty()) {
            tvNickname.setText("我");
        } else {
            tvNickname.setText(username);
        }

        tvMyHonghua.setText(myRedFlower);

        // A new adapter is made on every call, and requestPage later notifies whichever one is
        // current.
        adapter = new RecordAdapter();
        lvList.setAdapter(adapter);

        // Ends any pull in progress, since this point is reached from the reply that the refresh
        // callback started.
        ptrLayout.refreshComplete();
        // The handler is replaced on each call, so only one set of pull callbacks is active at a
        // time.
        ptrLayout.setPtrHandler(new PtrDefaultHandler2() {

            @Override

            public void onLoadMore(PtrFrameLayout frame) {
                LogUtils.i("------------11111加载更多");
                // Without a first page there is nothing to append to, so page 1 is loaded.
                if (displayList == null) {
                    requestFlowers();
                    return;
                }

                // Appends the page that pageNum points to; the counter itself moves only when the
                // reply arrives.
                requestPage(pageNum);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtils.i("------------22222刷新");
                requestFlowers();

            }

        });
    }

    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        // The activity finishes before the click is reported to the analytics helper.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRuleClicked(View view) {

        Intent intent = new Intent(UserFlowersActivity.this, AchievementRuleActivity.class);
        // Forwards this screen's course id under the same extra key.
        intent.putExtra("courseId", courseId);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_flowers);
        ButterKnife.bind(this);

        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));

        courseId = getIntent().getLongExtra("courseId", 0);
        myRedFlower = getIntent().getStringExtra("myRedFlower");

        // Nothing is bound to the list until this first reply arrives, because the adapter is
        // installed only in initViews.
        requestFlowers();
    }

    /**
     * Reads displayList straight from the activity, so the rows shown are whatever list that field
     * holds at draw time.
     */
    public class RecordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reports zero rows before any page has loaded.
            return displayList == null ? 0 : displayList.size();
        }

        @Override
        public UserFlowersBean.DataBean.RecordBean getItem(int position) {
            return displayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are just row positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Each row is inflated once and then reused; the ViewHolder stored in its tag saves
            // repeating the findViewById lookups.
            if (convertView == null) {
                convertView = View.inflate(UserFlowersActivity.this, R.layout.item_user_flwers, null);
                holder = new ViewHolder();

                holder.tvDesc = convertView.findViewById(R.id.tv_des);
                holder.tvRewardCount = convertView.findViewById(R.id.tv_myHonghua);
                holder.tvTime = convertView.findViewById(R.id.tv_time);
                holder.tvTimeMonth = convertView.findViewById(R.id.tv_time_moth);
                holder.tvStates = convertView.findViewById(R.id.tv_states);
                holder.tvGainHonghua = convertView.findViewById(R.id.tv_honghua);
                holder.llContainer = convertView.findViewById(R.id.ll);

                holder.viewLine = convertView.findViewById(R.id.view);
                holder.viewLine1 = convertView.findViewById(R.id.view1);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            UserFlowersBean.DataBean.RecordBean data = getItem(position);

            holder.tvDesc.setText(data.getSubMessage());
            // The same reward count feeds both the plus-sign badge and the sentence label.
            holder.tvRewardCount.setText("+" + data.getRewardNum());
            holder.tvGainHonghua.setText("获得" + data.getRewardNum() + "朵红花");

            String actionName = data.getActionName();


            // A null action name hides the state label; every branch sets visibility, so a reused
            // row never keeps the previous row's state.
            if (actionName == null) {
                holder.tvStates.setVisibility(View.GONE);
            } else {
                holder.tvStates.setVisibility(View.VISIBLE);
                holder.tvStates.setText(actionName);
            }

            long finishTime = data.getFinishTime();

            // All three strings are built even for a blanked record with finishTime 0, because the
            // marker check below still needs timeFlower.
            String timeFlower = TimeUtil.getInstance().convertTimeToFormatForFlower(finishTime);

            String convertTimeToFormatForFlowerDay = TimeUtil.getInstance().convertTimeToFormatForFlowerDay(finishTime);///日
            String convertTimeToFormatForFlowerMonth = TimeUtil.getInstance().convertTimeToFormatForFlowerMonth(finishTime);//月


            // finishTime 0 is the mark the request filtering sets on a record whose day repeats.
            if (data.getFinishTime() != 0) {

                holder.viewLine.setVisibility(View.VISIBLE);
                holder.tvTime.setVisibility(View.VISIBLE);

                // When the formatted text equals this fixed marker, day and month go into two
                // separate views; otherwise the single formatted text is shown and the month view
                // is removed.
                if (timeFlower.equals("日月")) {
                    holder.tvTimeMonth.setVisibility(View.VISIBLE);
                    holder.tvTime.setText(convertTimeToFormatForFlowerDay);
                    holder.tvTimeMonth.setText(convertTimeToFormatForFlowerMonth);
                } else {
                    holder.tvTime.setText(timeFlower);
                    holder.tvTimeMonth.setVisibility(View.GONE);
                }

            } else {

                // Repeated-day rows hide the date but keep its space with INVISIBLE; the month
                // view keeps its space only in the marker case.
                if (timeFlower.equals("日月")) {
                    holder.viewLine.setVisibility(View.GONE);
                    holder.tvTimeMonth.setVisibility(View.INVISIBLE);
                    holder.tvTime.setVisibility(View.INVISIBLE);
                } else {
                    holder.viewLine.setVisibility(View.GONE);
                    holder.tvTimeMonth.setVisibility(View.GONE);
                    holder.tvTime.setVisibility(View.INVISIBLE);
                }

            }

            return convertView;
        }

    }

    /**
     * Holds one row's views so getView can reuse them through the row's tag; only the enclosing
     * activity can create it, through the private constructor.
     */
    public class ViewHolder {
        public TextView  tvDesc;
        public TextView  tvRewardCount;
        public TextView  tvTime;
        public TextView  tvTimeMonth;
        public TextView  tvStates;
        public TextView  tvGainHonghua;//获得红花：4朵
        public LinearLayout llContainer;
        public View      viewLine;
        public View viewLine1;

        private ViewHolder() {}
    }

}
