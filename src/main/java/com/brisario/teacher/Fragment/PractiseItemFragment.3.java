package com.brisario.teacher.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.brisario.teacher.Activity.ErroPractiseItemActivity;
import com.brisario.teacher.EventBusMes.NoteMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.MistakeContentAdapter;
import com.brisario.teacher.modle.ErroPracItemBean;
import com.brisario.teacher.utils.LogUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import com.zhy.view.flowlayout.TagAdapter;

/**
 * Page for one question of an error-practice set. Answers are picked with up to 21 lettered radio
 * buttons (A–U, one answer) or check boxes (A–U, several answers).
 */
public class PractiseItemFragment extends Fragment implements View.OnClickListener {
    private ErroPracItemBean.DataBean itemData;
    private int lastFontSize;
    private ErroPractiseItemActivity practiseActivity;
    private int currentNo;
    private Activity hostActivity;
    private String distracterHtml = "";
    private int knowledgeId;
    private String analysisText = "";
    private String explainText = "";
    private String analysis;
    private String optionText = "";
    private String audioUrl = "";
    private String rightAnswerHtml;
    private ArrayList optionList;
    private String hintText = "";
    private TagAdapter<String> optionAdapter;
    private boolean answered = false;
    private String extraHtml = "";
    private MistakeContentAdapter contentAdapter;
    private ArrayList answerList;
    private String difficulty = "";
    private String knowledgePoint = "";

    private LinearLayout checkBoxLayout;
    private LinearLayout containerLayout;
    private RadioGroup radioGroup;
    private TagFlowLayout tagFlowLayout;

    private TextView questionText;
    private TextView rightAnswerText;
    private TextView userAnswerText;
    private TextView analysisContentText;
    private TextView knowledgeText;
    private TextView tipText;
    private TextView sourceText;
    private TextView typeText;
    private TextView indexText;
    private TextView optionsTitleText;
    private TextView noteText;
    private TextView noteButton;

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
    private android.widget.CheckBox checkBoxA;
    private android.widget.CheckBox checkBoxB;
    private android.widget.CheckBox checkBoxC;
    private android.widget.CheckBox checkBoxD;
    private android.widget.CheckBox checkBoxE;
    private android.widget.CheckBox checkBoxF;
    private android.widget.CheckBox checkBoxG;
    private android.widget.CheckBox checkBoxH;
    private android.widget.CheckBox checkBoxI;
    private android.widget.CheckBox checkBoxJ;
    private android.widget.CheckBox checkBoxK;
    private android.widget.CheckBox checkBoxL;
    private android.widget.CheckBox checkBoxM;
    private android.widget.CheckBox checkBoxN;
    private android.widget.CheckBox checkBoxO;
    private android.widget.CheckBox checkBoxP;
    private android.widget.CheckBox checkBoxQ;
    private android.widget.CheckBox checkBoxR;
    private android.widget.CheckBox checkBoxS;
    private android.widget.CheckBox checkBoxT;
    private android.widget.CheckBox checkBoxU;
    private RadioButton radioP;
    private RadioButton radioQ;
    private RadioButton radioR;
    private RadioButton radioS;
    private RadioButton radioT;
    private RadioButton radioU;

