/*
 * Shows the ratings and comments for one scheduled lesson. onCreate reads the course id, schedule
 * id, title and course name from the launching Intent, styles the title bar and requests the first
 * comment page. The first-page callback stores the response in shared fields (data, teacherInfo,
 * evaluates) and hands off to populateViews, which fills the header, builds the list adapter and
 * installs the pull-to-refresh handler. Pulling down re-runs the first-page request, and pulling
 * up calls fetchEvaluatesPage, which appends to the same evaluates list the adapter reads.
 * Returning from the write-review screen reloads the first page.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.NewEvaluateBean;
import com.brisario.teacher.utils.ImageLoader;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import in.srain.cube.views.ptr.PtrDefaultHandler2;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class EvaluateActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.iv_pic)
    public ImageView ivPic;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.ratingbar)
    public SimpleRatingBar ratingbar;
    @BindView(R.id.tv_score)
    public TextView tvScore;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.listView)
    public ListView listView;
    @BindView(R.id.ptr_layout)
    public PtrClassicFrameLayout ptrLayout;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;
    @BindView(R.id.ll_editor)
    public LinearLayout llEditor;
    @BindView(R.id.ll_root)
    public RelativeLayout llRoot;

    /**
     * Both ids default to 0 when the Intent lacks them, and are sent unchanged with every page
     * request.
     */
    private long courseId;
    private long courseScheduleId;
    private EvaluateAdapter adapter;
    /**
     * Backing list of the adapter. It stays null until a first-page answer has at least one item,
     * and populateViews uses that null to choose the empty text over the list.
     */
    private ArrayList<NewEvaluateBean.DataBean.ListBean> evaluates;
    /**
     * Items of the most recent response only, first page or later, while evaluates accumulates
     * across pages.
     */
    private List<NewEvaluateBean.DataBean.ListBean> list;
    private long lastCreateTime;
    // next page number requested on load-more
    private int page = 2;
    /**
     * Id of the current user's own comment from the first-page payload. Empty means none, which
     * shows the write-review bar and marks no row as the user's.
     */
    private String myCommentId = "";
    /**
     * Payload of the latest request; populateViews and openWriteReview read its times and
     * isShowTime flag.
     */
    private NewEvaluateBean.DataBean data;
    private NewEvaluateBean.DataBean.TeacherStaticInfoBean teacherInfo;
    private String titleName;
    private String courseName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);

        courseScheduleId = getIntent().getLongExtra("courseScheduleId", 0);
        courseId = getIntent().getLongExtra("courseId", 0);
        titleName = getIntent().getStringExtra("titleName");
        courseName = getIntent().getStringExtra("courseName");
        initTitleBar();

        fetchEvaluates();
    }


    /**
     * Loads pageNum 0. On code 200 with non-null data it rebuilds the whole screen through
     * populateViews; on any other answer it only stops the refresh indicator.
     */
    private void fetchEvaluates() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        params.put("scheduleId", courseScheduleId);
        params.put("pageNum", "0");
        HttpRequests.get(ApiUrls.scheduleCommentPageUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("课时的评论--", response.body());
                        NewEvaluateBean newEvaluateBean = new Gson().fromJson(response.body(), NewEvaluateBean.class);
                        if (newEvaluateBean.getCode() == 200) {
                            if (newEvaluateBean.getData() != null) {
                                data = newEvaluateBean.getData();
                                list = data.getList();
                                teacherInfo = data.getTeacherStaticInfo();
                                // evaluates is replaced only when this page has items, so an empty
                                // page leaves the earlier list (or null) in place. page goes back
                                // to 2, the first number a load-more asks for.
                                if (null != list && list.size() > 0) {
                                    lastCreateTime = list.get(0).getCreateTime();
                                    page = 2;
                                    evaluates = new ArrayList<>();
                                    evaluates.addAll(list);
                                }

                                // populateViews calls refreshComplete itself, so returning here
                                // skips the call below.
                                populateViews();
                                return;
                            }

                        }
                        ptrLayout.refreshComplete();

                    }
                });
    }

    /**
     * Appends one more page for load-more. Example: after a fresh load page is 2; a non-empty
     * answer appends its items and page becomes 3, while an empty one shows a toast and leaves
     * page at 2, so the next pull asks for 2 again. It relies on evaluates and adapter from an
     * earlier first-page load with items.
     */
    private void fetchEvaluatesPage(int pageNum) {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        params.put("scheduleId", courseScheduleId);
        params.put("pageNum", pageNum);
        HttpRequests.get(ApiUrls.scheduleCommentPageUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("课时的评论--", response.body());
                        NewEvaluateBean newEvaluateBean = new Gson().fromJson(response.body(), NewEvaluateBean.class);


                        if (newEvaluateBean.getCode() == 200) {
                            if (newEvaluateBean.getData() != null) {
                                // Overwrites data but not teacherInfo, so a later openWriteReview
                                // reads isShowTime from this page's payload.
                                data = newEvaluateBean.getData();
                                list = data.getList();
                                if (null != list && list.size() > 0) {
                                    page++;
                                    evaluates.addAll(list);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(getApplicationContext(), "没有更多了", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        // Every answer that reaches onSuccess ends the load-more, whatever it held.
                        ptrLayout.refreshComplete();

                    }
                });
    }

    /**
     * Uses a white bar with a grey divider. The back button finishes the activity and reports the
     * click to the Sensors Data tracker.
     */
    private void initTitleBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("评价");
    }

    /**
     * Runs after every successful first-page load, so each refresh makes a new adapter and a new
     * refresh handler rather than updating the old ones.
     */
    private void populateViews() {
        llRoot.setVisibility(View.VISIBLE);
        if (teacherInfo != null) {
            ImageLoader.loadCircleCrop(EvaluateActivity.this, teacherInfo.getThumbnail(),
                    R.drawable.touxiang, ivPic);
        }
        tvTitle.setText(titleName);

        // Each date string must be at least 16 characters or substring throws. start keeps its
        // first 16 characters and end keeps only characters 10 to 15, then hyphens in both become
        // dots.
        String start = TimeUtil.getInstance().getDateToString(data.getStartTime()).substring(0, 16);
        String end = TimeUtil.getInstance().getDateToString(data.getEndTime()).substring(10, 16);
        start = start.replace("-", ".");
        end = end.replace("-", ".");
        // Captured by the click lambda below, so the write-review screen gets the time range
        // computed on this load.
        String CourseTime = start + " -" + end;

        // isShowTime decides whether the time range follows the teacher name. With no teacherInfo,
        // tvTime keeps whatever text it had.
        if (data.isShowTime()) {
            if (teacherInfo != null) {
                tvTime.setText(teacherInfo.getName() + "  " + CourseTime);
            }
        } else {
            if (teacherInfo != null) {
                tvTime.setText(teacherInfo.getName());
            }
        }
        String score = data.getScore();
        // data.getPage() must be non-null here. total is kept as text and shown only when present.
        String total = data.getPage().getTotal();
        myCommentId = data.getCommentId();

        // The score arrives as text. For example "4.5" sets 4.5 stars and a label of 4.5 with a
        // unit suffix. An empty or null score leaves both the bar and the label untouched.
        if (!TextUtils.isEmpty(score)) {
            float rating = Float.parseFloat(score);
            ratingbar.setRating(rating);
            tvScore.setText(score + "分");
        }

        if (total != null) {
            tvNum.setText(total + "个评分");
        }
        adapter = new EvaluateAdapter();
        listView.setAdapter(adapter);
        // The editor bar is offered only when the payload carries no comment id of the user's own.
        if (TextUtils.isEmpty(myCommentId)) {
            llEditor.setVisibility(View.VISIBLE);
            llEditor.setOnClickListener(view -> openWriteReview(CourseTime, view));
        } else {
            llEditor.setVisibility(View.GONE);
        }

        // Stops the spinner left running by the pull-to-refresh that triggered this load.
        ptrLayout.refreshComplete();
        // onLoadMore requests the page number held in page, and onRefreshBegin reloads the first
        // page, which ends back in this method.
        ptrLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMore(PtrFrameLayout frame) {
                LogUtils.i("------------11111加载更多");
                fetchEvaluatesPage(page);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtils.i("------------22222刷新");
                fetchEvaluates();
            }
        });

        // Once filled, evaluates stays non-null, so a later empty first page still shows the old
        // list instead of the empty text.
        if (evaluates == null) {
            tvEmpty.setVisibility(View.VISIBLE);
            ptrLayout.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            ptrLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the write-review screen only when teacherInfo exists and has a non-empty thumbnail and
     * name; otherwise it shows a long toast. Request code 100 links the result to
     * onActivityResult, and the click is reported to the tracker on both paths.
     */
    @SensorsDataInstrumented
    private void openWriteReview(String time, View view) {
        if (null == teacherInfo || TextUtils.isEmpty(teacherInfo.getThumbnail()) || TextUtils.isEmpty(teacherInfo.getName())
                || TextUtils.isEmpty("" + teacherInfo.getTeacherId())) {
            Toast.makeText(getApplicationContext(), "老师信息不全,无法评价", Toast.LENGTH_LONG).show();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        Intent i = new Intent(EvaluateActivity.this, WriteReviewsActivity.class);
        i.putExtra("courseScheduleId", courseScheduleId);
        i.putExtra("courseId", courseId);
        i.putExtra("techerThumbnail", teacherInfo.getThumbnail());
        i.putExtra("teacherName", teacherInfo.getName());
        i.putExtra("teacherId", teacherInfo.getTeacherId());
        i.putExtra("titleName", titleName);
        i.putExtra("courseName", courseName);
        // When times are hidden, an empty time string is sent in place of the range.
        if (data.isShowTime()) {
            i.putExtra("time", time);
        } else {
            i.putExtra("time", "");
        }

        startActivityForResult(i, 100);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Any result for request 100, whatever its resultCode, reloads the first page so a new review
     * shows. Other requests go to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            fetchEvaluates();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the activity's evaluates and myCommentId fields directly, so appending to evaluates
     * and calling notifyDataSetChanged is enough to show new rows.
     */
    public class EvaluateAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null evaluates counts as an empty list.
            return evaluates == null ? 0 : evaluates.size();
        }

        @Override
        public NewEvaluateBean.DataBean.ListBean getItem(int i) {
            return evaluates.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Row ids are just the positions.
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // Inflates a row only when no recycled view is given, and keeps its child views in a
            // ViewHolder set as the view's tag.
            if (convertView == null) {
                convertView = View.inflate(getApplication(), R.layout.item_pingjia, null);
                holder = new ViewHolder();
                holder.tvContent = (TextView) convertView
                        .findViewById(R.id.tv_title);
                holder.tvNickname = (TextView) convertView
                        .findViewById(R.id.tv_nickname);
                holder.tvTime = (TextView) convertView
                        .findViewById(R.id.tv_time);
                holder.ratingbar = (SimpleRatingBar) convertView
                        .findViewById(R.id.ratingbar);
                holder.tflEvaluate = (TagFlowLayout) convertView.findViewById(R.id.tfl_evaluate);
                convertView.setTag(holder);
            } else {
                //6.如果有历史缓存直接使用，只不过类型为viewHoder，我们约定的
                holder = (ViewHolder) convertView.getTag();
            }

            NewEvaluateBean.DataBean.ListBean listBean = getItem(position);
            List<String> labelList = listBean.getLabelList();
            // Both branches set visibility, so a recycled row never keeps tags from an earlier
            // item. Rows with labels get a fresh TagAdapter each time they bind.
            if (labelList != null && labelList.size() > 0) {
                holder.tflEvaluate.setVisibility(View.VISIBLE);
                holder.tflEvaluate.setClickable(false);
                holder.tflEvaluate.setAdapter(new TagAdapter<String>(labelList) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // Each tag is inflated against the flow layout without attaching it, and
                        // the TagFlowLayout adds it.
                        TextView tv = (TextView) LayoutInflater.from(EvaluateActivity.this)
                                .inflate(R.layout.tag_item_class_evaluate, holder.tflEvaluate, false);
                        tv.setText(s);
                        return tv;
                    }
                });
            } else {
                holder.tflEvaluate.setVisibility(View.GONE);
            }

            String content = listBean.getContent();
            holder.tvContent.setText(content);
            if (TextUtils.isEmpty(content)) {
                holder.tvContent.setVisibility(View.GONE);
            } else {
                holder.tvContent.setVisibility(View.VISIBLE);
            }


            String userNick = listBean.getUserNick();
            String id = listBean.getId();
            // A row whose id equals myCommentId shows the fixed own-comment label in blue, and
            // other rows show the nickname in grey. Both branches set the colour so recycled rows
            // don't keep the wrong one.
            if (!TextUtils.isEmpty(myCommentId) && myCommentId.equals(id)) {
                holder.tvNickname.setText("我的评论");
                holder.tvNickname.setTextColor(Color.parseColor("#188eee"));
            } else {
                holder.tvNickname.setText(userNick);
                holder.tvNickname.setTextColor(Color.parseColor("#a5a5a5"));
            }
            // The item score must parse as a float; for example "3" gives 3 stars.
            String score = listBean.getScore();
            float rating = Float.parseFloat(score);
            holder.ratingbar.setRating(rating);

            long createTime = listBean.getCreateTime();

            // Uses the same formatting as the header start time: the first 16 characters, with
            // hyphens turned into dots.
            String dateToString = TimeUtil.getInstance().getDateToString(createTime).substring(0, 16);
            dateToString = dateToString.replace("-", ".");
            holder.tvTime.setText(dateToString);


            return convertView;
        }

    }

    /**
     * Holds one row's child views and is stored as that row's tag.
     */
    public static class ViewHolder {

        public TextView tvContent;
        public TextView tvNickname;
        public TextView tvTime;
        public SimpleRatingBar ratingbar;
        public TagFlowLayout tflEvaluate;

    }
}
