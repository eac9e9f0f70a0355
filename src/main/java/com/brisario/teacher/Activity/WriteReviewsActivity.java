/*
 * Shows a screen where a student rates a course session from one to five stars, picks tags for the
 * chosen star level and writes an optional review of up to 140 characters. onCreate reads the
 * course and teacher identifiers from the launching Intent, then requests the tag catalogue. Only
 * a successful tag response calls setupViews, which installs the rating, tag, counter, close and
 * submit listeners, so nothing on the page reacts until tags load. Rating changes rebuild the tag
 * list shown. Submit posts the rating, text and selected tag ids as JSON, and on success signals
 * the rest of the app and closes.
 */
package com.brisario.teacher.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.StarTagAdapter;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.modle.StarBean;
import com.brisario.teacher.modle.StarDataBean;
import com.brisario.teacher.utils.CollectionsUtil;
import com.brisario.teacher.utils.DlsDialogutil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.willy.ratingbar.BaseRatingBar;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class WriteReviewsActivity extends BaseActivity {

    @BindView(R.id.tv_title_content)
    public TextView tvTitleContent;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.rating_bar)
    public BaseRatingBar ratingBar;
    @BindView(R.id.tv_evaluate_sign)
    public TextView tvEvaluateSign;
    @BindView(R.id.rl_teacher)
    public RelativeLayout rlTeacher;
    @BindView(R.id.fl_section)
    public RecyclerView flSection;
    @BindView(R.id.et_evaluate_editor)
    public EditText etEvaluateEditor;
    @BindView(R.id.tv_evaluate_num)
    public TextView tvEvaluateNum;
    @BindView(R.id.rl_evaluate_content)
    public RelativeLayout rlEvaluateContent;
    @BindView(R.id.iv_evaluate_su)
    public ImageView ivEvaluateSu;
    @BindView(R.id.rl_evaluate_result)
    public RelativeLayout rlEvaluateResult;
    @BindView(R.id.line2)
    public View line2;
    @BindView(R.id.bt_confirm)
    public TextView btConfirm;
    @BindView(R.id.ll_btn)
    public LinearLayout llBtn;
    private long courseId;
    private long courseScheduleId;
    private long teacherId;
    /**
     * Starts at 5 so that the five-star tags shown by setupViews match the score sent if the user
     * never touches the rating bar.
     */
    private int score = 5;
    private StarBean.DataBean starData;//标签内容数据
    private ArrayList<StarDataBean> starList;//某个星级标签内容数据
    /**
     * Replaced by a new adapter each time the star level changes; the click listener is attached
     * again to each new instance.
     */
    private StarTagAdapter tagAdapter;
    private String courseName;
    private String titleName;
    private String teacherName;
    //屏蔽输入的表情
    public InputFilter emojiFilter = new InputFilter() {

        // Matches any single character in the listed ranges; the first two ranges are written as
        // surrogate pairs, so they cover characters outside the Basic Multilingual Plane.
        public Pattern emoji = Pattern.compile(
                "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // find() looks anywhere in the inserted text, not just at its start.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                Toast.makeText(WriteReviewsActivity.this, "不支持输入表情", Toast.LENGTH_SHORT).show();
                // Returning an empty string drops the whole inserted chunk, so a paste with one
                // matching character in it inserts nothing, not just the matching part; returning
                // null keeps the input as typed.
                return "";
            }
            return null;
        }

    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_reviews);
        ButterKnife.bind(this);

        //过滤表情特殊字符 过滤输入长度
        InputFilter[] filters = {emojiFilter,new InputFilter.LengthFilter(140)};
        etEvaluateEditor.setFilters(filters);

        // Missing extras give 0 for the ids and null for the strings, and these values are sent as
        // they are on submit.
        courseScheduleId = getIntent().getLongExtra("courseScheduleId", 0);
        courseId = getIntent().getLongExtra("courseId", 0);
        courseName = getIntent().getStringExtra("courseName");
        titleName = getIntent().getStringExtra("titleName");
        teacherName = getIntent().getStringExtra("teacherName");
        teacherId = getIntent().getLongExtra("teacherId", 0);
        // Views and listeners are set up only inside this request's success callback.
        loadCommentTags();
        // The same analytics call is made again after a successful submit, with its last argument
        // "1" instead of "0".
        SensorsDataUtils.courseScheduleComment(String.valueOf(courseId), courseName,
                String.valueOf(courseScheduleId), titleName, String.valueOf("1"), String.valueOf("0"));
    }

    /**
     * 提交评论
     */
    private void submitReview() {
        // Values are boxed into the map and serialised with Gson, so the JSON keys are exactly
        // these map keys.
        HashMap<String,Object> params =new HashMap<>();
        params.put("courseId",courseId);
        params.put("courseScheduleId",courseScheduleId);
        params.put("content",etEvaluateEditor.getText().toString());
        params.put("score",score);
        params.put("teacherId",teacherId);
        params.put("teacherName",teacherName);
        // Collected from the current starList, so only tags of the star level now shown are sent.
        params.put("tagIds", getSelectedTagIds());
        params.put("userId", SharedPreferences.getInstance().getString("userId",""));
        params.put("userNick",SharedPreferences.getInstance().getString("nickname","") );
        String paramsJson =new Gson().toJson(params);
        // Tagged with this activity, so the request can be looked up by the activity object.
        PostRequest<String> request =HttpRequests.postJson(ApiUrls.scheduleCommentCommitUrl(),paramsJson).tag(this);
        request.execute(new JsonCallback(WriteReviewsActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("增加评论--", response.body());
                SimpleBean simpleBean =new Gson().fromJson(response.body(),SimpleBean.class);
                // Any code other than 200 keeps the page open and shows the server's message.
                if (simpleBean.getCode() == 200) {
                    SensorsDataUtils.courseScheduleComment(String.valueOf(courseId), courseName,
                            String.valueOf(courseScheduleId), titleName, String.valueOf("1"), String.valueOf("1"));
                    Toast.makeText(getApplicationContext(),"感谢您的评价",Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new MainMessage("update_comments"));
                    // Result code 100 is set before finish so the calling screen receives it in
                    // onActivityResult.
                    setResult(100);
                    finish();
                }else {
                    Toast.makeText(getApplicationContext(),simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 根据选择的不同的星星数 联动设置对应的标签
     *
     * @param starCount 星星个数 1~5
     */
    private void loadStarTags(int starCount) {
        // A fresh list, so selections made under the previous star level are no longer in
        // starList; addAll copies references, so the beans here are the ones held in starData.
        starList = new ArrayList<>();
        if (starCount == 1) {
            List<StarDataBean> onestar = starData.getOnestar();
            if (!CollectionsUtil.isEmpty(onestar)) {
                starList.addAll(onestar);
            }
        } else if (starCount == 2) {
            List<StarDataBean> twoStar = starData.getTwostar();
            if (!CollectionsUtil.isEmpty(twoStar)) {
                starList.addAll(twoStar);
            }
        } else if (starCount == 3) {
            List<StarDataBean> threeStar = starData.getThreestar();
            if (!CollectionsUtil.isEmpty(threeStar)) {
                starList.addAll(threeStar);
            }
        } else if (starCount == 4) {
            List<StarDataBean> fourStar = starData.getFourstar();
            if (!CollectionsUtil.isEmpty(fourStar)) {
                starList.addAll(fourStar);
            }
        } else if (starCount == 5) {
            List<StarDataBean> fiveStar = starData.getFivestar();
            if (!CollectionsUtil.isEmpty(fiveStar)) {
                starList.addAll(fiveStar);
            }
        }
        // The grid layout manager set in setupViews stays; only the adapter is swapped.
        tagAdapter =new StarTagAdapter(R.layout.tag_star,starList);
        flSection.setAdapter(tagAdapter);
        //星级标签点击切换
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking toggles the tag, so several tags can be selected at once; the whole
                // list is redrawn afterwards.
                boolean isSelected =starList.get(position).isSelected();
                starList.get(position).setSelected(!isSelected);
                tagAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     *组件初始化
     */
    private void setupViews(){
        // The first list shown is the five-star one, matching the default score of 5.
        List<StarDataBean>  fiveStar = starData.getFivestar();
        starList =new ArrayList<>();
        if (!CollectionsUtil.isEmpty(fiveStar)) {
            starList.addAll(fiveStar);
        }
        // Two tag columns; the layout manager is set once here and reused by loadStarTags.
        GridLayoutManager gridLayoutManager =new GridLayoutManager(this,2);
        flSection.setLayoutManager(gridLayoutManager);
        tagAdapter =new StarTagAdapter(R.layout.tag_star,starList);
        flSection.setAdapter(tagAdapter);
        //星级标签点击切换
        tagAdapter.setOnItemClickListener((adapter, view, position) -> {
            boolean isSelected =starList.get(position).isSelected();
            starList.get(position).setSelected(!isSelected);
            tagAdapter.notifyDataSetChanged();
        });

        //星级评论
        ratingBar.setOnRatingChangeListener(( ratingBar, rating, fromUser ) -> {
            // The cast drops the fraction, so a rating of 3.5 gives score 3 and label "讲的一般，还需改进".
            score = (int)rating;
            if (score == 1) {
                tvEvaluateSign.setText("非常不满意，讲的很差");
            } else if (score == 2) {
                tvEvaluateSign.setText("不满意，讲的不好");
            }else if (score == 3) {
                tvEvaluateSign.setText("讲的一般，还需改进");
            }else if (score == 4) {
                tvEvaluateSign.setText("满意，但还有改进的空间");
            }else if (score == 5) {
                tvEvaluateSign.setText("非常满意，我学到很多");
            }else {
                tvEvaluateSign.setText("你的评价是我们进步的动力");
            }
            //联动选择不同的标签
            loadStarTags((int)rating);
        });

        //评论字数统计
        etEvaluateEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against the limit, for example "12/140"; the length
                // filter keeps it from going above 140.
                tvEvaluateNum.setText(s.length()+"/140");
            }
        });
        ivClose.setOnClickListener((view -> finish()));
        //提交
        btConfirm.setOnClickListener(
                view -> submitReview()
        );
    }

    /**
     * 请求评论标签
     */
    private void loadCommentTags() {
        // The tag list request has no parameters.
        HttpParams params = new HttpParams();
        GetRequest<String> request = HttpRequests.get(ApiUrls.commentTagListUrl(), params).tag(this);
        request.execute(new JsonCallback(WriteReviewsActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("评论标签--", response.body());
                StarBean starBean= new Gson().fromJson(response.body(), StarBean.class);
                // A 200 response with null data does nothing, so the page stays without listeners.
                if (starBean.getCode() ==200) {
                    if (starBean.getData() !=null) {
                        starData =starBean.getData();
                        setupViews();
                    }
                }else {
                    Toast.makeText(getApplicationContext(),starBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
    /**
     * 获取选中的类型id
     * @return 类型id列表
     */
    public List getSelectedTagIds(){
        // A raw list that holds whatever getId returns for each selected bean, in starList order;
        // it is empty when no tag is chosen.
        List list =new ArrayList();
        for (StarDataBean bean : starList) {
            if (bean.isSelected()) {
                list.add(bean.getId());
            }
        }
        LogUtils.i("------类型选择id----"+list.toString());
        return list;
    }

    /**
     * super is not called, so Back only leaves the page through the dialog's positive button; the
     * negative button just closes the dialog.
     */
    @Override
    public void onBackPressed() {
        //弹出提示，确认后关闭当前页面
        DlsDialogutil.showDialogBuilder(this, "您的评价尚未提交，确定要离开？")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
