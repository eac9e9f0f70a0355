/*
 * Shows the wrong-answer questions for one knowledge point, one question per ViewPager page, and
 * lets the user favourite, unfavourite or remove the current question. onCreate reads knowledgeId
 * and calls loadWrongQuestions. On a 200 response, handleQuestionList parses the list into
 * dataList, posts the item ids to fetch notes, copies each note onto its question, and only then
 * calls setupViewPager. The pager listener moves currentPosition and currentItemId. The collect
 * and remove requests send currentItemId, and their callbacks find the item again by id before
 * changing dataList.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.EventBusMes.RealTestMessage;
import com.brisario.teacher.Fragment.PractiseItemFragment;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ErroPracItemBean;
import com.brisario.teacher.modle.NoteBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.CollectionsUtil;
import com.brisario.teacher.utils.LogUtils;

import androidx.annotation.NonNull;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import com.lzy.okgo.callback.StringCallback;

public class ErroPractiseItemActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.vp_erro)
    public ViewPager vp_erro;
    @BindView(R.id.tv_add)
    public TextView tvAdd;
    @BindView(R.id.iv_add)
    public ImageView ivAdd;
    private FragmentManager fragmentManager;
    private PractiseItemPagerAdapter pagerAdapter;

    private int knowledgeId;
    /**
     * Null until a non-empty question list arrives. getCount reports 0 while it is null, so the
     * pager builds no pages before it is set, and the position accessors check it before indexing.
     */
    private List<ErroPracItemBean.DataBean> dataList;
    /**
     * Index of the page on screen. It starts at 0, is set by onPageSelected, and is lowered by
     * removeQuestion when an earlier question is removed.
     */
    private int currentPosition = 0;
    /**
     * Item id read from dataList at currentPosition on each onPageScrolled callback. It keeps its
     * default until the first such callback, and the collect, uncollect and remove requests all
     * send this value.
     */
    private int currentItemId;

    private Unbinder unbinder;

    @Override
    @NonNull
    public AppCompatDelegate getDelegate() {
        // Returns the skin-aware delegate in place of the default AppCompat one.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erro_practise_item);
        // Binding must come after setContentView so the @BindView fields and click handlers find
        // their views. The returned Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        // Defaults to 0 when the extra is absent. It is sent with the list and favourite requests
        // and passed to every page.
        knowledgeId = getIntent().getIntExtra("knowledgeId", 0);
        fragmentManager = getSupportFragmentManager();
        // EventBus throws if a subscriber is registered twice, and the check prevents that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initTitleBar();
        // Starts the asynchronous chain that ends in setupViewPager. The pager has no adapter
        // until both the list request and the notes request return code 200.
        loadWrongQuestions();

        setupSkinControls(true,true);
    }


    @Override
    public void onDestroy() {

        super.onDestroy();

        // After unbind the bound view fields are null, so a late callback that reaches
        // setupViewPager or updateCollectButton sees null views and skips them.
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Opens the image gallery at the tapped index when a RealTestMessage carries an image list.
     * Priority 100 delivers it here before lower-priority subscribers.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(RealTestMessage mainMessage) {
        if (mainMessage.list != null) {
            LogUtils.i("大图--", mainMessage.list.toString());
            Intent intent = new Intent(this, ImageGalleryActivity.class);
            intent.putExtra("position", mainMessage.position);
            intent.putStringArrayListExtra("images", mainMessage.list);
            startActivity(intent);
        }
    }


    private void loadWrongQuestions() {

        HttpParams params = new HttpParams();
        params.put("knowledgeId", knowledgeId);
        // The body is first read as SimpleBean only to check the code. It is then parsed again in
        // full by handleQuestionList. A non-200 code shows the server message.
        HttpRequests.<String>get(ApiUrls.faultItemUrl(), params)
                .tag(ErroPractiseItemActivity.this)
                .execute(new JsonCallback(ErroPractiseItemActivity.this){
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("我的错题题目==",response.body());
                        SimpleBean objt = new Gson().fromJson(response.body(), SimpleBean.class);
                        if (objt.getCode() == 200) {
                            handleQuestionList(response.body());
                        }else {
                            Toast.makeText(getApplicationContext(),objt.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void initTitleBar(){
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("我的错题");
    }


    /**
     * 初始化ViewPager及页面切换监听
     * */
    private void setupViewPager() {
        // Refreshes the favourite label for currentPosition, which is 0 on first load because
        // dataList has just been filled.
        updateCollectButton();
        pagerAdapter = new PractiseItemPagerAdapter(fragmentManager);
        // Stops here if the views were unbound before the notes response arrived, so no adapter is
        // attached.
        if (vp_erro == null) return;
        vp_erro.setAdapter(pagerAdapter);
        vp_erro.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Reads the item at currentPosition rather than the scrolled position. After page
                // 2 is selected, scroll callbacks set currentItemId to
                // dataList.get(2).getItemId().
                if (dataList != null && dataList.size() > 0) {
                    currentItemId = dataList.get(currentPosition).getItemId();
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The index must be stored before updateCollectButton runs, because that method
                // reads dataList at currentPosition.
                currentPosition = position;
                updateCollectButton();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void handleQuestionList(String response) {
        //1.将试卷的题目加载到ViewPager中
        ErroPracItemBean questionList = new Gson().fromJson(response,ErroPracItemBean.class);
        if(!CollectionsUtil.isEmpty(questionList.getData())){
            dataList = questionList.getData();

            // Builds {"questionIdsList": [...]} in list order for the notes lookup. For example,
            // items 11 and 12 give [11, 12].
            HashMap map = new HashMap();
            ArrayList<Integer> itemList = new ArrayList<>();
            for (ErroPracItemBean.DataBean questions: dataList) {
                itemList.add(questions.getItemId());
            }

            map.put("questionIdsList",itemList);

            HttpRequests.<String>postJson(ApiUrls.questionNotesListByIdsUrl(), new Gson().toJson(map))
                    .tag(ErroPractiseItemActivity.this)
                    .execute(new JsonCallback(ErroPractiseItemActivity.this){
                        @Override
                        public void onSuccess(Response<String> response) {
                            LogUtils.i("笔记====：",response.body());
                            NoteBean objt = new Gson().fromJson(response.body(), NoteBean.class);
                            if (objt.getCode() == 200) {
                                if(!CollectionsUtil.isEmpty(objt.getData())){
                                    // Copies each note onto every question whose itemId equals the
                                    // note's questionId. Questions without a note keep their
                                    // current value. An empty note list still leads on to
                                    // setupViewPager.
                                    for (NoteBean.DataBean dataBean:
                                            objt.getData()) {
                                        for (ErroPracItemBean.DataBean data:dataList
                                             ) {
                                            if(dataBean.getQuestionId() == data.getItemId()){
                                                data.setNote(dataBean.getNote());
                                            }
                                        }
                                    }
                                }
                                //2.初始化VP控件
                                setupViewPager();
                            }else {
                                Toast.makeText(getApplicationContext(),objt.getMsg(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    });



        }
        else {
            Toast.makeText(getApplicationContext(),questionList.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    //fragment的适配器
    public class PractiseItemPagerAdapter extends FragmentStatePagerAdapter {
        public PractiseItemPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Creates a fresh PractiseItemFragment on each call. It receives the question bean, its
         * index, the total count and knowledgeId as arguments.
         */
        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();

            args.putSerializable("Itemlist", (Serializable) dataList.get(position));
            args.putInt("currentNo", position);
            args.putInt("size", dataList.size());
            args.putInt("knowledgeId", knowledgeId);
            Fragment f = new PractiseItemFragment();
            f.setArguments(args);

            return f;
        }

        @Override
        public int getCount() {
            return dataList == null ? 0 : dataList.size();
        }

        /**
         * Returning null keeps page states out of the saved activity state, so pages are rebuilt
         * from getItem after recreation.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        /**
         * Reporting POSITION_NONE for PractiseItemFragment makes notifyDataSetChanged destroy and
         * recreate every page, so removals and changed flags show up. Any other object gets the
         * default answer.
         */
        @Override
        public int getItemPosition(Object object) {
            String className = object.getClass().getName();
            if (className.equals(PractiseItemFragment.class.getName())) {
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }
    }

    /**
     * Sets the label and icon from the isFav flag of the question at currentPosition. It does
     * nothing while dataList is empty or tvAdd is unbound.
     */
    private void updateCollectButton() {
        if (dataList != null && dataList.size() > 0) {
            if (tvAdd != null){
                if (dataList.get(currentPosition).isIsFav()) {
                    tvAdd.setText("已收藏");
                    ivAdd.setBackgroundResource(R.drawable.collection_yes);
                } else {
                    tvAdd.setText("收藏");
                    ivAdd.setBackgroundResource(R.drawable.collection);
                }
            }

        }
    }

    @OnClick({R.id.iv_back, R.id.ll_add, R.id.ll_remove})
    public void onViewClicked(View view) {
        // When antiShake.check reports true the click is dropped.
        if(antiShake.check(view.getId())){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.ll_add:
                // Picks the request from the current question's cached flag. The request is
                // asynchronous, so the pages below are rebuilt before the flag changes.
                if (dataList != null && dataList.size() > 0) {
                    if (dataList.get(currentPosition).isIsFav()) {
                        cancelCollect();
                    } else {
                        collectQuestion();
                    }

                    // Recreates all pages through getItemPosition and then returns the pager to
                    // the same index.
                    if (pagerAdapter != null) {
                        pagerAdapter.notifyDataSetChanged();
                        vp_erro.setCurrentItem(currentPosition);
                    }
                }
                break;

            case R.id.ll_remove:
                removeQuestion();
                break;
        }
    }

    public void collectQuestion(){
        // The id is captured at send time so the response updates the question it was sent for,
        // even if the user has paged away meanwhile.
        final int itemId = currentItemId;
        Map map = new HashMap<>();
        map.put("knowledgeId", knowledgeId);
        map.put("itemId", currentItemId);

        HttpRequests.<String>postJson(ApiUrls.favItemAddUrl(), new Gson().toJson(map))
                .tag(ErroPractiseItemActivity.this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("收藏的错题题目==",response.body());
                        SimpleBean objt = new Gson().fromJson(response.body(), SimpleBean.class);
                        if (objt.getCode() == 200) {
                            // The question is found again by id because its index may have
                            // shifted. If the id is gone, only the label is refreshed.
                            int idx = indexOfItem(itemId);
                            if (idx >= 0) dataList.get(idx).setIsFav(true);
                            updateCollectButton();
                            Toast.makeText(getApplicationContext(),"收藏成功",Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getApplicationContext(),objt.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Returns the stored answer tag for a page, or 0 while no list is loaded. A loaded list
     * requires position to be in range.
     */
    public int getAnswerTag2(int position){
        if(dataList != null && dataList.size() > 0){
            return dataList.get(position).getAnswerTag();
        }

        return 0;
    }

    /**
     * Returns the clicked flag for a page, or false while no list is loaded.
     */
    public boolean isClicked2(int position){
        if(dataList != null && dataList.size() > 0){
            return dataList.get(position).isClicked();
        }
        return false;
    }

    public void removeQuestion(){
        // Captured for the response so the removed question is looked up by id, not by the index
        // at send time.
        final int itemId = currentItemId;
        HttpParams params = new HttpParams();
        params.put("itemId", currentItemId);
        HttpRequests.<String>delete(ApiUrls.faultItemRemoveUrl(), params)
                .tag(ErroPractiseItemActivity.this)
                .execute(new JsonCallback(ErroPractiseItemActivity.this){
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("移除的错题题目==",response.body());
                        SimpleBean objt = new Gson().fromJson(response.body(), SimpleBean.class);
                        if (objt.getCode() == 200) {
                            // The sticky post lets subscribers that register later still receive
                            // the removal notice.
                            EventBus.getDefault().postSticky(new MainMessage("删除错题成功"));
                            Toast.makeText(getApplicationContext(),"移除成功",Toast.LENGTH_SHORT).show();
                            if(dataList != null && dataList.size() > 0 ){
                                // Removing the only remaining question empties the pager and
                                // closes the screen.
                                if(dataList.size() == 1){
                                    dataList.remove(0);
                                    pagerAdapter.notifyDataSetChanged();
                                    finish();
                                }else {
                                    try {
                                        int idx = indexOfItem(itemId);
                                        if (idx >= 0) {
                                            dataList.remove(idx);
                                            // Keeps the same question on screen when an earlier
                                            // one is removed. For example, if index 3 is on screen
                                            // and index 1 is removed, currentPosition becomes 2.
                                            // If the question on screen is itself removed,
                                            // currentPosition stays unchanged.
                                            if (idx < currentPosition) currentPosition--;
                                            pagerAdapter.notifyDataSetChanged();
                                            vp_erro.setCurrentItem(currentPosition);
                                            updateCollectButton();
                                        }
                                    }catch (Exception e){
                                        LogUtils.i(e.toString());
                                    }
                                }
                            }
                        }else {
                            Toast.makeText(getApplicationContext(),objt.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
        });

    }

    public void cancelCollect(){
        // Captured for the same reason as in collectQuestion: the response then clears the flag on
        // the question the request named.
        final int itemId = currentItemId;
        HttpParams params = new HttpParams();
        params.put("knowledgeId", knowledgeId);
        params.put("itemId", currentItemId);

        HttpRequests.<String>delete(ApiUrls.favItemRemoveUrl(), params)
                .tag(ErroPractiseItemActivity.this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("取消收藏的错题题目==",response.body());
                        SimpleBean objt = new Gson().fromJson(response.body(), SimpleBean.class);
                        if (objt.getCode() == 200) {
                            int idx = indexOfItem(itemId);
                            if (idx >= 0) dataList.get(idx).setIsFav(false);
                            updateCollectButton();
                            Toast.makeText(getApplicationContext(),"取消收藏成功",Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getApplicationContext(),objt.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Linear search that returns the first index whose itemId matches, or -1 when dataList is null
     * or has no such id. For items [11, 12, 13], id 12 gives 1.
     */
    private int indexOfItem(int itemId) {
        if (dataList == null) return -1;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getItemId() == itemId) return i;
        }
        return -1;
    }

    /**
     * Stores the clicked flag for a page. It is ignored while no list is loaded.
     */
    public void setClicked2(int position,boolean clicked){
        if(dataList != null && dataList.size() > 0){
            dataList.get(position).setClicked(clicked);
        }
    }

    /**
     * Stores the answer tag for a page. It is ignored while no list is loaded.
     */
    public void setAnswerTag2(int position,int answerTag){
        if(dataList != null && dataList.size() > 0){
            dataList.get(position).setAnswerTag(answerTag);
        }
    }

    /**
     * Stores the answer text on the current question only when type is 3. Every other type is
     * ignored.
     */
    public void setResultForType(String myresult, int type) {

        switch (type) {
            case 3:

                dataList.get(currentPosition).setMyResult(myresult);
                break;
        }


    }
}
