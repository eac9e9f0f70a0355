package com.brisario.teacher.Fragment;
import android.graphics.Paint;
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
import androidx.recyclerview.widget.RecyclerView;
import com.brisario.teacher.R;
import com.brisario.teacher.Activity.ErroPractiseItemActivity;
import com.brisario.teacher.EventBusMes.FontSizeMessage;
import com.brisario.teacher.Myview.MyTestScrollView;
import com.brisario.teacher.modle.ErroPracItemBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import html.RichTagHandler;

import com.lzy.okgo.OkGo;

/**
 * One question page of the error-practice flow, built entirely from its arguments bundle;
 * single-choice answers use the radio group, multiple-choice answers use the check boxes.
 */
public class PractiseItemFragment extends Fragment implements View.OnClickListener {
    private LinearLayout ll_anilysi, checkBoxLayout;
    private RadioGroup radioGroup;
    private RelativeLayout tv_analysis;//解析根布局
    /**
     * Twenty-one radio buttons, one for each possible option of a single-choice question.
     */
    private RadioButton radioA, radioB, radioC, radioD, radioE, radioF,
            radioG, radioH, radioI, radioJ, radioK, radioL, radioM,
            radioN, radioO, radioOption17, radioOption18, radioOption19, radioOption20, radioOption21, radioOption13;

    private CheckBox checkBoxA, checkBoxB, checkBoxC, checkBoxD, checkBoxE, checkBoxF,
            checkBoxG, checkBoxH, checkBoxI, checkBoxJ, checkBoxK, checkBoxL, checkBoxM,
            checkBoxN, checkBoxO, checkBoxP, checkBoxQ, checkBoxR, checkBoxS, checkBoxT, checkBoxU;

    private TextView tv_answer;//正确答案textview
    private TextView tv_tittle;//ABCD 一、单选题等
    private TextView tv_analysis_title;//解析title
    private TextView tv_explanation;//解析
    private TextView tv_test_title;//知识点
    private TextView tv_node;//知识点 具体
    private TextView analysisTitle;//关联考点
    private TextView analysis2Text;//关联考点 具体
    private TextView tv_body, tv_usednum, tv_total;
    private TextView tv_notes_label;//我的笔记
    private TextView tv_notes_content;
    private RecyclerView rv_mistake_list;
    private TextView tv_look_my_mistake;
    private TagFlowLayout rl_shop_section;
    private RichTagHandler helper;
    private int currentNo, pendingCount, knowledgeId;
    private ErroPracItemBean.DataBean itemData;
    private ErroPractiseItemActivity practiseActivity;
    private TextView tv_problems_error;
    private MyTestScrollView scrollView;
    private int fontSize;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() must be set before the view is created, or this throws. A missing int key
        // reads as 0, and a missing "Itemlist" leaves itemData null.
        currentNo = getArguments().getInt("currentNo");
        pendingCount = getArguments().getInt("size");
        knowledgeId = getArguments().getInt("knowledgeId");
        itemData = (ErroPracItemBean.DataBean) getArguments().getSerializable("Itemlist");

        View view = inflater.inflate(R.layout.fragment_practise_item, container, false);
        ll_anilysi = view.findViewById(R.id.ll_anilysi);

        tv_answer = (TextView) view.findViewById(R.id.tv_answer);//正确答案textview
        tv_node = (TextView) view.findViewById(R.id.tv_node);
        tv_analysis_title = (TextView) view.findViewById(R.id.tv_analysis_title);
        tv_explanation = (TextView) view.findViewById(R.id.tv_explanation);
        //关联考点
        tv_analysis = (RelativeLayout) view.findViewById(R.id.tv_analysis);
        analysisTitle = (TextView) view.findViewById(R.id.tv_origin);
        analysis2Text = (TextView) view.findViewById(R.id.tv_origin_title);
        tv_test_title = (TextView) view.findViewById(R.id.tv_test_title);
        rl_shop_section = (TagFlowLayout) view.findViewById(R.id.rl_shop_section);
        tv_notes_label = (TextView) view.findViewById(R.id.tv_notes_label);
        tv_notes_content = (TextView) view.findViewById(R.id.tv_notes_content);

