/*
 * Shows a cropped question photo, sends it to an image search, then fetches full details for the
 * matched questions and pages through them. onCreate displays the static cropBitmap (or a "URI"
 * extra) and calls uploadCropAndSearch. Its success path collects question ids and calls
 * requestQuestionDetails, which stores the questions and calls setupViewPager to build the adapter
 * and the numbered indicator row. Upload errors, an empty search result and a non-200 code from
 * either request show the empty-result panel and relabel the bottom button. An EventBus handler
 * opens a gallery for posted image lists, and onDestroy recycles the shared bitmap and
 * unregisters.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.EventBusMes.RealTestMessage;
import com.brisario.teacher.Fragment.SearchTopicKeyDetailsFragment;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.QuestionObjectBean;
import com.brisario.teacher.modle.SearchTopicPicListBean;
import com.brisario.teacher.modle.SearchTopicPicQuestionBean;
import com.brisario.teacher.utils.CollectionsUtil;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.LogUtils;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.lzy.okgo.callback.StringCallback;

public class SearchTopicPicDetailsActivity extends BaseActivity {
    @BindView(R.id.id_appbarlayout)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.iv_back)
    public ImageView ivBack; //返回
    @BindView(R.id.tv_titile)
    public TextView tvTitle; //标题
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle; //搜题反馈
    @BindView(R.id.vp_analyze)
    public ViewPager vpAnalyze; //分页容器
    @BindView(R.id.ll_search_collection)
    public LinearLayout llSearchCollection; //收藏
    @BindView(R.id.tv_again_search)
    public TextView tvAgainSearch; //重新搜题
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;

    @BindView(R.id.iv_crop_pic)
    public ImageView ivCroppic; //裁剪后图片
    @BindView(R.id.ll_search_empty)
    public LinearLayout llSearchEmpty; //搜索无结果
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    /**
     * Page index handed to the ViewPager when it is first set up. Afterwards onPageSelected keeps
     * it equal to the page shown.
     */
    private int currentPosition; //游标位置tag标识
    /**
     * The launching screen hands this over statically before start. onDestroy recycles and clears
     * it (unless the screen is only recreated), so it must be set again for every launch.
     */
    public static Bitmap cropBitmap;
    private SearchTopicPicPagerAdapter pagerAdapter;
    private FragmentManager fragmentManager;
    private List<SearchTopicPicListBean.DataBean> searchResults; //搜索题目结果列表
    /**
     * Built in search-result order, skipping any result whose source is null. Three results with
     * one null source give two ids.
     */
    private List<Long> questionIds; //搜题结果的题目Ids
    /**
     * Stays null until the detail request succeeds with data. The pager adapter holds this same
     * list reference.
     */
    private List<QuestionObjectBean> questions;
    private double scale;
    private int imageCount;
    private int pendingIndex;
    /**
     * Read only when the indicators are first built, to pick the highlighted one. Later
     * highlighting follows onPageSelected instead.
     */
    private int selectedIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_topic_pic_details);
        ButterKnife.bind(this);
        // The check avoids a second registration if onCreate runs again on an instance that is
        // already registered.
        if (!EventBus.getDefault().isRegistered(this)) { //注册事件
            EventBus.getDefault().register(this);
        }
        fragmentManager = getSupportFragmentManager();
        Intent intent = getIntent();
        // A static cropBitmap wins over the "URI" extra. The upload below only starts when
        // cropBitmap is set, so a URI-only launch shows the image without searching.
        if (cropBitmap != null) {
            ivCroppic.setImageBitmap(cropBitmap);
        } else {
            Uri imageUri = intent.getParcelableExtra("URI");
            if (imageUri != null) {
                ivCroppic.setImageURI(imageUri);
            } else {
                Toast.makeText(this, "没有设置显示图像", Toast.LENGTH_LONG).show();
            }
        }
        setupTitleBar(); //标题栏
        uploadCropAndSearch();
    }

    //上传截图搜题
    private void uploadCropAndSearch() {
        // Without a bitmap nothing is sent, and the screen keeps its initial layout.
        if (cropBitmap != null) {
            // Uses a fixed name in the cache directory, so each search overwrites the previous
            // upload file.
            File file = saveBitmapToFile(cropBitmap, new File(getCacheDir(), "search_cropper.jpg").getPath());
            // OkGo re-sends the request up to five times before onError runs.
            PostRequest<String> stringPostRequest = HttpRequests.postFile(ApiUrls.queryHitFileUrl(), file, "search_cropper.jpg.jpg").retryCount(5);
            stringPostRequest.execute(new StringCallback() {
                @Override
                public void onError(Response<String> response) {
                    llSearchEmpty.setVisibility(View.VISIBLE);
                    tvAgainSearch.setText("重新搜题");
                }

                @Override
                public void onSuccess(Response<String> response) {
                    LogUtils.i("图片搜索==", response.body());
                    SearchTopicPicListBean picListBean = new Gson().fromJson(response.body(), SearchTopicPicListBean.class);
                    // A code of 200 alone is not enough: the data list must also be non-empty
                    // before the detail request is made.
                    if (picListBean.getCode() == 200) {
                        if (picListBean.getData() != null && picListBean.getData().size() > 0) {
                            llSearchEmpty.setVisibility(View.GONE);
                            tvAgainSearch.setText("再搜一题");
                            rlBottom.setVisibility(View.VISIBLE);
                            searchResults = picListBean.getData(); //搜索到的题目结果
                            questionIds = new ArrayList<>();
                            for (SearchTopicPicListBean.DataBean item : searchResults) {
                                if (item.getSource() != null) {
                                    questionIds.add(item.getSource().getId()); //题目Id列表
                                }
                            }
                            // The pager is built only after this second request returns, so a
                            // search hit whose details fail leaves the pager empty.
                            requestQuestionDetails();
                        } else {
                            llSearchEmpty.setVisibility(View.VISIBLE);
                            tvAgainSearch.setText("重新搜题");
                        }
                    } else {
                        // Same empty state as an upload error, plus the server's message as a
                        // toast.
                        llSearchEmpty.setVisibility(View.VISIBLE);
                        tvAgainSearch.setText("重新搜题");
                        Toast.makeText(SearchTopicPicDetailsActivity.this, picListBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }

    }

    /**
     * Adds one numbered TextView per question to llContainer, with a 30dp gap before every one
     * except the first. For three questions this gives "1", "2", "3", with "1" highlighted while
     * selectedIndex is 0. Tapping an indicator moves the pager, and the pager's listener then
     * restyles all indicators.
     */
    private void setupPageIndicator() {
        for (int i = 0; i < questions.size(); i++) {
            TextView tvIndicator = new TextView(this); //底部游标
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                params.leftMargin = DeviceUtil.dp2px(this, 30);
            }
            tvIndicator.setText(String.valueOf((i + 1)));
            tvIndicator.setGravity(Gravity.CENTER);
            if (i == selectedIndex) { //选中当前页，游标显示
                tvIndicator.setBackgroundResource(R.drawable.shape_oval_search_topic_pic_choose_yes_bg);
                tvIndicator.setTextColor(Color.parseColor("#924B00"));
            } else { //未选中当前页，游标显示
                tvIndicator.setBackgroundResource(R.drawable.shape_oval_search_topic_pic_choose_no_bg);
                tvIndicator.setTextColor(Color.parseColor("#D4AC00"));
            }
            tvIndicator.setLayoutParams(params);
            llContainer.addView(tvIndicator);
            // A per-iteration copy lets each click listener capture its own page index.
            int currentIndex = i;
            tvIndicator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    vpAnalyze.setCurrentItem(currentIndex); //游标联动
                }
            });
        }

    }

    //====================================标题栏==================================
    private void setupTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("题目详情");
        ivBack.setOnClickListener(view -> finish());
        tvLeftTitle.setVisibility(View.VISIBLE);
        tvLeftTitle.setText("搜题反馈");
        tvLeftTitle.setTextColor(Color.parseColor("#6D7278"));
        tvLeftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //搜资源反馈
                Intent intent = new Intent(SearchTopicPicDetailsActivity.this, SearchTopicFeedbackActivity.class);
                startActivity(intent);
            }
        });
    }

    private void setupViewPager() {
        pagerAdapter = new SearchTopicPicPagerAdapter(fragmentManager, questions);
        vpAnalyze.setAdapter(pagerAdapter);
        // Runs before the listener is added, so the initial page does not trigger onPageSelected.
        // The first highlight comes from setupPageIndicator.
        vpAnalyze.setCurrentItem(currentPosition);
        vpAnalyze.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                int childCounts = llContainer.getChildCount();
                for (int i = 0; i < childCounts; i++) {
                    // Each child is cast to TextView, so llContainer must hold only the indicators
                    // added by setupPageIndicator.
                    TextView childAt = (TextView) llContainer.getChildAt(i);
                    if (i == position) {
                        childAt.setBackgroundResource(R.drawable.shape_oval_search_topic_pic_choose_yes_bg);
                        childAt.setTextColor(Color.parseColor("#924B00"));
                    } else {
                        childAt.setBackgroundResource(R.drawable.shape_oval_search_topic_pic_choose_no_bg);
                        childAt.setTextColor(Color.parseColor("#D4AC00"));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Runs last because the indicators read questions.size().
        setupPageIndicator();
    }


    @OnClick({R.id.ll_search_collection, R.id.tv_again_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search_collection: //收藏
                break;
            case R.id.tv_again_search:  //再搜一题
                // Closing this screen returns to the one that launched it, where a new crop can be
                // taken.
                this.finish();
                break;
        }
    }

    /**
     * Creates pages on demand from the shared questions list. FragmentStatePagerAdapter saves and
     * destroys off-screen fragments, so getItem may be called again for the same position.
     */
    public class SearchTopicPicPagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<SearchTopicKeyDetailsFragment> fragments = new ArrayList<>();
        public String title;
        public List<QuestionObjectBean> questions;

        public SearchTopicPicPagerAdapter(FragmentManager fm, List<QuestionObjectBean> questions) {
            super(fm);
            this.questions = questions;
            // Four placeholders start the list. Each getItem appends one fragment and removes the
            // oldest, so the list always holds four entries with the newest last.
            fragments.add(new SearchTopicKeyDetailsFragment());
            fragments.add(new SearchTopicKeyDetailsFragment());
            fragments.add(new SearchTopicKeyDetailsFragment());
            fragments.add(new SearchTopicKeyDetailsFragment());
        }

        @Override
        public Fragment getItem(int position) {
            // The fragment reads its question and paging data from these arguments. For position 1
            // of three questions, currentNo is 1 and size is 3.
            Bundle args = new Bundle();
            args.putSerializable("Itemlist", questions.get(position)); //题目实体类
            args.putInt("currentNo", position); //当前第几页
            args.putInt("size", questions.size()); //总页数
            SearchTopicKeyDetailsFragment fragment = new SearchTopicKeyDetailsFragment();
            fragment.setArguments(args);
            fragments.add(fragment);
            fragments.remove(0);
            return fragment;
        }

        @Override
        public int getCount() {
            // Before details arrive, questions is null and the pager has no pages.
            return questions == null ? 0 : questions.size();
        }


        @Override
        public int getItemPosition(Object object) {
            //返回POSITION_NONE使页面在刷新时重建
            if (object.getClass().getName().equals(SearchTopicKeyDetailsFragment.class.getName())
                    || object.getClass().getName().equals(SearchTopicKeyDetailsFragment.class.getName())) {
                // Fragments of this class report POSITION_NONE, so a notifyDataSetChanged call
                // rebuilds them instead of reusing them.
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycling runs after super.onDestroy. Any other holder of the same Bitmap can no longer
        // draw it. A configuration change keeps it for the recreated screen, which shows and
        // searches it again.
        if (!isChangingConfigurations()) {
            recycleCropBitmap();
        }
        // This pairs with the registration in onCreate. Without it, EventBus would keep a
        // reference to the destroyed screen and keep delivering events to it.
        if (EventBus.getDefault().isRegistered(this)) { //移除做了注册的事件
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 请求题目详情
     */
    private void requestQuestionDetails() {
        HashMap map = new HashMap<>();
        map.put("ids", questionIds);
        // The body is JSON of the form {"ids":[...]}. Tagging the request with this screen
        // associates it with the screen in OkGo.
        PostRequest<String> stringPostRequest = HttpRequests.postJson(ApiUrls.examQuestionQueryListUrl(), new Gson().toJson(map)).tag(this);
        stringPostRequest.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("多个题目==", response.body());
                SearchTopicPicQuestionBean pictureQuestionBean = new Gson().fromJson(response.body(), SearchTopicPicQuestionBean.class);
                if (pictureQuestionBean.getCode() == 200) {
                    // A 200 response with an empty list leaves the screen without pages and
                    // without the empty panel.
                    if (!CollectionsUtil.isEmpty(pictureQuestionBean.getData())) {
                        questions = pictureQuestionBean.getData();
                        setupViewPager();
                    }
                } else {
                    llSearchEmpty.setVisibility(View.VISIBLE);
                    tvAgainSearch.setText("重新搜题");
                    Toast.makeText(SearchTopicPicDetailsActivity.this, pictureQuestionBean.getMsg(), Toast.LENGTH_SHORT).show();

                }

            }
        });
    }

    //==========================================BitmapToFile============
    public static File saveBitmapToFile(Bitmap bitmap, String filepath) {
        // Writes the bitmap as a quality-70 JPEG to filepath, overwriting any existing file. On
        // IOException the stack trace is printed and the same File is still returned, whether or
        // not it was fully written.
        File file = new File(filepath);//将要保存图片的路径
        try {
            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Delivered on the main thread so it can start an activity. Priority 100 places it ahead of
     * lower-priority subscribers for the same event on that thread mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onMainEventBus(RealTestMessage message) {
        // A message without an image list is ignored. Otherwise the gallery opens at the message's
        // position.
        if (message.list != null) {
            LogUtils.i("大图--", message.list.toString());
            Intent intent = new Intent(SearchTopicPicDetailsActivity.this, ImageGalleryActivity.class);
            intent.putExtra("position", message.position);
            intent.putStringArrayListExtra("images", message.list);
            startActivity(intent);
        }
    }

    /**
     * Setting the field to null lets a later onCreate fall back to the "URI" extra instead of
     * drawing a recycled bitmap.
     */
    private void recycleCropBitmap() {
        if (cropBitmap != null) { //回收截图bitmap
            cropBitmap.recycle();
            cropBitmap = null;
        }
    }
}
