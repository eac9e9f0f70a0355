package com.brisario.teacher.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brisario.teacher.R;
import com.brisario.teacher.Activity.ChapterActivity;
import com.brisario.teacher.EventBusMes.FontSizeMessage;
import com.brisario.teacher.Myview.MyTestScrollView;
import com.brisario.teacher.modle.ChapterItemBean2;
import com.brisario.teacher.utils.AntiShake;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import html.RichTagHandler;

/**
 * Fragment for one chapter question. The RadioGroup lets only one button be checked, while the
 * checkboxes A to U allow several at once.
 */
public class ChapterItemFragment extends Fragment {
    private RadioButton radioButtonO;
    private RadioButton radioButtonP;
    private ChapterActivity chapterActivity;
    private RadioButton radioButtonQ;
    private ChapterItemBean2.DataBean.ItemsBean itemBean;
    private RadioButton radioButtonR;
    private String currentAnswer;
    private RadioButton radioButtonS;
    private int progressIndex;
    private RadioButton radioButtonT;
    private AntiShake antiShake;
    private RichTagHandler helper;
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
    private TextView answerView;
    private LinearLayout checkBoxContainer;
    private RadioGroup optionGroup;
    private TextView analysisView;
    private MyTestScrollView scrollView;
    private RelativeLayout analysisLayout;
    private int currentNo;
    private int totalQuestions;
    private TextView titleView;
    private TextView indexLabel;
    private TextView totalView;
    private TextView bodyView;
    private String cachedText;
    private ArrayList answerList;
    private RadioButton radioButtonA;
    private RadioButton radioButtonB;
    private RadioButton radioButtonC;
    private RadioButton radioButtonD;
    private RadioButton radioButtonE;
    private String optionText11;
    private RadioButton radioButtonF;
    private String optionText12;
    private RadioButton radioButtonG;
    private String optionText13;
    private RadioButton radioButtonH;
    private String optionText14;
    private RadioButton radioButtonI;
    private String optionText15;
    private RadioButton radioButtonJ;
    private String optionText16;
    private RadioButton radioButtonK;
    private CheckBox checkBoxU;
    private String optionText17;
    private RadioButton radioButtonL;
    private String optionText18;
    private RadioButton radioButtonU;
    private String optionText19;
    private RadioButton radioButtonM;
    private String optionText20;
    private RadioButton radioButtonN;
    private String optionText21;
    /**
     * pageCount starts at 0, and incrementPageCount adds one per call. loaded starts false until
     * setReady changes it.
     */
    private int pageCount = 0;
    private boolean loaded = false;

    /**
     * These static accessors let other classes read and write private state directly, with no null
     * check and no copy of their own. getOptionTextOne through getOptionTextEleven map to
     * optionText11 through optionText21; for example, getOptionTextThree returns optionText13.
     */
    public static String getOptionTextOne(ChapterItemFragment fragment) {
        return fragment.optionText11;
    }

