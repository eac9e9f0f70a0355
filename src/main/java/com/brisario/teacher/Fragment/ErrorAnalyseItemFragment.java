/*
 * Renders one already-answered question as a read-only review page, built from the item, index and
 * total that newInstance stores in the arguments. onCreateView binds every view, registers with
 * EventBus, then calls prepareData, bindListeners and loadFontSize in that order. prepareData
 * turns the item into HTML strings and a key-sorted option list, and bindItem writes them into up
 * to 21 disabled radio buttons or check boxes, each marked right, wrong or missed. Text size
 * arrives from a sticky FontSizeMessage and from stored preferences through applyFontSize, and
 * note edits arrive through NoteMessage. A button fetches posted corrections over HTTP into a
 * RecyclerView; that request is cancelled in onDestroyView, while the bus registration lasts until
 * onDestroy.
 */
package com.brisario.teacher.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brisario.teacher.Activity.NoteEditActivity;
import com.brisario.teacher.Activity.SubmitMistakeNewActivity;
import com.brisario.teacher.EventBusMes.FontSizeMessage;
import com.brisario.teacher.EventBusMes.NoteMessage;
import com.brisario.teacher.Myview.MyTestScrollView;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.MistakeContentAdapter;
import com.brisario.teacher.modle.ChapterItemBean2;
import com.brisario.teacher.modle.MistakeCorrectBean;
import com.brisario.teacher.modle.MistakeCorrectListBean;
import com.brisario.teacher.utils.CollectionsUtil;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import html.CenteredImageSpan;
import html.ClickPayload;
import html.PlainImageGetter;
import html.RichTagHandler;
import html.SingleTapLinkMovement;

import com.zhy.view.flowlayout.TagAdapter;

/**
 * Build instances through newInstance: onCreateView reads currentNo, size and Itemlist from
 * getArguments() without a null check, so a fragment created any other way fails as soon as its
 * view is built.
 */
public class ErrorAnalyseItemFragment extends Fragment {

    /**
     * HTML line that names the distracter in red, or an empty string when the item has none;
     * prepareData appends it last to the answer summary, so an empty value just leaves a trailing
     * line break.
     */
    private String distracterText;
    /**
     * Raw list of the option map's entries, sorted by key in prepareData so that index 0 fills
     * choiceA or checkA, index 1 choiceB or checkB, and so on; bindItem reads each entry through
     * toString().substring(2).
     */
    private ArrayList options;
    /**
     * Created once in onCreateView before prepareData and shared by every parseHtml call on this
     * page; the origin text is parsed with its own new RichTagHandler instead.
     */
    private RichTagHandler tagHandler;

    /**
     * Scroll container for the whole page; onCreateView posts a scroll to the top, and
     * getScrollView hands it out to other code.
     */
    private MyTestScrollView scrollView;
    //当前序号
    private int position;
    //当前题
    private ChapterItemBean2.DataBean.ItemsBean item;
    /**
     * Question stem with every newline replaced by <br>, because Html.fromHtml treats a raw
     * newline as plain whitespace.
     */
    private String subjectHtml;
    //选项集合
    private RadioGroup choiceGroup;
    /**
     * Check boxes for multiple-choice items; each letter field shows the option at the same
     * alphabetical position after sorting, e.g. checkC shows options.get(2) and checkU shows
     * options.get(20).
     */
    private CheckBox checkO;
    private CheckBox checkP;
    private CheckBox checkM;
    private CheckBox checkN;
    private CheckBox checkQ;
    private CheckBox checkR;
    private CheckBox checkS;
    private CheckBox checkT;
    private CheckBox checkU;
    private CheckBox checkA;
    private CheckBox checkB;
    private CheckBox checkC;
    private CheckBox checkD;
    private CheckBox checkE;
    private CheckBox checkF;
    private CheckBox checkG;
    private CheckBox checkH;
    private CheckBox checkI;
    private CheckBox checkJ;
    private CheckBox checkK;
    private CheckBox checkL;
    /**
     * A plain LinearLayout rather than a RadioGroup, so several boxes can be checked at once;
     * applyFontSize casts each child to CheckBox and resetCheckIcons clears each child's
     * background.
     */
    private LinearLayout checkGroup;
    /**
     * Radio buttons for question types 1 and 4, A to U, which caps these items at 21 options; the
     * same letter-to-index rule as the check boxes applies.
     */
    private RadioButton choiceA;
    private RadioButton choiceB;
    private RadioButton choiceC;
    private RadioButton choiceD;
    private RadioButton choiceE;
    private RadioButton choiceF;
    private RadioButton choiceG;
    private RadioButton choiceH;
    private RadioButton choiceI;
    private RadioButton choiceJ;
    private RadioButton choiceK;
    private RadioButton choiceL;
    private RadioButton choiceM;
    private RadioButton choiceN;
    private RadioButton choiceO;
    private RadioButton choiceP;
    private RadioButton choiceQ;
    private RadioButton choiceR;
    private RadioButton choiceS;
    private RadioButton choiceT;
    private RadioButton choiceU;
    /**
     * Text size in sp. The host's sticky FontSizeMessage sets it when onCreateView registers, before
     * prepareData binds the item; loadFontSize reads the stored value again at the end.
     */
    private int fontSize;
    /**
     * Heading above the origin text; bindItem shows and hides it together with originView, and
     * applyFontSize sizes it at fontSize - 4.
     */
    private TextView originTitleView;


    /**
     * These static accessors let the anonymous listeners and callbacks below reach private state
     * through an explicit fragment reference; this one returns the view found in onCreateView, so
     * it is null before that runs.
     */
    public static MyTestScrollView getScrollView(ErrorAnalyseItemFragment fragment) {
        return fragment.scrollView;
    }


    /**
     * Returns the item read from the arguments in onCreateView; null before the view has been
     * created.
     */
    public static ChapterItemBean2.DataBean.ItemsBean getItem(ErrorAnalyseItemFragment fragment) {
        return fragment.item;
    }


    /**
     * Returns the Activity kept by onAttach; the note label listener uses it as the context for
     * the editor intent.
     */
    public static Activity getHostActivity(ErrorAnalyseItemFragment fragment) {
        return fragment.activity;
    }


    /**
     * Returns the note text view; the note label listener reads its text to decide whether to pass
     * an existing note to the editor.
     */
    public static TextView getNoteContentView(ErrorAnalyseItemFragment fragment) {
        return fragment.noteContentView;
    }


    /**
     * Only starts the corrections request; the list appears later, and only if the HTTP callback
     * returns code 200 with data.
     */
    public static void refreshCorrectList(ErrorAnalyseItemFragment fragment) {
        fragment.requestCorrectList();
    }


    /**
     * Returns the flow layout that shows the item's comma-separated tags; it is hidden when the
     * item has no tag string.
     */
    public static TagFlowLayout getTagLayout(ErrorAnalyseItemFragment fragment) {
        return fragment.tagLayout;
    }


    /**
     * Returns the size in sp last stored by the sticky FontSizeMessage or by loadFontSize,
     * whichever ran last.
     */
    public static int getFontSizeValue(ErrorAnalyseItemFragment fragment) {
        return fragment.fontSize;
    }


    /**
     * Stores the id from the radio group listener and returns it unchanged, so a caller can assign
     * and use the value in one expression.
     */
    public static int setCheckedId(ErrorAnalyseItemFragment fragment, int checkedId) {
        fragment.checkedId = checkedId;
        return checkedId;
    }


    /**
     * Returns the last non-empty corrections list saved by the request callback, or null when none
     * has arrived yet.
     */
    public static List getCorrectBeans(ErrorAnalyseItemFragment fragment) {
        return fragment.correctBeans;
    }


    /**
     * Replaces the stored list and returns the same reference; only the request callback calls it.
     */
    public static List setCorrectBeans(ErrorAnalyseItemFragment fragment, List correctBeans) {
        fragment.correctBeans = correctBeans;
        return correctBeans;
    }


    /**
     * Hands the raw list to showMistakeList, which takes List<MistakeCorrectBean>, so every
     * element must be a MistakeCorrectBean for the adapter to bind its rows.
     */
    public static void showCorrectBeans(ErrorAnalyseItemFragment fragment, List list) {
        fragment.showMistakeList(list);
    }

    /**
     * Swaps the corrections button for the list of corrections; each call builds a new adapter,
     * replacing any earlier one.
     */
    private void showMistakeList(List<MistakeCorrectBean> correctBeans) {
        // Hidden first so the request cannot be started again once a list is on screen.
        mistakeButton.setVisibility(View.GONE);
        // The list sits inside the page's scroll view, so its own nested scrolling is switched off
        // and it scrolls with the page instead.
        mistakeList.setNestedScrollingEnabled(false);
        mistakeList.setLayoutManager(new LinearLayoutManager(activity));
        // The new adapter starts without a size from this class; applyFontSize pushes fontSize
        // into it only on a later size change.
        contentAdapter = new MistakeContentAdapter(R.layout.mistake_content_item, correctBeans);
        mistakeList.setAdapter(contentAdapter);
    }

