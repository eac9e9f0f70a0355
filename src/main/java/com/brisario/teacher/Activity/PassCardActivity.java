/*
 * Shows one chapter's breakthrough cards in a carousel ViewPager, loaded from the server with the
 * subject, version and chapter ids passed in the intent. Each successful load replaces
 * breakthroughs, and setupViewPager then rebuilds the chapters list and the adapter and redraws
 * the page indicator. The indicator is one dot per card for ten or fewer cards, and otherwise a
 * current/total text. A card is open if it is the first one or the card before it has at least one
 * star, and opening it launches ChapterActivity with the chapters list. The data is reloaded on
 * every resume after the first.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.AppContext;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ChapterBean;
import com.brisario.teacher.modle.ChapterDataBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import app.dialog.CarouselPageTransformer;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PassCardActivity extends BaseActivity {


    /**
     * Set from breakthroughs.size() at the end of each setupViewPager.
     */
    private int pageCount = 0;// 卡片总数

    @BindView(R.id.view_pager)
    public ViewPager view_pager;

    private ChapterPagerAdapter pagerAdapter;// ViewPager适配器
    /**
     * One-based index of the page last reported by onPageScrolled, used for the current/total
     * text.
     */
    private int currentPosition = 0;// 当前展示的页面
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    private Unbinder unbinder;
    private int subjectId;
    private int versionId;
    /**
     * False until the first onResume, which skips reloading because onCreate has already started
     * the first load.
     */
    private boolean resumed;
    /**
     * The page to show after a load, which also decides which dot starts selected. Tapping a card
     * sets it to that card's position, so a later reload brings the same page back.
     */
    private int selectedIndex = 0;//记录选中的key
    /**
     * Rebuilt from breakthroughs on each load. The adapter updates each item's pass flag as its
     * page is created, and the list is passed whole to ChapterActivity.
     */
    private ArrayList<ChapterBean> chapters;
    private int chapterId;//章节ID
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.top)
    public View top;
    private String chapterName;
    @BindView(R.id.tv_container)
    public TextView tv_container;
    @BindView(R.id.line)
    public View line;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_card);
        unbinder = ButterKnife.bind(this);
        versionId = getIntent().getIntExtra("versionId", 0);
        subjectId = getIntent().getIntExtra("subjectId", 0);
        chapterId = getIntent().getIntExtra("chapterId", 0);
        chapterName = getIntent().getStringExtra("chapterName");
        // Keeps up to five pages on each side of the current one alive, so nearby cards are not
        // inflated again while swiping.
        view_pager.setOffscreenPageLimit(5);
        view_pager.setPageTransformer(true, new CarouselPageTransformer());
        resumed = false;
        initTopBar();
        loadChapters();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind nulls every bound view, so no code may touch them after this point.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumed) {
            loadChapters();
        }
        resumed = true;
    }


    /**
     * The latest list from the server. The adapter, the indicator and the click handlers all read
     * it directly, so it is replaced only together with a new adapter through setupViewPager.
     */
    private List<ChapterDataBean.DataBean.BreakthroughsBean> breakthroughs;

    private void loadChapters() {
        Map params = new HashMap();
        params.put("subjectId", subjectId);
        params.put("subjectVersionId", versionId);
        params.put("chapterElementId", chapterId);
        // The request body is a JSON object with the keys subjectId, subjectVersionId and
        // chapterElementId.
        PostRequest<String> apply = HttpRequests.postJson(ApiUrls.breakthroughsUrl(), new Gson().toJson(params));
        apply.tag(this);
        apply.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("获取章节==", response.body());
                Gson gson = new Gson();
                // The body is parsed twice: first as SimpleBean for code and msg, then as
                // ChapterDataBean only when the code is 200.
                SimpleBean simpleBean = gson.fromJson(response.body(), SimpleBean.class);
                if (simpleBean.getCode() == 200) {
                    ChapterDataBean chapterDataBean = gson.fromJson(response.body(), ChapterDataBean.class);
                    // If data or its breakthroughs list is missing, the current cards and
                    // indicator stay as they are.
                    if (chapterDataBean.getData() != null && chapterDataBean.getData().getBreakthroughs() != null) {
                        breakthroughs = chapterDataBean.getData().getBreakthroughs();
                        // Old dots are removed before setupViewPager adds new ones. llContainer is
                        // null after unbind, e.g. when the response arrives after onDestroy.
                        if (llContainer != null) {
                            llContainer.removeAllViews();
                        }
                        setupViewPager();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    private void initTopBar() {
        // Fully transparent background, and the title comes from the chapterName extra.
        top.setBackgroundColor(Color.parseColor("#00000000"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(chapterName);
        line.setVisibility(View.GONE);
    }


    /**
     * Each call rebuilds chapters and the adapter and replaces the page listener. Listeners
     * from earlier loads are removed.
     */
    private void setupViewPager() {
        // Each ChapterBean copies the title, element id and chapter id of the breakthrough at the
        // same index, so chapters and breakthroughs stay aligned by index for the adapter.
        chapters = new ArrayList<>();
        for (int i = 0; i < breakthroughs.size(); i++) {
            ChapterBean chapterBean = new ChapterBean();
            chapterBean.setChapter_title(breakthroughs.get(i).getChapterName());
            chapterBean.setKnowledgeId(breakthroughs.get(i).getElementId());
            chapterBean.setChapterId(breakthroughs.get(i).getChapterId());
            chapters.add(chapterBean);
        }
        pagerAdapter = new ChapterPagerAdapter();
        // view_pager is null once unbind has run, so a late response stops here before touching
        // any other view.
        if (view_pager == null) {
            return;
        }
        view_pager.setAdapter(pagerAdapter);
        // Example: 7 cards give 7 dots with the one at selectedIndex highlighted, while 12 cards
        // hide the dots and show the text counter instead.
        if (breakthroughs.size() <= 10) {
            for (int i = 0; i < breakthroughs.size(); i++) {
                ImageView imageView = new ImageView(this);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = DeviceUtil.dp2px(this, 10);
                if (i == selectedIndex) {
                    imageView.setImageResource(R.drawable.shape_point_selected_card);
                } else {
                    imageView.setImageResource(R.drawable.shape_point_normal_card);
                }
                imageView.setLayoutParams(params);
                llContainer.addView(imageView);
            }
        } else {
            llContainer.setVisibility(View.GONE);
            tv_container.setVisibility(View.VISIBLE);
        }
        view_pager.clearOnPageChangeListeners();
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The counter and dots follow the position onPageScrolled reports, e.g. position 2
                // shows 3/N. With more than ten cards llContainer holds no dots, so the loop does
                // nothing.
                currentPosition = position + 1;
                tv_container.setText(currentPosition + "/" + breakthroughs.size());
                int childCount = llContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    ImageView imageView = (ImageView) llContainer.getChildAt(i);
                    if (i == position) {
                        imageView.setImageResource(R.drawable.shape_point_selected_card);
                    } else {
                        imageView.setImageResource(R.drawable.shape_point_normal_card);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        if (breakthroughs != null) {
            pageCount = breakthroughs.size();
        }
        // Brings back the last tapped card after a reload, and is 0 on the first load.
        view_pager.setCurrentItem(selectedIndex);
    }


    // ViewPager适配器
    public class ChapterPagerAdapter extends PagerAdapter {

        private ChapterPagerAdapter() {
        }

        @Override
        public int getCount() {
            // The count follows breakthroughs, which setupViewPager always pairs with a fresh
            // adapter.
            return breakthroughs.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated with the application context and no parent, and attached to the container
            // at the end of this method.
            View view = LayoutInflater.from(AppContext.appContext).inflate(R.layout.item_pass_card_viewpager, null);
            TextView tv_num = view.findViewById(R.id.num);
            tv_num.setText("" + (position + 1));
            TextView tv_chapter_title = view.findViewById(R.id.chapter_title);
            String chapterName = breakthroughs.get(position).getChapterName();
            // Names must be non-null, and an empty name leaves the layout's default text.
            if (!chapterName.isEmpty()) {
                tv_chapter_title.setText(chapterName);
            }
            TextView tv_checkpoint_title = view.findViewById(R.id.checkpoint_title);
            String elementName = breakthroughs.get(position).getElementName();
            if (!elementName.isEmpty()) {
                tv_checkpoint_title.setText(elementName);
            }
            ImageView iv_star1 = view.findViewById(R.id.iv_star1);
            ImageView iv_star2 = view.findViewById(R.id.iv_star2);
            ImageView iv_star3 = view.findViewById(R.id.iv_star3);

            // Stars light up from the left, e.g. 2 lights star1 and star2. A value of 0, or any
            // value above 3, leaves all three as in the layout.
            int starNum = breakthroughs.get(position).getStarNum();
            if (starNum == 1) {
                iv_star1.setImageResource(R.drawable.pass_card_big_star);
            } else if (starNum == 2) {
                iv_star1.setImageResource(R.drawable.pass_card_big_star);
                iv_star2.setImageResource(R.drawable.pass_card_big_star);
            } else if (starNum == 3) {
                iv_star1.setImageResource(R.drawable.pass_card_big_star);
                iv_star2.setImageResource(R.drawable.pass_card_big_star);
                iv_star3.setImageResource(R.drawable.pass_card_big_star);
            }

            // The pass flag of card n comes from the stars of card n-1: a previous starNum of 0
            // locks the card, and any positive value unlocks it. Card 0 keeps its flag, and the
            // check below always opens it.
            if (breakthroughs != null) {
                if (position == 0) {

                } else {
                    int star = breakthroughs.get(position - 1).getStarNum();
                    if (star > 0) {
                        chapters.get(position).setIsPass(true);
                    } else {
                        chapters.get(position).setIsPass(false);
                    }
                }
            }
            ChapterBean mBean = chapters.get(position);

            TextView tv_des = view.findViewById(R.id.tv_des);
            TextView tv_open = view.findViewById(R.id.tv_open);
            if (mBean.isIsPass() || position == 0) {
                tv_open.setText("开始闯关");
                tv_des.setVisibility(View.INVISIBLE);
                tv_open.setBackgroundResource(R.drawable.pass_card_button_background_selector);

                tv_open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // When antiShake.check() returns true, the tap is only tracked and nothing
                        // opens.
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // Remembers the tapped card so the reload on return shows it again.
                        selectedIndex = position;
                        Intent intent = new Intent(getApplicationContext(), ChapterActivity.class);
                        intent.putExtra("subjectId", subjectId);
                        intent.putExtra("versionId", versionId);
                        intent.putExtra("position", position);
                        intent.putExtra("knowledgeId", breakthroughs.get(position).getElementId());
                        intent.putExtra("chapterId", breakthroughs.get(position).getChapterId());
                        intent.putExtra("chapterTitle", breakthroughs.get(position).getChapterName());
                        // The whole chapters list goes into the extra, so ChapterBean has to be
                        // serialisable for the intent to carry it.
                        intent.putExtra("list", chapters);
                        startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                // Locked cards get no click listener, so tapping their button does nothing.
                tv_open.setText("未解锁");
                tv_des.setVisibility(View.VISIBLE);
                tv_open.setBackgroundResource(R.drawable.pass_card_button_background_no_shape);

            }
            // The page is added before it is returned, and isViewFromObject treats the view itself
            // as the page key.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