    /**
     * Puts each checkbox back to its plain letter icon with a transparent background. Only the
     * left drawable is set, and passing 0 for top, right and bottom clears any drawable there.
     */
    private void initCheckBoxIcons() {
        this.checkBoxA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a_ch, 0, 0, 0);
        this.checkBoxB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.b_ch, 0, 0, 0);
        this.checkBoxC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.c_ch, 0, 0, 0);
        this.checkBoxD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_ch, 0, 0, 0);
        this.checkBoxE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.e_ch, 0, 0, 0);
        this.checkBoxF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.f_ch, 0, 0, 0);
        this.checkBoxG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.g_ch, 0, 0, 0);
        this.checkBoxH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.h_ch, 0, 0, 0);
        this.checkBoxI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.i_ch, 0, 0, 0);
        this.checkBoxJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.j_ch, 0, 0, 0);
        this.checkBoxK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.k_ch, 0, 0, 0);
        this.checkBoxL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.l_ch, 0, 0, 0);
        this.checkBoxM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.m_ch, 0, 0, 0);
        this.checkBoxN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.n_ch, 0, 0, 0);
        this.checkBoxO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.o_ch, 0, 0, 0);
        this.checkBoxP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.p_ch, 0, 0, 0);
        this.checkBoxQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.q_ch, 0, 0, 0);
        this.checkBoxR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.r_ch, 0, 0, 0);
        this.checkBoxS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.s_ch, 0, 0, 0);
        this.checkBoxT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.t_ch, 0, 0, 0);
        this.checkBoxU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.u_ch, 0, 0, 0);
        // This loop covers every child of the container, not only the A to U fields, so extra
        // children lose their background too.
        for (int i = 0; i < this.checkBoxContainer.getChildCount(); i++) {
            this.checkBoxContainer.getChildAt(i).setBackgroundColor(0);
        }
    }

    public static String getOptionTextTwo(ChapterItemFragment fragment) {
        return fragment.optionText12;
    }

    public static String getOptionTextThree(ChapterItemFragment fragment) {
        return fragment.optionText13;
    }

    /**
     * 设置字体大小
     *
     * @param size 大小值
     */
    private void applyFontSize(int size) {
        TextView bodyView = this.bodyView;
        // The sticky FontSizeMessage is delivered during register() in onCreateView, before the
        // views are looked up. So bodyView can still be null here, and the call then does nothing.
        if (bodyView == null) {
            return;
        }
        float f = size;
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so a size of 16 gives 16sp text that follows the
        // user's font scale.
        bodyView.setTextSize(2, f);
        // Shared with the second loop, which starts from 0 because the first loop uses its own
        // counter.
        int i2 = 0;
        // Every child of optionGroup is cast to RadioButton, so any other kind of child in the
        // layout would throw ClassCastException here. The same holds for CheckBox children of
        // checkBoxContainer in the loop below.
        for (int i = 0; i < this.optionGroup.getChildCount(); i++) {
            ((RadioButton) this.optionGroup.getChildAt(i)).setTextSize(2, f);
        }
        for (; i2 < this.checkBoxContainer.getChildCount(); i2++) {
            ((CheckBox) this.checkBoxContainer.getChildAt(i2)).setTextSize(2, f);
        }
    }

    public static RadioButton getRadioButtonA(ChapterItemFragment fragment) {
        return fragment.radioButtonA;
    }

    /**
     * Same reset for the radio buttons: letter icon on the left, nothing on the other sides, and a
     * transparent background for every child of the group.
     */
    private void initRadioButtonIcons() {
        this.radioButtonA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a, 0, 0, 0);
        this.radioButtonB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.b, 0, 0, 0);
        this.radioButtonC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.c, 0, 0, 0);
        this.radioButtonD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d, 0, 0, 0);
        this.radioButtonE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.e, 0, 0, 0);
        this.radioButtonF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.f, 0, 0, 0);
        this.radioButtonG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.g, 0, 0, 0);
        this.radioButtonH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.h, 0, 0, 0);
        this.radioButtonI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.i, 0, 0, 0);
        this.radioButtonJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.j, 0, 0, 0);
        this.radioButtonK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.k, 0, 0, 0);
        this.radioButtonL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.l, 0, 0, 0);
        this.radioButtonM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.m, 0, 0, 0);
        this.radioButtonN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.n, 0, 0, 0);
        this.radioButtonO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.o, 0, 0, 0);
        this.radioButtonP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.p, 0, 0, 0);
        this.radioButtonQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.q, 0, 0, 0);
        this.radioButtonR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.r, 0, 0, 0);
        this.radioButtonS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.s, 0, 0, 0);
        this.radioButtonT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.t, 0, 0, 0);
        this.radioButtonU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.u, 0, 0, 0);
        for (int i = 0; i < this.optionGroup.getChildCount(); i++) {
            this.optionGroup.getChildAt(i).setBackgroundColor(0);
        }
    }

    public static String getOptionTextFour(ChapterItemFragment fragment) {
        return fragment.optionText14;
    }

    public static String getOptionTextFive(ChapterItemFragment fragment) {
        return fragment.optionText15;
    }

    public static String getOptionTextSix(ChapterItemFragment fragment) {
        return fragment.optionText16;
    }

    public static String getOptionTextSeven(ChapterItemFragment fragment) {
        return fragment.optionText17;
    }

    public static String getOptionTextEight(ChapterItemFragment fragment) {
        return fragment.optionText18;
    }

    public static String getOptionTextNine(ChapterItemFragment fragment) {
        return fragment.optionText19;
    }

    public static String getOptionTextTen(ChapterItemFragment fragment) {
        return fragment.optionText20;
    }

    public static String getOptionTextEleven(ChapterItemFragment fragment) {
        return fragment.optionText21;
    }

    public static int getPageCount(ChapterItemFragment fragment) {
        return fragment.pageCount;
    }

    // Returns the value before incrementing.
    public static int incrementPageCount(ChapterItemFragment fragment) {
        return fragment.pageCount++;
    }

    public static ChapterActivity getChapterActivity(ChapterItemFragment fragment) {
        return fragment.chapterActivity;
    }

    public static MyTestScrollView getScrollView(ChapterItemFragment fragment) {
        return fragment.scrollView;
    }

    public static RadioButton getRadioButtonB(ChapterItemFragment fragment) {
        return fragment.radioButtonB;
    }

    public static boolean isLoaded(ChapterItemFragment fragment) {
        return fragment.loaded;
    }

    public static String getCurrentAnswer(ChapterItemFragment fragment) {
        return fragment.currentAnswer;
    }

    public static RadioButton getRadioButtonG(ChapterItemFragment fragment) {
        return fragment.radioButtonG;
    }

    /**
     * Returns the value just assigned, so a caller can use it in an expression, as with a plain
     * assignment.
     */
    public static String setCurrentAnswer(ChapterItemFragment fragment, String answer) {
        fragment.currentAnswer = answer;
        return answer;
    }

    /**
     * Same pattern: loaded takes ready, and ready is returned.
     */
    public static boolean setReady(ChapterItemFragment fragment, boolean ready) {
        fragment.loaded = ready;
        return ready;
    }

    public static int getProgressIndex(ChapterItemFragment fragment) {
        return fragment.progressIndex;
    }

    public static void refreshCheckBoxIcons(ChapterItemFragment fragment) {
        fragment.initCheckBoxIcons();
    }

    public static RadioButton getRadioButtonH(ChapterItemFragment fragment) {
        return fragment.radioButtonH;
    }

    public static RelativeLayout getAnalysisLayout(ChapterItemFragment fragment) {
        return fragment.analysisLayout;
    }

    public static RadioButton getRadioButtonI(ChapterItemFragment fragment) {
        return fragment.radioButtonI;
    }

    public static CheckBox getCheckBoxA(ChapterItemFragment fragment) {
        return fragment.checkBoxA;
    }

    public static RadioButton getRadioButtonJ(ChapterItemFragment fragment) {
        return fragment.radioButtonJ;
    }

    public static CheckBox getCheckBoxB(ChapterItemFragment fragment) {
        return fragment.checkBoxB;
    }

    public static CheckBox getCheckBoxC(ChapterItemFragment fragment) {
        return fragment.checkBoxC;
    }

    public static CheckBox getCheckBoxD(ChapterItemFragment fragment) {
        return fragment.checkBoxD;
    }

    public static RadioButton getRadioButtonK(ChapterItemFragment fragment) {
        return fragment.radioButtonK;
    }

    public static CheckBox getCheckBoxE(ChapterItemFragment fragment) {
        return fragment.checkBoxE;
    }

    public static CheckBox getCheckBoxF(ChapterItemFragment fragment) {
        return fragment.checkBoxF;
    }

    public static RadioButton getRadioButtonL(ChapterItemFragment fragment) {
        return fragment.radioButtonL;
    }

    public static RadioButton getRadioButtonC(ChapterItemFragment fragment) {
        return fragment.radioButtonC;
    }

    public static RadioButton getRadioButtonM(ChapterItemFragment fragment) {
        return fragment.radioButtonM;
    }

    public static CheckBox getCheckBoxG(ChapterItemFragment fragment) {
        return fragment.checkBoxG;
    }

    public static RadioButton getRadioButtonN(ChapterItemFragment fragment) {
        return fragment.radioButtonN;
    }

    public static CheckBox getCheckBoxH(ChapterItemFragment fragment) {
        return fragment.checkBoxH;
    }

    public static RadioButton getRadioButtonO(ChapterItemFragment fragment) {
        return fragment.radioButtonO;
    }

    public static CheckBox getCheckBoxI(ChapterItemFragment fragment) {
        return fragment.checkBoxI;
    }

    public static RadioButton getRadioButtonP(ChapterItemFragment fragment) {
        return fragment.radioButtonP;
    }

    public static CheckBox getCheckBoxJ(ChapterItemFragment fragment) {
        return fragment.checkBoxJ;
    }

    public static void refreshRadioButtonIcons(ChapterItemFragment fragment) {
        fragment.initRadioButtonIcons();
    }

    public static CheckBox getCheckBoxK(ChapterItemFragment fragment) {
        return fragment.checkBoxK;
    }

    public static RadioButton getRadioButtonQ(ChapterItemFragment fragment) {
        return fragment.radioButtonQ;
    }

    public static CheckBox getCheckBoxL(ChapterItemFragment fragment) {
        return fragment.checkBoxL;
    }

    public static RadioButton getRadioButtonR(ChapterItemFragment fragment) {
        return fragment.radioButtonR;
    }

    public static CheckBox getCheckBoxM(ChapterItemFragment fragment) {
        return fragment.checkBoxM;
    }

    public static RadioButton getRadioButtonS(ChapterItemFragment fragment) {
        return fragment.radioButtonS;
    }

    public static CheckBox getCheckBoxN(ChapterItemFragment fragment) {
        return fragment.checkBoxN;
    }

    /**
     * Holds the argument value once onCreateView has run, and 0 before that unless setCurrentNo
     * was called.
     */
    public int getCurrentNo() {
        return currentNo;
    }

    /**
     * onCreateView overwrites currentNo from the "currentNo" argument, so a value set before the
     * view exists is replaced.
     */
    public void setCurrentNo(int currentNo) {
        this.currentNo = currentNo;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The base class receives null rather than savedInstanceState, so it sees no saved state
        // from this call.
        super.onActivityCreated(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice. onCreateView can run again for
        // one fragment instance when its view is recreated, and this check keeps the second pass
        // from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        antiShake = new AntiShake();
        // getArguments() must be set before the view is created, since a null Bundle throws here.
        // A missing "currentNo" or "size" reads as 0, and a missing "Itemlist" leaves itemBean
        // null.
        currentNo = getArguments().getInt("currentNo");
        totalQuestions = getArguments().getInt("size");
        itemBean = (ChapterItemBean2.DataBean.ItemsBean) getArguments().getSerializable("Itemlist");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing true would add it a second time.
        View view = inflater.inflate(R.layout.chapter_item, container, false);
        answerView = (TextView) view.findViewById(R.id.tv_answer);
        analysisView = (TextView) view.findViewById(R.id.tv_explanation);
        analysisLayout = (RelativeLayout) view.findViewById(R.id.tv_analysis);
        titleView = (TextView) view.findViewById(R.id.tv_tittle);
        indexLabel = (TextView) view.findViewById(R.id.tv_usednum);
        totalView = (TextView) view.findViewById(R.id.tv_total);
        bodyView = (TextView) view.findViewById(R.id.tv_body);
        optionGroup = (RadioGroup) view.findViewById(R.id.radioGroup1);
        radioButtonA = (RadioButton) view.findViewById(R.id.rb_btnA);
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
        checkBoxContainer = (LinearLayout) view.findViewById(R.id.checkGroup1);
        checkBoxA = (CheckBox) view.findViewById(R.id.cb_a);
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
        (scrollView = (MyTestScrollView) view.findViewById(R.id.myScrollview)).post(new Runnable() {
            @Override
            public void run() {
                ChapterItemFragment.getScrollView(ChapterItemFragment.this).scrollTo(0, 0);
            }
        });
        // chapterActivity stays null when the host is any other activity, so code reading it
        // through getChapterActivity must allow for that.
        if (getActivity() instanceof ChapterActivity) {
            chapterActivity = (ChapterActivity) getActivity();
        }
        // All views, the helper and chapterActivity are assigned before loadItemData and
        // initListeners run, so both calls see them set.
        helper = new RichTagHandler();
        loadItemData();
        initListeners();
        return view;
    }

    /**
     * Because the subscription is sticky, the last FontSizeMessage posted before this fragment
     * registered is delivered at registration. MAIN runs the handler on the UI thread, which the
     * view calls need.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(FontSizeMessage fontSizeMessage) {
        applyFontSize(fontSizeMessage.fontSize);
    }

    /**
     * Each instrumented hook calls super first, then reports the same lifecycle change to the
     * Sensors Analytics FragmentTrackHelper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    /**
     * The visibility hint is forwarded after the base class has recorded it, so the tracker sees
     * the updated state.
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