    /**
     * Puts each radio button's letter drawable on its left, from A to U. The letters must stay
     * matched to the button fields.
     */
    private void setRadioIcons() {
        radioA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a, 0, 0, 0);
        radioB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.b, 0, 0, 0);
        radioC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.c, 0, 0, 0);
        radioD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d, 0, 0, 0);
        radioE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.e, 0, 0, 0);
        radioF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.f, 0, 0, 0);
        radioG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.g, 0, 0, 0);
        radioH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.h, 0, 0, 0);
        radioI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.i, 0, 0, 0);
        radioJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.j, 0, 0, 0);
        radioK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.k, 0, 0, 0);
        radioL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.l, 0, 0, 0);
        radioM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.m, 0, 0, 0);
        radioN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.n, 0, 0, 0);
        radioO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.o, 0, 0, 0);
        radioP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.p, 0, 0, 0);
        radioQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.q, 0, 0, 0);
        radioR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.r, 0, 0, 0);
        radioS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.s, 0, 0, 0);
        radioT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.t, 0, 0, 0);
        radioU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.u, 0, 0, 0);

        // Sets a transparent background on every child of the group, not only the 21 fields. This
        // clears any colour set on an option earlier.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setBackgroundColor(0);
        }

    }

    /**
     * Same as setRadioIcons, but uses the "_ch" drawables for the multi-answer check boxes.
     */
    private void setCheckBoxIcons() {
        checkBoxA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a_ch, 0, 0, 0);
        checkBoxB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.b_ch, 0, 0, 0);
        checkBoxC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.c_ch, 0, 0, 0);
        checkBoxD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_ch, 0, 0, 0);
        checkBoxE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.e_ch, 0, 0, 0);
        checkBoxF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.f_ch, 0, 0, 0);
        checkBoxG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.g_ch, 0, 0, 0);
        checkBoxH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.h_ch, 0, 0, 0);
        checkBoxI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.i_ch, 0, 0, 0);
        checkBoxJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.j_ch, 0, 0, 0);
        checkBoxK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.k_ch, 0, 0, 0);
        checkBoxL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.l_ch, 0, 0, 0);
        checkBoxM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.m_ch, 0, 0, 0);
        checkBoxN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.n_ch, 0, 0, 0);
        checkBoxO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.o_ch, 0, 0, 0);
        checkBoxP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.p_ch, 0, 0, 0);
        checkBoxQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.q_ch, 0, 0, 0);
        checkBoxR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.r_ch, 0, 0, 0);
        checkBoxS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.s_ch, 0, 0, 0);
        checkBoxT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.t_ch, 0, 0, 0);
        checkBoxU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.u_ch, 0, 0, 0);

        // Sets a transparent background on every child of checkBoxLayout.
        for (int i = 0; i < checkBoxLayout.getChildCount(); i++) {
            checkBoxLayout.getChildAt(i).setBackgroundColor(0);
        }
    }

    // Applies the reading font size (sp) to the texts, options and adapters; some labels are drawn smaller
    private void applyFontSize(int fontSize) {
        // A null questionText means the views are not bound yet. In that case nothing is resized,
        // including the adapters.
        if (questionText == null) {
            return;
        }
        questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        rightAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        userAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        analysisContentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        knowledgeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        // Secondary labels are smaller than fontSize. For example, at 16 sp the note and note
        // button are 14 sp, the tip is 10 sp, and source, type and index are 12 sp. A fontSize of
        // 6 or less gives the tip zero or negative size.
        noteText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 2);
        noteButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 2);
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 6);
        sourceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        typeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        indexText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        optionsTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        // The cast requires every child of radioGroup to be a RadioButton. Any other view here
        // throws ClassCastException. The same applies to checkBoxLayout and CheckBox below.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            ((RadioButton) radioGroup.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
        for (int i = 0; i < checkBoxLayout.getChildCount(); i++) {
            ((CheckBox) checkBoxLayout.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }

        // The content adapter needs the new size before it rebinds. The option adapter is only
        // told to redraw.
        if (contentAdapter != null) {
            contentAdapter.setFontSize(fontSize);
            contentAdapter.notifyDataSetChanged();
        }
        if (optionAdapter != null) {
            optionAdapter.notifyDataChanged();
        }
    }


    /**
     * Runs on the main thread because it touches views. Priority 100 places it ahead of
     * lower-priority subscribers to the same event.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void NoteMessage(NoteMessage msg) {
        //回调 刷新笔记 展示/隐藏 笔记
        LogUtils.i("笔记", msg.id + msg.note);
        // Only a non-empty note for this question's item id gets through. Notes for other items,
        // and empty notes, are ignored. itemData must be set before any event arrives, since it is
        // read here.
        if (!TextUtils.isEmpty(msg.note) && itemData.getItemId() == msg.id) {
            // The note is copied into itemData only when the views exist. An event that arrives
            // before binding leaves itemData unchanged.
            if (noteText != null) {
                if (TextUtils.isEmpty(msg.note)) {
                    noteText.setVisibility(View.GONE);
                    noteButton.setText("添加笔记");
                } else {
                    noteText.setVisibility(View.VISIBLE);
                    noteText.setText(msg.note);
                    itemData.setNote(msg.note);
                    noteButton.setText("编辑笔记");
                }
            }
        }
    }


    /**
     * currentNo is this page's question number. It is the key passed to the activity when an
     * answer is clicked.
     */
    public int getCurrentNo() {
        return currentNo;
    }

    public void setCurrentNo(int currentNo) {
        this.currentNo = currentNo;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, or this cast throws ClassCastException.
        hostActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(null);
    }

    @Override
    public void onClick(View v) {
        // Each of the 21 radio ids, rb_btnA through rb_btnu, takes the same path. practiseActivity
        // must be set before the first click.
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
                practiseActivity.setClicked2(currentNo, true);

                // The checked button comes from the id the activity returns for currentNo, not
                // from v. The group therefore shows the activity's state for this question, even
                // when it differs from the tapped button.
                radioGroup.check(practiseActivity.getAnswerTag2(currentNo));
                break;
        }
    }

}
