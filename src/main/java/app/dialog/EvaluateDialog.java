/*
 * Bottom-anchored dialog that rates a teacher with one to five stars, tags tied to the chosen star
 * level, and optional free text. Choosing a star swaps the tag list for that level's tags and
 * clears their selection, and the text watcher keeps a 140-character counter and the confirm
 * button's style in step. The caller wires the close and confirm buttons and reads getRating,
 * getSelectedIds and getContent. showEvaluated turns the dialog into a read-only summary with a
 * five-second auto-dismiss, which is cancelled if the user opens the extra comment editor; that
 * editor posts its text to the server itself and reports success through EvaluateListener.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.StarTagAdapter;
import com.brisario.teacher.modle.DealCourseBean;
import com.brisario.teacher.modle.StarBean;
import com.brisario.teacher.modle.StarDataBean;
import com.brisario.teacher.utils.CollectionsUtil;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.willy.ratingbar.BaseRatingBar;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EvaluateDialog extends Dialog {
    private ImageView closeButton;
    private TextView confirmButton;
    private BaseRatingBar ratingBar;
    private TextView ratingHint;
    private RelativeLayout evaluateContent;
    private EditText contentInput;
    private LayoutInflater inflater;
    private Context hostContext;
    /**
     * Stays 0 until the user first changes the rating bar.
     */
    private int rating = 0;
    private RecyclerView tagList;
    /**
     * Backs the adapter on screen; filterByStar replaces it, so getSelectedIds only sees tags of
     * the current star level.
     */
    private ArrayList<StarDataBean> starData;
    private StarTagAdapter tagAdapter;
    private EvaluateListener listener;
    private TextView confirmSubjectButton;
    private TextView subjectButton;
    private View divider;
    /**
     * Tag lists per star level; it must be non-null because initViews reads its five-star list
     * right away.
     */
    private StarBean.DataBean starDataBean;
    private ImageView teacherIcon, commentIcon;
    private TextView teacherNameView;
    private String teacherName = "";
    private String teacherAvatar = "";
    private TextView countdownText;
    /**
     * Runs for 5 s with 1 s ticks; it starts only in showEvaluated and is cancelled and set to
     * null once the comment editor is opened.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {
            // Integer division truncates, so 3987 ms left is shown as "3s".
            countdownText.setText(l / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Dismisses only while the host Activity is alive and the dialog is still showing;
            // with a non-Activity context the timer ends without doing anything.
            if (hostContext instanceof Activity) {
                Activity activity = (Activity) hostContext;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }

                if (EvaluateDialog.this.isShowing()) {
                    dismiss();
                }
            }
        }
    };


    /**
     * Views are built here, not in onCreate, so the setters and showEvaluated can be called before
     * show().
     */
    public EvaluateDialog(Context context, StarBean.DataBean starDataBean, String teacherName, String teacherAvatar) {
        super(context, R.style.starDialog);
        inflater = LayoutInflater.from(context);
        hostContext = context;
        this.starDataBean = starDataBean;
        this.teacherName = teacherName;
        this.teacherAvatar = teacherAvatar;
        initViews();
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = inflater.inflate(R.layout.dialog_evaluate_list, null);
        closeButton = dialogView.findViewById(R.id.iv_close);
        ratingBar = dialogView.findViewById(R.id.rating_bar);
        ratingHint = dialogView.findViewById(R.id.tv_evaluate_sign);
        evaluateContent = dialogView.findViewById(R.id.rl_evaluate_content);
        contentInput = dialogView.findViewById(R.id.et_evaluate_editor);
        TextView evaluateNum = dialogView.findViewById(R.id.tv_evaluate_num);
        confirmButton = dialogView.findViewById(R.id.bt_confirm);
        tagList = dialogView.findViewById(R.id.fl_section);
        teacherIcon = dialogView.findViewById(R.id.iv_teacher_icon);
        commentIcon = dialogView.findViewById(R.id.iv_comment_icon);
        teacherNameView = dialogView.findViewById(R.id.tv_teacher_name);
        subjectButton = dialogView.findViewById(R.id.bt_suject);
        confirmSubjectButton = dialogView.findViewById(R.id.bt_confirm_suject);
        divider = dialogView.findViewById(R.id.line2);
        countdownText = dialogView.findViewById(R.id.tv_time_down);
        // Loads the avatar with the application context, so the request does not hold on to the
        // dialog's host.
        if (!TextUtils.isEmpty(teacherAvatar) && hostContext != null) {
            GlideApp.with(hostContext.getApplicationContext())
                    .load(teacherAvatar)
                    .circleCrop()
                    .placeholder(R.drawable.touxiang)
                    .into(teacherIcon);
        }
        if (!TextUtils.isEmpty(teacherName)) {
            teacherNameView.setText(teacherName);
        }
        // Before any rating, the list shows the five-star tags.
        List<StarDataBean> fivestar = starDataBean.getFivestar();
        starData = new ArrayList<>();
        if (!CollectionsUtil.isEmpty(fivestar)) {
            starData.addAll(fivestar);
        }

        GridLayoutManager manager = new GridLayoutManager(hostContext, 2);
        tagList.setLayoutManager(manager);
        tagAdapter = new StarTagAdapter(R.layout.tag_star, starData);
        tagList.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener((adapter, view, position) -> onTagClick(adapter, view, position));
        ratingBar.setOnRatingChangeListener((ratingBar, rating, fromUser) -> onRatingChanged(ratingBar, rating, fromUser));
        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the counter on each edit; an empty box brings back the inactive button
                // style even if a rating was chosen earlier.
                evaluateNum.setText(s.length() + "/140");
                if (s.length() == 0) {
                    confirmButton.setBackgroundResource(R.drawable.bg_deal_tx_nomal);
                    confirmButton.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    confirmButton.setBackgroundResource(R.drawable.default_contract_button_background_selector_gradient);
                    confirmButton.setTextColor(Color.parseColor("#745E00"));
                }
            }
        });

        setContentView(dialogView);
        // Read after setContentView, since the view gains layout params only once it is attached;
        // the width is then set to the full screen width.
        ViewGroup.LayoutParams params = dialogView.getLayoutParams();
        params.width = hostContext.getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(params);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(false);
        getWindow().setWindowAnimations(R.style.myBottomDialog_Animation);

    }

    /**
     * Builds a fresh list for ratings 1 to 5; any other value, such as 0, leaves the list empty.
     */
    private void filterByStar(int rating) {
        starData = new ArrayList<>();
        if (rating == 1) {
            List<StarDataBean> onestar = starDataBean.getOnestar();
            if (!CollectionsUtil.isEmpty(onestar)) {
                starData.addAll(onestar);
            }
        } else if (rating == 2) {
            List<StarDataBean> twostar = starDataBean.getTwostar();
            if (!CollectionsUtil.isEmpty(twostar)) {
                starData.addAll(twostar);
            }
        } else if (rating == 3) {
            List<StarDataBean> threeStar = starDataBean.getThreestar();
            if (!CollectionsUtil.isEmpty(threeStar)) {
                starData.addAll(threeStar);
            }
        } else if (rating == 4) {
            List<StarDataBean> fourStar = starDataBean.getFourstar();
            if (!CollectionsUtil.isEmpty(fourStar)) {
                starData.addAll(fourStar);
            }
        } else if (rating == 5) {
            List<StarDataBean> fivestar = starDataBean.getFivestar();
            if (!CollectionsUtil.isEmpty(fivestar)) {
                starData.addAll(fivestar);
            }
        }

        // The beans belong to starDataBean, so picking the same star again clears selections made
        // earlier.
        for (StarDataBean s : starData) {
            s.setSelected(false);
        }
        // A new adapter is made each time, so its click listener is attached again here; it
        // toggles selection the same way as onTagClick.
        tagAdapter = new StarTagAdapter(R.layout.tag_star, starData);
        tagList.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                boolean isSelected = starData.get(position).isSelected();
                starData.get(position).setSelected(!isSelected);
                tagAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Toggles the clicked tag and redraws the whole list so its selected state shows.
     */
    private void onTagClick(BaseQuickAdapter adapter, View view, int position) {
        boolean isSelected = starData.get(position).isSelected();
        starData.get(position).setSelected(!isSelected);
        tagAdapter.notifyDataSetChanged();
    }

    private void onRatingChanged(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        tagList.setVisibility(View.VISIBLE);
        // After the first change the bar no longer goes below one star.
        this.ratingBar.setMinimumStars(1.0f);
        // Fractional ratings are truncated, so 3.5 counts as 3.
        this.rating = (int) rating;
        if (this.rating == 1) {
            ratingHint.setText("非常不满意，讲的很差");
        } else if (this.rating == 2) {
            ratingHint.setText("不满意，讲的不好");
        } else if (this.rating == 3) {
            ratingHint.setText("讲的一般，还需改进");
        } else if (this.rating == 4) {
            ratingHint.setText("满意，但还有改进的空间");
        } else if (this.rating == 5) {
            ratingHint.setText("非常满意，我学到很多");
        } else {
            ratingHint.setText("你的评价是我们进步的动力");
        }
        // Any rating switches the confirm button to the active style, whatever the text box holds.
        confirmButton.setBackgroundResource(R.drawable.default_contract_button_background_selector_gradient);
        confirmButton.setTextColor(Color.parseColor("#745E00"));

        filterByStar((int) rating);
    }

    public String getContent() {
        return contentInput.getText().toString();
    }

    /**
     * Collects ids of the selected tags in list order; an empty list means none were chosen.
     */
    public List getSelectedIds() {
        List<Long> ids = new ArrayList<>();
        for (StarDataBean s : starData) {
            if (s.isSelected()) {
                ids.add(s.getId());
            }
        }
        LogUtils.i("------类型选择id----" + ids.toString());
        return ids;
    }

    public int getRating() {
        return rating;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setCloseListener(View.OnClickListener lister) {
        closeButton.setOnClickListener(lister);
    }

    public void setListener(EvaluateListener listenr) {
        listener = listenr;
    }

    public void setConfirmListener(View.OnClickListener lister) {
        confirmButton.setOnClickListener(lister);

    }

    /**
     * Switches to the summary view, picks the face icon from the current rating and starts the
     * auto-dismiss countdown; id and courseScheduleId are kept only for the comment request.
     */
    public void showEvaluated(long id, long courseScheduleId) {
        ratingBar.setIsIndicator(true);
        divider.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        commentIcon.setVisibility(View.VISIBLE);
        subjectButton.setVisibility(View.VISIBLE);
        tagList.setVisibility(View.GONE);
        teacherNameView.setVisibility(View.GONE);
        teacherIcon.setVisibility(View.GONE);
        if (rating == 1) {
            commentIcon.setBackgroundResource(R.drawable.my_wore);
        } else if (rating == 2) {
            commentIcon.setBackgroundResource(R.drawable.gan_ga);
        } else if (rating == 3) {
            commentIcon.setBackgroundResource(R.drawable.gan_ga);
        } else if (rating == 4) {
            commentIcon.setBackgroundResource(R.drawable.gan_ga);
        } else if (rating == 5) {
            commentIcon.setBackgroundResource(R.drawable.thanku_big);
        }


        countdownText.setVisibility(View.VISIBLE);
        // The null check matters because opening the editor sets the timer to null, so a later
        // call does not start it again.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
        subjectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                evaluateContent.setVisibility(View.VISIBLE);
                subjectButton.setVisibility(View.GONE);
                confirmButton.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                // Cancelling here stops onFinish from closing the dialog while the user types.
                if (countDownTimer != null) {
                    countdownText.setVisibility(View.GONE);
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        confirmSubjectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                String content = getContent();
                // Empty text shows a toast and sends no request.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(hostContext.getApplicationContext(), "请填写内容", Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The JSON body carries the course id, the schedule id and the comment text.
                HashMap map = new HashMap<>();
                map.put("courseId", id);
                map.put("courseScheduleId", courseScheduleId);
                map.put("content", getContent());
                PostRequest<String> request = HttpRequests.postJson(ApiUrls.scheduleCommentOpinionUrl(), new Gson().toJson(map));
                // The tag is this click listener instance, not the dialog.
                request.tag(this);
                // The cast requires hostContext to be an Activity.
                request.execute(new JsonCallback((Activity) hostContext) {
                    @Override
                    public void onSuccess(Response<String> stringHttpResponse) {
                        LogUtils.i("提交评论--", stringHttpResponse.body());
                        DealCourseBean payBean = new Gson().fromJson(stringHttpResponse.body(), DealCourseBean.class);
                        // Success needs code 200 and a data part that reports success; only then
                        // is the listener called. Any other code shows the server message, and the
                        // dialog stays open in every case.
                        if (payBean != null && payBean.getCode() == 200) {
                            if (payBean.getData() != null && payBean.getData().isSuccess()) {
                                Toast.makeText(hostContext.getApplicationContext(), "感谢您的评价", Toast.LENGTH_SHORT).show();
                                if (listener != null) {
                                    listener.onSubmitted();
                                }
                            } else {
                                Toast.makeText(hostContext.getApplicationContext(), "评价失败", Toast.LENGTH_SHORT).show();
                            }
                        } else if (payBean != null) {
                            showErrorMessage(payBean.getMsg());
                        }

                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Empty or null messages show nothing.
     */
    public void showErrorMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(hostContext.getApplicationContext(), message, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Called only after the server accepts a comment sent from the summary view.
     */
    public interface EvaluateListener {
        void onSubmitted();
    }


}
