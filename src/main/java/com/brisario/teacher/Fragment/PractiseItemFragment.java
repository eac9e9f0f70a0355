package com.brisario.teacher.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.Activity.ErroPractiseItemActivity;
import com.brisario.teacher.Activity.NoteEditActivity;
import com.brisario.teacher.Activity.SubmitMistakeNewActivity;
import com.brisario.teacher.Myview.MyTestScrollView;
import com.brisario.teacher.adapter.MistakeContentAdapter;
import com.brisario.teacher.modle.ErroPracItemBean;
import com.brisario.teacher.modle.MistakeCorrectBean;
import com.brisario.teacher.modle.MistakeCorrectListBean;
import com.brisario.teacher.utils.CollectionsUtil;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import html.CenteredImageSpan;
import html.PlainImageGetter;
import html.RichTagHandler;

import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PractiseItemFragment extends Fragment implements View.OnClickListener {

    private RadioButton radioA;
    private RadioButton radioB;
    private RadioButton radioC;
    private RadioButton radioD;
    private RadioButton radioE;
    private RadioButton radioF;
    private RadioButton radioG;
    private RadioButton radioH;
    private RadioButton radioI;
    private RadioButton radioJ;
    private RadioButton radioK;
    private RadioButton radioL;
    private RadioButton radioM;
    private RadioButton radioN;
    private RadioButton radioO;
    private RadioButton radioP;
    private RadioButton radioQ;
    private RadioButton radioR;
    private RadioButton radioS;
    private RadioButton radioT;
    private RadioButton radioU;

    private CheckBox checkBoxA;
    private CheckBox checkBoxB;
    private CheckBox checkBoxC;
    private CheckBox checkBoxD;
    private CheckBox checkBoxE;
    private CheckBox checkBoxF;
    private CheckBox checkBoxG;
    private CheckBox checkBoxH;
    private CheckBox checkBoxI;
    private CheckBox checkBoxJ;
    private CheckBox checkBoxK;
    private CheckBox checkBoxL;
    private CheckBox checkBoxM;
    private CheckBox checkBoxN;
    private CheckBox checkBoxO;
    private CheckBox checkBoxP;
    private CheckBox checkBoxQ;
    private CheckBox checkBoxR;
    private CheckBox checkBoxS;
    private CheckBox checkBoxT;
    private CheckBox checkBoxU;

    private ErroPracItemBean.DataBean itemData;
    private RichTagHandler tagHandler;
    private ErroPractiseItemActivity practiseActivity;
    private int fontSize;
    private MistakeContentAdapter mistakeAdapter;
    private String analysis;  //解析
    private TagAdapter<String> optionAdapter;
    private MyTestScrollView scrollView;
    /**
     * 答案
     */
    private ArrayList answerList;
    /**
     * 承载该Fragment的Activity
     */
    private Activity hostActivity;
    private LinearLayout checkBoxLayout; // 多选的layout
    private RadioGroup radioGroup;
    private TextView rightAnswerView;
    private int position;
    private TextView myAnswerView;
    private TextView typeLabel;
    private TextView analysisView;
    private TextView numberLabel;
    private TextView distracterView;
    private TextView stemView;
    private RelativeLayout analysisContainer;
    private TextView answerLabel;
    private TextView knowledgeView;
    private String questionStem; //题干
    private TextView sourceView;
    private int itemType;
    private TagFlowLayout tagLayout;
    private ArrayList optionEntries;
    private TextView noteTitleView;
    private TextView noteButton;
    private TextView noteText;
    private RecyclerView mistakeList;
    private TextView showMistakesButton;
    private List<MistakeCorrectBean> mistakeBeans;
    private int optionCount;
    private int answerCount;
    private int selectedCount;
    private TextView submitMistakeButton;
    private LinearLayout answerLayout;
    private String extraInfo;
    private ArrayList<String> optionTexts;
    private String userAnswer;
    private String correctAnswer = "";
    private String distracterHtml = "";
    private String optionAHtml = "";
    private String optionBHtml = "";
    private String optionCHtml = "";
    private String optionDHtml = "";
    private String optionEHtml = "";
    private String optionFHtml = "";
    private String optionGHtml = "";
    private String optionHHtml = "";
    private String optionIHtml = "";
    private String optionJHtml = "";
    private String optionKHtml = "";
    private String optionLHtml = "";
    private String optionMHtml = "";
    private String optionNHtml = "";
    private String optionOHtml = "";
    private String optionPHtml = "";
    private String optionQHtml = "";
    private String optionRHtml = "";
    private String optionSHtml = "";
    private String optionTHtml = "";
    private String optionUHtml = "";
    private boolean answered = false;

    /**
     * These static accessors give the anonymous listeners and other classes access to private
     * fields. Each returns the live field itself.
     */
    public static RadioButton getRadioF(PractiseItemFragment fragment) {
        return fragment.radioF;
    }

    public static CheckBox getCheckBoxB(PractiseItemFragment fragment) {
        return fragment.checkBoxB;
    }

    public static RadioButton getRadioG(PractiseItemFragment fragment) {
        return fragment.radioG;
    }

    public static int getFontSize(PractiseItemFragment fragment) {
        return fragment.fontSize;
    }

    public static RadioButton getRadioH(PractiseItemFragment fragment) {
        return fragment.radioH;
    }

    public static CheckBox getCheckBoxC(PractiseItemFragment fragment) {
        return fragment.checkBoxC;
    }

    public static RadioButton getRadioI(PractiseItemFragment fragment) {
        return fragment.radioI;
    }

    public static CheckBox getCheckBoxD(PractiseItemFragment fragment) {
        return fragment.checkBoxD;
    }

    public static RadioButton getRadioJ(PractiseItemFragment fragment) {
        return fragment.radioJ;
    }

    public static CheckBox getCheckBoxE(PractiseItemFragment fragment) {
        return fragment.checkBoxE;
    }

    public static RadioButton getRadioK(PractiseItemFragment fragment) {
        return fragment.radioK;
    }

    public static CheckBox getCheckBoxF(PractiseItemFragment fragment) {
        return fragment.checkBoxF;
    }

    public static RadioButton getRadioL(PractiseItemFragment fragment) {
        return fragment.radioL;
    }

    public static CheckBox getCheckBoxG(PractiseItemFragment fragment) {
        return fragment.checkBoxG;
    }

    public static RadioButton getRadioN(PractiseItemFragment fragment) {
        return fragment.radioN;
    }

    public static CheckBox getCheckBoxH(PractiseItemFragment fragment) {
        return fragment.checkBoxH;
    }

    public static Activity getHostActivity(PractiseItemFragment fragment) {
        return fragment.hostActivity;
    }

    public static CheckBox getCheckBoxI(PractiseItemFragment fragment) {
        return fragment.checkBoxI;
    }

    public static RadioButton getRadioO(PractiseItemFragment fragment) {
        return fragment.radioO;
    }

    public static CheckBox getCheckBoxJ(PractiseItemFragment fragment) {
        return fragment.checkBoxJ;
    }

    public static RadioButton getRadioP(PractiseItemFragment fragment) {
        return fragment.radioP;
    }

    public static CheckBox getCheckBoxK(PractiseItemFragment fragment) {
        return fragment.checkBoxK;
    }

    public static RadioButton getRadioQ(PractiseItemFragment fragment) {
        return fragment.radioQ;
    }

    public static CheckBox getCheckBoxL(PractiseItemFragment fragment) {
        return fragment.checkBoxL;
    }

    public static RadioButton getRadioR(PractiseItemFragment fragment) {
        return fragment.radioR;
    }

    public static int getPosition(PractiseItemFragment fragment) {
        return fragment.position;
    }

    public static RadioButton getRadioS(PractiseItemFragment fragment) {
        return fragment.radioS;
    }

    public static CheckBox getCheckBoxM(PractiseItemFragment fragment) {
        return fragment.checkBoxM;
    }

    public static RadioButton getRadioT(PractiseItemFragment fragment) {
        return fragment.radioT;
    }

    public static CheckBox getCheckBoxN(PractiseItemFragment fragment) {
        return fragment.checkBoxN;
    }

    public static RadioButton getRadioU(PractiseItemFragment fragment) {
        return fragment.radioU;
    }

    public static CheckBox getCheckBoxO(PractiseItemFragment fragment) {
        return fragment.checkBoxO;
    }

    public static RadioButton getRadioM(PractiseItemFragment fragment) {
        return fragment.radioM;
    }

    public static CheckBox getCheckBoxP(PractiseItemFragment fragment) {
        return fragment.checkBoxP;
    }

    public static RelativeLayout getAnalysisContainer(PractiseItemFragment fragment) {
        return fragment.analysisContainer;
    }

    public static CheckBox getCheckBoxQ(PractiseItemFragment fragment) {
        return fragment.checkBoxQ;
    }

    public static int getItemType(PractiseItemFragment fragment) {
        return fragment.itemType;
    }

    public static CheckBox getCheckBoxR(PractiseItemFragment fragment) {
        return fragment.checkBoxR;
    }

    public static TextView getNoteText(PractiseItemFragment fragment) {
        return fragment.noteText;
    }

    public static CheckBox getCheckBoxS(PractiseItemFragment fragment) {
        return fragment.checkBoxS;
    }

    public static ArrayList getOptionTexts(PractiseItemFragment fragment) {
        return fragment.optionTexts;
    }

    public static CheckBox getCheckBoxT(PractiseItemFragment fragment) {
        return fragment.checkBoxT;
    }

    public static String getCorrectAnswer(PractiseItemFragment fragment) {
        return fragment.correctAnswer;
    }

    public static CheckBox getCheckBoxU(PractiseItemFragment fragment) {
        return fragment.checkBoxU;
    }

    public static String getOptionAHtml(PractiseItemFragment fragment) {
        return fragment.optionAHtml;
    }

    public static String getUserAnswer(PractiseItemFragment fragment) {
        return fragment.userAnswer;
    }

    public static String getOptionBHtml(PractiseItemFragment fragment) {
        return fragment.optionBHtml;
    }

    /**
     * Returns the value it stores, so a call can be used like an assignment expression.
     * setMistakeBeans works the same way.
     */
    public static String setUserAnswer(PractiseItemFragment fragment, String userAnswer) {
        fragment.userAnswer = userAnswer;
        return userAnswer;
    }

    public static String getOptionCHtml(PractiseItemFragment fragment) {
        return fragment.optionCHtml;
    }

    public static ErroPractiseItemActivity getPractiseActivity(PractiseItemFragment fragment) {
        return fragment.practiseActivity;
    }

    public static String getOptionDHtml(PractiseItemFragment fragment) {
        return fragment.optionDHtml;
    }

    public static List getMistakeBeans(PractiseItemFragment fragment) {
        return fragment.mistakeBeans;
    }

    public static String getOptionEHtml(PractiseItemFragment fragment) {
        return fragment.optionEHtml;
    }

    public static List setMistakeBeans(PractiseItemFragment fragment, List beans) {
        fragment.mistakeBeans = beans;
        return beans;
    }

    public static String getOptionFHtml(PractiseItemFragment fragment) {
        return fragment.optionFHtml;
    }

    /**
     * Shows the given list directly and does not store it in mistakeBeans.
     */
    public static void showMistakeListFor(PractiseItemFragment fragment, List beans) {
        fragment.showMistakeList(beans);
    }

    public static String getOptionGHtml(PractiseItemFragment fragment) {
        return fragment.optionGHtml;
    }

    public static String getOptionHHtml(PractiseItemFragment fragment) {
        return fragment.optionHHtml;
    }

    /**
     * Renders the HTML through PlainImageGetter and the shared tagHandler, then swaps every
     * ImageSpan for a CenteredImageSpan over the same range. A result that is not a
     * SpannableStringBuilder is returned with its original image spans.
     */
    private Spanned parseHtml(String str, TextView textView) {

        Spanned sequence = Html.fromHtml(str, new PlainImageGetter(textView, getActivity()), tagHandler);

        // 把图片替换成居中对齐的图片
        if (sequence instanceof SpannableStringBuilder) {
            SpannableStringBuilder sp = (SpannableStringBuilder) sequence;
            int end = sequence.length();
            ImageSpan[] imageSpans = sp.getSpans(0, end, ImageSpan.class);
            for (ImageSpan imageSpan : imageSpans) {
                int start = sequence.getSpanStart(imageSpan);
                // The end variable is reused. After the first pass it holds the current span's
                // end, not the text length.
                end = sequence.getSpanEnd(imageSpan);
                Drawable drawable = imageSpan.getDrawable();
                CenteredImageSpan centeredImageSpan = new CenteredImageSpan(drawable);
                // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at the end of the range become part
                // of the span. Removing the original span afterwards leaves one image span per
                // range. The spans array is taken before the loop, so adding and removing spans
                // here does not change what is iterated.
                sp.setSpan(centeredImageSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                sp.removeSpan(imageSpan);
            }
        }

        return sequence;
    }

    public static void requestMistakes(PractiseItemFragment fragment) {
        fragment.requestMistakeCorrection();
    }

    /**
     * 绑定数据
     */
    private void bindData() {
        this.itemType = itemData.getItemType();
        // Newlines become <br> because Html.fromHtml collapses raw newlines into spaces.
        // getSubject() and, below, getAnalyse() must not be null.
        questionStem = itemData.getSubject().replace("\n", "<br>");
        Map option = itemData.getOption();
        // 选项按字母顺序排列
        Collections.sort(optionEntries = new ArrayList(option.entrySet()), new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });
        optionTexts = new ArrayList<>();
        ArrayList result = (ArrayList) itemData.getResult();
        // answerList is the same list object as result, not a copy.
        answerList = result;
        int type = this.itemType;
        // 类型1和4只有一个答案，类型3的答案是整个列表
        if (type != 1 && type != 4) {
            if (type == 3) {
                correctAnswer = result.toString();
                if (itemData.getDistracter() != null) {
                    distracterHtml = "易错项为：<a><font color=\"#ff5559\">" + itemData.getDistracter() + "</a>";
                } else {
                    distracterHtml = "";
                }
            }
        } else {
            correctAnswer = result.get(0).toString();
            if (itemData.getDistracter() != null) {
                distracterHtml = "易错项为：<a><font color=\"#ff5559\">"
                        + ((String) itemData.getDistracter().get(0)).toString() + "</a>";
            } else {
                distracterHtml = "";
            }
        }
        if (correctAnswer == null) {
            correctAnswer = "";
        }
        analysis = itemData.getAnalyse().replace("\n", "<br>");
        bindQuestion();
    }

    public static MyTestScrollView getScrollView(PractiseItemFragment fragment) {
        return fragment.scrollView;
    }

    public static String getOptionIHtml(PractiseItemFragment fragment) {
        return fragment.optionIHtml;
    }

    /**
     * The saved size defaults to 16. fontSize always records the saved value, but setTextSizes
     * runs only when the size differs from 16.
     */
    private void applySavedFontSize() {
        int savedSize = SharedPreferences.getInstance().getInt("fontSize", 16);
        fontSize = savedSize;
        if (savedSize != 16) {
            setTextSizes(savedSize);
        }
    }

    public static ErroPracItemBean.DataBean getItemData(PractiseItemFragment fragment) {
        return fragment.itemData;
    }

    public static String getOptionJHtml(PractiseItemFragment fragment) {
        return fragment.optionJHtml;
    }

    /**
     * All 21 radio buttons, A to U, route their clicks to this fragment's onClick. radioM is
     * registered last, after radioU.
     */
    private void initListeners() {
        radioA.setOnClickListener(this);
        radioB.setOnClickListener(this);
        radioC.setOnClickListener(this);
        radioD.setOnClickListener(this);
        radioE.setOnClickListener(this);
        radioF.setOnClickListener(this);
        radioG.setOnClickListener(this);
        radioH.setOnClickListener(this);
        radioI.setOnClickListener(this);
        radioJ.setOnClickListener(this);
        radioK.setOnClickListener(this);
        radioL.setOnClickListener(this);
        radioN.setOnClickListener(this);
        radioO.setOnClickListener(this);
        radioP.setOnClickListener(this);
        radioQ.setOnClickListener(this);
        radioR.setOnClickListener(this);
        radioS.setOnClickListener(this);
        radioT.setOnClickListener(this);
        radioU.setOnClickListener(this);
        radioM.setOnClickListener(this);
        submitMistakeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                Intent intent = new Intent(PractiseItemFragment.this.getActivity(), SubmitMistakeNewActivity.class);
                // Passes the question id and the knowledge id to the correction screen, which gets
                // no other extras from here.
                intent.putExtra("itemId", PractiseItemFragment.getItemData(PractiseItemFragment.this).getItemId());
                intent.putExtra("knowledgeId", PractiseItemFragment.getKnowledgeId(PractiseItemFragment.this));
                PractiseItemFragment.this.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // An empty or null note hides the note view and labels the button for adding a note.
        // Otherwise it shows the note and labels the button for editing.
        if (TextUtils.isEmpty(itemData.getNote())) {
            noteText.setVisibility(View.GONE);
            noteButton.setText("添加笔记");
        } else {
            noteText.setVisibility(View.VISIBLE);
            noteText.setText(itemData.getNote());
            noteButton.setText("编辑笔记");
        }
        noteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(PractiseItemFragment.getHostActivity(PractiseItemFragment.this), NoteEditActivity.class);
                // The note is read back from the TextView, so the editor receives whatever the
                // view currently shows. "notesContent" is left out entirely when there is no note,
                // rather than sent as an empty string.
                if (!TextUtils.isEmpty(PractiseItemFragment.getNoteText(PractiseItemFragment.this).getText())) {
                    intent.putExtra("notesContent", PractiseItemFragment.getNoteText(PractiseItemFragment.this).getText());
                }
                intent.putExtra("questionId", PractiseItemFragment.getItemData(PractiseItemFragment.this).getItemId());
                PractiseItemFragment.this.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        showMistakesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The correction list is fetched only when the user asks for it, not when the item
                // is bound.
                PractiseItemFragment.requestMistakes(PractiseItemFragment.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public static void applyRadioIcons(PractiseItemFragment fragment) {
        fragment.setRadioIcons();
    }

    public static String getOptionKHtml(PractiseItemFragment fragment) {
        return fragment.optionKHtml;
    }

    /**
     * 请求纠错列表
     */
    private void requestMistakeCorrection() {

        List<Long> questionIdsList = new ArrayList<>();
        questionIdsList.add(itemData.getItemId());
        Map<String, Object> map = new HashMap<>();
        map.put("questionIdsList", questionIdsList);
        ((PostRequest) HttpRequests.postJson(ApiUrls.feedbackListByIdsUrl(), new Gson().toJson(map)).tag(this))
                .execute(new JsonCallback(hostActivity) {
            @Override
            public void onSuccess(Response<String> response) {

                LogUtils.i("纠错列表==", response.body());
                // The body must be JSON. Gson returns null for an empty body, and the getCode()
                // call would then throw.
                MistakeCorrectListBean bean = new Gson().fromJson(response.body(), MistakeCorrectListBean.class);

                // Only code 200 counts as success. Other codes show the server's msg as a toast.
                if (bean.getCode() == 200) {

                    // The analytics event records "1" when corrections exist and "2" when the list
                    // is empty. Only a non-empty list replaces mistakeBeans and is shown.
                    if (!CollectionsUtil.isEmpty(bean.getData())) {
                        GrowingIOUtil.viewMyJIUError("1");
                        setMistakeBeans(PractiseItemFragment.this, bean.getData());
                        showMistakeListFor(PractiseItemFragment.this, getMistakeBeans(PractiseItemFragment.this));

                    } else {
                        GrowingIOUtil.viewMyJIUError("2");
                        Toast.makeText(PractiseItemFragment.this.getActivity(), "还没有纠错哦~", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(PractiseItemFragment.this.getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public static int getSelectedCount(PractiseItemFragment fragment) {
        return fragment.selectedCount;
    }

    public static String getOptionLHtml(PractiseItemFragment fragment) {
        return fragment.optionLHtml;
    }

    private void showMistakeList(List<MistakeCorrectBean> beans) {
        // The button is hidden once the list is shown. A second request can only come from code
        // that makes it visible again.
        showMistakesButton.setVisibility(View.GONE);
        // Nested scrolling is turned off so the enclosing scroll view scrolls the list along with
        // the rest of the page. Each call builds a new adapter over the given list.
        mistakeList.setNestedScrollingEnabled(false);
        mistakeList.setLayoutManager(new LinearLayoutManager(hostActivity));
        mistakeAdapter = new MistakeContentAdapter(com.brisario.teacher.R.layout.mistake_content_item, beans);
        mistakeList.setAdapter(mistakeAdapter);
    }

    public static String getOptionMHtml(PractiseItemFragment fragment) {
        return fragment.optionMHtml;
    }
}
