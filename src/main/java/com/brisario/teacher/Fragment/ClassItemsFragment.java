/*
 * Shows one exercise question inside ClassItemsActivity and records the answer the user gives.
 * onCreateView reads the question bean and its position from the fragment arguments and binds
 * fixed rows of 21 radio buttons and 21 check boxes. It then calls initData, which sorts the
 * option map by key and passes control to bindContent. bindContent fills the title, counter and
 * HTML body, then shows either the radio group, where a tap saves the single letter and advances
 * the page, or the check box list, where each toggle saves the joined letters and a separate
 * layout advances. Font size comes from stored preferences and sticky FontSizeMessage events, and
 * image taps in the body are posted as sticky RealTestMessage events.
 */
package com.brisario.teacher.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brisario.teacher.Activity.ClassItemsActivity;
import com.brisario.teacher.EventBusMes.FontSizeMessage;
import com.brisario.teacher.EventBusMes.RealTestMessage;
import com.brisario.teacher.Myview.MyTestScrollView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.MyClassItemBean;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NumCalutil;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import html.ClickPayload;
import html.PlainImageGetter;
import html.RichTagHandler;
import html.SpanTapMovement;

//练习题各种题型的Fragment页面
public class ClassItemsFragment extends Fragment implements View.OnClickListener {
    /**
     * Shows the question-type label followed by the score in parentheses, built in bindContent.
     */
    private TextView titleView;
    /**
     * Shows the one-based position of this question, that is currentNo plus one.
     */
    private TextView usedNumView;
    /**
     * Shows the total count prefixed with a slash, taken from the "size" argument.
     */
    private TextView totalView;
    /**
     * Holds the question body rendered from HTML; it also receives tap handling for embedded
     * images and is the guard checked in applyFontSize.
     */
    private TextView bodyView;
    /**
     * Container of the 21 radio buttons; it is shown only when item.isChooseFlag() is true, and
     * its change listener keeps selectedOption in step with the checked button.
     */
    private RadioGroup radioGroup;
    /**
     * Radio buttons A to U are filled in order from the sorted option list, so each button's
     * letter comes from its position, not from the option's key text.
     */
    private RadioButton radioButtonA;
    private RadioButton radioButtonB;
    private RadioButton radioButtonC;
    private RadioButton radioButtonD;
    private RadioButton radioButtonE;
    private RadioButton radioButtonF;
    private RadioButton radioButtonG;
    private RadioButton radioButtonH;
    private RadioButton radioButtonI;
    private RadioButton radioButtonJ;
    private RadioButton radioButtonK;
    private RadioButton radioButtonL;
    private RadioButton radioButtonM;
    private RadioButton radioButtonN;
    private RadioButton radioButtonO;
    private RadioButton radioButtonP;
    private RadioButton radioButtonQ;
    private RadioButton radioButtonR;
    private RadioButton radioButtonS;
    private RadioButton radioButtonT;
    private RadioButton radioButtonU;
    /**
     * Check boxes A to U mirror the radio buttons for items that are not single choice; each has
     * its own change listener that adds or removes its fixed letter in a shared list.
     */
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
    /**
     * The question bean passed in the "itemlist" argument; its type, subject, options, score,
     * choose flag and saved result drive everything bindContent draws.
     */
    private MyClassItemBean.DataBean item;
    /**
     * Question body as HTML, with every newline already replaced by a line-break tag.
     */
    private String subject;
    /**
     * Letter of the most recently chosen option; the radio group listener writes it and onClick
     * reads it when saving a single-choice answer, and the check box listeners also write it.
     */
    private String selectedOption;
    /**
     * Vertical container of the 21 check boxes, shown instead of radioGroup when
     * item.isChooseFlag() is false.
     */
    private LinearLayout checkGroup;
    /**
     * Tappable layout that is visible only for items that are not single choice; tapping it
     * advances the page through the host activity.
     */
    private RelativeLayout analysisLayout;
    /**
     * Scroll container of the question page; it is reset to the top once the view has been laid
     * out.
     */
    private MyTestScrollView scrollView;
    /**
     * Zero-based index of this question, read from the "currentNo" argument and shown plus one in
     * usedNumView.
     */
    private int currentNo;
    /**
     * Total number of questions, read from the "size" argument and shown after a slash.
     */
    private int totalSize;
    /**
     * Numeric type code of the item; bindContent maps codes 1 to 15 to a label and leaves the
     * label empty for any other code.
     */
    private int questionType;
    /**
     * Created once per view in onCreateView and shared by onClick and the analysis layout click,
     * each calling check with the clicked view's id.
     */
    private AntiShake antiShake;
    /**
     * Raw list of the option map's entries, sorted by key so that index 0 feeds button A, index 1
     * button B, and so on.
     */
    private ArrayList optionList;
    /**
     * Host activity, set only when the host is a ClassItemsActivity; the answer and paging
     * callbacks call saveAnswer and goNextPage on it without a null check.
     */
    private ClassItemsActivity activity;
    /**
     * Current text size in sp, from preferences (default 16) or from the latest FontSizeMessage.
     */
    private int fontSize;

    /**
     * Returns the index read from the arguments, or a later value from setCurrentNo; changing it
     * after bindContent has run does not update the counter already on screen.
     */
    public int getCurrentNo() {
        return currentNo;
    }

    /**
     * Stores a new index only; nothing here redraws usedNumView, so the visible number stays as
     * bound in bindContent.
     */
    public void setCurrentNo(int currentNo) {
        this.currentNo = currentNo;
    }

    /**
     * Forwards a null bundle to the base class in place of savedInstanceState.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(null);
    }

    /**
     * Builds the page: reads the arguments, inflates the layout, binds every view, registers for
     * events, then fills content and applies font size, in that order. The event registration must
     * come after the views are bound, because a sticky font event may be delivered during
     * registration and applyFontSize touches bodyView, radioGroup and checkGroup.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  //创建显示视图
                             Bundle savedInstanceState) {
        // A fresh instance per created view, so any state it keeps starts empty each time the page
        // view is rebuilt.
        antiShake = new AntiShake();
        // The arguments bundle must exist and carry "currentNo", "size" and "itemlist"; a missing
        // int key reads as 0, and a missing "itemlist" leaves item null, which initData
        // dereferences right away.
        currentNo = getArguments().getInt("currentNo");
        totalSize = getArguments().getInt("size");
        // The bean arrives as a Serializable and is cast here; anything other than a
        // MyClassItemBean.DataBean under that key fails with a ClassCastException.
        item = (MyClassItemBean.DataBean) getArguments().getSerializable("itemlist");
        // attachToRoot is false because the fragment returns the view and the container attaches
        // it itself.
        View view = inflater.inflate(R.layout.homework_item, container, false);
        analysisLayout = (RelativeLayout) view.findViewById(R.id.tv_analysis);// 查看解析
        titleView = (TextView) view.findViewById(R.id.tv_tittle);  // 题型
        usedNumView = (TextView) view.findViewById(R.id.tv_usednum);   //第几题
        totalView = (TextView) view.findViewById(R.id.tv_total);   //总几题
        bodyView = (TextView) view.findViewById(R.id.tv_body); //题目

        // The radio buttons are looked up one by one; applyFontSize later walks the group's direct
        // children and casts each to RadioButton, so the layout's direct children of this group
        // need to be radio buttons.
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup1);
        radioButtonA = (RadioButton) view.findViewById(R.id.rb_btnA);//单选
        radioButtonB = (RadioButton) view.findViewById(R.id.rb_btnB);
        radioButtonC = (RadioButton) view.findViewById(R.id.rb_btnC);
        radioButtonD = (RadioButton) view.findViewById(R.id.rb_btnD);
        radioButtonE = (RadioButton) view.findViewById(R.id.rb_btnE);
        radioButtonF = (RadioButton) view.findViewById(R.id.rb_btnF);
        radioButtonG = (RadioButton) view.findViewById(R.id.rb_btnG);
        radioButtonH = (RadioButton) view.findViewById(R.id.rb_btnH);
        radioButtonI = (RadioButton) view.findViewById(R.id.rb_btni);
        radioButtonJ = (RadioButton) view.findViewById(R.id.rb_btnj);
        radioButtonK = (RadioButton) view.findViewById(R.id.rb_btnk);
        radioButtonL = (RadioButton) view.findViewById(R.id.rb_btnl);
        radioButtonM = (RadioButton) view.findViewById(R.id.rb_btnm);
        radioButtonN = (RadioButton) view.findViewById(R.id.rb_btnn);
        radioButtonO = (RadioButton) view.findViewById(R.id.rb_btno);
        radioButtonP = (RadioButton) view.findViewById(R.id.rb_btnp);
        radioButtonQ = (RadioButton) view.findViewById(R.id.rb_btnq);
        radioButtonR = (RadioButton) view.findViewById(R.id.rb_btnr);
        radioButtonS = (RadioButton) view.findViewById(R.id.rb_btns);
        radioButtonT = (RadioButton) view.findViewById(R.id.rb_btnt);
        radioButtonU = (RadioButton) view.findViewById(R.id.rb_btnu);
        // Each radio button sends its click to this fragment's onClick. A radio button's click
        // first toggles its checked state, which fires the group's change listener and updates
        // selectedOption, and only then calls the click listener, so onClick sees the letter just
        // chosen.
        radioButtonA.setOnClickListener(this);//单选点击事件
        radioButtonB.setOnClickListener(this);
        radioButtonC.setOnClickListener(this);
        radioButtonD.setOnClickListener(this);
        radioButtonE.setOnClickListener(this);
        radioButtonF.setOnClickListener(this);
        radioButtonG.setOnClickListener(this);
        radioButtonH.setOnClickListener(this);
        radioButtonI.setOnClickListener(this);
        radioButtonJ.setOnClickListener(this);
        radioButtonK.setOnClickListener(this);
        radioButtonL.setOnClickListener(this);
        radioButtonM.setOnClickListener(this);
        radioButtonN.setOnClickListener(this);
        radioButtonO.setOnClickListener(this);
        radioButtonP.setOnClickListener(this);
        radioButtonQ.setOnClickListener(this);
        radioButtonR.setOnClickListener(this);
        radioButtonS.setOnClickListener(this);
        radioButtonT.setOnClickListener(this);
        radioButtonU.setOnClickListener(this);

        // The check boxes get no click listener here; their change listeners are attached in
        // bindContent only for items that are not single choice.
        checkGroup = (LinearLayout) view.findViewById(R.id.checkGroup1);
        // The check boxes are also required to be the only direct children of checkGroup, since
        // applyFontSize casts each child to CheckBox.
        checkBoxA = (CheckBox) view.findViewById(R.id.cb_a);//多选
        checkBoxB = (CheckBox) view.findViewById(R.id.cb_b);
        checkBoxC = (CheckBox) view.findViewById(R.id.cb_c);
        checkBoxD = (CheckBox) view.findViewById(R.id.cb_d);
        checkBoxE = (CheckBox) view.findViewById(R.id.cb_e);
        checkBoxF = (CheckBox) view.findViewById(R.id.cb_f);
        checkBoxG = (CheckBox) view.findViewById(R.id.cb_g);
        checkBoxH = (CheckBox) view.findViewById(R.id.cb_h);
        checkBoxI = (CheckBox) view.findViewById(R.id.cb_i);
        checkBoxJ = (CheckBox) view.findViewById(R.id.cb_j);
        checkBoxK = (CheckBox) view.findViewById(R.id.cb_k);
        checkBoxL = (CheckBox) view.findViewById(R.id.cb_l);
        checkBoxM = (CheckBox) view.findViewById(R.id.cb_m);
        checkBoxN = (CheckBox) view.findViewById(R.id.cb_n);
        checkBoxO = (CheckBox) view.findViewById(R.id.cb_o);
        checkBoxP = (CheckBox) view.findViewById(R.id.cb_p);
        checkBoxQ = (CheckBox) view.findViewById(R.id.cb_q);
        checkBoxR = (CheckBox) view.findViewById(R.id.cb_r);
        checkBoxS = (CheckBox) view.findViewById(R.id.cb_s);
        checkBoxT = (CheckBox) view.findViewById(R.id.cb_t);
        checkBoxU = (CheckBox) view.findViewById(R.id.cb_u);

        // The scroll view is reset in a posted runnable rather than immediately.
        scrollView = (MyTestScrollView) view.findViewById(R.id.myScrollview);
        // Posting defers the scroll until the view has been attached and laid out; a scrollTo
        // before layout could be overridden once the content is measured.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });
        // Only a ClassItemsActivity host is kept; with any other host the field stays null and the
        // later saveAnswer and goNextPage calls would throw.
        if (getActivity() instanceof ClassItemsActivity) {
            activity = (ClassItemsActivity) getActivity();
        }
        // EventBus throws if the same subscriber registers twice, so the isRegistered check lets
        // this run again when the view is recreated. Registering delivers the latest sticky
        // FontSizeMessage at once on this main thread, before initData runs.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Fills all content; it needs item from the arguments and every view field bound above.
        initData();
        // Runs after registration, so a stored preference other than 16 overrides any size just
        // delivered by a sticky FontSizeMessage; a stored 16 leaves that sticky size in place.
        loadFontSize();
        return view;
    }

    /**
     * Copies the fields bindContent needs out of item, orders the options, then hands off to
     * bindContent; item, its subject and its options map must all be non-null.
     */
    private void initData() { //初始化数据显示
        // The type code only selects the title label; the layout choice between radio buttons and
        // check boxes is made from isChooseFlag, not from this code.
        questionType = item.getQuestionType();
        // HTML parsing treats a newline as ordinary white space, so each one becomes a line-break
        // tag to keep the line breaks visible; for example "a\nb" becomes "a<br>b".
        subject = item.getSubject().replace("\n","<br>");
        Map map = item.getOptions();
        // Copies the map's entries into a list so they can be sorted; the map's own order is not
        // relied on.
        optionList = new ArrayList(map.entrySet());
        // Keys are compared as Strings in natural order, so keys "C", "A", "B" come out as A, B, C
        // and line up with buttons A, B, C. A key that is not a String fails the cast, and
        // multi-character keys sort by character, so "AB" falls between "A" and "B".
        Collections.sort(optionList, (o1, o2) -> ((String) ((Map.Entry) o1).getKey()).compareTo((String) ((Map.Entry) o2).getKey()));
        // Called last so that questionType, subject and optionList are all set before any view is
        // filled.
        bindContent();
    }