    /**
     * Renders HTML with images loaded through a PlainImageGetter bound to the target view, then
     * swaps each ImageSpan for a CenteredImageSpan over the same characters so pictures line up
     * with the text. Callers pass the TextView that will show the result because the image getter
     * is built for that view.
     */
    private Spanned parseHtml(String source, TextView tv) {
        // 添加自己的处理类：tagHandler
        Spanned spanned = Html.fromHtml(source,
                new PlainImageGetter(tv, getActivity()),
                tagHandler);

        // Html.fromHtml normally returns a SpannableStringBuilder; any other Spanned is returned
        // untouched, with its original image spans kept.
        if (spanned instanceof SpannableStringBuilder) {
            SpannableStringBuilder ssb = (SpannableStringBuilder) spanned;
            int len = spanned.length();
            //获取span对象列表
            ImageSpan[] imageSpanList = spanned.getSpans(0, len, ImageSpan.class);
            // The span array is a snapshot taken before the loop, so spans set inside the loop are
            // not visited again.
            for (ImageSpan imageSpan : imageSpanList) {
                // Start and end are read before removeSpan, because a removed span no longer has a
                // position and getSpanStart would return -1.
                int start = ssb.getSpanStart(imageSpan);
                int end = ssb.getSpanEnd(imageSpan);
                //取到图片
                Drawable drawable = imageSpan.getDrawable();
                //使用自定义的居中的span对象
                CenteredImageSpan centeredImageSpan = new CenteredImageSpan(drawable);
                //在原来的span的位置设置新的span
                ssb.setSpan(centeredImageSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                //删除原来的span
                ssb.removeSpan(imageSpan);
            }
        }
        // The same object is returned, now carrying the centered image spans in place of the
        // originals.
        return spanned;
    }

    /**
     * Fills the whole page from the fields prepareData set: header, stem, origin, tags, option
     * texts, answer marking and explanation. It needs options, correctAnswer, analysis and every
     * view field to be ready, so it only runs from the end of prepareData after onCreateView has
     * found the views.
     */
    private void bindItem() {
        String title = "";
        // Only types 1, 3 and 4 get a header text; any other value leaves the title empty.
        switch (questionType) {
            case 1:
                title = "单项选择题";
                break;
            case 3:
                title = "多项选择题";
                break;
            case 4:
                title = "判断题";
                break;
        }
        titleView.setText(title);
        // position is zero-based, so the first item shows 1; with position 4 and itemCount 20 the
        // header reads 5 followed by " / 20".
        usedNumView.setText(position + 1 + "");
        totalView.setText(" / " + itemCount);
        // The stem goes through parseHtml so its inline images are centered like those in the
        // options and explanation.
        bodyView.setText(parseHtml(subjectHtml, bodyView));
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what != 200) {
                    return;
                }

                // 获取返回的点击span对象信息
                ClickPayload payload = (ClickPayload) msg.obj;
                Object[] tags = (Object[]) payload.getTag();
                for (Object tag : tags) {
                    if (tag instanceof ImageSpan) {
                        ImageSpan span = (ImageSpan) tag;
                        String source = span.getSource();
                        LogUtils.i("picUrl==",source);

                    }
                }
            }
        };

        // Any non-null origin, even an empty string, shows both origin views; it is parsed with a
        // new RichTagHandler and without the image re-centering that parseHtml adds.
        if (item.getOrigin() != null) {
            originTitleView.setVisibility(View.VISIBLE);
            originView.setVisibility(View.VISIBLE);
            originView.setText(Html.fromHtml(item.getOrigin(), new PlainImageGetter(originView, getActivity()), new RichTagHandler()));
        } else {
            originTitleView.setVisibility(View.GONE);
            originView.setVisibility(View.GONE);
        }

        //构造数据
        List<String> tagList = new ArrayList<String>();
        // A null tag string hides both the tag heading and the flow layout; otherwise a new
        // adapter is built on each bind.
        if (item.getTag() != null) {
            testTitleView.setVisibility(View.VISIBLE);
            tagLayout.setVisibility(View.VISIBLE);
            String str = item.getTag();

            // Splitting on commas: "a,b" gives two tags, "a,,b" gives three with an empty middle
            // one, and trailing empty pieces such as the one in "a,b," are dropped by
            // String.split.
            String[] strs = str.split(",");
            for (int i = 0; i < strs.length; i++) {
                tagList.add(strs[i]);
            }

            // 设置adapter
            tagAdapter = new TagAdapter<String>(tagList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // attachToRoot is false because the flow layout adds the returned view itself;
                    // passing tagLayout still gives the inflated view its layout params.
                    TextView view = (TextView)
                            LayoutInflater.from(getActivity()).inflate(R.layout.tag_test_item,
                                    tagLayout,
                                    false);
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 2);
                    view.setText(s);
                    return view;
                }
            };
            // Setting the adapter makes the flow layout build one view per tag string.
            tagLayout.setAdapter(tagAdapter);
        } else {
            testTitleView.setVisibility(View.GONE);
            tagLayout.setVisibility(View.GONE);
        }
        // Icons and backgrounds go back to their plain letter state first, so the marking below
        // starts from a known state and only changes the options it marks.
        resetRadioIcons();
        resetCheckIcons();
        // The stem, the explanation and all 42 option views get the shared SingleTapLinkMovement
        // instance, so taps on their spans are handled by that movement method; this runs before
        // the option count is known, so hidden options get it too.
        bodyView.setMovementMethod(SingleTapLinkMovement.getInstance());
        explanationView.setMovementMethod(SingleTapLinkMovement.getInstance());
        choiceA.setMovementMethod(SingleTapLinkMovement.getInstance());
        choiceB.setMovementMethod(SingleTapLinkMovement.getInstance());
        choiceC.setMovementMethod(SingleTapLinkMovement.getInstance());
        choiceD.setMovementMethod(SingleTapLinkMovement.getInstance());
        choiceE.setMovementMethod(SingleTapLinkMovement.getInstance());
        choiceF.setMovementMethod(SingleTapLinkMovement.getInstance());
        choiceG.setMovementMethod(SingleTapLinkMovement.getInstance());
        choiceH.setMovementMethod(SingleTapLinkMovement.getInstance());
        choiceI.setMovementMethod(SingleTapLinkMovement.getInstance());
        choiceJ.setMovementMethod(SingleTapLinkMovement.getInstance());
        choiceK.setMovementMethod(SingleTapLinkMovement.getInstance());
        choiceL.setMovementMethod(SingleTapLinkMovement.getInstance());
        choiceM.setMovementMethod(SingleTapLinkMovement.getInstance());
        choiceN.setMovementMethod(SingleTapLinkMovement.getInstance());
        choiceO.setMovementMethod(SingleTapLinkMovement.getInstance());
        choiceP.setMovementMethod(SingleTapLinkMovement.getInstance());
        choiceQ.setMovementMethod(SingleTapLinkMovement.getInstance());
        choiceR.setMovementMethod(SingleTapLinkMovement.getInstance());
        choiceS.setMovementMethod(SingleTapLinkMovement.getInstance());
        choiceT.setMovementMethod(SingleTapLinkMovement.getInstance());
        choiceU.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkA.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkB.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkC.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkD.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkE.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkF.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkG.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkH.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkI.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkJ.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkK.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkL.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkM.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkN.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkO.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkP.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkQ.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkR.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkS.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkT.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkU.setMovementMethod(SingleTapLinkMovement.getInstance());



        //根据不同的题动态加载layout
        if (questionType == 1 || questionType == 4) {
            // Types 1 and 4 share the radio layout; the check layout is hidden for them.
            checkGroup.setVisibility(View.GONE);
            choiceGroup.setVisibility(View.VISIBLE);

            //动态添加选项
            if (options.size() == 1) {
                // Each branch fills the first n buttons and hides the rest. substring(2) drops the
                // first two characters of the entry's string form; for an entry that prints as
                // key=value with a one-letter key, such as A=Paris, that leaves Paris. A size of 0
                // or above 21 matches no branch, so no text is set and no button is hidden; these
                // branches never set a button visible, so they rely on bindItem running on a
                // freshly inflated layout.
                choiceA.setText(parseHtml(options.get(0).toString().substring(2), choiceA));
                choiceB.setVisibility(View.GONE);
                choiceC.setVisibility(View.GONE);
                choiceD.setVisibility(View.GONE);
                choiceE.setVisibility(View.GONE);
                choiceF.setVisibility(View.GONE);
                choiceG.setVisibility(View.GONE);
                choiceH.setVisibility(View.GONE);
                choiceI.setVisibility(View.GONE);
                choiceJ.setVisibility(View.GONE);
                choiceK.setVisibility(View.GONE);
                choiceL.setVisibility(View.GONE);
                choiceM.setVisibility(View.GONE);
                choiceN.setVisibility(View.GONE);
                choiceO.setVisibility(View.GONE);
                choiceP.setVisibility(View.GONE);
                choiceQ.setVisibility(View.GONE);
                choiceR.setVisibility(View.GONE);
                choiceS.setVisibility(View.GONE);
                choiceT.setVisibility(View.GONE);
                choiceU.setVisibility(View.GONE);

            } else if (options.size() == 2) {
                // Two options: A gets options.get(0), B gets options.get(1), and C to U are
                // hidden.
                choiceA.setText(parseHtml(options.get(0).toString().substring(2), choiceA));
                choiceB.setText(parseHtml(options.get(1).toString().substring(2), choiceB));
                choiceC.setVisibility(View.GONE);
                choiceD.setVisibility(View.GONE);
                choiceE.setVisibility(View.GONE);
                choiceF.setVisibility(View.GONE);
                choiceG.setVisibility(View.GONE);
                choiceH.setVisibility(View.GONE);
                choiceI.setVisibility(View.GONE);
                choiceJ.setVisibility(View.GONE);
                choiceK.setVisibility(View.GONE);
                choiceL.setVisibility(View.GONE);
                choiceM.setVisibility(View.GONE);
                choiceN.setVisibility(View.GONE);
                choiceO.setVisibility(View.GONE);
                choiceP.setVisibility(View.GONE);
                choiceQ.setVisibility(View.GONE);
                choiceR.setVisibility(View.GONE);
                choiceS.setVisibility(View.GONE);
                choiceT.setVisibility(View.GONE);
                choiceU.setVisibility(View.GONE);
            } else if (options.size() == 3) {
                // Three options fill A to C; D to U are hidden.
                choiceA.setText(parseHtml(options.get(0).toString().substring(2), choiceA));
                choiceB.setText(parseHtml(options.get(1).toString().substring(2), choiceB));
                choiceC.setText(parseHtml(options.get(2).toString().substring(2), choiceC));
                choiceD.setVisibility(View.GONE);
                choiceE.setVisibility(View.GONE);
                choiceF.setVisibility(View.GONE);
                choiceG.setVisibility(View.GONE);
                choiceH.setVisibility(View.GONE);
                choiceI.setVisibility(View.GONE);
                choiceJ.setVisibility(View.GONE);
                choiceK.setVisibility(View.GONE);
                choiceL.setVisibility(View.GONE);
                choiceM.setVisibility(View.GONE);
                choiceN.setVisibility(View.GONE);
                choiceO.setVisibility(View.GONE);
                choiceP.setVisibility(View.GONE);
                choiceQ.setVisibility(View.GONE);
                choiceR.setVisibility(View.GONE);
                choiceS.setVisibility(View.GONE);
                choiceT.setVisibility(View.GONE);
                choiceU.setVisibility(View.GONE);
            } else if (options.size() == 4) {
                // Four options fill A to D; the seventeen buttons E to U are hidden.
                choiceA.setText(parseHtml(options.get(0).toString().substring(2), choiceA));
                choiceB.setText(parseHtml(options.get(1).toString().substring(2), choiceB));
                choiceC.setText(parseHtml(options.get(2).toString().substring(2), choiceC));
                choiceD.setText(parseHtml(options.get(3).toString().substring(2), choiceD));
                choiceE.setVisibility(View.GONE);
                choiceF.setVisibility(View.GONE);
                choiceG.setVisibility(View.GONE);
                choiceH.setVisibility(View.GONE);
                choiceI.setVisibility(View.GONE);
                choiceJ.setVisibility(View.GONE);
                choiceK.setVisibility(View.GONE);
                choiceL.setVisibility(View.GONE);
                choiceM.setVisibility(View.GONE);
                choiceN.setVisibility(View.GONE);
                choiceO.setVisibility(View.GONE);
                choiceP.setVisibility(View.GONE);
                choiceQ.setVisibility(View.GONE);
                choiceR.setVisibility(View.GONE);
                choiceS.setVisibility(View.GONE);
                choiceT.setVisibility(View.GONE);
                choiceU.setVisibility(View.GONE);
            } else if (options.size() == 5) {
                // Five options fill A to E; index 4 goes to choiceE, and F to U are hidden.
                choiceA.setText(parseHtml(options.get(0).toString().substring(2), choiceA));
                choiceB.setText(parseHtml(options.get(1).toString().substring(2), choiceB));
                choiceC.setText(parseHtml(options.get(2).toString().substring(2), choiceC));
                choiceD.setText(parseHtml(options.get(3).toString().substring(2), choiceD));
                choiceE.setText(parseHtml(options.get(4).toString().substring(2), choiceE));
                choiceF.setVisibility(View.GONE);
                choiceG.setVisibility(View.GONE);
                choiceH.setVisibility(View.GONE);
                choiceI.setVisibility(View.GONE);
                choiceJ.setVisibility(View.GONE);
                choiceK.setVisibility(View.GONE);
                choiceL.setVisibility(View.GONE);
                choiceM.setVisibility(View.GONE);
                choiceN.setVisibility(View.GONE);
                choiceO.setVisibility(View.GONE);
                choiceP.setVisibility(View.GONE);
                choiceQ.setVisibility(View.GONE);
                choiceR.setVisibility(View.GONE);
                choiceS.setVisibility(View.GONE);
                choiceT.setVisibility(View.GONE);
                choiceU.setVisibility(View.GONE);
            } else if (options.size() == 6) {
                // Six options fill A to F; G to U are hidden.
                choiceA.setText(parseHtml(options.get(0).toString().substring(2), choiceA));
                choiceB.setText(parseHtml(options.get(1).toString().substring(2), choiceB));
                choiceC.setText(parseHtml(options.get(2).toString().substring(2), choiceC));
                choiceD.setText(parseHtml(options.get(3).toString().substring(2), choiceD));
                choiceE.setText(parseHtml(options.get(4).toString().substring(2), choiceE));
                choiceF.setText(parseHtml(options.get(5).toString().substring(2), choiceF));
                choiceG.setVisibility(View.GONE);
                choiceH.setVisibility(View.GONE);
                choiceI.setVisibility(View.GONE);
                choiceJ.setVisibility(View.GONE);
                choiceK.setVisibility(View.GONE);
                choiceL.setVisibility(View.GONE);
                choiceM.setVisibility(View.GONE);
                choiceN.setVisibility(View.GONE);
                choiceO.setVisibility(View.GONE);
                choiceP.setVisibility(View.GONE);
                choiceQ.setVisibility(View.GONE);
                choiceR.setVisibility(View.GONE);
                choiceS.setVisibility(View.GONE);
                choiceT.setVisibility(View.GONE);
                choiceU.setVisibility(View.GONE);
            } else if (options.size() == 7) {
                // Seven options fill A to G; H to U are hidden.
                choiceA.setText(parseHtml(options.get(0).toString().substring(2), choiceA));
                choiceB.setText(parseHtml(options.get(1).toString().substring(2), choiceB));
                choiceC.setText(parseHtml(options.get(2).toString().substring(2), choiceC));
                choiceD.setText(parseHtml(options.get(3).toString().substring(2), choiceD));
                choiceE.setText(parseHtml(options.get(4).toString().substring(2), choiceE));
                choiceF.setText(parseHtml(options.get(5).toString().substring(2), choiceF));
                choiceG.setText(parseHtml(options.get(6).toString().substring(2), choiceG));
                choiceH.setVisibility(View.GONE);
                choiceI.setVisibility(View.GONE);
                choiceJ.setVisibility(View.GONE);
                choiceK.setVisibility(View.GONE);
                choiceL.setVisibility(View.GONE);
                choiceM.setVisibility(View.GONE);
                choiceN.setVisibility(View.GONE);
                choiceO.setVisibility(View.GONE);
                choiceP.setVisibility(View.GONE);
                choiceQ.setVisibility(View.GONE);
                choiceR.setVisibility(View.GONE);
                choiceS.setVisibility(View.GONE);
                choiceT.setVisibility(View.GONE);
                choiceU.setVisibility(View.GONE);
            } else if (options.size() == 8) {
                choiceA.setText(parseHtml(options.get(0).toString().substring(2), choiceA));
                choiceB.setText(parseHtml(options.get(1).toString().substring(2), choiceB));
                choiceC.setText(parseHtml(options.get(2).toString().substring(2), choiceC));
                choiceD.setText(parseHtml(options.get(3).toString().substring(2), choiceD));
                choiceE.setText(parseHtml(options.get(4).toString().substring(2), choiceE));
                choiceF.setText(parseHtml(options.get(5).toString().substring(2), choiceF));
                choiceG.setText(parseHtml(options.get(6).toString().substring(2), choiceG));
                choiceH.setText(parseHtml(options.get(7).toString().substring(2), choiceH));
                choiceI.setVisibility(View.GONE);
                choiceJ.setVisibility(View.GONE);
                choiceK.setVisibility(View.GONE);
                choiceL.setVisibility(View.GONE);
                choiceM.setVisibility(View.GONE);
                choiceN.setVisibility(View.GONE);
                choiceO.setVisibility(View.GONE);
                choiceP.setVisibility(View.GONE);
                choiceQ.setVisibility(View.GONE);
                choiceR.setVisibility(View.GONE);
                choiceS.setVisibility(View.GONE);
                choiceT.setVisibility(View.GONE);
                choiceU.setVisibility(View.GONE);
            } else if (options.size() == 9) {
                // Nine options fill A to I, with index 8 on choiceI; J to U are hidden.
                choiceA.setText(parseHtml(options.get(0).toString().substring(2), choiceA));
                choiceB.setText(parseHtml(options.get(1).toString().substring(2), choiceB));
                choiceC.setText(parseHtml(options.get(2).toString().substring(2), choiceC));
                choiceD.setText(parseHtml(options.get(3).toString().substring(2), choiceD));
                choiceE.setText(parseHtml(options.get(4).toString().substring(2), choiceE));
                choiceF.setText(parseHtml(options.get(5).toString().substring(2), choiceF));
                choiceG.setText(parseHtml(options.get(6).toString().substring(2), choiceG));
                choiceH.setText(parseHtml(options.get(7).toString().substring(2), choiceH));
                choiceI.setText(parseHtml(options.get(8).toString().substring(2), choiceI));
                choiceJ.setVisibility(View.GONE);
                choiceK.setVisibility(View.GONE);
                choiceL.setVisibility(View.GONE);
                choiceM.setVisibility(View.GONE);
                choiceN.setVisibility(View.GONE);
                choiceO.setVisibility(View.GONE);
                choiceP.setVisibility(View.GONE);
                choiceQ.setVisibility(View.GONE);
                choiceR.setVisibility(View.GONE);
                choiceS.setVisibility(View.GONE);
                choiceT.setVisibility(View.GONE);
                choiceU.setVisibility(View.GONE);
            } else if (options.size() == 10) {
                // Ten options fill A to J; K to U are hidden.
                choiceA.setText(parseHtml(options.get(0).toString().substring(2), choiceA));
                choiceB.setText(parseHtml(options.get(1).toString().substring(2), choiceB));
                choiceC.setText(parseHtml(options.get(2).toString().substring(2), choiceC));
                choiceD.setText(parseHtml(options.get(3).toString().substring(2), choiceD));
                choiceE.setText(parseHtml(options.get(4).toString().substring(2), choiceE));
                choiceF.setText(parseHtml(options.get(5).toString().substring(2), choiceF));
                choiceG.setText(parseHtml(options.get(6).toString().substring(2), choiceG));
                choiceH.setText(parseHtml(options.get(7).toString().substring(2), choiceH));
                choiceI.setText(parseHtml(options.get(8).toString().substring(2), choiceI));
                choiceJ.setText(parseHtml(options.get(9).toString().substring(2), choiceJ));
                choiceK.setVisibility(View.GONE);
                choiceL.setVisibility(View.GONE);
                choiceM.setVisibility(View.GONE);
                choiceN.setVisibility(View.GONE);
                choiceO.setVisibility(View.GONE);
                choiceP.setVisibility(View.GONE);
                choiceQ.setVisibility(View.GONE);
                choiceR.setVisibility(View.GONE);
                choiceS.setVisibility(View.GONE);
                choiceT.setVisibility(View.GONE);
                choiceU.setVisibility(View.GONE);
            } else if (options.size() == 11) {
                // Eleven options fill A to K; L to U are hidden.
                choiceA.setText(parseHtml(options.get(0).toString().substring(2), choiceA));
                choiceB.setText(parseHtml(options.get(1).toString().substring(2), choiceB));
                choiceC.setText(parseHtml(options.get(2).toString().substring(2), choiceC));
                choiceD.setText(parseHtml(options.get(3).toString().substring(2), choiceD));
                choiceE.setText(parseHtml(options.get(4).toString().substring(2), choiceE));
                choiceF.setText(parseHtml(options.get(5).toString().substring(2), choiceF));
                choiceG.setText(parseHtml(options.get(6).toString().substring(2), choiceG));
                choiceH.setText(parseHtml(options.get(7).toString().substring(2), choiceH));
                choiceI.setText(parseHtml(options.get(8).toString().substring(2), choiceI));
                choiceJ.setText(parseHtml(options.get(9).toString().substring(2), choiceJ));
                choiceK.setText(parseHtml(options.get(10).toString().substring(2), choiceK));
                choiceL.setVisibility(View.GONE);
                choiceM.setVisibility(View.GONE);
                choiceN.setVisibility(View.GONE);
                choiceO.setVisibility(View.GONE);
                choiceP.setVisibility(View.GONE);
                choiceQ.setVisibility(View.GONE);
                choiceR.setVisibility(View.GONE);
                choiceS.setVisibility(View.GONE);
                choiceT.setVisibility(View.GONE);
                choiceU.setVisibility(View.GONE);
            } else if (options.size() == 12) {
                // Twelve options fill A to L; M to U are hidden.
                choiceA.setText(parseHtml(options.get(0).toString().substring(2), choiceA));
                choiceB.setText(parseHtml(options.get(1).toString().substring(2), choiceB));
                choiceC.setText(parseHtml(options.get(2).toString().substring(2), choiceC));
                choiceD.setText(parseHtml(options.get(3).toString().substring(2), choiceD));
                choiceE.setText(parseHtml(options.get(4).toString().substring(2), choiceE));
                choiceF.setText(parseHtml(options.get(5).toString().substring(2), choiceF));
                choiceG.setText(parseHtml(options.get(6).toString().substring(2), choiceG));
                choiceH.setText(parseHtml(options.get(7).toString().substring(2), choiceH));
                choiceI.setText(parseHtml(options.get(8).toString().substring(2), choiceI));
                choiceJ.setText(parseHtml(options.get(9).toString().substring(2), choiceJ));
                choiceK.setText(parseHtml(options.get(10).toString().substring(2), choiceK));
                choiceL.setText(parseHtml(options.get(11).toString().substring(2), choiceL));
                choiceM.setVisibility(View.GONE);
                choiceN.setVisibility(View.GONE);
                choiceO.setVisibility(View.GONE);
                choiceP.setVisibility(View.GONE);
                choiceQ.setVisibility(View.GONE);
                choiceR.setVisibility(View.GONE);
                choiceS.setVisibility(View.GONE);
                choiceT.setVisibility(View.GONE);
                choiceU.setVisibility(View.GONE);
            } else if (options.size() == 13) {
                // Thirteen options fill A to M; N to U are hidden.
                choiceA.setText(parseHtml(options.get(0).toString().substring(2), choiceA));
                choiceB.setText(parseHtml(options.get(1).toString().substring(2), choiceB));
                choiceC.setText(parseHtml(options.get(2).toString().substring(2), choiceC));
                choiceD.setText(parseHtml(options.get(3).toString().substring(2), choiceD));
                choiceE.setText(parseHtml(options.get(4).toString().substring(2), choiceE));
                choiceF.setText(parseHtml(options.get(5).toString().substring(2), choiceF));
                choiceG.setText(parseHtml(options.get(6).toString().substring(2), choiceG));
                choiceH.setText(parseHtml(options.get(7).toString().substring(2), choiceH));
                choiceI.setText(parseHtml(options.get(8).toString().substring(2), choiceI));
                choiceJ.setText(parseHtml(options.get(9).toString().substring(2), choiceJ));
                choiceK.setText(parseHtml(options.get(10).toString().substring(2), choiceK));
                choiceL.setText(parseHtml(options.get(11).toString().substring(2), choiceL));
                choiceM.setText(parseHtml(options.get(12).toString().substring(2), choiceM));
                choiceN.setVisibility(View.GONE);
                choiceO.setVisibility(View.GONE);
                choiceP.setVisibility(View.GONE);
                choiceQ.setVisibility(View.GONE);
                choiceR.setVisibility(View.GONE);
                choiceS.setVisibility(View.GONE);
                choiceT.setVisibility(View.GONE);
                choiceU.setVisibility(View.GONE);
            } else if (options.size() == 14) {
                // Fourteen options fill A to N; O to U are hidden.
                choiceA.setText(parseHtml(options.get(0).toString().substring(2), choiceA));
                choiceB.setText(parseHtml(options.get(1).toString().substring(2), choiceB));
                choiceC.setText(parseHtml(options.get(2).toString().substring(2), choiceC));
                choiceD.setText(parseHtml(options.get(3).toString().substring(2), choiceD));
                choiceE.setText(parseHtml(options.get(4).toString().substring(2), choiceE));
                choiceF.setText(parseHtml(options.get(5).toString().substring(2), choiceF));
                choiceG.setText(parseHtml(options.get(6).toString().substring(2), choiceG));
                choiceH.setText(parseHtml(options.get(7).toString().substring(2), choiceH));
                choiceI.setText(parseHtml(options.get(8).toString().substring(2), choiceI));
                choiceJ.setText(parseHtml(options.get(9).toString().substring(2), choiceJ));
                choiceK.setText(parseHtml(options.get(10).toString().substring(2), choiceK));
                choiceL.setText(parseHtml(options.get(11).toString().substring(2), choiceL));
                choiceM.setText(parseHtml(options.get(12).toString().substring(2), choiceM));
                choiceN.setText(parseHtml(options.get(13).toString().substring(2), choiceN));
                choiceO.setVisibility(View.GONE);
                choiceP.setVisibility(View.GONE);
                choiceQ.setVisibility(View.GONE);
                choiceR.setVisibility(View.GONE);
                choiceS.setVisibility(View.GONE);
                choiceT.setVisibility(View.GONE);
                choiceU.setVisibility(View.GONE);
            } else if (options.size() == 15) {
                // Fifteen options fill A to O; P to U are hidden.
                choiceA.setText(parseHtml(options.get(0).toString().substring(2), choiceA));
                choiceB.setText(parseHtml(options.get(1).toString().substring(2), choiceB));
                choiceC.setText(parseHtml(options.get(2).toString().substring(2), choiceC));
                choiceD.setText(parseHtml(options.get(3).toString().substring(2), choiceD));
                choiceE.setText(parseHtml(options.get(4).toString().substring(2), choiceE));
                choiceF.setText(parseHtml(options.get(5).toString().substring(2), choiceF));
                choiceG.setText(parseHtml(options.get(6).toString().substring(2), choiceG));
                choiceH.setText(parseHtml(options.get(7).toString().substring(2), choiceH));
                choiceI.setText(parseHtml(options.get(8).toString().substring(2), choiceI));
                choiceJ.setText(parseHtml(options.get(9).toString().substring(2), choiceJ));
                choiceK.setText(parseHtml(options.get(10).toString().substring(2), choiceK));
                choiceL.setText(parseHtml(options.get(11).toString().substring(2), choiceL));
                choiceM.setText(parseHtml(options.get(12).toString().substring(2), choiceM));
                choiceN.setText(parseHtml(options.get(13).toString().substring(2), choiceN));
                choiceO.setText(parseHtml(options.get(14).toString().substring(2), choiceO));
                choiceP.setVisibility(View.GONE);
                choiceQ.setVisibility(View.GONE);
                choiceR.setVisibility(View.GONE);
                choiceS.setVisibility(View.GONE);
                choiceT.setVisibility(View.GONE);
                choiceU.setVisibility(View.GONE);
            } else if (options.size() == 16) {
                // Sixteen options fill A to P; Q to U are hidden.
                choiceA.setText(parseHtml(options.get(0).toString().substring(2), choiceA));
                choiceB.setText(parseHtml(options.get(1).toString().substring(2), choiceB));
                choiceC.setText(parseHtml(options.get(2).toString().substring(2), choiceC));
                choiceD.setText(parseHtml(options.get(3).toString().substring(2), choiceD));
                choiceE.setText(parseHtml(options.get(4).toString().substring(2), choiceE));
                choiceF.setText(parseHtml(options.get(5).toString().substring(2), choiceF));
                choiceG.setText(parseHtml(options.get(6).toString().substring(2), choiceG));
                choiceH.setText(parseHtml(options.get(7).toString().substring(2), choiceH));
                choiceI.setText(parseHtml(options.get(8).toString().substring(2), choiceI));
                choiceJ.setText(parseHtml(options.get(9).toString().substring(2), choiceJ));
                choiceK.setText(parseHtml(options.get(10).toString().substring(2), choiceK));
                choiceL.setText(parseHtml(options.get(11).toString().substring(2), choiceL));
                choiceM.setText(parseHtml(options.get(12).toString().substring(2), choiceM));
                choiceN.setText(parseHtml(options.get(13).toString().substring(2), choiceN));
                choiceO.setText(parseHtml(options.get(14).toString().substring(2), choiceO));
                choiceP.setText(parseHtml(options.get(15).toString().substring(2), choiceP));
                choiceQ.setVisibility(View.GONE);
                choiceR.setVisibility(View.GONE);
                choiceS.setVisibility(View.GONE);
                choiceT.setVisibility(View.GONE);
                choiceU.setVisibility(View.GONE);
            } else if (options.size() == 17) {
                // Seventeen options fill A to Q; R to U are hidden.
                choiceA.setText(parseHtml(options.get(0).toString().substring(2), choiceA));
                choiceB.setText(parseHtml(options.get(1).toString().substring(2), choiceB));
                choiceC.setText(parseHtml(options.get(2).toString().substring(2), choiceC));
                choiceD.setText(parseHtml(options.get(3).toString().substring(2), choiceD));
                choiceE.setText(parseHtml(options.get(4).toString().substring(2), choiceE));
                choiceF.setText(parseHtml(options.get(5).toString().substring(2), choiceF));
                choiceG.setText(parseHtml(options.get(6).toString().substring(2), choiceG));
                choiceH.setText(parseHtml(options.get(7).toString().substring(2), choiceH));
                choiceI.setText(parseHtml(options.get(8).toString().substring(2), choiceI));
                choiceJ.setText(parseHtml(options.get(9).toString().substring(2), choiceJ));
                choiceK.setText(parseHtml(options.get(10).toString().substring(2), choiceK));
                choiceL.setText(parseHtml(options.get(11).toString().substring(2), choiceL));
                choiceM.setText(parseHtml(options.get(12).toString().substring(2), choiceM));
                choiceN.setText(parseHtml(options.get(13).toString().substring(2), choiceN));
                choiceO.setText(parseHtml(options.get(14).toString().substring(2), choiceO));
                choiceP.setText(parseHtml(options.get(15).toString().substring(2), choiceP));
                choiceQ.setText(parseHtml(options.get(16).toString().substring(2), choiceQ));
                choiceR.setVisibility(View.GONE);
                choiceS.setVisibility(View.GONE);
                choiceT.setVisibility(View.GONE);
                choiceU.setVisibility(View.GONE);
            } else if (options.size() == 18) {
                // Eighteen options fill A to R; S, T and U are hidden.
                choiceA.setText(parseHtml(options.get(0).toString().substring(2), choiceA));
                choiceB.setText(parseHtml(options.get(1).toString().substring(2), choiceB));
                choiceC.setText(parseHtml(options.get(2).toString().substring(2), choiceC));
                choiceD.setText(parseHtml(options.get(3).toString().substring(2), choiceD));
                choiceE.setText(parseHtml(options.get(4).toString().substring(2), choiceE));
                choiceF.setText(parseHtml(options.get(5).toString().substring(2), choiceF));
                choiceG.setText(parseHtml(options.get(6).toString().substring(2), choiceG));
                choiceH.setText(parseHtml(options.get(7).toString().substring(2), choiceH));
                choiceI.setText(parseHtml(options.get(8).toString().substring(2), choiceI));
                choiceJ.setText(parseHtml(options.get(9).toString().substring(2), choiceJ));
                choiceK.setText(parseHtml(options.get(10).toString().substring(2), choiceK));
                choiceL.setText(parseHtml(options.get(11).toString().substring(2), choiceL));
                choiceM.setText(parseHtml(options.get(12).toString().substring(2), choiceM));
                choiceN.setText(parseHtml(options.get(13).toString().substring(2), choiceN));
                choiceO.setText(parseHtml(options.get(14).toString().substring(2), choiceO));
                choiceP.setText(parseHtml(options.get(15).toString().substring(2), choiceP));
                choiceQ.setText(parseHtml(options.get(16).toString().substring(2), choiceQ));
                choiceR.setText(parseHtml(options.get(17).toString().substring(2), choiceR));
                choiceS.setVisibility(View.GONE);
                choiceT.setVisibility(View.GONE);
                choiceU.setVisibility(View.GONE);
            } else if (options.size() == 19) {
                // Nineteen options fill A to S; T and U are hidden.
                choiceA.setText(parseHtml(options.get(0).toString().substring(2), choiceA));
                choiceB.setText(parseHtml(options.get(1).toString().substring(2), choiceB));
                choiceC.setText(parseHtml(options.get(2).toString().substring(2), choiceC));
                choiceD.setText(parseHtml(options.get(3).toString().substring(2), choiceD));
                choiceE.setText(parseHtml(options.get(4).toString().substring(2), choiceE));
                choiceF.setText(parseHtml(options.get(5).toString().substring(2), choiceF));
                choiceG.setText(parseHtml(options.get(6).toString().substring(2), choiceG));
                choiceH.setText(parseHtml(options.get(7).toString().substring(2), choiceH));
                choiceI.setText(parseHtml(options.get(8).toString().substring(2), choiceI));
                choiceJ.setText(parseHtml(options.get(9).toString().substring(2), choiceJ));
                choiceK.setText(parseHtml(options.get(10).toString().substring(2), choiceK));
                choiceL.setText(parseHtml(options.get(11).toString().substring(2), choiceL));
                choiceM.setText(parseHtml(options.get(12).toString().substring(2), choiceM));
                choiceN.setText(parseHtml(options.get(13).toString().substring(2), choiceN));
                choiceO.setText(parseHtml(options.get(14).toString().substring(2), choiceO));
                choiceP.setText(parseHtml(options.get(15).toString().substring(2), choiceP));
                choiceQ.setText(parseHtml(options.get(16).toString().substring(2), choiceQ));
                choiceR.setText(parseHtml(options.get(17).toString().substring(2), choiceR));
                choiceS.setText(parseHtml(options.get(18).toString().substring(2), choiceS));
                choiceT.setVisibility(View.GONE);
                choiceU.setVisibility(View.GONE);
            } else if (options.size() == 20) {
                // Twenty options fill A to T; only U is hidden.
                choiceA.setText(parseHtml(options.get(0).toString().substring(2), choiceA));
                choiceB.setText(parseHtml(options.get(1).toString().substring(2), choiceB));
                choiceC.setText(parseHtml(options.get(2).toString().substring(2), choiceC));
                choiceD.setText(parseHtml(options.get(3).toString().substring(2), choiceD));
                choiceE.setText(parseHtml(options.get(4).toString().substring(2), choiceE));
                choiceF.setText(parseHtml(options.get(5).toString().substring(2), choiceF));
                choiceG.setText(parseHtml(options.get(6).toString().substring(2), choiceG));
                choiceH.setText(parseHtml(options.get(7).toString().substring(2), choiceH));
                choiceI.setText(parseHtml(options.get(8).toString().substring(2), choiceI));
                choiceJ.setText(parseHtml(options.get(9).toString().substring(2), choiceJ));
                choiceK.setText(parseHtml(options.get(10).toString().substring(2), choiceK));
                choiceL.setText(parseHtml(options.get(11).toString().substring(2), choiceL));
                choiceM.setText(parseHtml(options.get(12).toString().substring(2), choiceM));
                choiceN.setText(parseHtml(options.get(13).toString().substring(2), choiceN));
                choiceO.setText(parseHtml(options.get(14).toString().substring(2), choiceO));
                choiceP.setText(parseHtml(options.get(15).toString().substring(2), choiceP));
                choiceQ.setText(parseHtml(options.get(16).toString().substring(2), choiceQ));
                choiceR.setText(parseHtml(options.get(17).toString().substring(2), choiceR));
                choiceS.setText(parseHtml(options.get(18).toString().substring(2), choiceS));
                choiceT.setText(parseHtml(options.get(19).toString().substring(2), choiceT));
                choiceU.setVisibility(View.GONE);
            } else if (options.size() == 21) {
                // Twenty-one options use every button, so nothing is hidden; this is the largest
                // count the radio layout has buttons for.
                choiceA.setText(parseHtml(options.get(0).toString().substring(2), choiceA));
                choiceB.setText(parseHtml(options.get(1).toString().substring(2), choiceB));
                choiceC.setText(parseHtml(options.get(2).toString().substring(2), choiceC));
                choiceD.setText(parseHtml(options.get(3).toString().substring(2), choiceD));
                choiceE.setText(parseHtml(options.get(4).toString().substring(2), choiceE));
                choiceF.setText(parseHtml(options.get(5).toString().substring(2), choiceF));
                choiceG.setText(parseHtml(options.get(6).toString().substring(2), choiceG));
                choiceH.setText(parseHtml(options.get(7).toString().substring(2), choiceH));
                choiceI.setText(parseHtml(options.get(8).toString().substring(2), choiceI));
                choiceJ.setText(parseHtml(options.get(9).toString().substring(2), choiceJ));
                choiceK.setText(parseHtml(options.get(10).toString().substring(2), choiceK));
                choiceL.setText(parseHtml(options.get(11).toString().substring(2), choiceL));
                choiceM.setText(parseHtml(options.get(12).toString().substring(2), choiceM));
                choiceN.setText(parseHtml(options.get(13).toString().substring(2), choiceN));
                choiceO.setText(parseHtml(options.get(14).toString().substring(2), choiceO));
                choiceP.setText(parseHtml(options.get(15).toString().substring(2), choiceP));
                choiceQ.setText(parseHtml(options.get(16).toString().substring(2), choiceQ));
                choiceR.setText(parseHtml(options.get(17).toString().substring(2), choiceR));
                choiceS.setText(parseHtml(options.get(18).toString().substring(2), choiceS));
                choiceT.setText(parseHtml(options.get(19).toString().substring(2), choiceT));
                choiceU.setText(parseHtml(options.get(20).toString().substring(2), choiceU));
            }
            //监听单选框选择的内容
            choiceGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Keeps the checked radio id in checkedId and reports the change to the
                    // Sensors auto-track helper.
                    setCheckedId(ErrorAnalyseItemFragment.this, checkedId);
                    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                }
            });
            // The buttons are disabled after the listener is attached, so the review page cannot
            // change the selection while the right and wrong markings below stay visible.
            choiceA.setEnabled(false);
            choiceB.setEnabled(false);
            choiceC.setEnabled(false);
            choiceD.setEnabled(false);
            choiceE.setEnabled(false);
            choiceF.setEnabled(false);
            choiceG.setEnabled(false);
            choiceH.setEnabled(false);
            choiceI.setEnabled(false);
            choiceJ.setEnabled(false);
            choiceK.setEnabled(false);
            choiceL.setEnabled(false);
            choiceM.setEnabled(false);
            choiceN.setEnabled(false);
            choiceO.setEnabled(false);
            choiceP.setEnabled(false);
            choiceQ.setEnabled(false);
            choiceR.setEnabled(false);
            choiceS.setEnabled(false);
            choiceT.setEnabled(false);
            choiceU.setEnabled(false);

            if (questionType == 1 || questionType == 4) {
                // For types 1 and 4 correctAnswer is the first result element as a string; after
                // trim it is compared with each letter, so a result "B" marks only choiceB with
                // the right icon and the correct background. A value that is not a single
                // upper-case letter, such as "b" or "AB", marks no button.
                if (correctAnswer.toString().trim().equals("A")) {
                    choiceA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    choiceA.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (correctAnswer.toString().trim().equals("B")) {
                    choiceB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    choiceB.setBackgroundResource(R.color.bg_subject_correct);
                }

                // Each letter is tested separately; at most one test matches because correctAnswer
                // is compared for equality.
                if (correctAnswer.toString().trim().equals("C")) {
                    choiceC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    choiceC.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (correctAnswer.toString().trim().equals("D")) {
                    choiceD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    choiceD.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (correctAnswer.toString().trim().equals("E")) {
                    choiceE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    choiceE.setBackgroundResource(R.color.bg_subject_correct);
                }
                // From F onward the comparison skips toString(), which gives the same result
                // because correctAnswer is already a String.
                if (correctAnswer.trim().equals("F")) {
                    choiceF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    choiceF.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (correctAnswer.trim().equals("G")) {
                    choiceG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    choiceG.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (correctAnswer.trim().equals("H")) {
                    choiceH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    choiceH.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (correctAnswer.trim().equals("I")) {
                    choiceI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    choiceI.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (correctAnswer.trim().equals("J")) {
                    choiceJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    choiceJ.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (correctAnswer.trim().equals("K")) {
                    choiceK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    choiceK.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (correctAnswer.trim().equals("L")) {
                    choiceL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    choiceL.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (correctAnswer.trim().equals("M")) {
                    choiceM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    choiceM.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (correctAnswer.trim().equals("N")) {
                    choiceN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    choiceN.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (correctAnswer.trim().equals("O")) {
                    choiceO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    choiceO.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (correctAnswer.trim().equals("P")) {
                    choiceP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    choiceP.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (correctAnswer.trim().equals("Q")) {
                    choiceQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    choiceQ.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (correctAnswer.trim().equals("R")) {
                    choiceR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    choiceR.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (correctAnswer.trim().equals("S")) {
                    choiceS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    choiceS.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (correctAnswer.trim().equals("T")) {
                    choiceT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    choiceT.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (correctAnswer.trim().equals("U")) {
                    choiceU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    choiceU.setBackgroundResource(R.color.bg_subject_correct);
                }
                // The learner's pick is marked only when isRight equals "你答错了" and myResult is not
                // empty. This runs after the correct marking, so if both name the same letter the
                // error icon and background replace the right ones.
                if (item.getIsRight().equals("你答错了") && !item.getMyResult().equals("")) {
                    // myResult must equal the letter exactly: "A" matches, but "[A]" or " A" does
                    // not, and then no error marking appears.
                    if ("A".equals(item.getMyResult())) {
                        choiceA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        choiceA.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("B".equals(item.getMyResult())) {
                        choiceB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        choiceB.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("C".equals(item.getMyResult())) {
                        choiceC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        choiceC.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("D".equals(item.getMyResult())) {
                        choiceD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        choiceD.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("E".equals(item.getMyResult())) {
                        choiceE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        choiceE.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("F".equals(item.getMyResult())) {
                        choiceF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        choiceF.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("G".equals(item.getMyResult())) {
                        choiceG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        choiceG.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("H".equals(item.getMyResult())) {
                        choiceH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        choiceH.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("I".equals(item.getMyResult())) {
                        choiceI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        choiceI.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("J".equals(item.getMyResult())) {
                        choiceJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        choiceJ.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("K".equals(item.getMyResult())) {
                        choiceK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        choiceK.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("L".equals(item.getMyResult())) {
                        choiceL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        choiceL.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("M".equals(item.getMyResult())) {
                        choiceM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        choiceM.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("N".equals(item.getMyResult())) {
                        choiceN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        choiceN.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("O".equals(item.getMyResult())) {
                        choiceO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        choiceO.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("P".equals(item.getMyResult())) {
                        choiceP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        choiceP.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("Q".equals(item.getMyResult())) {
                        choiceQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        choiceQ.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("R".equals(item.getMyResult())) {
                        choiceR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        choiceR.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("S".equals(item.getMyResult())) {
                        choiceS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        choiceS.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("T".equals(item.getMyResult())) {
                        choiceT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        choiceT.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("U".equals(item.getMyResult())) {
                        choiceU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        choiceU.setBackgroundResource(R.color.bg_subject_error);
                    }
                }
            }
        }

        // Multiple choice uses the check boxes; sizes 2 to 21 are handled, so a list with one
        // option or none sets no text and hides no box.
        if (questionType == 3) {
            choiceGroup.setVisibility(View.GONE);
            checkGroup.setVisibility(View.VISIBLE);
            if (options.size() == 2) {
                // Two options fill checkA and checkB; C to U are hidden. The same substring(2)
                // rule as for the radio buttons applies.
                checkA.setText(parseHtml(options.get(0).toString().substring(2), checkA));
                checkB.setText(parseHtml(options.get(1).toString().substring(2), checkB));
                checkC.setVisibility(View.GONE);
                checkD.setVisibility(View.GONE);
                checkE.setVisibility(View.GONE);
                checkF.setVisibility(View.GONE);
                checkG.setVisibility(View.GONE);
                checkH.setVisibility(View.GONE);
                checkI.setVisibility(View.GONE);
                checkJ.setVisibility(View.GONE);
                checkK.setVisibility(View.GONE);
                checkL.setVisibility(View.GONE);
                checkM.setVisibility(View.GONE);
                checkN.setVisibility(View.GONE);
                checkO.setVisibility(View.GONE);
                checkP.setVisibility(View.GONE);
                checkQ.setVisibility(View.GONE);
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);
            } else if (options.size() == 3) {
                // Three options fill A to C; D to U are hidden.
                checkA.setText(parseHtml(options.get(0).toString().substring(2), checkA));
                checkB.setText(parseHtml(options.get(1).toString().substring(2), checkB));
                checkC.setText(parseHtml(options.get(2).toString().substring(2), checkC));
                checkD.setVisibility(View.GONE);
                checkE.setVisibility(View.GONE);
                checkF.setVisibility(View.GONE);
                checkG.setVisibility(View.GONE);
                checkH.setVisibility(View.GONE);
                checkI.setVisibility(View.GONE);
                checkJ.setVisibility(View.GONE);
                checkK.setVisibility(View.GONE);
                checkL.setVisibility(View.GONE);
                checkM.setVisibility(View.GONE);
                checkN.setVisibility(View.GONE);
                checkO.setVisibility(View.GONE);
                checkP.setVisibility(View.GONE);
                checkQ.setVisibility(View.GONE);
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);
            } else if (options.size() == 4) {
                // Four options fill A to D; E to U are hidden.
                checkA.setText(parseHtml(options.get(0).toString().substring(2), checkA));
                checkB.setText(parseHtml(options.get(1).toString().substring(2), checkB));
                checkC.setText(parseHtml(options.get(2).toString().substring(2), checkC));
                checkD.setText(parseHtml(options.get(3).toString().substring(2), checkD));
                checkE.setVisibility(View.GONE);
                checkF.setVisibility(View.GONE);
                checkG.setVisibility(View.GONE);
                checkH.setVisibility(View.GONE);
                checkI.setVisibility(View.GONE);
                checkJ.setVisibility(View.GONE);
                checkK.setVisibility(View.GONE);
                checkL.setVisibility(View.GONE);
                checkM.setVisibility(View.GONE);
                checkN.setVisibility(View.GONE);
                checkO.setVisibility(View.GONE);
                checkP.setVisibility(View.GONE);
                checkQ.setVisibility(View.GONE);
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);
            } else if (options.size() == 5) {
                // Five options fill A to E; F to U are hidden.
                checkA.setText(parseHtml(options.get(0).toString().substring(2), checkA));
                checkB.setText(parseHtml(options.get(1).toString().substring(2), checkB));
                checkC.setText(parseHtml(options.get(2).toString().substring(2), checkC));
                checkD.setText(parseHtml(options.get(3).toString().substring(2), checkD));
                checkE.setText(parseHtml(options.get(4).toString().substring(2), checkE));
                checkF.setVisibility(View.GONE);
                checkG.setVisibility(View.GONE);
                checkH.setVisibility(View.GONE);
                checkI.setVisibility(View.GONE);
                checkJ.setVisibility(View.GONE);
                checkK.setVisibility(View.GONE);
                checkL.setVisibility(View.GONE);
                checkM.setVisibility(View.GONE);
                checkN.setVisibility(View.GONE);
                checkO.setVisibility(View.GONE);
                checkP.setVisibility(View.GONE);
                checkQ.setVisibility(View.GONE);
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);
            } else if (options.size() == 6) {
                // Six options fill A to F; G to U are hidden.
                checkA.setText(parseHtml(options.get(0).toString().substring(2), checkA));
                checkB.setText(parseHtml(options.get(1).toString().substring(2), checkB));
                checkC.setText(parseHtml(options.get(2).toString().substring(2), checkC));
                checkD.setText(parseHtml(options.get(3).toString().substring(2), checkD));
                checkE.setText(parseHtml(options.get(4).toString().substring(2), checkE));
                checkF.setText(parseHtml(options.get(5).toString().substring(2), checkF));
                checkG.setVisibility(View.GONE);
                checkH.setVisibility(View.GONE);
                checkI.setVisibility(View.GONE);
                checkJ.setVisibility(View.GONE);
                checkK.setVisibility(View.GONE);
                checkL.setVisibility(View.GONE);
                checkM.setVisibility(View.GONE);
                checkN.setVisibility(View.GONE);
                checkO.setVisibility(View.GONE);
                checkP.setVisibility(View.GONE);
                checkQ.setVisibility(View.GONE);
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);
            } else if (options.size() == 7) {
                // Seven options fill A to G; H to U are hidden.
                checkA.setText(parseHtml(options.get(0).toString().substring(2), checkA));
                checkB.setText(parseHtml(options.get(1).toString().substring(2), checkB));
                checkC.setText(parseHtml(options.get(2).toString().substring(2), checkC));
                checkD.setText(parseHtml(options.get(3).toString().substring(2), checkD));
                checkE.setText(parseHtml(options.get(4).toString().substring(2), checkE));
                checkF.setText(parseHtml(options.get(5).toString().substring(2), checkF));
                checkG.setText(parseHtml(options.get(6).toString().substring(2), checkG));
                checkH.setVisibility(View.GONE);
                checkI.setVisibility(View.GONE);
                checkJ.setVisibility(View.GONE);
                checkK.setVisibility(View.GONE);
                checkL.setVisibility(View.GONE);
                checkM.setVisibility(View.GONE);
                checkN.setVisibility(View.GONE);
                checkO.setVisibility(View.GONE);
                checkP.setVisibility(View.GONE);
                checkQ.setVisibility(View.GONE);
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);
            } else if (options.size() == 8) {
                checkA.setText(parseHtml(options.get(0).toString().substring(2), checkA));
                checkB.setText(parseHtml(options.get(1).toString().substring(2), checkB));
                checkC.setText(parseHtml(options.get(2).toString().substring(2), checkC));
                checkD.setText(parseHtml(options.get(3).toString().substring(2), checkD));
                checkE.setText(parseHtml(options.get(4).toString().substring(2), checkE));
                checkF.setText(parseHtml(options.get(5).toString().substring(2), checkF));
                checkG.setText(parseHtml(options.get(6).toString().substring(2), checkG));
                checkH.setText(parseHtml(options.get(7).toString().substring(2), checkH));
                checkI.setVisibility(View.GONE);
                checkJ.setVisibility(View.GONE);
                checkK.setVisibility(View.GONE);
                checkL.setVisibility(View.GONE);
                checkM.setVisibility(View.GONE);
                checkN.setVisibility(View.GONE);
                checkO.setVisibility(View.GONE);
                checkP.setVisibility(View.GONE);
                checkQ.setVisibility(View.GONE);
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);
            } else if (options.size() == 9) {
                // Nine options fill A to I; J to U are hidden.
                checkA.setText(parseHtml(options.get(0).toString().substring(2), checkA));
                checkB.setText(parseHtml(options.get(1).toString().substring(2), checkB));
                checkC.setText(parseHtml(options.get(2).toString().substring(2), checkC));
                checkD.setText(parseHtml(options.get(3).toString().substring(2), checkD));
                checkE.setText(parseHtml(options.get(4).toString().substring(2), checkE));
                checkF.setText(parseHtml(options.get(5).toString().substring(2), checkF));
                checkG.setText(parseHtml(options.get(6).toString().substring(2), checkG));
                checkH.setText(parseHtml(options.get(7).toString().substring(2), checkH));
                checkI.setText(parseHtml(options.get(8).toString().substring(2), checkI));
                checkJ.setVisibility(View.GONE);
                checkK.setVisibility(View.GONE);
                checkL.setVisibility(View.GONE);
                checkM.setVisibility(View.GONE);
                checkN.setVisibility(View.GONE);
                checkO.setVisibility(View.GONE);
                checkP.setVisibility(View.GONE);
                checkQ.setVisibility(View.GONE);
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);
            } else if (options.size() == 10) {
                // Ten options fill A to J; K to U are hidden.
                checkA.setText(parseHtml(options.get(0).toString().substring(2), checkA));
                checkB.setText(parseHtml(options.get(1).toString().substring(2), checkB));
                checkC.setText(parseHtml(options.get(2).toString().substring(2), checkC));
                checkD.setText(parseHtml(options.get(3).toString().substring(2), checkD));
                checkE.setText(parseHtml(options.get(4).toString().substring(2), checkE));
                checkF.setText(parseHtml(options.get(5).toString().substring(2), checkF));
                checkG.setText(parseHtml(options.get(6).toString().substring(2), checkG));
                checkH.setText(parseHtml(options.get(7).toString().substring(2), checkH));
                checkI.setText(parseHtml(options.get(8).toString().substring(2), checkI));
                checkJ.setText(parseHtml(options.get(9).toString().substring(2), checkJ));
                checkK.setVisibility(View.GONE);
                checkL.setVisibility(View.GONE);
                checkM.setVisibility(View.GONE);
                checkN.setVisibility(View.GONE);
                checkO.setVisibility(View.GONE);
                checkP.setVisibility(View.GONE);
                checkQ.setVisibility(View.GONE);
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);
            } else if (options.size() == 11) {
                // Eleven options fill A to K; L to U are hidden.
                checkA.setText(parseHtml(options.get(0).toString().substring(2), checkA));
                checkB.setText(parseHtml(options.get(1).toString().substring(2), checkB));
                checkC.setText(parseHtml(options.get(2).toString().substring(2), checkC));
                checkD.setText(parseHtml(options.get(3).toString().substring(2), checkD));
                checkE.setText(parseHtml(options.get(4).toString().substring(2), checkE));
                checkF.setText(parseHtml(options.get(5).toString().substring(2), checkF));
                checkG.setText(parseHtml(options.get(6).toString().substring(2), checkG));
                checkH.setText(parseHtml(options.get(7).toString().substring(2), checkH));
                checkI.setText(parseHtml(options.get(8).toString().substring(2), checkI));
                checkJ.setText(parseHtml(options.get(9).toString().substring(2), checkJ));
                checkK.setText(parseHtml(options.get(10).toString().substring(2), checkK));
                checkL.setVisibility(View.GONE);
                checkM.setVisibility(View.GONE);
                checkN.setVisibility(View.GONE);
                checkO.setVisibility(View.GONE);
                checkP.setVisibility(View.GONE);
                checkQ.setVisibility(View.GONE);
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);
            } else if (options.size() == 12) {
                // Twelve options fill A to L; M to U are hidden.
                checkA.setText(parseHtml(options.get(0).toString().substring(2), checkA));
                checkB.setText(parseHtml(options.get(1).toString().substring(2), checkB));
                checkC.setText(parseHtml(options.get(2).toString().substring(2), checkC));
                checkD.setText(parseHtml(options.get(3).toString().substring(2), checkD));
                checkE.setText(parseHtml(options.get(4).toString().substring(2), checkE));
                checkF.setText(parseHtml(options.get(5).toString().substring(2), checkF));
                checkG.setText(parseHtml(options.get(6).toString().substring(2), checkG));
                checkH.setText(parseHtml(options.get(7).toString().substring(2), checkH));
                checkI.setText(parseHtml(options.get(8).toString().substring(2), checkI));
                checkJ.setText(parseHtml(options.get(9).toString().substring(2), checkJ));
                checkK.setText(parseHtml(options.get(10).toString().substring(2), checkK));
                checkL.setText(parseHtml(options.get(11).toString().substring(2), checkL));
                checkM.setVisibility(View.GONE);
                checkN.setVisibility(View.GONE);
                checkO.setVisibility(View.GONE);
                checkP.setVisibility(View.GONE);
                checkQ.setVisibility(View.GONE);
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);
            } else if (options.size() == 13) {
                // Thirteen options fill A to M; N to U are hidden.
                checkA.setText(parseHtml(options.get(0).toString().substring(2), checkA));
                checkB.setText(parseHtml(options.get(1).toString().substring(2), checkB));
                checkC.setText(parseHtml(options.get(2).toString().substring(2), checkC));
                checkD.setText(parseHtml(options.get(3).toString().substring(2), checkD));
                checkE.setText(parseHtml(options.get(4).toString().substring(2), checkE));
                checkF.setText(parseHtml(options.get(5).toString().substring(2), checkF));
                checkG.setText(parseHtml(options.get(6).toString().substring(2), checkG));
                checkH.setText(parseHtml(options.get(7).toString().substring(2), checkH));
                checkI.setText(parseHtml(options.get(8).toString().substring(2), checkI));
                checkJ.setText(parseHtml(options.get(9).toString().substring(2), checkJ));
                checkK.setText(parseHtml(options.get(10).toString().substring(2), checkK));
                checkL.setText(parseHtml(options.get(11).toString().substring(2), checkL));
                checkM.setText(parseHtml(options.get(12).toString().substring(2), checkM));
                checkN.setVisibility(View.GONE);
                checkO.setVisibility(View.GONE);
                checkP.setVisibility(View.GONE);
                checkQ.setVisibility(View.GONE);
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);
            } else if (options.size() == 14) {
                // Fourteen options fill A to N; O to U are hidden.
                checkA.setText(parseHtml(options.get(0).toString().substring(2), checkA));
                checkB.setText(parseHtml(options.get(1).toString().substring(2), checkB));
                checkC.setText(parseHtml(options.get(2).toString().substring(2), checkC));
                checkD.setText(parseHtml(options.get(3).toString().substring(2), checkD));
                checkE.setText(parseHtml(options.get(4).toString().substring(2), checkE));
                checkF.setText(parseHtml(options.get(5).toString().substring(2), checkF));
                checkG.setText(parseHtml(options.get(6).toString().substring(2), checkG));
                checkH.setText(parseHtml(options.get(7).toString().substring(2), checkH));
                checkI.setText(parseHtml(options.get(8).toString().substring(2), checkI));
                checkJ.setText(parseHtml(options.get(9).toString().substring(2), checkJ));
                checkK.setText(parseHtml(options.get(10).toString().substring(2), checkK));
                checkL.setText(parseHtml(options.get(11).toString().substring(2), checkL));
                checkM.setText(parseHtml(options.get(12).toString().substring(2), checkM));
                checkN.setText(parseHtml(options.get(13).toString().substring(2), checkN));
                checkO.setVisibility(View.GONE);
                checkP.setVisibility(View.GONE);
                checkQ.setVisibility(View.GONE);
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);
            } else if (options.size() == 15) {
                // Fifteen options fill A to O; P to U are hidden.
                checkA.setText(parseHtml(options.get(0).toString().substring(2), checkA));
                checkB.setText(parseHtml(options.get(1).toString().substring(2), checkB));
                checkC.setText(parseHtml(options.get(2).toString().substring(2), checkC));
                checkD.setText(parseHtml(options.get(3).toString().substring(2), checkD));
                checkE.setText(parseHtml(options.get(4).toString().substring(2), checkE));
                checkF.setText(parseHtml(options.get(5).toString().substring(2), checkF));
                checkG.setText(parseHtml(options.get(6).toString().substring(2), checkG));
                checkH.setText(parseHtml(options.get(7).toString().substring(2), checkH));
                checkI.setText(parseHtml(options.get(8).toString().substring(2), checkI));
                checkJ.setText(parseHtml(options.get(9).toString().substring(2), checkJ));
                checkK.setText(parseHtml(options.get(10).toString().substring(2), checkK));
                checkL.setText(parseHtml(options.get(11).toString().substring(2), checkL));
                checkM.setText(parseHtml(options.get(12).toString().substring(2), checkM));
                checkN.setText(parseHtml(options.get(13).toString().substring(2), checkN));
                checkO.setText(parseHtml(options.get(14).toString().substring(2), checkO));
                checkP.setVisibility(View.GONE);
                checkQ.setVisibility(View.GONE);
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);
            } else if (options.size() == 16) {
                // Sixteen options fill A to P; Q to U are hidden.
                checkA.setText(parseHtml(options.get(0).toString().substring(2), checkA));
                checkB.setText(parseHtml(options.get(1).toString().substring(2), checkB));
                checkC.setText(parseHtml(options.get(2).toString().substring(2), checkC));
                checkD.setText(parseHtml(options.get(3).toString().substring(2), checkD));
                checkE.setText(parseHtml(options.get(4).toString().substring(2), checkE));
                checkF.setText(parseHtml(options.get(5).toString().substring(2), checkF));
                checkG.setText(parseHtml(options.get(6).toString().substring(2), checkG));
                checkH.setText(parseHtml(options.get(7).toString().substring(2), checkH));
                checkI.setText(parseHtml(options.get(8).toString().substring(2), checkI));
                checkJ.setText(parseHtml(options.get(9).toString().substring(2), checkJ));
                checkK.setText(parseHtml(options.get(10).toString().substring(2), checkK));
                checkL.setText(parseHtml(options.get(11).toString().substring(2), checkL));
                checkM.setText(parseHtml(options.get(12).toString().substring(2), checkM));
                checkN.setText(parseHtml(options.get(13).toString().substring(2), checkN));
                checkO.setText(parseHtml(options.get(14).toString().substring(2), checkO));
                checkP.setText(parseHtml(options.get(15).toString().substring(2), checkP));
                checkQ.setVisibility(View.GONE);
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);
            } else if (options.size() == 17) {
                // Seventeen options fill A to Q; R to U are hidden.
                checkA.setText(parseHtml(options.get(0).toString().substring(2), checkA));
                checkB.setText(parseHtml(options.get(1).toString().substring(2), checkB));
                checkC.setText(parseHtml(options.get(2).toString().substring(2), checkC));
                checkD.setText(parseHtml(options.get(3).toString().substring(2), checkD));
                checkE.setText(parseHtml(options.get(4).toString().substring(2), checkE));
                checkF.setText(parseHtml(options.get(5).toString().substring(2), checkF));
                checkG.setText(parseHtml(options.get(6).toString().substring(2), checkG));
                checkH.setText(parseHtml(options.get(7).toString().substring(2), checkH));
                checkI.setText(parseHtml(options.get(8).toString().substring(2), checkI));
                checkJ.setText(parseHtml(options.get(9).toString().substring(2), checkJ));
                checkK.setText(parseHtml(options.get(10).toString().substring(2), checkK));
                checkL.setText(parseHtml(options.get(11).toString().substring(2), checkL));
                checkM.setText(parseHtml(options.get(12).toString().substring(2), checkM));
                checkN.setText(parseHtml(options.get(13).toString().substring(2), checkN));
                checkO.setText(parseHtml(options.get(14).toString().substring(2), checkO));
                checkP.setText(parseHtml(options.get(15).toString().substring(2), checkP));
                checkQ.setText(parseHtml(options.get(16).toString().substring(2), checkQ));
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);
            } else if (options.size() == 18) {
                // Eighteen options fill A to R; S, T and U are hidden.
                checkA.setText(parseHtml(options.get(0).toString().substring(2), checkA));
                checkB.setText(parseHtml(options.get(1).toString().substring(2), checkB));
                checkC.setText(parseHtml(options.get(2).toString().substring(2), checkC));
                checkD.setText(parseHtml(options.get(3).toString().substring(2), checkD));
                checkE.setText(parseHtml(options.get(4).toString().substring(2), checkE));
                checkF.setText(parseHtml(options.get(5).toString().substring(2), checkF));
                checkG.setText(parseHtml(options.get(6).toString().substring(2), checkG));
                checkH.setText(parseHtml(options.get(7).toString().substring(2), checkH));
                checkI.setText(parseHtml(options.get(8).toString().substring(2), checkI));
                checkJ.setText(parseHtml(options.get(9).toString().substring(2), checkJ));
                checkK.setText(parseHtml(options.get(10).toString().substring(2), checkK));
                checkL.setText(parseHtml(options.get(11).toString().substring(2), checkL));
                checkM.setText(parseHtml(options.get(12).toString().substring(2), checkM));
                checkN.setText(parseHtml(options.get(13).toString().substring(2), checkN));
                checkO.setText(parseHtml(options.get(14).toString().substring(2), checkO));
                checkP.setText(parseHtml(options.get(15).toString().substring(2), checkP));
                checkQ.setText(parseHtml(options.get(16).toString().substring(2), checkQ));
                checkR.setText(parseHtml(options.get(17).toString().substring(2), checkR));
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);
            } else if (options.size() == 19) {
                // Nineteen options fill A to S; T and U are hidden.
                checkA.setText(parseHtml(options.get(0).toString().substring(2), checkA));
                checkB.setText(parseHtml(options.get(1).toString().substring(2), checkB));
                checkC.setText(parseHtml(options.get(2).toString().substring(2), checkC));
                checkD.setText(parseHtml(options.get(3).toString().substring(2), checkD));
                checkE.setText(parseHtml(options.get(4).toString().substring(2), checkE));
                checkF.setText(parseHtml(options.get(5).toString().substring(2), checkF));
                checkG.setText(parseHtml(options.get(6).toString().substring(2), checkG));
                checkH.setText(parseHtml(options.get(7).toString().substring(2), checkH));
                checkI.setText(parseHtml(options.get(8).toString().substring(2), checkI));
                checkJ.setText(parseHtml(options.get(9).toString().substring(2), checkJ));
                checkK.setText(parseHtml(options.get(10).toString().substring(2), checkK));
                checkL.setText(parseHtml(options.get(11).toString().substring(2), checkL));
                checkM.setText(parseHtml(options.get(12).toString().substring(2), checkM));
                checkN.setText(parseHtml(options.get(13).toString().substring(2), checkN));
                checkO.setText(parseHtml(options.get(14).toString().substring(2), checkO));
                checkP.setText(parseHtml(options.get(15).toString().substring(2), checkP));
                checkQ.setText(parseHtml(options.get(16).toString().substring(2), checkQ));
                checkR.setText(parseHtml(options.get(17).toString().substring(2), checkR));
                checkS.setText(parseHtml(options.get(18).toString().substring(2), checkS));
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);
            } else if (options.size() == 20) {
                // Twenty options fill A to T; only U is hidden.
                checkA.setText(parseHtml(options.get(0).toString().substring(2), checkA));
                checkB.setText(parseHtml(options.get(1).toString().substring(2), checkB));
                checkC.setText(parseHtml(options.get(2).toString().substring(2), checkC));
                checkD.setText(parseHtml(options.get(3).toString().substring(2), checkD));
                checkE.setText(parseHtml(options.get(4).toString().substring(2), checkE));
                checkF.setText(parseHtml(options.get(5).toString().substring(2), checkF));
                checkG.setText(parseHtml(options.get(6).toString().substring(2), checkG));
                checkH.setText(parseHtml(options.get(7).toString().substring(2), checkH));
                checkI.setText(parseHtml(options.get(8).toString().substring(2), checkI));
                checkJ.setText(parseHtml(options.get(9).toString().substring(2), checkJ));
                checkK.setText(parseHtml(options.get(10).toString().substring(2), checkK));
                checkL.setText(parseHtml(options.get(11).toString().substring(2), checkL));
                checkM.setText(parseHtml(options.get(12).toString().substring(2), checkM));
                checkN.setText(parseHtml(options.get(13).toString().substring(2), checkN));
                checkO.setText(parseHtml(options.get(14).toString().substring(2), checkO));
                checkP.setText(parseHtml(options.get(15).toString().substring(2), checkP));
                checkQ.setText(parseHtml(options.get(16).toString().substring(2), checkQ));
                checkR.setText(parseHtml(options.get(17).toString().substring(2), checkR));
                checkS.setText(parseHtml(options.get(18).toString().substring(2), checkS));
                checkT.setText(parseHtml(options.get(19).toString().substring(2), checkT));
                checkU.setVisibility(View.GONE);
            } else if (options.size() == 21) {
                // Twenty-one options use every check box, so nothing is hidden.
                checkA.setText(parseHtml(options.get(0).toString().substring(2), checkA));
                checkB.setText(parseHtml(options.get(1).toString().substring(2), checkB));
                checkC.setText(parseHtml(options.get(2).toString().substring(2), checkC));
                checkD.setText(parseHtml(options.get(3).toString().substring(2), checkD));
                checkE.setText(parseHtml(options.get(4).toString().substring(2), checkE));
                checkF.setText(parseHtml(options.get(5).toString().substring(2), checkF));
                checkG.setText(parseHtml(options.get(6).toString().substring(2), checkG));
                checkH.setText(parseHtml(options.get(7).toString().substring(2), checkH));
                checkI.setText(parseHtml(options.get(8).toString().substring(2), checkI));
                checkJ.setText(parseHtml(options.get(9).toString().substring(2), checkJ));
                checkK.setText(parseHtml(options.get(10).toString().substring(2), checkK));
                checkL.setText(parseHtml(options.get(11).toString().substring(2), checkL));
                checkM.setText(parseHtml(options.get(12).toString().substring(2), checkM));
                checkN.setText(parseHtml(options.get(13).toString().substring(2), checkN));
                checkO.setText(parseHtml(options.get(14).toString().substring(2), checkO));
                checkP.setText(parseHtml(options.get(15).toString().substring(2), checkP));
                checkQ.setText(parseHtml(options.get(16).toString().substring(2), checkQ));
                checkR.setText(parseHtml(options.get(17).toString().substring(2), checkR));
                checkS.setText(parseHtml(options.get(18).toString().substring(2), checkS));
                checkT.setText(parseHtml(options.get(19).toString().substring(2), checkT));
                checkU.setText(parseHtml(options.get(20).toString().substring(2), checkU));
            }
        }

        // The boxes are disabled for every question type, not only type 3; for types 1 and 4 their
        // group is already hidden.
        checkA.setEnabled(false);
        checkB.setEnabled(false);
        checkC.setEnabled(false);
        checkD.setEnabled(false);
        checkE.setEnabled(false);
        checkF.setEnabled(false);
        checkG.setEnabled(false);
        checkH.setEnabled(false);
        checkI.setEnabled(false);
        checkJ.setEnabled(false);
        checkK.setEnabled(false);
        checkL.setEnabled(false);
        checkM.setEnabled(false);
        checkN.setEnabled(false);
        checkO.setEnabled(false);
        checkP.setEnabled(false);
        checkQ.setEnabled(false);
        checkR.setEnabled(false);
        checkS.setEnabled(false);
        checkT.setEnabled(false);
        checkU.setEnabled(false);

        // Multiple-choice marking compares string forms, not parsed lists, and runs after every
        // box has been reset to its plain icon.
        if (questionType == 3) {
            // correctAnswer here is the result list's string form, e.g. "[A, C]". If myResult
            // contains that whole string, every letter found in myResult gets the right icon: with
            // myResult "[A, C]" that marks A and C and leaves the rest plain.
            if (item.getMyResult().contains(correctAnswer)) {
                // Letters are found with contains, so any upper-case letter anywhere in myResult
                // counts as picked.
                if (item.getMyResult().contains("A")) {
                    checkA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkA.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("B")) {
                    checkB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkB.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("C")) {
                    checkC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkC.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("D")) {
                    checkD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkD.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("E")) {
                    checkE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkE.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("F")) {
                    checkF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkF.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("G")) {
                    checkG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkG.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("H")) {
                    checkH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkH.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("I")) {
                    checkI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkI.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("J")) {
                    checkJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkJ.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("K")) {
                    checkK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkK.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("L")) {
                    checkL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkL.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("M")) {
                    checkM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkM.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("N")) {
                    checkN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkN.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("O")) {
                    checkO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkO.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("P")) {
                    checkP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkP.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("Q")) {
                    checkQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkQ.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("R")) {
                    checkR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkR.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("S")) {
                    checkS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkS.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("T")) {
                    checkT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkT.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("U")) {
                    checkU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkU.setBackgroundResource(R.color.bg_subject_correct);
                }

            } else {
                //我的答案
                if (correctAnswer.contains("A")) {
                    // Otherwise each letter is judged on its own: a correct letter not picked gets
                    // the weixuan icon on the correct background, a correct letter picked gets
                    // ch_right, and a picked wrong letter gets ch_err on the error background.
                    // With correctAnswer "[A, C]" and myResult "[A, B]", A is ch_right, B is
                    // ch_err and C is weixuan. An empty myResult also lands here and shows every
                    // correct letter as weixuan.
                    if (!item.getMyResult().contains("A")) {
                        checkA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkA.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkA.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    // A letter that is neither correct nor picked keeps the plain icon and
                    // transparent background set by resetCheckIcons.
                    if (item.getMyResult().contains("A") && !correctAnswer.contains("A")) {
                        checkA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkA.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                // B follows the same three-way rule; with correctAnswer "[B, D]" and myResult
                // "[D]", B gets weixuan on the correct background.
                if (correctAnswer.contains("B")) {
                    if (!item.getMyResult().contains("B")) {
                        checkB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkB.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkB.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("B") && !correctAnswer.contains("B")) {
                        checkB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkB.setBackgroundResource(R.color.bg_subject_error);
                    }
                }


                if (correctAnswer.contains("C")) {
                    if (!item.getMyResult().contains("C") && !item.getMyResult().contains("C")) {
                        checkC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkC.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkC.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("C") && !correctAnswer.contains("C")) {
                        checkC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkC.setBackgroundResource(R.color.bg_subject_error);
                    }
                }


                // D follows the same rule; with correctAnswer "[A, D]" and myResult "[A]", D gets
                // weixuan while A gets ch_right.
                if (correctAnswer.contains("D")) {
                    if (!item.getMyResult().contains("D")) {
                        checkD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkD.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkD.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("D") && !correctAnswer.contains("D")) {
                        checkD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkD.setBackgroundResource(R.color.bg_subject_error);
                    }
                }


                if (correctAnswer.contains("E")) {
                    if (!item.getMyResult().contains("E")) {
                        checkE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkE.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkE.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("E") && !correctAnswer.contains("E")) {
                        checkE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkE.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                // From F onward the letters only matter when the item has that many options; a
                // hidden box can still be marked but is not seen.
                if (correctAnswer.contains("F")) {
                    if (!item.getMyResult().contains("F")) {
                        checkF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkF.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkF.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("F") && !correctAnswer.contains("F")) {
                        checkF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkF.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                if (correctAnswer.contains("G")) {
                    if (!item.getMyResult().contains("G")) {
                        checkG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkG.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkG.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("G") && !correctAnswer.contains("G")) {
                        checkG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkG.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                if (correctAnswer.contains("H")) {
                    if (!item.getMyResult().contains("H")) {
                        checkH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkH.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkH.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("H") && !correctAnswer.contains("H")) {
                        checkH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkH.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                if (correctAnswer.contains("I")) {
                    if (!item.getMyResult().contains("I")) {
                        checkI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkI.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkI.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("I") && !correctAnswer.contains("I")) {
                        checkI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkI.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                if (correctAnswer.contains("J")) {
                    if (!item.getMyResult().contains("J")) {
                        checkJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkJ.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkJ.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("J") && !correctAnswer.contains("J")) {
                        checkJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkJ.setBackgroundResource(R.color.bg_subject_error);
                    }
                }


                // K follows the same rule; a picked K that is not in correctAnswer shows ch_err on
                // the error background.
                if (correctAnswer.contains("K")) {
                    if (!item.getMyResult().contains("K")) {
                        checkK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkK.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkK.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("K") && !correctAnswer.contains("K")) {
                        checkK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkK.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                if (correctAnswer.contains("L")) {
                    if (!item.getMyResult().contains("L")) {
                        checkL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkL.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkL.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("L") && !correctAnswer.contains("L")) {
                        checkL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkL.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                if (correctAnswer.contains("M")) {
                    if (!item.getMyResult().contains("M")) {
                        checkM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkM.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkM.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("M") && !correctAnswer.contains("M")) {
                        checkM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkM.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                if (correctAnswer.contains("N")) {
                    if (!item.getMyResult().contains("N")) {
                        checkN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkN.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkN.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("N") && !correctAnswer.contains("N")) {
                        checkN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkN.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                if (correctAnswer.contains("O")) {
                    if (!item.getMyResult().contains("O")) {
                        checkO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkO.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkO.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("O") && !correctAnswer.contains("O")) {
                        checkO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkO.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                if (correctAnswer.contains("P")) {
                    if (!item.getMyResult().contains("P")) {
                        checkP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkP.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkP.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("P") && !correctAnswer.contains("P")) {
                        checkP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkP.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                if (correctAnswer.contains("Q")) {
                    if (!item.getMyResult().contains("Q")) {
                        checkQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkQ.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkQ.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("Q") && !correctAnswer.contains("Q")) {
                        checkQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkQ.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                if (correctAnswer.contains("R")) {
                    if (!item.getMyResult().contains("R")) {
                        checkR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkR.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkR.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("R") && !correctAnswer.contains("R")) {
                        checkR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkR.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                if (correctAnswer.contains("S")) {
                    if (!item.getMyResult().contains("S")) {
                        checkS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkS.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkS.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("S") && !correctAnswer.contains("S")) {
                        checkS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkS.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                if (correctAnswer.contains("T")) {
                    if (!item.getMyResult().contains("T")) {
                        checkT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkT.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkT.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("T") && !correctAnswer.contains("T")) {
                        checkT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkT.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                // U is the last letter handled; a correct answer naming a letter beyond U would
                // have no box to mark.
                if (correctAnswer.contains("U")) {
                    if (!item.getMyResult().contains("U")) {
                        checkU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkU.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkU.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("U") && !correctAnswer.contains("U")) {
                        checkU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkU.setBackgroundResource(R.color.bg_subject_error);
                    }
                }
            }
        }

        // The explanation is rendered last, also through parseHtml; analysis was set in
        // prepareData just before bindItem was called.
        explanationView.setText(parseHtml(analysis, explanationView));
    }


    /**
     * Restores each radio button's letter icon and clears every child's background to transparent,
     * undoing any right or wrong marking; bindItem calls it before marking.
     */
    private void resetRadioIcons() {
        choiceA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a, 0, 0, 0);
        choiceB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.b, 0, 0, 0);
        choiceC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.c, 0, 0, 0);
        choiceD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d, 0, 0, 0);
        choiceE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.e, 0, 0, 0);
        choiceF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.f, 0, 0, 0);
        choiceG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.g, 0, 0, 0);
        choiceH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.h, 0, 0, 0);
        choiceI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.i, 0, 0, 0);
        choiceJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.j, 0, 0, 0);
        choiceK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.k, 0, 0, 0);
        choiceL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.l, 0, 0, 0);
        choiceM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.m, 0, 0, 0);
        choiceN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.n, 0, 0, 0);
        choiceO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.o, 0, 0, 0);
        choiceP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.p, 0, 0, 0);
        choiceQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.q, 0, 0, 0);
        choiceR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.r, 0, 0, 0);
        choiceS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.s, 0, 0, 0);
        choiceT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.t, 0, 0, 0);
        choiceU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.u, 0, 0, 0);
        // The clearing loops over all children of the group, visible or hidden.
        for (int i = 0; i < choiceGroup.getChildCount(); i++) {
            choiceGroup.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
        }

    }


    /**
     * Does the same for the check boxes with the _ch letter icons, clearing backgrounds through
     * checkGroup's children.
     */
    private void resetCheckIcons() {
        checkA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a_ch, 0, 0, 0);
        checkB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.b_ch, 0, 0, 0);
        checkC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.c_ch, 0, 0, 0);
        checkD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_ch, 0, 0, 0);
        checkE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.e_ch, 0, 0, 0);
        checkF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.f_ch, 0, 0, 0);
        checkG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.g_ch, 0, 0, 0);
        checkH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.h_ch, 0, 0, 0);
        checkI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.i_ch, 0, 0, 0);
        checkJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.j_ch, 0, 0, 0);
        checkK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.k_ch, 0, 0, 0);
        checkL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.l_ch, 0, 0, 0);
        checkM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.m_ch, 0, 0, 0);
        checkN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.n_ch, 0, 0, 0);
        checkO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.o_ch, 0, 0, 0);
        checkP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.p_ch, 0, 0, 0);
        checkQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.q_ch, 0, 0, 0);
        checkR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.r_ch, 0, 0, 0);
        checkS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.s_ch, 0, 0, 0);
        checkT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.t_ch, 0, 0, 0);
        checkU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.u_ch, 0, 0, 0);

        for (int i = 0; i < checkGroup.getChildCount(); i++) {
            checkGroup.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
        }
    }


    /**
     * Sets text sizes in sp from one base value: body, answer, explanation, correction link, node,
     * origin and all options use it as is; note text and label use base - 2; the corrections
     * button and both headings use base - 4; analysisView uses base - 6. With base 18 that gives
     * 18, 16, 14 and 12.
     */
    private void applyFontSize(int fontSize) {
        // Returns when the views are not bound yet; bodyView stands for all of them because
        // onCreateView finds every view before it registers for events.
        if (bodyView == null) {
            return;
        }
        bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        answerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        explanationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        problemsErrorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        nodeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        noteContentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 2);
        noteLabelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 2);
        analysisView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 6);
        mistakeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        testTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        originTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        originView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        // Every child is cast to RadioButton, so another view type inside the group would throw
        // ClassCastException.
        for (int i = 0; i < choiceGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) choiceGroup.getChildAt(i);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
        // Every child is cast to CheckBox, with the same requirement on checkGroup's layout.
        for (int i = 0; i < checkGroup.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) checkGroup.getChildAt(i);
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }


        // The corrections adapter exists only after a successful request; it gets the new size and
        // redraws its rows.
        if (contentAdapter != null) {
            contentAdapter.setFontSize(fontSize);
            contentAdapter.notifyDataSetChanged();
        }
        // The tag adapter reads the fontSize field rather than this parameter, so callers store
        // the new size in the field first, as onMainEventBus and loadFontSize do.
        if (tagAdapter != null) {
            tagAdapter.notifyDataChanged();
        }


    }

    private LinearLayout analysisLayout;
    /**
     * Host activity from onAttach; used as the context for the corrections list layout manager and
     * the HTTP callback.
     */
    private Activity activity;
    /**
     * Shows the one-based number of this item.
     */
    private TextView usedNumView;
    /**
     * Shows " / " and the total count from the arguments.
     */
    private TextView totalView;
    /**
     * Question stem; applyFontSize also treats it as the sign that the views are bound.
     */
    private TextView bodyView;
    private TextView originView;
    /**
     * One HTML block with the correct answer, the learner's answer, the answer count, the rate and
     * the distracter, set once in prepareData.
     */
    private TextView answerView;
    private TextView explanationView;
    /**
     * Underlined link that opens the correction form for this question.
     */
    private TextView problemsErrorView;
    private TextView titleView;
    /**
     * Flow layout for the comma-separated tags; its adapter is rebuilt on each bind.
     */
    private TagFlowLayout tagLayout;
    private TextView testTitleView;
    /**
     * Reads "添加笔记" or "编辑笔记" depending on whether a note exists, and opens the note editor when
     * tapped.
     */
    private TextView noteLabelView;
    /**
     * Shows the current note; NoteMessage and bindListeners keep its text and visibility in step
     * with the item's note.
     */
    private TextView noteContentView;
    /**
     * Only its text size is changed in this class.
     */
    private TextView nodeView;
    /**
     * Sized at base - 6, the smallest text on the page.
     */
    private TextView analysisView;
    /**
     * Explanation HTML with newlines as <br>, rendered at the end of bindItem.
     */
    private String analysis;
    //章节练习选项，
    private int checkedId;
    /**
     * Null until an item with tags is bound; applyFontSize checks for that.
     */
    private TagAdapter<String> tagAdapter;
    /**
     * Values 1, 3 and 4 are handled; any other type gets no title and neither option block is
     * filled or marked.
     */
    private int questionType;
    //答案
    private String correctAnswer;
    private String rightRate;
    /**
     * The learner's line of the answer summary, built in prepareData from isRight and myResult.
     */
    private String myAnswerText;
    /**
     * Total item count from the arguments, shown after the slash.
     */
    private int itemCount;
    /**
     * Raw answer list from the item; its first element or its whole string form becomes
     * correctAnswer depending on the type.
     */
    private List result;
    /**
     * Corrections from the last successful request with data; null until then.
     */
    private List<MistakeCorrectBean> correctBeans;


    /**
     * The item goes in as a Serializable, so ItemsBean must implement Serializable; currentNo is
     * zero-based and size is the total shown after the slash.
     */
    public static ErrorAnalyseItemFragment newInstance(ChapterItemBean2.DataBean.ItemsBean item, int currentNo, int size) {
        ErrorAnalyseItemFragment fragment = new ErrorAnalyseItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Itemlist", item);
        bundle.putInt("currentNo", currentNo);
        bundle.putInt("size", size);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the fragment to be attached to an Activity; the reference is kept for
        // layout managers, intents and the HTTP callback.
        activity = (Activity) context;
    }

    private LayoutInflater inflater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the page: reads the arguments, finds every view, schedules the scroll reset,
     * registers for events and then fills the page; the root is returned unattached because the
     * container adds it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // currentNo is the zero-based index; bindItem shows it plus one.
        position = getArguments().getInt("currentNo");
        itemCount = getArguments().getInt("size");
        // NoteMessage later updates this object's note through setNote.
        item = (ChapterItemBean2.DataBean.ItemsBean) getArguments().getSerializable("Itemlist");
        View rootView = inflater.inflate(R.layout.fragment_error_item, container, false);
        problemsErrorView = (TextView) rootView.findViewById(R.id.tv_problems_error);
        //文字加下划线
        problemsErrorView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        analysisLayout = (LinearLayout) rootView.findViewById(R.id.ll_anilysi);
        answerView = (TextView) rootView.findViewById(R.id.tv_answer);
        explanationView = (TextView) rootView.findViewById(R.id.tv_explanation);
        analysisView = (TextView) rootView.findViewById(R.id.tv_analysis);
        originView = rootView.findViewById(R.id.tv_origin);
        originTitleView = rootView.findViewById(R.id.tv_origin_title);
        testTitleView = rootView.findViewById(R.id.tv_test_title);


        tagLayout = rootView.findViewById(R.id.rl_shop_section);


        noteLabelView = (TextView) rootView.findViewById(R.id.tv_notes_label);
        nodeView = (TextView) rootView.findViewById(R.id.tv_node);
        noteContentView = rootView.findViewById(R.id.tv_notes_content);


        mistakeList = rootView.findViewById(R.id.rv_mistake_list);
        mistakeButton = rootView.findViewById(R.id.tv_look_my_mistake);


        titleView = (TextView) rootView.findViewById(R.id.tv_tittle);
        usedNumView = (TextView) rootView.findViewById(R.id.tv_usednum);
        totalView = (TextView) rootView.findViewById(R.id.tv_total);
        bodyView = (TextView) rootView.findViewById(R.id.tv_body);
        choiceGroup = (RadioGroup) rootView.findViewById(R.id.radioGroup1);
        //单选题、判断题选项
        choiceA = (RadioButton) rootView.findViewById(R.id.rb_btnA);
        choiceB = (RadioButton) rootView.findViewById(R.id.rb_btnB);
        choiceC = (RadioButton) rootView.findViewById(R.id.rb_btnC);
        choiceD = (RadioButton) rootView.findViewById(R.id.rb_btnD);
        choiceE = (RadioButton) rootView.findViewById(R.id.rb_btnE);
        choiceF = (RadioButton) rootView.findViewById(R.id.rb_btnF);
        choiceG = (RadioButton) rootView.findViewById(R.id.rb_btnG);
        choiceH = (RadioButton) rootView.findViewById(R.id.rb_btnH);
        choiceI = (RadioButton) rootView.findViewById(R.id.rb_btni);
        choiceJ = (RadioButton) rootView.findViewById(R.id.rb_btnj);
        choiceK = (RadioButton) rootView.findViewById(R.id.rb_btnk);
        choiceL = (RadioButton) rootView.findViewById(R.id.rb_btnl);
        choiceM = (RadioButton) rootView.findViewById(R.id.rb_btnm);
        choiceN = (RadioButton) rootView.findViewById(R.id.rb_btnn);
        choiceO = (RadioButton) rootView.findViewById(R.id.rb_btno);
        choiceP = (RadioButton) rootView.findViewById(R.id.rb_btnp);
        choiceQ = (RadioButton) rootView.findViewById(R.id.rb_btnq);
        choiceR = (RadioButton) rootView.findViewById(R.id.rb_btnr);
        choiceS = (RadioButton) rootView.findViewById(R.id.rb_btns);
        choiceT = (RadioButton) rootView.findViewById(R.id.rb_btnt);
        choiceU = (RadioButton) rootView.findViewById(R.id.rb_btnu);


        //多选题，

        checkGroup = (LinearLayout) rootView.findViewById(R.id.checkGroup1);
        // Check box IDs are lower-case throughout; checkA to checkU map to option indexes 0 to 20.
        checkA = (CheckBox) rootView.findViewById(R.id.cb_a);
        checkB = (CheckBox) rootView.findViewById(R.id.cb_b);
        checkC = (CheckBox) rootView.findViewById(R.id.cb_c);
        checkD = (CheckBox) rootView.findViewById(R.id.cb_d);
        checkE = (CheckBox) rootView.findViewById(R.id.cb_e);
        checkF = (CheckBox) rootView.findViewById(R.id.cb_f);
        checkG = (CheckBox) rootView.findViewById(R.id.cb_g);
        checkH = (CheckBox) rootView.findViewById(R.id.cb_h);
        checkI = (CheckBox) rootView.findViewById(R.id.cb_i);
        checkJ = (CheckBox) rootView.findViewById(R.id.cb_j);
        checkK = (CheckBox) rootView.findViewById(R.id.cb_k);
        checkL = (CheckBox) rootView.findViewById(R.id.cb_l);
        checkM = (CheckBox) rootView.findViewById(R.id.cb_m);
        checkN = (CheckBox) rootView.findViewById(R.id.cb_n);
        checkO = (CheckBox) rootView.findViewById(R.id.cb_o);
        checkP = (CheckBox) rootView.findViewById(R.id.cb_p);
        checkQ = (CheckBox) rootView.findViewById(R.id.cb_q);
        checkR = (CheckBox) rootView.findViewById(R.id.cb_r);
        checkS = (CheckBox) rootView.findViewById(R.id.cb_s);
        checkT = (CheckBox) rootView.findViewById(R.id.cb_t);
        checkU = (CheckBox) rootView.findViewById(R.id.cb_u);

        scrollView = rootView.findViewById(R.id.myScrollview);
        // Posting defers the scroll until after the first layout pass, so it applies to the
        // measured content instead of running before there is anything to scroll.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });
        // Must exist before prepareData, since bindItem parses every HTML string through it.
        tagHandler = new RichTagHandler();
        // EventBus throws if the same subscriber registers twice; the guard matters because the
        // fragment stays registered until onDestroy while its view can be created again.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        // prepareData writes answerView and calls bindItem, bindListeners then wires clicks and
        // the note area, and loadFontSize runs last so a stored size reaches the fully bound views
        // and the tag adapter.
        prepareData();
        bindListeners();
        loadFontSize();

        return rootView;
    }


    /**
     * Turns the item into the fields bindItem needs and writes the answer summary: the stem and
     * explanation get <br> for newlines, options become a key-sorted list, and correctAnswer and
     * distracterText depend on the type. bindItem runs last because it reads all of these.
     */
    private void prepareData() {
        questionType = item.getQuestionType();
        //------------题目
        subjectHtml = item.getSubject().replace("\n", "<br>");
        //-------------选项
        Map<String, String> option = item.getOption();
        // The entry set is copied into a list so it can be sorted; the map's own iteration order
        // is not relied on.
        options = new ArrayList(option.entrySet());

        // 根据Map的键进行排序
        Collections.sort(options, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                // Keys compare as strings: with keys C, A, B the order becomes A, B, C, so
                // options.get(0) is the A option. A longer key sorts right after its prefix, e.g.
                // "AB" between "A" and "B".
                return o1.getKey().compareTo(o2.getKey());
            }
        });

        //-------答案
        result = item.getResult();
        // Types other than 1, 3 and 4 leave correctAnswer and distracterText unassigned here.
        switch (questionType) {
            case 1:
            case 4:
                // A result ["B"] gives correctAnswer "B"; only the first element is used.
                correctAnswer = result.get(0).toString();
                // Only the first distracter is shown, wrapped in a red font tag inside the anchor.
                if (item.getDistracter() != null) {
                    distracterText = "易错项为：<a><font color=\"#ff5559\">" + item.getDistracter().get(0).toString() + "</a>";
                } else {
                    distracterText = "";
                }

                break;
            case 3:
                // The list's string form is kept whole, e.g. "[A, C]" for an ArrayList of A and C;
                // bindItem then tests letters in it with contains.
                correctAnswer = result.toString();
                if (item.getDistracter() != null) {
                    // The whole distracter list is printed through its string form, brackets
                    // included.
                    distracterText = "易错项为：<a><font color=\"#ff5559\">" + item.getDistracter() + "</a>";
                } else {
                    distracterText = "";
                }

                break;
        }

        rightRate = item.getRightRate();
        myAnswerText = "";
        // isRight is compared with fixed texts: "你答对了" is shown as is; otherwise an empty or "[]"
        // myResult counts as unanswered, and anything else is shown in red followed by isRight.
        // With myResult "B" and isRight "你答错了" the line reads 你的答案是：B，你答错了.
        if (item.getIsRight().equals("你答对了")) {
            myAnswerText = item.getIsRight();
        } else {
            if (item.getMyResult().equals("") || item.getMyResult().equals("[]")) {
                myAnswerText = "<a><font color=\"#ff5559\">你未作答</a>";
            } else {

                myAnswerText = "你的答案是：<a><font color=\"#ff5559\">" + item.getMyResult() + "</a>，" + item.getIsRight();
            }
        }
        // Correct answer in green, then the learner line, then the answer count and rate, then the
        // distracter line, which is empty for items without one.
        answerView.setText(Html.fromHtml("正确答案是：<a><font color=\"#2cc8a0\">" + correctAnswer + "</a>" +
                "<br>" + myAnswerText + "<br>" + "本题共被答" + item.getAnswerCount() + "次，" + "正确率：" + item.getRightRate() + "<br>" + distracterText));
        //-------------解析
        analysis = item.getAnalyse().replace("\n", "<br>");
        // Runs last because it reads every field set above.
        bindItem();

    }

    /**
     * Reads the stored size with 16 as the default; only a value other than 16 is applied, so with
     * 16 stored or nothing stored the views keep whatever size the sticky event already set, while
     * the field now holds 16.
     */
    private void loadFontSize() {
        fontSize = SharedPreferences.getInstance().getInt("fontSize", 16);
        if (fontSize != 16) {
            applyFontSize(fontSize);
        }
    }

    /**
     * RecyclerView for posted corrections; empty until showMistakeList gives it an adapter.
     */
    private RecyclerView mistakeList;
    /**
     * Starts the corrections request; hidden once a non-empty list is shown.
     */
    private TextView mistakeButton;
    /**
     * Null until the first successful request with data; applyFontSize checks for that.
     */
    private MistakeContentAdapter contentAdapter;

    /**
     * Wires the correction link, the note label and the corrections button, and sets the note area
     * from the item's current note.
     */
    private void bindListeners() {
        /**
         * 点击纠错，去纠错
         * */
        problemsErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The form receives the question id under "itemId" and the knowledge id; it is
                // started with startActivity, so no result comes back to this fragment.
                Intent intent = new Intent(getActivity(), SubmitMistakeNewActivity.class);
                intent.putExtra("itemId", item.getQuestionId());
                intent.putExtra("knowledgeId", item.getKnowledgeId());

                startActivity(intent);


                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

        });
        //笔记
        if (TextUtils.isEmpty(item.getNote())) {
            // An empty or null note hides the note text and offers "添加笔记"; a non-empty note is
            // shown and the label offers "编辑笔记". NoteMessage applies the same rule when the note
            // changes later.
            noteContentView.setVisibility(View.GONE);
            noteLabelView.setText("添加笔记");
        } else {
            noteContentView.setVisibility(View.VISIBLE);
            noteContentView.setText(item.getNote());
            noteLabelView.setText("编辑笔记");
        }
        noteLabelView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getHostActivity(ErrorAnalyseItemFragment.this), NoteEditActivity.class);
                // The current note text is passed only when non-empty, so a new note opens the
                // editor blank; this fragment picks up note changes in its NoteMessage subscriber.
                if (!TextUtils.isEmpty(getNoteContentView(ErrorAnalyseItemFragment.this).getText())) {
                    intent.putExtra("notesContent", getNoteContentView(ErrorAnalyseItemFragment.this).getText());
                }
                // The question id tells the editor which item the note belongs to; NoteMessage
                // matches on the same id.
                intent.putExtra("questionId", getItem(ErrorAnalyseItemFragment.this).getQuestionId());
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        /**
         * 看看ta的纠错
         *
         * */
        mistakeButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // The list shows only after the callback succeeds, which also hides this button.
                refreshCorrectList(ErrorAnalyseItemFragment.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


    }

    /**
     * Posts {"questionIdsList":[id]} as JSON and, when the response code is 200, shows the
     * returned corrections or tells the user there are none.
     */
    private void requestCorrectList() {
        List<Long> ids = new ArrayList<Long>();
        // The id goes into a one-element list because the request body carries a list of question
        // ids.
        ids.add(Long.valueOf(item.getQuestionId()));
        Map<String, Object> map = new HashMap<>();
        map.put("questionIdsList", ids);
        String json = new Gson().toJson(map);
        // Tagging with this lets onDestroyView cancel the request through OkGo's cancelTag.
        HttpRequests.postJson(ApiUrls.feedbackListByIdsUrl(), json).tag(this)
                .execute(new JsonCallback(activity) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> baseResponse) {
                        LogUtils.i("纠错列表==", baseResponse.body());
                        // Gson parses the body into MistakeCorrectListBean; its code field, not
                        // just the HTTP success, decides which branch runs.
                        MistakeCorrectListBean bean = new Gson().fromJson(baseResponse.body(), MistakeCorrectListBean.class);
                        if (bean.getCode() == 200) {
                            if (!CollectionsUtil.isEmpty(bean.getData())) {
                                // The analytics call gets "1" when corrections exist and "2" when
                                // the list is empty.
                                GrowingIOUtil.viewMyJIUError("1");
                                // The list is stored first and then read back for display, so
                                // getCorrectBeans returns what was last shown.
                                setCorrectBeans(ErrorAnalyseItemFragment.this, bean.getData());
                                showCorrectBeans(ErrorAnalyseItemFragment.this, getCorrectBeans(ErrorAnalyseItemFragment.this));
                            } else {
                                GrowingIOUtil.viewMyJIUError("2");
                                // An empty data list shows "还没有纠错哦~" as a short toast and leaves
                                // the button in place for another try.
                                Toast.makeText(getActivity(), "还没有纠错哦~", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Any other code shows the server's msg text as a toast.
                            Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView keeps the subscription across view
        // recreations, which is why onCreateView guards its register call.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    public void setCurrentNo(int currentNo) {
        // Changes only the field; the number on screen stays as bound until the view is created
        // again.
        this.position = currentNo;
    }

    /**
     * Priority 100 puts this subscriber ahead of lower-priority main-thread subscribers of the
     * same event. Every registered instance receives every NoteMessage, and only the one whose
     * item has a matching question id updates itself.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void NoteMessage(NoteMessage noteMessage) {
        LogUtils.i("笔记", noteMessage.id + "" + noteMessage.note);
        // Requires a bound view; the item's note is updated too, so a later rebind or a reopened
        // editor sees the new note.
        if (item.getQuestionId() == noteMessage.id && noteContentView != null) {
            if (TextUtils.isEmpty(noteMessage.note)) {
                noteContentView.setVisibility(View.GONE);
                // The empty text is still written so getNoteContentView returns no stale note to
                // the next editor launch.
                noteContentView.setText(noteMessage.note);
                item.setNote(noteMessage.note);
                noteLabelView.setText("添加笔记");
            } else {
                noteContentView.setVisibility(View.VISIBLE);
                noteContentView.setText(noteMessage.note);
                item.setNote(noteMessage.note);
                noteLabelView.setText("编辑笔记");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any corrections request still running, so its callback does not touch views
        // after they are destroyed.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
    }

    /**
     * Sticky, so registering in onCreateView delivers the last FontSizeMessage posted before this
     * page existed, and every new one after that while registered; MAIN mode runs it on the UI
     * thread where the views can be changed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(FontSizeMessage message) {
        // The field is set before applyFontSize so tags rebuilt through notifyDataChanged use the
        // new size.
        fontSize = message.fontSize;
        applyFontSize(fontSize);
    }


    /**
     * Returns the zero-based index from the arguments or from setCurrentNo, whichever ran last.
     */
    public int getCurrentNo() {
        return position;
    }

    /**
     * Reports the hidden state change to FragmentTrackHelper after the normal handling.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * Reports the pause to FragmentTrackHelper after the normal handling.
     */
    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    /**
     * Reports the resume to FragmentTrackHelper after the normal handling.
     */
    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     * Passes the created view and saved state to FragmentTrackHelper after the normal handling.
     */
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Reports the visibility hint to FragmentTrackHelper after the normal handling.
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