        rv_mistake_list = (RecyclerView) view.findViewById(R.id.rv_mistake_list);
        tv_look_my_mistake = (TextView) view.findViewById(R.id.tv_look_my_mistake);
        tv_problems_error = (TextView) view.findViewById(R.id.tv_problems_error);
        // setFlags replaces the paint's whole flag set, so only the underline flag remains
        // afterwards.
        tv_problems_error.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        tv_tittle = (TextView) view.findViewById(R.id.tv_tittle);//ABCD 一、单选题等
        tv_usednum = (TextView) view.findViewById(R.id.tv_usednum);
        tv_total = (TextView) view.findViewById(R.id.tv_total);
        tv_body = (TextView) view.findViewById(R.id.tv_body);
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup1);

        radioA = (RadioButton) view.findViewById(R.id.rb_btnA);
        radioB = (RadioButton) view.findViewById(R.id.rb_btnB);
        radioC = (RadioButton) view.findViewById(R.id.rb_btnC);
        radioD = (RadioButton) view.findViewById(R.id.rb_btnD);//1~4

        radioE = (RadioButton) view.findViewById(R.id.rb_btnE);
        radioF = (RadioButton) view.findViewById(R.id.rb_btnF);
        radioG = (RadioButton) view.findViewById(R.id.rb_btnG);
        radioH = (RadioButton) view.findViewById(R.id.rb_btnH);//5~8
        radioI = (RadioButton) view.findViewById(R.id.rb_btni);
        radioJ = (RadioButton) view.findViewById(R.id.rb_btnj);
        radioK = (RadioButton) view.findViewById(R.id.rb_btnk);
        radioL = (RadioButton) view.findViewById(R.id.rb_btnl);//9~12
        radioM = (RadioButton) view.findViewById(R.id.rb_btnm);
        radioN = (RadioButton) view.findViewById(R.id.rb_btnn);
        radioO = (RadioButton) view.findViewById(R.id.rb_btno);
        // These field names do not follow the ids. radioOption17 holds rb_btnp, and radioOption13
        // holds the last button, rb_btnu.
        radioOption17 = (RadioButton) view.findViewById(R.id.rb_btnp);//13~16
        radioOption18 = (RadioButton) view.findViewById(R.id.rb_btnq);
        radioOption19 = (RadioButton) view.findViewById(R.id.rb_btnr);
        radioOption20 = (RadioButton) view.findViewById(R.id.rb_btns);
        radioOption21 = (RadioButton) view.findViewById(R.id.rb_btnt);//17~20
        radioOption13 = (RadioButton) view.findViewById(R.id.rb_btnu);//21

        //多选题checkBox范围
        checkBoxLayout = (LinearLayout) view.findViewById(R.id.checkGroup1);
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
        scrollView = view.findViewById(R.id.myScrollview);
        // Posted so the scroll runs after the first layout pass. Scrolling to the top before the
        // content is measured would have no effect.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                getScrollView(PractiseItemFragment.this).scrollTo(0, 0);
            }
        });

        // practiseActivity stays null under any other host activity, so every use of it must allow
        // for null.
        if (getActivity() instanceof ErroPractiseItemActivity) {
            practiseActivity = (ErroPractiseItemActivity) getActivity();
        }
        helper = new RichTagHandler();

        // Registration comes only after every view field is assigned. The subscriber calls
        // setTextSizes, and a sticky font-size event may be handed over during registration
        // itself. This register is paired with the unregister in onDestroy, not with
        // onDestroyView.
        EventBus.getDefault().register(this);
        bindItem();
        bindListeners();
        loadFontSize();

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Sticky, so a font size posted before this page existed still reaches it. It is delivered on
     * the main thread because setTextSizes changes views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(FontSizeMessage message) {
        // The size is also kept in a field, so it stays available after the event has been
        // handled.
        fontSize = message.fontSize;
        setTextSizes(fontSize);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // This ends the registration made in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * This override and the lifecycle overrides below it only call super and then report the
     * change to the Sensors Data fragment tracker.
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

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