    /**
     * Reads the saved text size with a default of 16 and applies it only when it differs from 16,
     * so with no saved value the sizes from the layout, or from a sticky event, stay as they are.
     */
    private void loadFontSize() {
        // The key "fontSize" is read through the app's own SharedPreferences class, not the
        // platform interface of the same name.
        fontSize = SharedPreferences.getInstance().getInt("fontSize", 16);
        // 16 counts as the layout's normal size here; for example a stored 20 resizes the body and
        // every option to 20sp, while a stored 16 changes nothing.
        if (fontSize != 16) {
            applyFontSize(fontSize);
        }
    }

    /**
     * Fills the title, counter and body, wires image taps in the body, then builds one of two
     * answer layouts from item.isChooseFlag(): radio buttons that save and advance on tap, or
     * check boxes that save on every toggle. Saved answers are restored in each layout, with the
     * listener order chosen so the restore does or does not reach saveAnswer as described below.
     */
    private void bindContent() { //绑定内容
        String type = "";
        // Maps the type code to a fixed label; for example code 1 gives the single-choice label
        // and code 3 the multiple-choice label.
        switch (questionType) {
            case 1:
                type = "单选题";
                break;
            case 2:
                type = "填空题";
                break;
            case 3:
                type = "多选题";
                break;
            case 4:
                type = "判断题";
                break;
            case 5:
                type = "材料分析";
                break;
            case 6:
                type = "简答题";
                break;
            case 7:
                type = "作文题";
                break;
            case 8:
                type = "名词解释";
                break;
            case 9:
                type = "案例分析";
                break;
            case 10:
                type = "论述题";
                break;
            case 11:
                type = "公文改错";
                break;
            case 12:
                type = "活动设计";
                break;
            case 13:
                type = "教学设计";
                break;
            case 14:
                type = "写作题";
                break;
            case 15:
                type = "辨析题";
                break;
            // Codes outside 1 to 15, including 0 from a missing value, leave type empty, so the
            // title begins directly with the parenthesized score.
            default:
                break;
        }
        // The title is the label, then the score formatted by NumCalutil.formatPrice, then the
        // points suffix inside the parentheses.
        titleView.setText(type + "(" + NumCalutil.formatPrice(item.getScore()) + "分)");
        // currentNo is zero-based, so the first question (index 0) is shown as "1".
        usedNumView.setText((currentNo + 1) + "");
        // For a set of 10 questions this shows " / 10" next to the counter.
        totalView.setText(" / " + totalSize);
        // PlainImageGetter, bound to bodyView and the activity, supplies drawables for image tags,
        // and RichTagHandler receives the tags the platform HTML parser does not handle itself.
        bodyView.setText(Html.fromHtml(subject, new PlainImageGetter(bodyView, getActivity()), new RichTagHandler()));
        // The no-argument Handler binds to the looper of the thread running bindContent, which is
        // the main thread here, so the tap messages are handled on the UI thread.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only message code 200 is acted on; any other code falls through the switch and
                // does nothing.
                switch (msg.what) {
                    case 200:
                        // The payload comes from the tap movement set on bodyView below; its tag
                        // is expected to be the array of spans found at the tapped spot.
                        final ClickPayload payload = (ClickPayload) msg.obj;
                        // The tag must be an Object array; any other tag type fails this cast.
                        Object[] spans = (Object[]) payload.getTag();
                        ArrayList<String> picList = new ArrayList<>();
                        for (Object span : spans) {
                            // Other span types in the array, such as styling spans, are skipped,
                            // so only images feed the list.
                            if (span instanceof ImageSpan) {
                                ImageSpan span1 = (ImageSpan) span;
                                // getSource returns the src text of the image tag, which is what
                                // gets logged and collected; for a span with no source this adds
                                // null to the list.
                                String picUrl = span1.getSource();
                                LogUtils.i("picUrl==", picUrl);
                                picList.add(picUrl);
                            }
                        }
                        // Posted once after the loop, so a tap over two images sends one message
                        // holding both URLs. A tap over no image sends nothing.
                        if (!picList.isEmpty()) {
                            EventBus.getDefault().postSticky(new RealTestMessage(picList));
                        }
                        break;

                }
            }
        };

        // Replaces bodyView's movement method with one that reports taps on ImageSpan to the
        // handler above.
        bodyView.setMovementMethod(SpanTapMovement.create(handler, ImageSpan.class));

        // A true flag selects the single-choice layout; the flag alone decides this, whatever
        // questionType says.
        if (item.isChooseFlag()) {    //单选题

            // Hiding the check box group and the analysis layout here means a single-choice page
            // advances only through onClick on a radio button.
            checkGroup.setVisibility(View.GONE);
            radioGroup.setVisibility(View.VISIBLE);
            analysisLayout.setVisibility(View.GONE);// 查看解析
            // Options are placed by size in the branches below; a size outside 2 to 21, such as 0
            // or 1, matches no branch, so every button keeps the text and visibility it has in the
            // layout.
            if (optionList.size() == 2) {
                // With 2 options, index 0 goes to A and index 1 to B. substring(2) drops the first
                // two characters of the entry's text; in the usual key=value form with a
                // one-letter key this removes "A=", so "A=<p>yes</p>" leaves "<p>yes</p>" for the
                // HTML parser.
                radioButtonA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(radioButtonA, getActivity()), new RichTagHandler()));
                radioButtonB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(radioButtonB, getActivity()), new RichTagHandler()));
                // Buttons past the option count are set to GONE so they take no space in the
                // group; the branches never set VISIBLE, so they rely on a freshly inflated layout
                // where every button starts visible.
                radioButtonC.setVisibility(View.GONE);
                radioButtonD.setVisibility(View.GONE);
                radioButtonE.setVisibility(View.GONE);
                radioButtonF.setVisibility(View.GONE);
                radioButtonG.setVisibility(View.GONE);
                radioButtonH.setVisibility(View.GONE);
                radioButtonI.setVisibility(View.GONE);
                radioButtonJ.setVisibility(View.GONE);
                radioButtonK.setVisibility(View.GONE);
                radioButtonL.setVisibility(View.GONE);
                radioButtonM.setVisibility(View.GONE);

                radioButtonN.setVisibility(View.GONE);
                radioButtonO.setVisibility(View.GONE);
                radioButtonP.setVisibility(View.GONE);
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (optionList.size() == 3) {
                // With 3 options, A, B and C get indices 0 to 2, and the 18 buttons D through U
                // are hidden.
                radioButtonA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(radioButtonA, getActivity()), new RichTagHandler()));
                radioButtonB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(radioButtonB, getActivity()), new RichTagHandler()));
                radioButtonC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(radioButtonC, getActivity()), new RichTagHandler()));
                radioButtonD.setVisibility(View.GONE);
                radioButtonE.setVisibility(View.GONE);
                radioButtonF.setVisibility(View.GONE);
                radioButtonG.setVisibility(View.GONE);
                radioButtonH.setVisibility(View.GONE);
                radioButtonI.setVisibility(View.GONE);
                radioButtonJ.setVisibility(View.GONE);
                radioButtonK.setVisibility(View.GONE);
                radioButtonL.setVisibility(View.GONE);
                radioButtonM.setVisibility(View.GONE);

                radioButtonN.setVisibility(View.GONE);
                radioButtonO.setVisibility(View.GONE);
                radioButtonP.setVisibility(View.GONE);
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (optionList.size() == 4) {
                // With 4 options, A to D get indices 0 to 3, and the 17 buttons E through U are
                // hidden.
                radioButtonA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(radioButtonA, getActivity()), new RichTagHandler()));
                radioButtonB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(radioButtonB, getActivity()), new RichTagHandler()));
                radioButtonC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(radioButtonC, getActivity()), new RichTagHandler()));
                radioButtonD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(radioButtonD, getActivity()), new RichTagHandler()));
                radioButtonE.setVisibility(View.GONE);
                radioButtonF.setVisibility(View.GONE);
                radioButtonG.setVisibility(View.GONE);
                radioButtonH.setVisibility(View.GONE);
                radioButtonI.setVisibility(View.GONE);
                radioButtonJ.setVisibility(View.GONE);
                radioButtonK.setVisibility(View.GONE);
                radioButtonL.setVisibility(View.GONE);
                radioButtonM.setVisibility(View.GONE);
                radioButtonN.setVisibility(View.GONE);
                radioButtonO.setVisibility(View.GONE);
                radioButtonP.setVisibility(View.GONE);
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (optionList.size() == 5) {
                // With 5 options, A to E get indices 0 to 4, and the 16 buttons F through U are
                // hidden.
                radioButtonA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(radioButtonA, getActivity()), new RichTagHandler()));
                radioButtonB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(radioButtonB, getActivity()), new RichTagHandler()));
                radioButtonC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(radioButtonC, getActivity()), new RichTagHandler()));
                radioButtonD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(radioButtonD, getActivity()), new RichTagHandler()));
                radioButtonE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(radioButtonE, getActivity()), new RichTagHandler()));
                radioButtonF.setVisibility(View.GONE);
                radioButtonG.setVisibility(View.GONE);
                radioButtonH.setVisibility(View.GONE);
                radioButtonI.setVisibility(View.GONE);
                radioButtonJ.setVisibility(View.GONE);
                radioButtonK.setVisibility(View.GONE);
                radioButtonL.setVisibility(View.GONE);
                radioButtonM.setVisibility(View.GONE);
                radioButtonN.setVisibility(View.GONE);
                radioButtonO.setVisibility(View.GONE);
                radioButtonP.setVisibility(View.GONE);
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (optionList.size() == 6) {
                // With 6 options, A to F get indices 0 to 5, and the 15 buttons G through U are
                // hidden.
                radioButtonA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(radioButtonA, getActivity()), new RichTagHandler()));
                radioButtonB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(radioButtonB, getActivity()), new RichTagHandler()));
                radioButtonC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(radioButtonC, getActivity()), new RichTagHandler()));
                radioButtonD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(radioButtonD, getActivity()), new RichTagHandler()));
                radioButtonE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(radioButtonE, getActivity()), new RichTagHandler()));
                radioButtonF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(radioButtonF, getActivity()), new RichTagHandler()));
                radioButtonG.setVisibility(View.GONE);
                radioButtonH.setVisibility(View.GONE);
                radioButtonI.setVisibility(View.GONE);
                radioButtonJ.setVisibility(View.GONE);
                radioButtonK.setVisibility(View.GONE);
                radioButtonL.setVisibility(View.GONE);
                radioButtonM.setVisibility(View.GONE);
                radioButtonN.setVisibility(View.GONE);
                radioButtonO.setVisibility(View.GONE);
                radioButtonP.setVisibility(View.GONE);
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (optionList.size() == 7) {
                // With 7 options, A to G get indices 0 to 6, and the 14 buttons H through U are
                // hidden.
                radioButtonA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(radioButtonA, getActivity()), new RichTagHandler()));
                radioButtonB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(radioButtonB, getActivity()), new RichTagHandler()));
                radioButtonC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(radioButtonC, getActivity()), new RichTagHandler()));
                radioButtonD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(radioButtonD, getActivity()), new RichTagHandler()));
                radioButtonE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(radioButtonE, getActivity()), new RichTagHandler()));
                radioButtonF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(radioButtonF, getActivity()), new RichTagHandler()));
                radioButtonG.setText(Html.fromHtml(optionList.get(6).toString().substring(2), new PlainImageGetter(radioButtonG, getActivity()), new RichTagHandler()));
                radioButtonH.setVisibility(View.GONE);
                radioButtonI.setVisibility(View.GONE);
                radioButtonJ.setVisibility(View.GONE);
                radioButtonK.setVisibility(View.GONE);
                radioButtonL.setVisibility(View.GONE);
                // The order of these hide calls does not matter; each one only sets its own button
                // to GONE.
                radioButtonN.setVisibility(View.GONE);
                radioButtonM.setVisibility(View.GONE);
                radioButtonO.setVisibility(View.GONE);
                radioButtonP.setVisibility(View.GONE);
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (optionList.size() == 8) {
                radioButtonA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(radioButtonA, getActivity()), new RichTagHandler()));
                radioButtonB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(radioButtonB, getActivity()), new RichTagHandler()));
                radioButtonC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(radioButtonC, getActivity()), new RichTagHandler()));
                radioButtonD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(radioButtonD, getActivity()), new RichTagHandler()));
                radioButtonE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(radioButtonE, getActivity()), new RichTagHandler()));
                radioButtonF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(radioButtonF, getActivity()), new RichTagHandler()));
                radioButtonG.setText(Html.fromHtml(optionList.get(6).toString().substring(2), new PlainImageGetter(radioButtonG, getActivity()), new RichTagHandler()));
                radioButtonH.setText(Html.fromHtml(optionList.get(7).toString().substring(2), new PlainImageGetter(radioButtonH, getActivity()), new RichTagHandler()));
                radioButtonI.setVisibility(View.GONE);
                radioButtonJ.setVisibility(View.GONE);
                radioButtonK.setVisibility(View.GONE);
                radioButtonL.setVisibility(View.GONE);
                radioButtonM.setVisibility(View.GONE);
                radioButtonN.setVisibility(View.GONE);
                radioButtonO.setVisibility(View.GONE);
                radioButtonP.setVisibility(View.GONE);
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (optionList.size() == 9) {
                radioButtonA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(radioButtonA, getActivity()), new RichTagHandler()));
                radioButtonB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(radioButtonB, getActivity()), new RichTagHandler()));
                radioButtonC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(radioButtonC, getActivity()), new RichTagHandler()));
                radioButtonD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(radioButtonD, getActivity()), new RichTagHandler()));
                radioButtonE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(radioButtonE, getActivity()), new RichTagHandler()));
                radioButtonF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(radioButtonF, getActivity()), new RichTagHandler()));
                radioButtonG.setText(Html.fromHtml(optionList.get(6).toString().substring(2), new PlainImageGetter(radioButtonG, getActivity()), new RichTagHandler()));
                radioButtonH.setText(Html.fromHtml(optionList.get(7).toString().substring(2), new PlainImageGetter(radioButtonH, getActivity()), new RichTagHandler()));
                radioButtonI.setText(Html.fromHtml(optionList.get(8).toString().substring(2), new PlainImageGetter(radioButtonI, getActivity()), new RichTagHandler()));
                radioButtonJ.setVisibility(View.GONE);
                radioButtonK.setVisibility(View.GONE);
                radioButtonL.setVisibility(View.GONE);
                radioButtonN.setVisibility(View.GONE);
                radioButtonM.setVisibility(View.GONE);
                radioButtonO.setVisibility(View.GONE);
                radioButtonP.setVisibility(View.GONE);
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (optionList.size() == 10) {
                // With 10 options, A to J get indices 0 to 9, and the 11 buttons K through U are
                // hidden.
                radioButtonA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(radioButtonA, getActivity()), new RichTagHandler()));
                radioButtonB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(radioButtonB, getActivity()), new RichTagHandler()));
                radioButtonC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(radioButtonC, getActivity()), new RichTagHandler()));
                radioButtonD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(radioButtonD, getActivity()), new RichTagHandler()));
                radioButtonE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(radioButtonE, getActivity()), new RichTagHandler()));
                radioButtonF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(radioButtonF, getActivity()), new RichTagHandler()));
                radioButtonG.setText(Html.fromHtml(optionList.get(6).toString().substring(2), new PlainImageGetter(radioButtonG, getActivity()), new RichTagHandler()));
                radioButtonH.setText(Html.fromHtml(optionList.get(7).toString().substring(2), new PlainImageGetter(radioButtonH, getActivity()), new RichTagHandler()));
                radioButtonI.setText(Html.fromHtml(optionList.get(8).toString().substring(2), new PlainImageGetter(radioButtonI, getActivity()), new RichTagHandler()));
                radioButtonJ.setText(Html.fromHtml(optionList.get(9).toString().substring(2), new PlainImageGetter(radioButtonJ, getActivity()), new RichTagHandler()));
                radioButtonK.setVisibility(View.GONE);
                radioButtonL.setVisibility(View.GONE);
                radioButtonN.setVisibility(View.GONE);
                radioButtonM.setVisibility(View.GONE);
                radioButtonO.setVisibility(View.GONE);
                radioButtonP.setVisibility(View.GONE);
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (optionList.size() == 11) {
                // With 11 options, A to K get indices 0 to 10, and the 10 buttons L through U are
                // hidden.
                radioButtonA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(radioButtonA, getActivity()), new RichTagHandler()));
                radioButtonB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(radioButtonB, getActivity()), new RichTagHandler()));
                radioButtonC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(radioButtonC, getActivity()), new RichTagHandler()));
                radioButtonD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(radioButtonD, getActivity()), new RichTagHandler()));
                radioButtonE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(radioButtonE, getActivity()), new RichTagHandler()));
                radioButtonF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(radioButtonF, getActivity()), new RichTagHandler()));
                radioButtonG.setText(Html.fromHtml(optionList.get(6).toString().substring(2), new PlainImageGetter(radioButtonG, getActivity()), new RichTagHandler()));
                radioButtonH.setText(Html.fromHtml(optionList.get(7).toString().substring(2), new PlainImageGetter(radioButtonH, getActivity()), new RichTagHandler()));
                radioButtonI.setText(Html.fromHtml(optionList.get(8).toString().substring(2), new PlainImageGetter(radioButtonI, getActivity()), new RichTagHandler()));
                radioButtonJ.setText(Html.fromHtml(optionList.get(9).toString().substring(2), new PlainImageGetter(radioButtonJ, getActivity()), new RichTagHandler()));
                radioButtonK.setText(Html.fromHtml(optionList.get(10).toString().substring(2), new PlainImageGetter(radioButtonK, getActivity()), new RichTagHandler()));
                radioButtonL.setVisibility(View.GONE);
                radioButtonN.setVisibility(View.GONE);
                radioButtonM.setVisibility(View.GONE);
                radioButtonO.setVisibility(View.GONE);
                radioButtonP.setVisibility(View.GONE);
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (optionList.size() == 12) {
                // With 12 options, A to L get indices 0 to 11, and the 9 buttons M through U are
                // hidden.
                radioButtonA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(radioButtonA, getActivity()), new RichTagHandler()));
                radioButtonB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(radioButtonB, getActivity()), new RichTagHandler()));
                radioButtonC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(radioButtonC, getActivity()), new RichTagHandler()));
                radioButtonD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(radioButtonD, getActivity()), new RichTagHandler()));
                radioButtonE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(radioButtonE, getActivity()), new RichTagHandler()));
                radioButtonF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(radioButtonF, getActivity()), new RichTagHandler()));
                radioButtonG.setText(Html.fromHtml(optionList.get(6).toString().substring(2), new PlainImageGetter(radioButtonG, getActivity()), new RichTagHandler()));
                radioButtonH.setText(Html.fromHtml(optionList.get(7).toString().substring(2), new PlainImageGetter(radioButtonH, getActivity()), new RichTagHandler()));
                radioButtonI.setText(Html.fromHtml(optionList.get(8).toString().substring(2), new PlainImageGetter(radioButtonI, getActivity()), new RichTagHandler()));
                radioButtonJ.setText(Html.fromHtml(optionList.get(9).toString().substring(2), new PlainImageGetter(radioButtonJ, getActivity()), new RichTagHandler()));
                radioButtonK.setText(Html.fromHtml(optionList.get(10).toString().substring(2), new PlainImageGetter(radioButtonK, getActivity()), new RichTagHandler()));
                radioButtonL.setText(Html.fromHtml(optionList.get(11).toString().substring(2), new PlainImageGetter(radioButtonL, getActivity()), new RichTagHandler()));
                radioButtonM.setVisibility(View.GONE);
                radioButtonN.setVisibility(View.GONE);
                radioButtonO.setVisibility(View.GONE);
                radioButtonP.setVisibility(View.GONE);
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (optionList.size() == 13) {
                // With 13 options, A to M get indices 0 to 12, and the 8 buttons N through U are
                // hidden.
                radioButtonA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(radioButtonA, getActivity()), new RichTagHandler()));
                radioButtonB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(radioButtonB, getActivity()), new RichTagHandler()));
                radioButtonC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(radioButtonC, getActivity()), new RichTagHandler()));
                radioButtonD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(radioButtonD, getActivity()), new RichTagHandler()));
                radioButtonE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(radioButtonE, getActivity()), new RichTagHandler()));
                radioButtonF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(radioButtonF, getActivity()), new RichTagHandler()));
                radioButtonG.setText(Html.fromHtml(optionList.get(6).toString().substring(2), new PlainImageGetter(radioButtonG, getActivity()), new RichTagHandler()));
                radioButtonH.setText(Html.fromHtml(optionList.get(7).toString().substring(2), new PlainImageGetter(radioButtonH, getActivity()), new RichTagHandler()));
                radioButtonI.setText(Html.fromHtml(optionList.get(8).toString().substring(2), new PlainImageGetter(radioButtonI, getActivity()), new RichTagHandler()));
                radioButtonJ.setText(Html.fromHtml(optionList.get(9).toString().substring(2), new PlainImageGetter(radioButtonJ, getActivity()), new RichTagHandler()));
                radioButtonK.setText(Html.fromHtml(optionList.get(10).toString().substring(2), new PlainImageGetter(radioButtonK, getActivity()), new RichTagHandler()));
                radioButtonL.setText(Html.fromHtml(optionList.get(11).toString().substring(2), new PlainImageGetter(radioButtonL, getActivity()), new RichTagHandler()));
                radioButtonM.setText(Html.fromHtml(optionList.get(12).toString().substring(2), new PlainImageGetter(radioButtonM, getActivity()), new RichTagHandler()));
                radioButtonN.setVisibility(View.GONE);
                radioButtonO.setVisibility(View.GONE);
                radioButtonP.setVisibility(View.GONE);
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (optionList.size() == 14) {
                // With 14 options, A to N get indices 0 to 13, and the 7 buttons O through U are
                // hidden.
                radioButtonA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(radioButtonA, getActivity()), new RichTagHandler()));
                radioButtonB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(radioButtonB, getActivity()), new RichTagHandler()));
                radioButtonC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(radioButtonC, getActivity()), new RichTagHandler()));
                radioButtonD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(radioButtonD, getActivity()), new RichTagHandler()));
                radioButtonE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(radioButtonE, getActivity()), new RichTagHandler()));
                radioButtonF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(radioButtonF, getActivity()), new RichTagHandler()));
                radioButtonG.setText(Html.fromHtml(optionList.get(6).toString().substring(2), new PlainImageGetter(radioButtonG, getActivity()), new RichTagHandler()));
                radioButtonH.setText(Html.fromHtml(optionList.get(7).toString().substring(2), new PlainImageGetter(radioButtonH, getActivity()), new RichTagHandler()));
                radioButtonI.setText(Html.fromHtml(optionList.get(8).toString().substring(2), new PlainImageGetter(radioButtonI, getActivity()), new RichTagHandler()));
                radioButtonJ.setText(Html.fromHtml(optionList.get(9).toString().substring(2), new PlainImageGetter(radioButtonJ, getActivity()), new RichTagHandler()));
                radioButtonK.setText(Html.fromHtml(optionList.get(10).toString().substring(2), new PlainImageGetter(radioButtonK, getActivity()), new RichTagHandler()));
                radioButtonL.setText(Html.fromHtml(optionList.get(11).toString().substring(2), new PlainImageGetter(radioButtonL, getActivity()), new RichTagHandler()));
                radioButtonM.setText(Html.fromHtml(optionList.get(12).toString().substring(2), new PlainImageGetter(radioButtonM, getActivity()), new RichTagHandler()));
                radioButtonN.setText(Html.fromHtml(optionList.get(13).toString().substring(2), new PlainImageGetter(radioButtonN, getActivity()), new RichTagHandler()));
                radioButtonO.setVisibility(View.GONE);
                radioButtonP.setVisibility(View.GONE);
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (optionList.size() == 15) {
                // With 15 options, A to O get indices 0 to 14, and the 6 buttons P through U are
                // hidden.
                radioButtonA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(radioButtonA, getActivity()), new RichTagHandler()));
                radioButtonB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(radioButtonB, getActivity()), new RichTagHandler()));
                radioButtonC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(radioButtonC, getActivity()), new RichTagHandler()));
                radioButtonD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(radioButtonD, getActivity()), new RichTagHandler()));
                radioButtonE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(radioButtonE, getActivity()), new RichTagHandler()));
                radioButtonF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(radioButtonF, getActivity()), new RichTagHandler()));
                radioButtonG.setText(Html.fromHtml(optionList.get(6).toString().substring(2), new PlainImageGetter(radioButtonG, getActivity()), new RichTagHandler()));
                radioButtonH.setText(Html.fromHtml(optionList.get(7).toString().substring(2), new PlainImageGetter(radioButtonH, getActivity()), new RichTagHandler()));
                radioButtonI.setText(Html.fromHtml(optionList.get(8).toString().substring(2), new PlainImageGetter(radioButtonI, getActivity()), new RichTagHandler()));
                radioButtonJ.setText(Html.fromHtml(optionList.get(9).toString().substring(2), new PlainImageGetter(radioButtonJ, getActivity()), new RichTagHandler()));
                radioButtonK.setText(Html.fromHtml(optionList.get(10).toString().substring(2), new PlainImageGetter(radioButtonK, getActivity()), new RichTagHandler()));
                radioButtonL.setText(Html.fromHtml(optionList.get(11).toString().substring(2), new PlainImageGetter(radioButtonL, getActivity()), new RichTagHandler()));
                radioButtonM.setText(Html.fromHtml(optionList.get(12).toString().substring(2), new PlainImageGetter(radioButtonM, getActivity()), new RichTagHandler()));
                radioButtonN.setText(Html.fromHtml(optionList.get(13).toString().substring(2), new PlainImageGetter(radioButtonN, getActivity()), new RichTagHandler()));
                radioButtonO.setText(Html.fromHtml(optionList.get(14).toString().substring(2), new PlainImageGetter(radioButtonO, getActivity()), new RichTagHandler()));
                radioButtonP.setVisibility(View.GONE);
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (optionList.size() == 16) {
                // With 16 options, A to P get indices 0 to 15, and the 5 buttons Q through U are
                // hidden.
                radioButtonA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(radioButtonA, getActivity()), new RichTagHandler()));
                radioButtonB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(radioButtonB, getActivity()), new RichTagHandler()));
                radioButtonC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(radioButtonC, getActivity()), new RichTagHandler()));
                radioButtonD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(radioButtonD, getActivity()), new RichTagHandler()));
                radioButtonE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(radioButtonE, getActivity()), new RichTagHandler()));
                radioButtonF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(radioButtonF, getActivity()), new RichTagHandler()));
                radioButtonG.setText(Html.fromHtml(optionList.get(6).toString().substring(2), new PlainImageGetter(radioButtonG, getActivity()), new RichTagHandler()));
                radioButtonH.setText(Html.fromHtml(optionList.get(7).toString().substring(2), new PlainImageGetter(radioButtonH, getActivity()), new RichTagHandler()));
                radioButtonI.setText(Html.fromHtml(optionList.get(8).toString().substring(2), new PlainImageGetter(radioButtonI, getActivity()), new RichTagHandler()));
                radioButtonJ.setText(Html.fromHtml(optionList.get(9).toString().substring(2), new PlainImageGetter(radioButtonJ, getActivity()), new RichTagHandler()));
                radioButtonK.setText(Html.fromHtml(optionList.get(10).toString().substring(2), new PlainImageGetter(radioButtonK, getActivity()), new RichTagHandler()));
                radioButtonL.setText(Html.fromHtml(optionList.get(11).toString().substring(2), new PlainImageGetter(radioButtonL, getActivity()), new RichTagHandler()));
                radioButtonM.setText(Html.fromHtml(optionList.get(12).toString().substring(2), new PlainImageGetter(radioButtonM, getActivity()), new RichTagHandler()));
                radioButtonN.setText(Html.fromHtml(optionList.get(13).toString().substring(2), new PlainImageGetter(radioButtonN, getActivity()), new RichTagHandler()));
                radioButtonO.setText(Html.fromHtml(optionList.get(14).toString().substring(2), new PlainImageGetter(radioButtonO, getActivity()), new RichTagHandler()));
                radioButtonP.setText(Html.fromHtml(optionList.get(15).toString().substring(2), new PlainImageGetter(radioButtonP, getActivity()), new RichTagHandler()));
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (optionList.size() == 17) {
                // With 17 options, A to Q get indices 0 to 16, and the 4 buttons R through U are
                // hidden.
                radioButtonA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(radioButtonA, getActivity()), new RichTagHandler()));
                radioButtonB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(radioButtonB, getActivity()), new RichTagHandler()));
                radioButtonC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(radioButtonC, getActivity()), new RichTagHandler()));
                radioButtonD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(radioButtonD, getActivity()), new RichTagHandler()));
                radioButtonE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(radioButtonE, getActivity()), new RichTagHandler()));
                radioButtonF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(radioButtonF, getActivity()), new RichTagHandler()));
                radioButtonG.setText(Html.fromHtml(optionList.get(6).toString().substring(2), new PlainImageGetter(radioButtonG, getActivity()), new RichTagHandler()));
                radioButtonH.setText(Html.fromHtml(optionList.get(7).toString().substring(2), new PlainImageGetter(radioButtonH, getActivity()), new RichTagHandler()));
                radioButtonI.setText(Html.fromHtml(optionList.get(8).toString().substring(2), new PlainImageGetter(radioButtonI, getActivity()), new RichTagHandler()));
                radioButtonJ.setText(Html.fromHtml(optionList.get(9).toString().substring(2), new PlainImageGetter(radioButtonJ, getActivity()), new RichTagHandler()));
                radioButtonK.setText(Html.fromHtml(optionList.get(10).toString().substring(2), new PlainImageGetter(radioButtonK, getActivity()), new RichTagHandler()));
                radioButtonL.setText(Html.fromHtml(optionList.get(11).toString().substring(2), new PlainImageGetter(radioButtonL, getActivity()), new RichTagHandler()));
                radioButtonM.setText(Html.fromHtml(optionList.get(12).toString().substring(2), new PlainImageGetter(radioButtonM, getActivity()), new RichTagHandler()));
                radioButtonN.setText(Html.fromHtml(optionList.get(13).toString().substring(2), new PlainImageGetter(radioButtonN, getActivity()), new RichTagHandler()));
                radioButtonO.setText(Html.fromHtml(optionList.get(14).toString().substring(2), new PlainImageGetter(radioButtonO, getActivity()), new RichTagHandler()));
                radioButtonP.setText(Html.fromHtml(optionList.get(15).toString().substring(2), new PlainImageGetter(radioButtonP, getActivity()), new RichTagHandler()));
                radioButtonQ.setText(Html.fromHtml(optionList.get(16).toString().substring(2), new PlainImageGetter(radioButtonQ, getActivity()), new RichTagHandler()));
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (optionList.size() == 18) {
                // With 18 options, A to R get indices 0 to 17, and the 3 buttons S, T and U are
                // hidden.
                radioButtonA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(radioButtonA, getActivity()), new RichTagHandler()));
                radioButtonB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(radioButtonB, getActivity()), new RichTagHandler()));
                radioButtonC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(radioButtonC, getActivity()), new RichTagHandler()));
                radioButtonD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(radioButtonD, getActivity()), new RichTagHandler()));
                radioButtonE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(radioButtonE, getActivity()), new RichTagHandler()));
                radioButtonF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(radioButtonF, getActivity()), new RichTagHandler()));
                radioButtonG.setText(Html.fromHtml(optionList.get(6).toString().substring(2), new PlainImageGetter(radioButtonG, getActivity()), new RichTagHandler()));
                radioButtonH.setText(Html.fromHtml(optionList.get(7).toString().substring(2), new PlainImageGetter(radioButtonH, getActivity()), new RichTagHandler()));
                radioButtonI.setText(Html.fromHtml(optionList.get(8).toString().substring(2), new PlainImageGetter(radioButtonI, getActivity()), new RichTagHandler()));
                radioButtonJ.setText(Html.fromHtml(optionList.get(9).toString().substring(2), new PlainImageGetter(radioButtonJ, getActivity()), new RichTagHandler()));
                radioButtonK.setText(Html.fromHtml(optionList.get(10).toString().substring(2), new PlainImageGetter(radioButtonK, getActivity()), new RichTagHandler()));
                radioButtonL.setText(Html.fromHtml(optionList.get(11).toString().substring(2), new PlainImageGetter(radioButtonL, getActivity()), new RichTagHandler()));
                radioButtonM.setText(Html.fromHtml(optionList.get(12).toString().substring(2), new PlainImageGetter(radioButtonM, getActivity()), new RichTagHandler()));
                radioButtonN.setText(Html.fromHtml(optionList.get(13).toString().substring(2), new PlainImageGetter(radioButtonN, getActivity()), new RichTagHandler()));
                radioButtonO.setText(Html.fromHtml(optionList.get(14).toString().substring(2), new PlainImageGetter(radioButtonO, getActivity()), new RichTagHandler()));
                radioButtonP.setText(Html.fromHtml(optionList.get(15).toString().substring(2), new PlainImageGetter(radioButtonP, getActivity()), new RichTagHandler()));
                radioButtonQ.setText(Html.fromHtml(optionList.get(16).toString().substring(2), new PlainImageGetter(radioButtonQ, getActivity()), new RichTagHandler()));
                radioButtonR.setText(Html.fromHtml(optionList.get(17).toString().substring(2), new PlainImageGetter(radioButtonR, getActivity()), new RichTagHandler()));
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (optionList.size() == 19) {
                // With 19 options, A to S get indices 0 to 18, and only T and U are hidden.
                radioButtonA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(radioButtonA, getActivity()), new RichTagHandler()));
                radioButtonB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(radioButtonB, getActivity()), new RichTagHandler()));
                radioButtonC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(radioButtonC, getActivity()), new RichTagHandler()));
                radioButtonD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(radioButtonD, getActivity()), new RichTagHandler()));
                radioButtonE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(radioButtonE, getActivity()), new RichTagHandler()));
                radioButtonF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(radioButtonF, getActivity()), new RichTagHandler()));
                radioButtonG.setText(Html.fromHtml(optionList.get(6).toString().substring(2), new PlainImageGetter(radioButtonG, getActivity()), new RichTagHandler()));
                radioButtonH.setText(Html.fromHtml(optionList.get(7).toString().substring(2), new PlainImageGetter(radioButtonH, getActivity()), new RichTagHandler()));
                radioButtonI.setText(Html.fromHtml(optionList.get(8).toString().substring(2), new PlainImageGetter(radioButtonI, getActivity()), new RichTagHandler()));
                radioButtonJ.setText(Html.fromHtml(optionList.get(9).toString().substring(2), new PlainImageGetter(radioButtonJ, getActivity()), new RichTagHandler()));
                radioButtonK.setText(Html.fromHtml(optionList.get(10).toString().substring(2), new PlainImageGetter(radioButtonK, getActivity()), new RichTagHandler()));
                radioButtonL.setText(Html.fromHtml(optionList.get(11).toString().substring(2), new PlainImageGetter(radioButtonL, getActivity()), new RichTagHandler()));
                radioButtonM.setText(Html.fromHtml(optionList.get(12).toString().substring(2), new PlainImageGetter(radioButtonM, getActivity()), new RichTagHandler()));
                radioButtonN.setText(Html.fromHtml(optionList.get(13).toString().substring(2), new PlainImageGetter(radioButtonN, getActivity()), new RichTagHandler()));
                radioButtonO.setText(Html.fromHtml(optionList.get(14).toString().substring(2), new PlainImageGetter(radioButtonO, getActivity()), new RichTagHandler()));
                radioButtonP.setText(Html.fromHtml(optionList.get(15).toString().substring(2), new PlainImageGetter(radioButtonP, getActivity()), new RichTagHandler()));
                radioButtonQ.setText(Html.fromHtml(optionList.get(16).toString().substring(2), new PlainImageGetter(radioButtonQ, getActivity()), new RichTagHandler()));
                radioButtonR.setText(Html.fromHtml(optionList.get(17).toString().substring(2), new PlainImageGetter(radioButtonR, getActivity()), new RichTagHandler()));
                radioButtonS.setText(Html.fromHtml(optionList.get(18).toString().substring(2), new PlainImageGetter(radioButtonS, getActivity()), new RichTagHandler()));
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (optionList.size() == 20) {
                // With 20 options, A to T get indices 0 to 19, and only U is hidden.
                radioButtonA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(radioButtonA, getActivity()), new RichTagHandler()));
                radioButtonB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(radioButtonB, getActivity()), new RichTagHandler()));
                radioButtonC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(radioButtonC, getActivity()), new RichTagHandler()));
                radioButtonD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(radioButtonD, getActivity()), new RichTagHandler()));
                radioButtonE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(radioButtonE, getActivity()), new RichTagHandler()));
                radioButtonF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(radioButtonF, getActivity()), new RichTagHandler()));
                radioButtonG.setText(Html.fromHtml(optionList.get(6).toString().substring(2), new PlainImageGetter(radioButtonG, getActivity()), new RichTagHandler()));
                radioButtonH.setText(Html.fromHtml(optionList.get(7).toString().substring(2), new PlainImageGetter(radioButtonH, getActivity()), new RichTagHandler()));
                radioButtonI.setText(Html.fromHtml(optionList.get(8).toString().substring(2), new PlainImageGetter(radioButtonI, getActivity()), new RichTagHandler()));
                radioButtonJ.setText(Html.fromHtml(optionList.get(9).toString().substring(2), new PlainImageGetter(radioButtonJ, getActivity()), new RichTagHandler()));
                radioButtonK.setText(Html.fromHtml(optionList.get(10).toString().substring(2), new PlainImageGetter(radioButtonK, getActivity()), new RichTagHandler()));
                radioButtonL.setText(Html.fromHtml(optionList.get(11).toString().substring(2), new PlainImageGetter(radioButtonL, getActivity()), new RichTagHandler()));
                radioButtonM.setText(Html.fromHtml(optionList.get(12).toString().substring(2), new PlainImageGetter(radioButtonM, getActivity()), new RichTagHandler()));
                radioButtonN.setText(Html.fromHtml(optionList.get(13).toString().substring(2), new PlainImageGetter(radioButtonN, getActivity()), new RichTagHandler()));
                radioButtonO.setText(Html.fromHtml(optionList.get(14).toString().substring(2), new PlainImageGetter(radioButtonO, getActivity()), new RichTagHandler()));
                radioButtonP.setText(Html.fromHtml(optionList.get(15).toString().substring(2), new PlainImageGetter(radioButtonP, getActivity()), new RichTagHandler()));
                radioButtonQ.setText(Html.fromHtml(optionList.get(16).toString().substring(2), new PlainImageGetter(radioButtonQ, getActivity()), new RichTagHandler()));
                radioButtonR.setText(Html.fromHtml(optionList.get(17).toString().substring(2), new PlainImageGetter(radioButtonR, getActivity()), new RichTagHandler()));
                radioButtonS.setText(Html.fromHtml(optionList.get(18).toString().substring(2), new PlainImageGetter(radioButtonS, getActivity()), new RichTagHandler()));
                radioButtonT.setText(Html.fromHtml(optionList.get(19).toString().substring(2), new PlainImageGetter(radioButtonT, getActivity()), new RichTagHandler()));
                radioButtonU.setVisibility(View.GONE);
            } else if (optionList.size() == 21) {
                // With 21 options every button from A (index 0) to U (index 20) is filled and none
                // is hidden; a 22nd option has no button and no branch, so a list of 22 or more
                // leaves the layout untouched.
                radioButtonA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(radioButtonA, getActivity()), new RichTagHandler()));
                radioButtonB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(radioButtonB, getActivity()), new RichTagHandler()));
                radioButtonC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(radioButtonC, getActivity()), new RichTagHandler()));
                radioButtonD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(radioButtonD, getActivity()), new RichTagHandler()));
                radioButtonE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(radioButtonE, getActivity()), new RichTagHandler()));
                radioButtonF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(radioButtonF, getActivity()), new RichTagHandler()));
                radioButtonG.setText(Html.fromHtml(optionList.get(6).toString().substring(2), new PlainImageGetter(radioButtonG, getActivity()), new RichTagHandler()));
                radioButtonH.setText(Html.fromHtml(optionList.get(7).toString().substring(2), new PlainImageGetter(radioButtonH, getActivity()), new RichTagHandler()));
                radioButtonI.setText(Html.fromHtml(optionList.get(8).toString().substring(2), new PlainImageGetter(radioButtonI, getActivity()), new RichTagHandler()));
                radioButtonJ.setText(Html.fromHtml(optionList.get(9).toString().substring(2), new PlainImageGetter(radioButtonJ, getActivity()), new RichTagHandler()));
                radioButtonK.setText(Html.fromHtml(optionList.get(10).toString().substring(2), new PlainImageGetter(radioButtonK, getActivity()), new RichTagHandler()));
                radioButtonL.setText(Html.fromHtml(optionList.get(11).toString().substring(2), new PlainImageGetter(radioButtonL, getActivity()), new RichTagHandler()));
                radioButtonM.setText(Html.fromHtml(optionList.get(12).toString().substring(2), new PlainImageGetter(radioButtonM, getActivity()), new RichTagHandler()));
                radioButtonN.setText(Html.fromHtml(optionList.get(13).toString().substring(2), new PlainImageGetter(radioButtonN, getActivity()), new RichTagHandler()));
                radioButtonO.setText(Html.fromHtml(optionList.get(14).toString().substring(2), new PlainImageGetter(radioButtonO, getActivity()), new RichTagHandler()));
                radioButtonP.setText(Html.fromHtml(optionList.get(15).toString().substring(2), new PlainImageGetter(radioButtonP, getActivity()), new RichTagHandler()));
                radioButtonQ.setText(Html.fromHtml(optionList.get(16).toString().substring(2), new PlainImageGetter(radioButtonQ, getActivity()), new RichTagHandler()));
                radioButtonR.setText(Html.fromHtml(optionList.get(17).toString().substring(2), new PlainImageGetter(radioButtonR, getActivity()), new RichTagHandler()));
                radioButtonS.setText(Html.fromHtml(optionList.get(18).toString().substring(2), new PlainImageGetter(radioButtonS, getActivity()), new RichTagHandler()));
                radioButtonT.setText(Html.fromHtml(optionList.get(19).toString().substring(2), new PlainImageGetter(radioButtonT, getActivity()), new RichTagHandler()));
                radioButtonU.setText(Html.fromHtml(optionList.get(20).toString().substring(2), new PlainImageGetter(radioButtonU, getActivity()), new RichTagHandler()));
            }


            // The listener is attached before the saved result is restored below, so restoring a
            // checked button also runs this listener and sets selectedOption to the restored
            // letter.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                // Turns the checked button's id into its letter; the ids are distinct, so at most
                // one test matches. When the group is cleared it reports -1, which matches none,
                // and selectedOption keeps its previous letter.
                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The letter comes from the button's position, not from the option text, so
                    // button A always means "A" even if the sorted key at index 0 is something
                    // else.
                    if (radioButtonA.getId() == checkedId) {
                        selectedOption = "A";
                    }
                    // Each test is independent rather than else-if, so all 21 comparisons run on
                    // every change; the result is the same since only one id can match.
                    if (radioButtonB.getId() == checkedId) {
                        selectedOption = "B";
                    }
                    if (radioButtonC.getId() == checkedId) {
                        selectedOption = "C";
                    }
                    if (radioButtonD.getId() == checkedId) {
                        selectedOption = "D";
                    }
                    if (radioButtonE.getId() == checkedId) {
                        selectedOption = "E";
                    }
                    if (radioButtonF.getId() == checkedId) {
                        selectedOption = "F";
                    }
                    if (radioButtonG.getId() == checkedId) {
                        selectedOption = "G";
                    }
                    if (radioButtonH.getId() == checkedId) {
                        selectedOption = "H";
                    }
                    if (radioButtonI.getId() == checkedId) {
                        selectedOption = "I";
                    }
                    if (radioButtonJ.getId() == checkedId) {
                        selectedOption = "J";
                    }
                    if (radioButtonK.getId() == checkedId) {
                        selectedOption = "K";
                    }
                    if (radioButtonL.getId() == checkedId) {
                        selectedOption = "L";
                    }
                    if (radioButtonM.getId() == checkedId) {
                        selectedOption = "M";
                    }
                    if (radioButtonN.getId() == checkedId) {
                        selectedOption = "N";
                    }
                    if (radioButtonO.getId() == checkedId) {
                        selectedOption = "O";
                    }
                    if (radioButtonP.getId() == checkedId) {
                        selectedOption = "P";
                    }
                    if (radioButtonQ.getId() == checkedId) {
                        selectedOption = "Q";
                    }
                    if (radioButtonR.getId() == checkedId) {
                        selectedOption = "R";
                    }
                    if (radioButtonS.getId() == checkedId) {
                        selectedOption = "S";
                    }
                    if (radioButtonT.getId() == checkedId) {
                        selectedOption = "T";
                    }
                    // U is the last of the 21 letters; no other id sets selectedOption here.
                    if (radioButtonU.getId() == checkedId) {
                        selectedOption = "U";
                    }
                    // Reports the new checked id to the analytics helper after selectedOption is
                    // updated.
                    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                }
            });
            // getMyResult must not be null, since equals is called on it; an empty string means no
            // saved answer and skips the restore.
            if (!item.getMyResult().equals("")) {
                // Restoring uses setChecked, which changes state without a click, so onClick does
                // not run and the page does not advance or save again while it is rebuilt.
                String result = item.getMyResult();
                // Each letter is searched anywhere in the saved text, so separators such as ", "
                // do not matter; for "C" only button C is checked and the listener sets
                // selectedOption to "C".
                if (result.contains("A")) {
                    radioButtonA.setChecked(true);
                }
                // In a radio group checking another button unchecks the previous one, so for a
                // saved text holding several letters, such as "A, C", the last letter tested (C)
                // is the one left checked and left in selectedOption.
                if (result.contains("B")) {
                    radioButtonB.setChecked(true);
                }
                if (result.contains("C")) {
                    radioButtonC.setChecked(true);
                }
                if (result.contains("D")) {
                    radioButtonD.setChecked(true);
                }
                if (result.contains("E")) {
                    radioButtonE.setChecked(true);
                }
                if (result.contains("F")) {
                    radioButtonF.setChecked(true);
                }
                if (result.contains("G")) {
                    radioButtonG.setChecked(true);
                }
                if (result.contains("H")) {
                    radioButtonH.setChecked(true);
                }
                // Checking a button that was hidden as GONE still works; the choice is stored but
                // not visible on screen.
                if (result.contains("I")) {
                    radioButtonI.setChecked(true);
                }
                if (result.contains("J")) {
                    radioButtonJ.setChecked(true);
                }
                if (result.contains("K")) {
                    radioButtonK.setChecked(true);
                }
                if (result.contains("L")) {
                    radioButtonL.setChecked(true);
                }
                if (result.contains("M")) {
                    radioButtonM.setChecked(true);
                }
                if (result.contains("N")) {
                    radioButtonN.setChecked(true);
                }
                if (result.contains("O")) {
                    radioButtonO.setChecked(true);
                }
                if (result.contains("P")) {
                    radioButtonP.setChecked(true);
                }
                if (result.contains("Q")) {
                    radioButtonQ.setChecked(true);
                }
                if (result.contains("R")) {
                    radioButtonR.setChecked(true);
                }
                if (result.contains("S")) {
                    radioButtonS.setChecked(true);
                }
                if (result.contains("T")) {
                    radioButtonT.setChecked(true);
                }
                // U is tested last, so if the saved text contains U it wins over any earlier
                // letter in a radio group.
                if (result.contains("U")) {
                    radioButtonU.setChecked(true);
                }
            }

        }
        // Entered only when the choose flag is false; the options list was already built in
        // initData from the same map.
        if (item.getOptions() != null && !item.isChooseFlag()) {    //多选题的操作
            // The radio group is hidden, so onClick never fires on this page and paging relies on
            // the analysis layout.
            radioGroup.setVisibility(View.GONE);
            checkGroup.setVisibility(View.VISIBLE);
            // Making the layout visible is what exposes the manual next-page control for this kind
            // of item.
            analysisLayout.setVisibility(View.VISIBLE); // 查看解析
            // Check boxes are placed the same way as the radio buttons; a size outside 2 to 21
            // matches no branch and leaves every box as it is in the layout.
            if (optionList.size() == 2) {
                // With 2 options, index 0 goes to box A and index 1 to box B; substring(2) removes
                // the leading key and separator, as for the radio buttons.
                checkBoxA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(checkBoxA, getActivity()), new RichTagHandler()));
                checkBoxB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(checkBoxB, getActivity()), new RichTagHandler()));
                // Unused boxes are set to GONE and never set back to VISIBLE, which relies on each
                // view being freshly inflated.
                checkBoxC.setVisibility(View.GONE);
                checkBoxD.setVisibility(View.GONE);
                checkBoxE.setVisibility(View.GONE);
                checkBoxF.setVisibility(View.GONE);
                checkBoxG.setVisibility(View.GONE);
                checkBoxH.setVisibility(View.GONE);
                checkBoxI.setVisibility(View.GONE);
                checkBoxJ.setVisibility(View.GONE);
                checkBoxK.setVisibility(View.GONE);
                checkBoxL.setVisibility(View.GONE);
                checkBoxM.setVisibility(View.GONE);

                checkBoxN.setVisibility(View.GONE);
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 3) {
                // With 3 options, boxes A, B and C are filled and the 18 boxes D through U are
                // hidden.
                checkBoxA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(checkBoxA, getActivity()), new RichTagHandler()));
                checkBoxB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(checkBoxB, getActivity()), new RichTagHandler()));
                checkBoxC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(checkBoxC, getActivity()), new RichTagHandler()));
                checkBoxD.setVisibility(View.GONE);
                checkBoxE.setVisibility(View.GONE);
                checkBoxF.setVisibility(View.GONE);
                checkBoxG.setVisibility(View.GONE);
                checkBoxH.setVisibility(View.GONE);
                checkBoxI.setVisibility(View.GONE);
                checkBoxJ.setVisibility(View.GONE);
                checkBoxK.setVisibility(View.GONE);
                checkBoxL.setVisibility(View.GONE);
                checkBoxM.setVisibility(View.GONE);

                checkBoxN.setVisibility(View.GONE);
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 4) {
                // With 4 options, boxes A to D are filled and the 17 boxes E through U are hidden.
                checkBoxA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(checkBoxA, getActivity()), new RichTagHandler()));
                checkBoxB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(checkBoxB, getActivity()), new RichTagHandler()));
                checkBoxC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(checkBoxC, getActivity()), new RichTagHandler()));
                checkBoxD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(checkBoxD, getActivity()), new RichTagHandler()));
                checkBoxE.setVisibility(View.GONE);
                checkBoxF.setVisibility(View.GONE);
                checkBoxG.setVisibility(View.GONE);
                checkBoxH.setVisibility(View.GONE);
                checkBoxI.setVisibility(View.GONE);
                checkBoxJ.setVisibility(View.GONE);
                checkBoxK.setVisibility(View.GONE);
                checkBoxL.setVisibility(View.GONE);
                checkBoxM.setVisibility(View.GONE);
                checkBoxN.setVisibility(View.GONE);
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 5) {
                // With 5 options, boxes A to E are filled and the 16 boxes F through U are hidden.
                checkBoxA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(checkBoxA, getActivity()), new RichTagHandler()));
                checkBoxB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(checkBoxB, getActivity()), new RichTagHandler()));
                checkBoxC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(checkBoxC, getActivity()), new RichTagHandler()));
                checkBoxD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(checkBoxD, getActivity()), new RichTagHandler()));
                checkBoxE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(checkBoxE, getActivity()), new RichTagHandler()));
                checkBoxF.setVisibility(View.GONE);
                checkBoxG.setVisibility(View.GONE);
                checkBoxH.setVisibility(View.GONE);
                checkBoxI.setVisibility(View.GONE);
                checkBoxJ.setVisibility(View.GONE);
                checkBoxK.setVisibility(View.GONE);
                checkBoxL.setVisibility(View.GONE);
                checkBoxM.setVisibility(View.GONE);

                checkBoxN.setVisibility(View.GONE);
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 6) {
                // With 6 options, boxes A to F are filled and the 15 boxes G through U are hidden.
                checkBoxA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(checkBoxA, getActivity()), new RichTagHandler()));
                checkBoxB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(checkBoxB, getActivity()), new RichTagHandler()));
                checkBoxC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(checkBoxC, getActivity()), new RichTagHandler()));
                checkBoxD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(checkBoxD, getActivity()), new RichTagHandler()));
                checkBoxE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(checkBoxE, getActivity()), new RichTagHandler()));
                checkBoxF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(checkBoxF, getActivity()), new RichTagHandler()));
                checkBoxG.setVisibility(View.GONE);
                checkBoxH.setVisibility(View.GONE);
                checkBoxI.setVisibility(View.GONE);
                checkBoxJ.setVisibility(View.GONE);
                checkBoxK.setVisibility(View.GONE);
                checkBoxL.setVisibility(View.GONE);
                checkBoxM.setVisibility(View.GONE);

                checkBoxN.setVisibility(View.GONE);
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 7) {
                // With 7 options, boxes A to G are filled and the 14 boxes H through U are hidden.
                checkBoxA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(checkBoxA, getActivity()), new RichTagHandler()));
                checkBoxB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(checkBoxB, getActivity()), new RichTagHandler()));
                checkBoxC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(checkBoxC, getActivity()), new RichTagHandler()));
                checkBoxD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(checkBoxD, getActivity()), new RichTagHandler()));
                checkBoxE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(checkBoxE, getActivity()), new RichTagHandler()));
                checkBoxF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(checkBoxF, getActivity()), new RichTagHandler()));
                checkBoxG.setText(Html.fromHtml(optionList.get(6).toString().substring(2), new PlainImageGetter(checkBoxG, getActivity()), new RichTagHandler()));
                checkBoxH.setVisibility(View.GONE);
                checkBoxI.setVisibility(View.GONE);
                checkBoxJ.setVisibility(View.GONE);
                checkBoxK.setVisibility(View.GONE);
                checkBoxL.setVisibility(View.GONE);
                checkBoxM.setVisibility(View.GONE);

                checkBoxN.setVisibility(View.GONE);
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 8) {
                checkBoxA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(checkBoxA, getActivity()), new RichTagHandler()));
                checkBoxB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(checkBoxB, getActivity()), new RichTagHandler()));
                checkBoxC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(checkBoxC, getActivity()), new RichTagHandler()));
                checkBoxD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(checkBoxD, getActivity()), new RichTagHandler()));
                checkBoxE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(checkBoxE, getActivity()), new RichTagHandler()));
                checkBoxF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(checkBoxF, getActivity()), new RichTagHandler()));
                checkBoxG.setText(Html.fromHtml(optionList.get(6).toString().substring(2), new PlainImageGetter(checkBoxG, getActivity()), new RichTagHandler()));
                checkBoxH.setText(Html.fromHtml(optionList.get(7).toString().substring(2), new PlainImageGetter(checkBoxH, getActivity()), new RichTagHandler()));
                checkBoxI.setVisibility(View.GONE);
                checkBoxJ.setVisibility(View.GONE);
                checkBoxK.setVisibility(View.GONE);
                checkBoxL.setVisibility(View.GONE);
                checkBoxM.setVisibility(View.GONE);
                checkBoxN.setVisibility(View.GONE);
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 9) {
                checkBoxA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(checkBoxA, getActivity()), new RichTagHandler()));
                checkBoxB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(checkBoxB, getActivity()), new RichTagHandler()));
                checkBoxC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(checkBoxC, getActivity()), new RichTagHandler()));
                checkBoxD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(checkBoxD, getActivity()), new RichTagHandler()));
                checkBoxE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(checkBoxE, getActivity()), new RichTagHandler()));
                checkBoxF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(checkBoxF, getActivity()), new RichTagHandler()));
                checkBoxG.setText(Html.fromHtml(optionList.get(6).toString().substring(2), new PlainImageGetter(checkBoxG, getActivity()), new RichTagHandler()));
                checkBoxH.setText(Html.fromHtml(optionList.get(7).toString().substring(2), new PlainImageGetter(checkBoxH, getActivity()), new RichTagHandler()));
                checkBoxI.setText(Html.fromHtml(optionList.get(8).toString().substring(2), new PlainImageGetter(checkBoxI, getActivity()), new RichTagHandler()));
                checkBoxJ.setVisibility(View.GONE);
                checkBoxK.setVisibility(View.GONE);
                checkBoxL.setVisibility(View.GONE);
                checkBoxM.setVisibility(View.GONE);

                checkBoxN.setVisibility(View.GONE);
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 10) {
                // With 10 options, boxes A to J are filled and the 11 boxes K through U are
                // hidden.
                checkBoxA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(checkBoxA, getActivity()), new RichTagHandler()));
                checkBoxB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(checkBoxB, getActivity()), new RichTagHandler()));
                checkBoxC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(checkBoxC, getActivity()), new RichTagHandler()));
                checkBoxD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(checkBoxD, getActivity()), new RichTagHandler()));
                checkBoxE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(checkBoxE, getActivity()), new RichTagHandler()));
                checkBoxF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(checkBoxF, getActivity()), new RichTagHandler()));
                checkBoxG.setText(Html.fromHtml(optionList.get(6).toString().substring(2), new PlainImageGetter(checkBoxG, getActivity()), new RichTagHandler()));
                checkBoxH.setText(Html.fromHtml(optionList.get(7).toString().substring(2), new PlainImageGetter(checkBoxH, getActivity()), new RichTagHandler()));
                checkBoxI.setText(Html.fromHtml(optionList.get(8).toString().substring(2), new PlainImageGetter(checkBoxI, getActivity()), new RichTagHandler()));
                checkBoxJ.setText(Html.fromHtml(optionList.get(9).toString().substring(2), new PlainImageGetter(checkBoxJ, getActivity()), new RichTagHandler()));
                checkBoxK.setVisibility(View.GONE);
                checkBoxL.setVisibility(View.GONE);
                checkBoxM.setVisibility(View.GONE);
                checkBoxN.setVisibility(View.GONE);
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 11) {
                // With 11 options, boxes A to K are filled and the 10 boxes L through U are
                // hidden.
                checkBoxA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(checkBoxA, getActivity()), new RichTagHandler()));
                checkBoxB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(checkBoxB, getActivity()), new RichTagHandler()));
                checkBoxC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(checkBoxC, getActivity()), new RichTagHandler()));
                checkBoxD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(checkBoxD, getActivity()), new RichTagHandler()));
                checkBoxE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(checkBoxE, getActivity()), new RichTagHandler()));
                checkBoxF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(checkBoxF, getActivity()), new RichTagHandler()));
                checkBoxG.setText(Html.fromHtml(optionList.get(6).toString().substring(2), new PlainImageGetter(checkBoxG, getActivity()), new RichTagHandler()));
                checkBoxH.setText(Html.fromHtml(optionList.get(7).toString().substring(2), new PlainImageGetter(checkBoxH, getActivity()), new RichTagHandler()));
                checkBoxI.setText(Html.fromHtml(optionList.get(8).toString().substring(2), new PlainImageGetter(checkBoxI, getActivity()), new RichTagHandler()));
                checkBoxJ.setText(Html.fromHtml(optionList.get(9).toString().substring(2), new PlainImageGetter(checkBoxJ, getActivity()), new RichTagHandler()));
                checkBoxK.setText(Html.fromHtml(optionList.get(10).toString().substring(2), new PlainImageGetter(checkBoxK, getActivity()), new RichTagHandler()));
                checkBoxL.setVisibility(View.GONE);
                checkBoxM.setVisibility(View.GONE);
                checkBoxN.setVisibility(View.GONE);
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 12) {
                // With 12 options, boxes A to L are filled and the 9 boxes M through U are hidden.
                checkBoxA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(checkBoxA, getActivity()), new RichTagHandler()));
                checkBoxB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(checkBoxB, getActivity()), new RichTagHandler()));
                checkBoxC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(checkBoxC, getActivity()), new RichTagHandler()));
                checkBoxD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(checkBoxD, getActivity()), new RichTagHandler()));
                checkBoxE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(checkBoxE, getActivity()), new RichTagHandler()));
                checkBoxF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(checkBoxF, getActivity()), new RichTagHandler()));
                checkBoxG.setText(Html.fromHtml(optionList.get(6).toString().substring(2), new PlainImageGetter(checkBoxG, getActivity()), new RichTagHandler()));
                checkBoxH.setText(Html.fromHtml(optionList.get(7).toString().substring(2), new PlainImageGetter(checkBoxH, getActivity()), new RichTagHandler()));
                checkBoxI.setText(Html.fromHtml(optionList.get(8).toString().substring(2), new PlainImageGetter(checkBoxI, getActivity()), new RichTagHandler()));
                checkBoxJ.setText(Html.fromHtml(optionList.get(9).toString().substring(2), new PlainImageGetter(checkBoxJ, getActivity()), new RichTagHandler()));
                checkBoxK.setText(Html.fromHtml(optionList.get(10).toString().substring(2), new PlainImageGetter(checkBoxK, getActivity()), new RichTagHandler()));
                checkBoxL.setText(Html.fromHtml(optionList.get(11).toString().substring(2), new PlainImageGetter(checkBoxL, getActivity()), new RichTagHandler()));
                checkBoxM.setVisibility(View.GONE);
                checkBoxN.setVisibility(View.GONE);
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 13) {
                // With 13 options, boxes A to M are filled and the 8 boxes N through U are hidden.
                checkBoxA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(checkBoxA, getActivity()), new RichTagHandler()));
                checkBoxB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(checkBoxB, getActivity()), new RichTagHandler()));
                checkBoxC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(checkBoxC, getActivity()), new RichTagHandler()));
                checkBoxD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(checkBoxD, getActivity()), new RichTagHandler()));
                checkBoxE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(checkBoxE, getActivity()), new RichTagHandler()));
                checkBoxF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(checkBoxF, getActivity()), new RichTagHandler()));
                checkBoxG.setText(Html.fromHtml(optionList.get(6).toString().substring(2), new PlainImageGetter(checkBoxG, getActivity()), new RichTagHandler()));
                checkBoxH.setText(Html.fromHtml(optionList.get(7).toString().substring(2), new PlainImageGetter(checkBoxH, getActivity()), new RichTagHandler()));
                checkBoxI.setText(Html.fromHtml(optionList.get(8).toString().substring(2), new PlainImageGetter(checkBoxI, getActivity()), new RichTagHandler()));
                checkBoxJ.setText(Html.fromHtml(optionList.get(9).toString().substring(2), new PlainImageGetter(checkBoxJ, getActivity()), new RichTagHandler()));
                checkBoxK.setText(Html.fromHtml(optionList.get(10).toString().substring(2), new PlainImageGetter(checkBoxK, getActivity()), new RichTagHandler()));
                checkBoxL.setText(Html.fromHtml(optionList.get(11).toString().substring(2), new PlainImageGetter(checkBoxL, getActivity()), new RichTagHandler()));
                checkBoxM.setText(Html.fromHtml(optionList.get(12).toString().substring(2), new PlainImageGetter(checkBoxM, getActivity()), new RichTagHandler()));
                checkBoxN.setVisibility(View.GONE);
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 14) {
                // With 14 options, boxes A to N are filled and the 7 boxes O through U are hidden.
                checkBoxA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(checkBoxA, getActivity()), new RichTagHandler()));
                checkBoxB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(checkBoxB, getActivity()), new RichTagHandler()));
                checkBoxC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(checkBoxC, getActivity()), new RichTagHandler()));
                checkBoxD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(checkBoxD, getActivity()), new RichTagHandler()));
                checkBoxE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(checkBoxE, getActivity()), new RichTagHandler()));
                checkBoxF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(checkBoxF, getActivity()), new RichTagHandler()));
                checkBoxG.setText(Html.fromHtml(optionList.get(6).toString().substring(2), new PlainImageGetter(checkBoxG, getActivity()), new RichTagHandler()));
                checkBoxH.setText(Html.fromHtml(optionList.get(7).toString().substring(2), new PlainImageGetter(checkBoxH, getActivity()), new RichTagHandler()));
                checkBoxI.setText(Html.fromHtml(optionList.get(8).toString().substring(2), new PlainImageGetter(checkBoxI, getActivity()), new RichTagHandler()));
                checkBoxJ.setText(Html.fromHtml(optionList.get(9).toString().substring(2), new PlainImageGetter(checkBoxJ, getActivity()), new RichTagHandler()));
                checkBoxK.setText(Html.fromHtml(optionList.get(10).toString().substring(2), new PlainImageGetter(checkBoxK, getActivity()), new RichTagHandler()));
                checkBoxL.setText(Html.fromHtml(optionList.get(11).toString().substring(2), new PlainImageGetter(checkBoxL, getActivity()), new RichTagHandler()));
                checkBoxM.setText(Html.fromHtml(optionList.get(12).toString().substring(2), new PlainImageGetter(checkBoxM, getActivity()), new RichTagHandler()));
                checkBoxN.setText(Html.fromHtml(optionList.get(13).toString().substring(2), new PlainImageGetter(checkBoxN, getActivity()), new RichTagHandler()));
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 15) {
                // With 15 options, boxes A to O are filled and the 6 boxes P through U are hidden.
                checkBoxA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(checkBoxA, getActivity()), new RichTagHandler()));
                checkBoxB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(checkBoxB, getActivity()), new RichTagHandler()));
                checkBoxC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(checkBoxC, getActivity()), new RichTagHandler()));
                checkBoxD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(checkBoxD, getActivity()), new RichTagHandler()));
                checkBoxE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(checkBoxE, getActivity()), new RichTagHandler()));
                checkBoxF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(checkBoxF, getActivity()), new RichTagHandler()));
                checkBoxG.setText(Html.fromHtml(optionList.get(6).toString().substring(2), new PlainImageGetter(checkBoxG, getActivity()), new RichTagHandler()));
                checkBoxH.setText(Html.fromHtml(optionList.get(7).toString().substring(2), new PlainImageGetter(checkBoxH, getActivity()), new RichTagHandler()));
                checkBoxI.setText(Html.fromHtml(optionList.get(8).toString().substring(2), new PlainImageGetter(checkBoxI, getActivity()), new RichTagHandler()));
                checkBoxJ.setText(Html.fromHtml(optionList.get(9).toString().substring(2), new PlainImageGetter(checkBoxJ, getActivity()), new RichTagHandler()));
                checkBoxK.setText(Html.fromHtml(optionList.get(10).toString().substring(2), new PlainImageGetter(checkBoxK, getActivity()), new RichTagHandler()));
                checkBoxL.setText(Html.fromHtml(optionList.get(11).toString().substring(2), new PlainImageGetter(checkBoxL, getActivity()), new RichTagHandler()));
                checkBoxM.setText(Html.fromHtml(optionList.get(12).toString().substring(2), new PlainImageGetter(checkBoxM, getActivity()), new RichTagHandler()));
                checkBoxN.setText(Html.fromHtml(optionList.get(13).toString().substring(2), new PlainImageGetter(checkBoxN, getActivity()), new RichTagHandler()));
                checkBoxO.setText(Html.fromHtml(optionList.get(14).toString().substring(2), new PlainImageGetter(checkBoxO, getActivity()), new RichTagHandler()));
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 16) {
                // With 16 options, boxes A to P are filled and the 5 boxes Q through U are hidden.
                checkBoxA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(checkBoxA, getActivity()), new RichTagHandler()));
                checkBoxB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(checkBoxB, getActivity()), new RichTagHandler()));
                checkBoxC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(checkBoxC, getActivity()), new RichTagHandler()));
                checkBoxD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(checkBoxD, getActivity()), new RichTagHandler()));
                checkBoxE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(checkBoxE, getActivity()), new RichTagHandler()));
                checkBoxF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(checkBoxF, getActivity()), new RichTagHandler()));
                checkBoxG.setText(Html.fromHtml(optionList.get(6).toString().substring(2), new PlainImageGetter(checkBoxG, getActivity()), new RichTagHandler()));
                checkBoxH.setText(Html.fromHtml(optionList.get(7).toString().substring(2), new PlainImageGetter(checkBoxH, getActivity()), new RichTagHandler()));
                checkBoxI.setText(Html.fromHtml(optionList.get(8).toString().substring(2), new PlainImageGetter(checkBoxI, getActivity()), new RichTagHandler()));
                checkBoxJ.setText(Html.fromHtml(optionList.get(9).toString().substring(2), new PlainImageGetter(checkBoxJ, getActivity()), new RichTagHandler()));
                checkBoxK.setText(Html.fromHtml(optionList.get(10).toString().substring(2), new PlainImageGetter(checkBoxK, getActivity()), new RichTagHandler()));
                checkBoxL.setText(Html.fromHtml(optionList.get(11).toString().substring(2), new PlainImageGetter(checkBoxL, getActivity()), new RichTagHandler()));
                checkBoxM.setText(Html.fromHtml(optionList.get(12).toString().substring(2), new PlainImageGetter(checkBoxM, getActivity()), new RichTagHandler()));
                checkBoxN.setText(Html.fromHtml(optionList.get(13).toString().substring(2), new PlainImageGetter(checkBoxN, getActivity()), new RichTagHandler()));
                checkBoxO.setText(Html.fromHtml(optionList.get(14).toString().substring(2), new PlainImageGetter(checkBoxO, getActivity()), new RichTagHandler()));
                checkBoxP.setText(Html.fromHtml(optionList.get(15).toString().substring(2), new PlainImageGetter(checkBoxP, getActivity()), new RichTagHandler()));
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 17) {
                // With 17 options, boxes A to Q are filled and the 4 boxes R through U are hidden.
                checkBoxA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(checkBoxA, getActivity()), new RichTagHandler()));
                checkBoxB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(checkBoxB, getActivity()), new RichTagHandler()));
                checkBoxC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(checkBoxC, getActivity()), new RichTagHandler()));
                checkBoxD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(checkBoxD, getActivity()), new RichTagHandler()));
                checkBoxE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(checkBoxE, getActivity()), new RichTagHandler()));
                checkBoxF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(checkBoxF, getActivity()), new RichTagHandler()));
                checkBoxG.setText(Html.fromHtml(optionList.get(6).toString().substring(2), new PlainImageGetter(checkBoxG, getActivity()), new RichTagHandler()));
                checkBoxH.setText(Html.fromHtml(optionList.get(7).toString().substring(2), new PlainImageGetter(checkBoxH, getActivity()), new RichTagHandler()));
                checkBoxI.setText(Html.fromHtml(optionList.get(8).toString().substring(2), new PlainImageGetter(checkBoxI, getActivity()), new RichTagHandler()));
                checkBoxJ.setText(Html.fromHtml(optionList.get(9).toString().substring(2), new PlainImageGetter(checkBoxJ, getActivity()), new RichTagHandler()));
                checkBoxK.setText(Html.fromHtml(optionList.get(10).toString().substring(2), new PlainImageGetter(checkBoxK, getActivity()), new RichTagHandler()));
                checkBoxL.setText(Html.fromHtml(optionList.get(11).toString().substring(2), new PlainImageGetter(checkBoxL, getActivity()), new RichTagHandler()));
                checkBoxM.setText(Html.fromHtml(optionList.get(12).toString().substring(2), new PlainImageGetter(checkBoxM, getActivity()), new RichTagHandler()));
                checkBoxN.setText(Html.fromHtml(optionList.get(13).toString().substring(2), new PlainImageGetter(checkBoxN, getActivity()), new RichTagHandler()));
                checkBoxO.setText(Html.fromHtml(optionList.get(14).toString().substring(2), new PlainImageGetter(checkBoxO, getActivity()), new RichTagHandler()));
                checkBoxP.setText(Html.fromHtml(optionList.get(15).toString().substring(2), new PlainImageGetter(checkBoxP, getActivity()), new RichTagHandler()));
                checkBoxQ.setText(Html.fromHtml(optionList.get(16).toString().substring(2), new PlainImageGetter(checkBoxQ, getActivity()), new RichTagHandler()));
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 18) {
                // With 18 options, boxes A to R are filled and the 3 boxes S, T and U are hidden.
                checkBoxA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(checkBoxA, getActivity()), new RichTagHandler()));
                checkBoxB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(checkBoxB, getActivity()), new RichTagHandler()));
                checkBoxC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(checkBoxC, getActivity()), new RichTagHandler()));
                checkBoxD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(checkBoxD, getActivity()), new RichTagHandler()));
                checkBoxE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(checkBoxE, getActivity()), new RichTagHandler()));
                checkBoxF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(checkBoxF, getActivity()), new RichTagHandler()));
                checkBoxG.setText(Html.fromHtml(optionList.get(6).toString().substring(2), new PlainImageGetter(checkBoxG, getActivity()), new RichTagHandler()));
                checkBoxH.setText(Html.fromHtml(optionList.get(7).toString().substring(2), new PlainImageGetter(checkBoxH, getActivity()), new RichTagHandler()));
                checkBoxI.setText(Html.fromHtml(optionList.get(8).toString().substring(2), new PlainImageGetter(checkBoxI, getActivity()), new RichTagHandler()));
                checkBoxJ.setText(Html.fromHtml(optionList.get(9).toString().substring(2), new PlainImageGetter(checkBoxJ, getActivity()), new RichTagHandler()));
                checkBoxK.setText(Html.fromHtml(optionList.get(10).toString().substring(2), new PlainImageGetter(checkBoxK, getActivity()), new RichTagHandler()));
                checkBoxL.setText(Html.fromHtml(optionList.get(11).toString().substring(2), new PlainImageGetter(checkBoxL, getActivity()), new RichTagHandler()));
                checkBoxM.setText(Html.fromHtml(optionList.get(12).toString().substring(2), new PlainImageGetter(checkBoxM, getActivity()), new RichTagHandler()));
                checkBoxN.setText(Html.fromHtml(optionList.get(13).toString().substring(2), new PlainImageGetter(checkBoxN, getActivity()), new RichTagHandler()));
                checkBoxO.setText(Html.fromHtml(optionList.get(14).toString().substring(2), new PlainImageGetter(checkBoxO, getActivity()), new RichTagHandler()));
                checkBoxP.setText(Html.fromHtml(optionList.get(15).toString().substring(2), new PlainImageGetter(checkBoxP, getActivity()), new RichTagHandler()));
                checkBoxQ.setText(Html.fromHtml(optionList.get(16).toString().substring(2), new PlainImageGetter(checkBoxQ, getActivity()), new RichTagHandler()));
                checkBoxR.setText(Html.fromHtml(optionList.get(17).toString().substring(2), new PlainImageGetter(checkBoxR, getActivity()), new RichTagHandler()));
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 19) {
                // With 19 options, boxes A to S are filled and only T and U are hidden.
                checkBoxA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(checkBoxA, getActivity()), new RichTagHandler()));
                checkBoxB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(checkBoxB, getActivity()), new RichTagHandler()));
                checkBoxC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(checkBoxC, getActivity()), new RichTagHandler()));
                checkBoxD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(checkBoxD, getActivity()), new RichTagHandler()));
                checkBoxE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(checkBoxE, getActivity()), new RichTagHandler()));
                checkBoxF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(checkBoxF, getActivity()), new RichTagHandler()));
                checkBoxG.setText(Html.fromHtml(optionList.get(6).toString().substring(2), new PlainImageGetter(checkBoxG, getActivity()), new RichTagHandler()));
                checkBoxH.setText(Html.fromHtml(optionList.get(7).toString().substring(2), new PlainImageGetter(checkBoxH, getActivity()), new RichTagHandler()));
                checkBoxI.setText(Html.fromHtml(optionList.get(8).toString().substring(2), new PlainImageGetter(checkBoxI, getActivity()), new RichTagHandler()));
                checkBoxJ.setText(Html.fromHtml(optionList.get(9).toString().substring(2), new PlainImageGetter(checkBoxJ, getActivity()), new RichTagHandler()));
                checkBoxK.setText(Html.fromHtml(optionList.get(10).toString().substring(2), new PlainImageGetter(checkBoxK, getActivity()), new RichTagHandler()));
                checkBoxL.setText(Html.fromHtml(optionList.get(11).toString().substring(2), new PlainImageGetter(checkBoxL, getActivity()), new RichTagHandler()));
                checkBoxM.setText(Html.fromHtml(optionList.get(12).toString().substring(2), new PlainImageGetter(checkBoxM, getActivity()), new RichTagHandler()));
                checkBoxN.setText(Html.fromHtml(optionList.get(13).toString().substring(2), new PlainImageGetter(checkBoxN, getActivity()), new RichTagHandler()));
                checkBoxO.setText(Html.fromHtml(optionList.get(14).toString().substring(2), new PlainImageGetter(checkBoxO, getActivity()), new RichTagHandler()));
                checkBoxP.setText(Html.fromHtml(optionList.get(15).toString().substring(2), new PlainImageGetter(checkBoxP, getActivity()), new RichTagHandler()));
                checkBoxQ.setText(Html.fromHtml(optionList.get(16).toString().substring(2), new PlainImageGetter(checkBoxQ, getActivity()), new RichTagHandler()));
                checkBoxR.setText(Html.fromHtml(optionList.get(17).toString().substring(2), new PlainImageGetter(checkBoxR, getActivity()), new RichTagHandler()));
                checkBoxS.setText(Html.fromHtml(optionList.get(18).toString().substring(2), new PlainImageGetter(checkBoxS, getActivity()), new RichTagHandler()));
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 20) {
                // With 20 options, boxes A to T are filled and only U is hidden.
                checkBoxA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(checkBoxA, getActivity()), new RichTagHandler()));
                checkBoxB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(checkBoxB, getActivity()), new RichTagHandler()));
                checkBoxC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(checkBoxC, getActivity()), new RichTagHandler()));
                checkBoxD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(checkBoxD, getActivity()), new RichTagHandler()));
                checkBoxE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(checkBoxE, getActivity()), new RichTagHandler()));
                checkBoxF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(checkBoxF, getActivity()), new RichTagHandler()));
                checkBoxG.setText(Html.fromHtml(optionList.get(6).toString().substring(2), new PlainImageGetter(checkBoxG, getActivity()), new RichTagHandler()));
                checkBoxH.setText(Html.fromHtml(optionList.get(7).toString().substring(2), new PlainImageGetter(checkBoxH, getActivity()), new RichTagHandler()));
                checkBoxI.setText(Html.fromHtml(optionList.get(8).toString().substring(2), new PlainImageGetter(checkBoxI, getActivity()), new RichTagHandler()));
                checkBoxJ.setText(Html.fromHtml(optionList.get(9).toString().substring(2), new PlainImageGetter(checkBoxJ, getActivity()), new RichTagHandler()));
                checkBoxK.setText(Html.fromHtml(optionList.get(10).toString().substring(2), new PlainImageGetter(checkBoxK, getActivity()), new RichTagHandler()));
                checkBoxL.setText(Html.fromHtml(optionList.get(11).toString().substring(2), new PlainImageGetter(checkBoxL, getActivity()), new RichTagHandler()));
                checkBoxM.setText(Html.fromHtml(optionList.get(12).toString().substring(2), new PlainImageGetter(checkBoxM, getActivity()), new RichTagHandler()));
                checkBoxN.setText(Html.fromHtml(optionList.get(13).toString().substring(2), new PlainImageGetter(checkBoxN, getActivity()), new RichTagHandler()));
                checkBoxO.setText(Html.fromHtml(optionList.get(14).toString().substring(2), new PlainImageGetter(checkBoxO, getActivity()), new RichTagHandler()));
                checkBoxP.setText(Html.fromHtml(optionList.get(15).toString().substring(2), new PlainImageGetter(checkBoxP, getActivity()), new RichTagHandler()));
                checkBoxQ.setText(Html.fromHtml(optionList.get(16).toString().substring(2), new PlainImageGetter(checkBoxQ, getActivity()), new RichTagHandler()));
                checkBoxR.setText(Html.fromHtml(optionList.get(17).toString().substring(2), new PlainImageGetter(checkBoxR, getActivity()), new RichTagHandler()));
                checkBoxS.setText(Html.fromHtml(optionList.get(18).toString().substring(2), new PlainImageGetter(checkBoxS, getActivity()), new RichTagHandler()));
                checkBoxT.setText(Html.fromHtml(optionList.get(19).toString().substring(2), new PlainImageGetter(checkBoxT, getActivity()), new RichTagHandler()));
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 21) {
                // With 21 options all boxes A to U are filled; 22 or more options match no branch,
                // so nothing is filled.
                checkBoxA.setText(Html.fromHtml(optionList.get(0).toString().substring(2), new PlainImageGetter(checkBoxA, getActivity()), new RichTagHandler()));
                checkBoxB.setText(Html.fromHtml(optionList.get(1).toString().substring(2), new PlainImageGetter(checkBoxB, getActivity()), new RichTagHandler()));
                checkBoxC.setText(Html.fromHtml(optionList.get(2).toString().substring(2), new PlainImageGetter(checkBoxC, getActivity()), new RichTagHandler()));
                checkBoxD.setText(Html.fromHtml(optionList.get(3).toString().substring(2), new PlainImageGetter(checkBoxD, getActivity()), new RichTagHandler()));
                checkBoxE.setText(Html.fromHtml(optionList.get(4).toString().substring(2), new PlainImageGetter(checkBoxE, getActivity()), new RichTagHandler()));
                checkBoxF.setText(Html.fromHtml(optionList.get(5).toString().substring(2), new PlainImageGetter(checkBoxF, getActivity()), new RichTagHandler()));
                checkBoxG.setText(Html.fromHtml(optionList.get(6).toString().substring(2), new PlainImageGetter(checkBoxG, getActivity()), new RichTagHandler()));
                checkBoxH.setText(Html.fromHtml(optionList.get(7).toString().substring(2), new PlainImageGetter(checkBoxH, getActivity()), new RichTagHandler()));
                checkBoxI.setText(Html.fromHtml(optionList.get(8).toString().substring(2), new PlainImageGetter(checkBoxI, getActivity()), new RichTagHandler()));
                checkBoxJ.setText(Html.fromHtml(optionList.get(9).toString().substring(2), new PlainImageGetter(checkBoxJ, getActivity()), new RichTagHandler()));
                checkBoxK.setText(Html.fromHtml(optionList.get(10).toString().substring(2), new PlainImageGetter(checkBoxK, getActivity()), new RichTagHandler()));
                checkBoxL.setText(Html.fromHtml(optionList.get(11).toString().substring(2), new PlainImageGetter(checkBoxL, getActivity()), new RichTagHandler()));
                checkBoxM.setText(Html.fromHtml(optionList.get(12).toString().substring(2), new PlainImageGetter(checkBoxM, getActivity()), new RichTagHandler()));
                checkBoxN.setText(Html.fromHtml(optionList.get(13).toString().substring(2), new PlainImageGetter(checkBoxN, getActivity()), new RichTagHandler()));
                checkBoxO.setText(Html.fromHtml(optionList.get(14).toString().substring(2), new PlainImageGetter(checkBoxO, getActivity()), new RichTagHandler()));
                checkBoxP.setText(Html.fromHtml(optionList.get(15).toString().substring(2), new PlainImageGetter(checkBoxP, getActivity()), new RichTagHandler()));
                checkBoxQ.setText(Html.fromHtml(optionList.get(16).toString().substring(2), new PlainImageGetter(checkBoxQ, getActivity()), new RichTagHandler()));
                checkBoxR.setText(Html.fromHtml(optionList.get(17).toString().substring(2), new PlainImageGetter(checkBoxR, getActivity()), new RichTagHandler()));
                checkBoxS.setText(Html.fromHtml(optionList.get(18).toString().substring(2), new PlainImageGetter(checkBoxS, getActivity()), new RichTagHandler()));
                checkBoxT.setText(Html.fromHtml(optionList.get(19).toString().substring(2), new PlainImageGetter(checkBoxT, getActivity()), new RichTagHandler()));
                checkBoxU.setText(Html.fromHtml(optionList.get(20).toString().substring(2), new PlainImageGetter(checkBoxU, getActivity()), new RichTagHandler()));
            }


            // Holds the checked letters in the order they were added; it is final so every box
            // listener below shares this one list, and its string form becomes the saved answer.
            final ArrayList selectedList = new ArrayList<String>();

            //保存之前做过的
            if (!item.getMyResult().equals("")) {
                // The restore runs before any box listener is attached, so checking boxes here
                // neither calls saveAnswer nor adds letters twice; the letters are added by hand
                // instead. getMyResult must be non-null for the equals test above.
                String result = item.getMyResult();
                // Letters are tested in alphabetical order, so a saved text of "C, A" is restored
                // as the list [A, C] and the next save reports "A, C".
                if (result.contains("A")) {
                    checkBoxA.setChecked(true);
                    selectedList.add("A");
                }
                if (result.contains("B")) {
                    checkBoxB.setChecked(true);
                    selectedList.add("B");
                }
                if (result.contains("C")) {
                    checkBoxC.setChecked(true);
                    selectedList.add("C");
                }
                if (result.contains("D")) {
                    checkBoxD.setChecked(true);
                    selectedList.add("D");
                }
                if (result.contains("E")) {
                    checkBoxE.setChecked(true);
                    selectedList.add("E");
                }
                if (result.contains("F")) {
                    checkBoxF.setChecked(true);
                    selectedList.add("F");
                }
                if (result.contains("G")) {
                    checkBoxG.setChecked(true);
                    selectedList.add("G");
                }
                if (result.contains("H")) {
                    checkBoxH.setChecked(true);
                    selectedList.add("H");
                }
                if (result.contains("I")) {
                    checkBoxI.setChecked(true);
                    selectedList.add("I");
                }
                if (result.contains("J")) {
                    checkBoxJ.setChecked(true);
                    selectedList.add("J");
                }
                if (result.contains("K")) {
                    checkBoxK.setChecked(true);
                    selectedList.add("K");
                }
                if (result.contains("L")) {
                    checkBoxL.setChecked(true);
                    selectedList.add("L");
                }
                if (result.contains("M")) {
                    checkBoxM.setChecked(true);
                    selectedList.add("M");
                }
                if (result.contains("N")) {
                    checkBoxN.setChecked(true);
                    selectedList.add("N");
                }
                if (result.contains("O")) {
                    checkBoxO.setChecked(true);
                    selectedList.add("O");
                }
                if (result.contains("P")) {
                    checkBoxP.setChecked(true);
                    selectedList.add("P");
                }
                if (result.contains("Q")) {
                    checkBoxQ.setChecked(true);
                    selectedList.add("Q");
                }
                if (result.contains("R")) {
                    checkBoxR.setChecked(true);
                    selectedList.add("R");
                }
                if (result.contains("S")) {
                    checkBoxS.setChecked(true);
                    selectedList.add("S");
                }
                if (result.contains("T")) {
                    checkBoxT.setChecked(true);
                    selectedList.add("T");
                }
                // Restoring can check a box that was hidden as GONE; its letter then sits in
                // selectedList and appears in every later save.
                if (result.contains("U")) {
                    checkBoxU.setChecked(true);
                    selectedList.add("U");
                }
            }


            // Each of the 21 listeners follows one pattern: on check it appends its letter, on
            // uncheck it removes it, and either way it saves the list's joined text through the
            // host activity with 3 as the second argument.
            checkBoxA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // Appends rather than inserts, so the list keeps the order in which boxes were
                    // checked; checking C and then A gives [C, A].
                    if (isChecked) {
                        // The shared field is set to this box's letter as well, so it holds the
                        // most recently checked letter from either layout.
                        selectedOption = "A";
                        selectedList.add(selectedOption);
                        // ArrayList.toString gives "[A, C]"; cutting the first and last character
                        // leaves "A, C". For an empty list "[]" the result is "", so unchecking
                        // the last box saves an empty answer.
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);//如果不按顺序选择的顺序来排  mchoose就是selectedList的值
                    } else {
                        // remove(Object) drops the first matching "A"; with a restored answer of
                        // [A, C], unchecking A leaves [C] and saves "C", and checking A again
                        // makes it [C, A] and saves "C, A".
                        selectedList.remove("A");
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    }
                    // The analytics call runs on both paths, after the answer has been saved.
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });

            // Same pattern for letter B; the listener is attached after the restore, so only user
            // toggles reach saveAnswer.
            checkBoxB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // For example with nothing yet selected, checking B makes the list [B] and
                    // saves "B".
                    if (isChecked) {
                        selectedOption = "B";
                        selectedList.add(selectedOption);
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    } else {
                        // Removes B from wherever it sits; [A, B, C] becomes [A, C] and the save
                        // reports "A, C".
                        selectedList.remove("B");
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });

            // Same pattern for letter C.
            checkBoxC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // With [A] already selected, checking C gives [A, C] and the saved text "A,
                    // C".
                    if (isChecked) {
                        selectedOption = "C";
                        selectedList.add(selectedOption);
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    } else {
                        // Unchecking C when it is the only letter empties the list, so the save
                        // reports an empty string.
                        selectedList.remove("C");
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });

            // Same pattern for letter D.
            checkBoxD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // Checking D after B gives [B, D]; the order of taps, not of letters, decides
                    // the saved order.
                    if (isChecked) {
                        selectedOption = "D";
                        selectedList.add(selectedOption);
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    } else {
                        // remove works on the String value, so the D added here or by the restore
                        // is found either way.
                        selectedList.remove("D");
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });

            // Same pattern for letter E.
            checkBoxE.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // Checking E when the list is [D, A] gives [D, A, E] and saves "D, A, E".
                    if (isChecked) {
                        selectedOption = "E";
                        selectedList.add(selectedOption);
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    } else {
                        // Unchecking E from [D, A, E] leaves [D, A] and saves "D, A".
                        selectedList.remove("E");
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });

            // Same pattern for letter F.
            checkBoxF.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // Each check saves the whole current list, not just the new letter, so the
                    // host always receives the full answer.
                    if (isChecked) {
                        selectedOption = "F";
                        selectedList.add(selectedOption);
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    } else {
                        // If F is not in the list, remove changes nothing and the unchanged answer
                        // is saved again.
                        selectedList.remove("F");
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });

            // Same pattern for letter G.
            checkBoxG.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // Checking G with [A, B] selected saves "A, B, G".
                    if (isChecked) {
                        selectedOption = "G";
                        selectedList.add(selectedOption);
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    } else {
                        // Unchecking G from [A, B, G] saves "A, B".
                        selectedList.remove("G");
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });

            // Same pattern for letter H.
            checkBoxH.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // The joined text uses a comma and a space between letters, as produced by the
                    // list's string form.
                    if (isChecked) {
                        selectedOption = "H";
                        selectedList.add(selectedOption);
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    } else {
                        // After H is removed, the remaining letters keep their relative order.
                        selectedList.remove("H");
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });

            // Same pattern for letter I; the letter is upper case even though its box id ends in a
            // lower-case i.
            checkBoxI.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked) {
                        selectedOption = "I";
                        selectedList.add(selectedOption);
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    } else {
                        selectedList.remove("I");
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });

            // Same pattern for letter J.
            checkBoxJ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // Each checked letter is stored once per check event, so the list has one
                    // entry per checked box.
                    if (isChecked) {
                        selectedOption = "J";
                        selectedList.add(selectedOption);
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    } else {
                        // Unchecking J removes just one J entry and saves what remains.
                        selectedList.remove("J");
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });

            // Same pattern for letter K.
            checkBoxK.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // Checking K with [A, J] selected saves "A, J, K".
                    if (isChecked) {
                        selectedOption = "K";
                        selectedList.add(selectedOption);
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    } else {
                        // Unchecking K from [A, J, K] saves "A, J".
                        selectedList.remove("K");
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });

            // Same pattern for letter L.
            checkBoxL.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // The saved text is rebuilt from the list each time rather than kept
                    // separately, so list and answer cannot drift apart.
                    if (isChecked) {
                        selectedOption = "L";
                        selectedList.add(selectedOption);
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    } else {
                        // Removing L from a list without L leaves it unchanged and saves it again
                        // as is.
                        selectedList.remove("L");
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });

            // Same pattern for letter M.
            checkBoxM.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // Checking M with nothing selected saves "M".
                    if (isChecked) {
                        selectedOption = "M";
                        selectedList.add(selectedOption);
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    } else {
                        // Unchecking M when it was the only letter saves an empty string.
                        selectedList.remove("M");
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });

            // Same pattern for letter N.
            checkBoxN.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // Checking N after M gives [M, N] and saves "M, N".
                    if (isChecked) {
                        selectedOption = "N";
                        selectedList.add(selectedOption);
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    } else {
                        // Unchecking N from [M, N] saves "M".
                        selectedList.remove("N");
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });

            // Same pattern for letter O.
            checkBoxO.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // Checking O with [B, D] selected saves "B, D, O".
                    if (isChecked) {
                        selectedOption = "O";
                        selectedList.add(selectedOption);
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    } else {
                        // Unchecking O from [B, D, O] saves "B, D".
                        selectedList.remove("O");
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });

            // Same pattern for letter P.
            checkBoxP.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // A box checked before this listener was attached, during the restore, does
                    // not pass through this path; its letter was added by the restore block.
                    if (isChecked) {
                        selectedOption = "P";
                        selectedList.add(selectedOption);
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    } else {
                        // Unchecking a restored P works the same as any other, because the restore
                        // added "P" to the same list.
                        selectedList.remove("P");
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });

            // Same pattern for letter Q.
            checkBoxQ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // Checking Q with [A] selected saves "A, Q".
                    if (isChecked) {
                        selectedOption = "Q";
                        selectedList.add(selectedOption);
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    } else {
                        // Unchecking Q from [A, Q] saves "A".
                        selectedList.remove("Q");
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });

            // Same pattern for letter R.
            checkBoxR.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // Checking R after S gives [S, R] and saves "S, R", keeping tap order.
                    if (isChecked) {
                        selectedOption = "R";
                        selectedList.add(selectedOption);
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    } else {
                        // Unchecking R from [S, R] saves "S".
                        selectedList.remove("R");
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });

            // Same pattern for letter S.
            checkBoxS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // Checking S with [R] selected saves "R, S".
                    if (isChecked) {
                        selectedOption = "S";
                        selectedList.add(selectedOption);
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    } else {
                        // Unchecking S from [R, S] saves "R".
                        selectedList.remove("S");
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });

            // Same pattern for letter T.
            checkBoxT.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // Checking T with [A, B, C] selected saves "A, B, C, T".
                    if (isChecked) {
                        selectedOption = "T";
                        selectedList.add(selectedOption);
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    } else {
                        // Unchecking T from [A, B, C, T] saves "A, B, C".
                        selectedList.remove("T");
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });

            // Same pattern for the last letter, U; no box beyond U exists, matching the 21-option
            // limit of the branches above.
            checkBoxU.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // Checking U with nothing selected saves "U".
                    if (isChecked) {
                        selectedOption = "U";
                        selectedList.add(selectedOption);
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    } else {
                        // Unchecking U from [U] empties the list and saves an empty string.
                        selectedList.remove("U");
                        String mchoose = selectedList.toString().substring(1,
                                selectedList.toString().length() - 1);
                        activity.saveAnswer(mchoose, 3);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });
        }
        // Attached for both layouts, but the layout is only visible for items that are not single
        // choice, so in practice it is the next-page control for the check box page.
        analysisLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // When antiShake.check reports true for this id, the click is only reported to
                // analytics and nothing else happens; it shares the same antiShake instance as the
                // radio button clicks.
                if (antiShake.check(v.getId())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // The new Handler binds to the main looper, so goNextPage runs on the UI thread
                // after the delay; activity must be set, since the call has no null check.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.goNextPage(true);
                    }
                }, 100);//延迟100毫秒执行
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 更新题目字体大小并同步到所有选项
     */
    private void applyFontSize(int fontSize) {
        // Returns when no view has been bound yet; once onCreateView has run, bodyView, radioGroup
        // and checkGroup are all set, since they are found before the event registration.
        if (bodyView == null) {
            return;
        }
        // The size is in sp, so it follows the user's system text scale; for example 18 draws at
        // 18sp.
        bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        // Every direct child of the group is resized, including hidden ones, so a later change in
        // option count needs no extra resize.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
        // Same pass for the check boxes; each child is cast to CheckBox, so only check boxes may
        // sit directly in checkGroup.
        for (int i = 0; i < checkGroup.getChildCount(); i++) {
            CheckBox cb = (CheckBox) checkGroup.getChildAt(i);
            cb.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
    }

    /**
     * Only calls the base class; event unregistration happens earlier, in onDestroyView.
     */
    @Override
    public void onDestroy() {// 此方法被调用的时间在onDestroyView()方法之后
        super.onDestroy();
    }

    /**
     * Unregistering here pairs with the registration in onCreateView, so events stop once the view
     * is gone and a recreated view registers again and receives the latest sticky font size.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered test keeps this from failing when the fragment was never registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Only calls the base class; no references are cleared here.
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Sticky, so the last FontSizeMessage posted anywhere is delivered on registration as well as
     * on later posts; MAIN mode runs the handler on the UI thread, which the view calls require.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(FontSizeMessage message) {
        // Keeps the new size in the field as well, so fontSize always holds the most recently
        // applied value.
        fontSize = message.fontSize;
        applyFontSize(fontSize);
    }

    /**
     * Only calls the base class; the arguments are read later, in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Calls the base class first, then reports the pause to the analytics helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    /**
     * Calls the base class first, then reports the resume to the analytics helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     * Only calls the base class.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only calls the base class.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Handles clicks on the radio buttons only: it saves the letter in selectedOption with -1 as
     * the second argument and moves to the next page after a short delay. Tapping a button that is
     * already checked does not change the group, so selectedOption keeps the letter set earlier,
     * for example by the restore, and that letter is saved again.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {   //单选回调（点了单选后直接跳转）
        // Same guard as the analysis layout: when antiShake.check reports true the click is only
        // tracked, so neither the save nor the page change happens.
        if (antiShake.check(v.getId())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the 21 radio button ids are handled; any other view routed here falls to the
        // default case and is only tracked.
        switch (v.getId()) {
            case R.id.rb_btnA:
            case R.id.rb_btnB:
            case R.id.rb_btnC:
            case R.id.rb_btnD:
            case R.id.rb_btnE:
            case R.id.rb_btnF:
            case R.id.rb_btnG:
            case R.id.rb_btnH:
            case R.id.rb_btni:
            case R.id.rb_btnj:
            case R.id.rb_btnk:
            case R.id.rb_btnl:
            case R.id.rb_btnm:
            case R.id.rb_btnn:
            case R.id.rb_btno:
            case R.id.rb_btnp:
            case R.id.rb_btnq:
            case R.id.rb_btnr:
            case R.id.rb_btns:
            case R.id.rb_btnt:
            case R.id.rb_btnu:
                // Saved before the delayed page change, so the answer is stored even if the page
                // is left during the delay; selectedOption is already current because the group
                // listener ran before this click callback.
                activity.saveAnswer(selectedOption, -1);
                // The Handler binds to the main looper, so goNextPage runs on the UI thread;
                // activity must be a ClassItemsActivity, as the call has no null check.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.goNextPage(true);
                    }
                }, 100);//延迟100毫秒执行
                break;

            // Ids outside the radio set do nothing beyond the tracking call below.
            default:
                break;
        }
        // Runs for every click that got past the guard, whether or not an id matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Calls the base class first, then reports the hidden state to the analytics helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * Calls the base class first, then reports the created view to the analytics helper; content
     * binding has already happened in onCreateView.
     */
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Calls the base class first, then reports the visibility hint to the analytics helper.
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
