/*
 * Runs a card-flip prize draw: it loads six prizes for a course gift pack, lays them on six
 * flippable cards, lets the user reveal up to three, reports each reveal to the server, then
 * claims the reward and offers sharing. loadRewardData fills shuffledPrizes, whose index i drives
 * card i+1 through bindPrizes, applyPrizeState and revealUnflipped. onViewClicked passes a 1-based
 * position to onCardClicked, which swaps the first pending prize into the clicked slot before
 * submitFlip reports it. flipCount, isFlipped, pendingIndexes and the snapshot fields are shared
 * between the click handlers and the network callbacks, so a failed report must go through
 * restoreBeforeFlip. Every card turn goes through flipCard, which rebuilds the animator fields
 * before animateFlip or animateFlipReverse reads them.
 */
package com.brisario.teacher.Activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.model.Response;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.GiftRewardBean;
import com.brisario.teacher.modle.GiftShareBean;
import com.brisario.teacher.modle.ProcessPushBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds every view bound by ButterKnife in onCreate. The card views come in parallel groups of
 * six, where the unsuffixed or 1 member belongs to card 1 and suffix n to card n, matching index
 * n-1 of shuffledPrizes.
 */
public class GiftRewardActivity extends Activity {
    /**
     * Created in onCreate and checked by onViewClicked with the tapped view id, so repeated quick
     * taps on a card are dropped.
     */
    private AntiShake antiShake;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.ll_root)
    public LinearLayout llRoot;

    /**
     * Two faces of each card; flipCard animates one out and the other in.
     */
    @BindView(R.id.flop1_front)
    public RelativeLayout flop1Front;
    @BindView(R.id.flop1_back)
    public RelativeLayout flop1Back;
    @BindView(R.id.flop1_front1)
    public RelativeLayout flop1Front1;
    @BindView(R.id.flop2_front)
    public RelativeLayout flop2Front;
    @BindView(R.id.flop2_back)
    public RelativeLayout flop2Back;
    @BindView(R.id.flop3_front)
    public RelativeLayout flop3Front;
    @BindView(R.id.flop3_back)
    public RelativeLayout flop3Back;
    @BindView(R.id.flop4_front)
    public RelativeLayout flop4Front;
    @BindView(R.id.flop4_back)
    public RelativeLayout flop4Back;
    @BindView(R.id.flop5_front)
    public RelativeLayout flop5Front;
    @BindView(R.id.flop5_back)
    public RelativeLayout flop5Back;
    @BindView(R.id.flop6_front)
    public RelativeLayout flop6Front;
    @BindView(R.id.flop6_back)
    public RelativeLayout flop6Back;

    /**
     * Clickable containers of the six cards: onViewClicked is bound to them, the flip animator
     * listeners toggle their clickable state, and animateCardToCorner moves them.
     */
    @BindView(R.id.flop_root1)
    public RelativeLayout flopRoot1;
    @BindView(R.id.flop_root2)
    public RelativeLayout flopRoot2;
    @BindView(R.id.flop_root3)
    public RelativeLayout flopRoot3;
    @BindView(R.id.flop_root4)
    public RelativeLayout flopRoot4;
    @BindView(R.id.flop_root5)
    public RelativeLayout flopRoot5;
    @BindView(R.id.flop_root6)
    public RelativeLayout flopRoot6;

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_title2)
    public TextView tvTitle2;
    @BindView(R.id.tv_title3)
    public TextView tvTitle3;
    @BindView(R.id.tv_title4)
    public TextView tvTitle4;
    @BindView(R.id.tv_title5)
    public TextView tvTitle5;
    @BindView(R.id.tv_title6)
    public TextView tvTitle6;

    @BindView(R.id.tv_des)
    public TextView tvDes;
    @BindView(R.id.tv_des2)
    public TextView tvDes2;
    @BindView(R.id.tv_des3)
    public TextView tvDes3;
    @BindView(R.id.tv_des4)
    public TextView tvDes4;
    @BindView(R.id.tv_des5)
    public TextView tvDes5;
    @BindView(R.id.tv_des6)
    public TextView tvDes6;

    /**
     * Shown by bindPrizes(1) only on cards whose prize has drawCate 2; bindPrizes(0) leaves them
     * as they are.
     */
    @BindView(R.id.flop_bg)
    public ImageView flopBg;
    @BindView(R.id.flop_bg2)
    public ImageView flopBg2;
    @BindView(R.id.flop_bg3)
    public ImageView flopBg3;
    @BindView(R.id.flop_bg4)
    public ImageView flopBg4;
    @BindView(R.id.flop_bg5)
    public ImageView flopBg5;
    @BindView(R.id.flop_bg6)
    public ImageView flopBg6;


    @BindView(R.id.iv_thumb)
    public ImageView ivThumb;
    @BindView(R.id.iv_thumb2)
    public ImageView ivThumb2;
    @BindView(R.id.iv_thumb3)
    public ImageView ivThumb3;
    @BindView(R.id.iv_thumb4)
    public ImageView ivThumb4;
    @BindView(R.id.iv_thumb5)
    public ImageView ivThumb5;
    @BindView(R.id.iv_thumb6)
    public ImageView ivThumb6;

    /**
     * Result-screen views shown by showWinResult; tvSign and tvNum are also reused during the draw
     * for the action button and the remaining-flips text.
     */
    @BindView(R.id.ll_suc)
    public LinearLayout llSuc;
    @BindView(R.id.iv_title)
    public ImageView ivTitle;
    @BindView(R.id.tv_sign)
    public TextView tvSign;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.ll_root1)
    public LinearLayout llRoot1;
    @BindView(R.id.tv_no)
    public TextView tvNo;
    @BindView(R.id.tv_ok)
    public TextView tvOk;


    /**
     * Show the first three lucky prizes, filled once by bindGainPrizes when the detail loads.
     */
    @BindView(R.id.iv_thumb_gain)
    public ImageView ivThumbGain;
    @BindView(R.id.iv_thumb_gain2)
    public ImageView ivThumbGain2;
    @BindView(R.id.iv_thumb_gain3)
    public ImageView ivThumbGain3;
    @BindView(R.id.tv_title_gain)
    public TextView tvTitleGain;
    @BindView(R.id.tv_title_gain2)
    public TextView tvTitleGain2;
    @BindView(R.id.tv_title_gain3)
    public TextView tvTitleGain3;
    @BindView(R.id.tv_des_gain)
    public TextView tvDesGain;
    @BindView(R.id.tv_des_gain2)
    public TextView tvDesGain2;
    @BindView(R.id.tv_des_gain3)
    public TextView tvDesGain3;



    /**
     * All three come from the launching intent and read 0 when missing; courseId and giftPackId
     * key the detail request, and all three go into both share requests.
     */
    private long giftPackId;
    private long courseId;
    private long activityId;

    // 翻转一次+1
    private int flipCount;
    /**
     * Toggled by flipAll after it starts all six flips, so the six flips of one call share one
     * direction; the in-animator end listener reads it later to decide whether cards end up
     * clickable.
     */
    private boolean isFlipped;

    /**
     * Rebuilt by configureFlipAnimators on every flipCard call and started at once, so each card
     * runs its own pair; the fields only hold the latest pair.
     */
    private AnimatorSet outAnimator;
    private AnimatorSet inAnimator;

    /**
     * Set only when the detail request succeeds; applyPrizeState, submitFlip, claimReward and
     * showWinResult all read it.
     */
    private GiftRewardBean.DataBean rewardData;
    private List<GiftRewardBean.DataBean.LuckyPrizesBean> luckyPrizes;
    private List<GiftRewardBean.DataBean.LuckyPrizesBean> impossiblePrizes;
    /**
     * Impossible prizes followed by lucky prizes, then shuffled or reordered; index i is the prize
     * on card i+1, and the binding methods read indexes 0 to 5, so the server must return six
     * prizes in total.
     */
    private ArrayList<GiftRewardBean.DataBean.LuckyPrizesBean> shuffledPrizes;

    /**
     * 0-based indexes into shuffledPrizes of prizes with drawCate 1 whose position is still 0;
     * onCardClicked takes the first one on each tap and rebuilds the list afterwards.
     */
    private List<Integer> pendingIndexes = new ArrayList<>(3);

    // 上报前的奖品顺序和未翻开位置，上报失败时恢复
    private ArrayList<GiftRewardBean.DataBean.LuckyPrizesBean> prizesBeforeFlip;
    private List<Integer> pendingBeforeFlip;


    // 抽奖详情
    private void loadRewardData() {
        // Requests the draw detail for this course and gift pack, tagged with this activity. The
        // callback builds shuffledPrizes, picks one of three screens (already claimed, never
        // drawn, partly drawn) and finally records the pending prizes for whichever screen was
        // chosen.
        HttpParams httpParams = new HttpParams();
        httpParams.put("courseId", courseId);
        httpParams.put("giftPackId", giftPackId);
        GetRequest getRequest = HttpRequests.get(ApiUrls.giftPackDrawDetailUrl(), httpParams).tag(this);

        getRequest.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("抽奖卡片----", response.body());

                GiftRewardBean giftRewardBean = new Gson().fromJson(response.body(), GiftRewardBean.class);

                if (giftRewardBean.getCode() == 200) {
                    if (giftRewardBean.getData() != null) {
                        rewardData = giftRewardBean.getData();
                        impossiblePrizes = rewardData.getImpossiblePrizes();
                        luckyPrizes = rewardData.getLuckyPrizes();
                        // A new list is built, so shuffling and swapping reorder only
                        // shuffledPrizes and not the lists held by rewardData; the prize objects
                        // themselves are shared.
                        shuffledPrizes = new ArrayList<>();
                        shuffledPrizes.addAll(impossiblePrizes);
                        shuffledPrizes.addAll(luckyPrizes);

                        // bindGainPrizes reads three entries, so luckyPrizes must hold at least
                        // three.
                        bindGainPrizes(luckyPrizes);

                        llRoot.setVisibility(View.VISIBLE);
                        //已领取
                        if (rewardData.getReceiveStatus() == 1) {
                            // receiveStatus 1 means the reward was already claimed, so the card
                            // area is skipped and the result screen shown directly.
                            showWinResult();
                        } else {
                            //未领取
                            rlRoot.setVisibility(View.VISIBLE);
                            llRoot1.setVisibility(View.GONE);

                            //未翻牌
                            if (rewardData.getDrawStatus() == 0) {
                                // 打乱
                                Collections.shuffle(shuffledPrizes);

                                // bindPrizes(0) fills names, descriptions and thumbnails without
                                // touching the backgrounds; finishFlipping then turns all six
                                // cards and waits for tvSign.
                                bindPrizes(0);

                                finishFlipping();
                            } else {
                                //  已翻牌位置
                                int hasPosition;
                                // Maps each list index to its stored slot, converting the 1-based
                                // position to 0-based. Example: positions [0,3,0,0,1,0] give {1→2,
                                // 4→0}; a position of 0 marks a prize not drawn yet.
                                Map<Integer, Integer> positionMap = new HashMap<>();
                                int index = 0;
                                for (GiftRewardBean.DataBean.LuckyPrizesBean shuffledPrize : shuffledPrizes) {
                                    hasPosition = shuffledPrize.getPosition();
                                    // 有值就放
                                    if (hasPosition != 0) {
                                        // hasPosition-1  键值对
                                        positionMap.put(index, hasPosition - 1);
                                    }
                                    index++;
                                }


                                // 排序
                                if (!positionMap.isEmpty()) {
                                    // 重新排序后数据
                                    ArrayList<GiftRewardBean.DataBean.LuckyPrizesBean> resorts = new ArrayList<>(Arrays.asList(null, null, null, null, null, null));

                                    // resorts starts as six nulls; removes keeps list indexes not
                                    // yet placed and resortsList keeps slots not yet filled. In
                                    // the example, resorts[2] gets prize 1 and resorts[0] prize 4,
                                    // leaving removes [0,2,3,5] and resortsList [1,3,4,5].
                                    Set<Map.Entry<Integer, Integer>> entries = positionMap.entrySet();
                                    List<Integer> removes = new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5));
                                    List<Integer> resortsList = new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5));

                                    for (Map.Entry<Integer, Integer> entry : entries) {
                                        // 排序后  直接放 原位置
                                        resorts.set(entry.getValue(), shuffledPrizes.get(entry.getKey()));
                                        // Keys and values are Integer, so List.remove(Object)
                                        // drops that value from the list rather than the element
                                        // at that index.
                                        removes.remove(entry.getKey());
                                        resortsList.remove(entry.getValue());
                                    }
                                    // 剩下的数据
                                    if (!resortsList.isEmpty()) {
                                        // Pairs leftover prizes with empty slots in order, so in
                                        // the example prizes 0, 2, 3 and 5 land in slots 1, 3, 4
                                        // and 5; the slots are filled only when both lists have
                                        // the same size.
                                        if (removes.size() == resortsList.size()) {
                                            for (int i = 0; i < resortsList.size(); i++) {
                                                // 新的位置   原来位置
                                                resorts.set(resortsList.get(i), shuffledPrizes.get(removes.get(i)));
                                            }
                                        }
                                    }
                                    // Replaces the list so index i again matches card i+1; when no
                                    // prize has a position, the server order is kept and nothing
                                    // is shuffled.
                                    shuffledPrizes = resorts;
                                }


                                // Rebinding must follow the reorder so each card shows the prize
                                // now at its index; applyPrizeState then reveals the cards already
                                // drawn.
                                bindPrizes(0);

                                applyPrizeState(shuffledPrizes);
                            }
                        }

                        // 记录未翻开的奖品位置
                        for (int i = 0; i < shuffledPrizes.size(); i++) {
                            // Runs for every screen, including the claimed one, so pendingIndexes
                            // is taken from the final order of shuffledPrizes.
                            GiftRewardBean.DataBean.LuckyPrizesBean prize = shuffledPrizes.get(i);
                            int cate = prize.getDrawCate();
                            int position = prize.getPosition();
                            // 未翻牌的
                            if (cate == 1 && position == 0) {
                                pendingIndexes.add(i);
                            }
                        }
                    }
                } else {
                    // A non-200 code only shows the server message; no view is made visible here.
                    showMessage(giftRewardBean.getMsg());
                }
            }
        });

    }


    // 全部翻开后，点击按钮再翻回去开始抽奖
    private void finishFlipping() {
        // Reached only for a never-drawn pack: this first flipAll leaves isFlipped true, so the
        // end listener keeps all six cards unclickable until tvSign runs onFlipAllClick.
        flipAll();

        tvSign.setVisibility(View.VISIBLE);
        tvSign.setOnClickListener(this::onFlipAllClick);
    }

    // 应用卡片
    private void applyPrizeState(ArrayList<GiftRewardBean.DataBean.LuckyPrizesBean> shuffledPrizes) {
        // 翻牌次数
        flipCount = 3 - rewardData.getBalanceTimes();

        // flipCount was just derived from the remaining balance: balanceTimes 1 gives flipCount 2,
        // so onViewClicked allows one more tap and onCardFlipped will raise it to 3. drawStatus 2
        // switches straight to the claim button.
        if (rewardData.getDrawStatus() == 2) {
            // 立即领取
            tvSign.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.GONE);
            tvSign.setText("立即领取");
            tvSign.setOnClickListener(this::onCollectClick);
        } else {
            // 显示剩余次数
            tvSign.setVisibility(View.GONE);
            tvNum.setVisibility(View.VISIBLE);
            String format = "你还可以翻 <font color='#ffd72d'><big>" + rewardData.getBalanceTimes() + "</big></font> 张";
            tvNum.setText(Html.fromHtml(format));
        }


        // Cards whose prize has a nonzero position were drawn earlier and are revealed one by one
        // with isAll false, which also leaves them unclickable. The parameter hides the field of
        // the same name; from loadRewardData both hold the same list.
        int hasPosition1 = shuffledPrizes.get(0).getPosition();
        int hasPosition2 = shuffledPrizes.get(1).getPosition();
        int hasPosition3 = shuffledPrizes.get(2).getPosition();
        int hasPosition4 = shuffledPrizes.get(3).getPosition();
        int hasPosition5 = shuffledPrizes.get(4).getPosition();
        int hasPosition6 = shuffledPrizes.get(5).getPosition();

        // 已翻的
        if (hasPosition1 != 0) {
            flipCard(flop1Front, flop1Back, flopRoot1, false);
        }
        if (hasPosition2 != 0) {
            flipCard(flop2Front, flop2Back, flopRoot2, false);
        }
        if (hasPosition3 != 0) {
            flipCard(flop3Front, flop3Back, flopRoot3, false);
        }
        if (hasPosition4 != 0) {
            flipCard(flop4Front, flop4Back, flopRoot4, false);
        }
        if (hasPosition5 != 0) {
            flipCard(flop5Front, flop5Back, flopRoot5, false);
        }
        if (hasPosition6 != 0) {
            flipCard(flop6Front, flop6Back, flopRoot6, false);
        }
    }


    // 翻完牌后  点击领取
    @SensorsDataInstrumented
    private void onCollectAfterFlips(View v) {
       // Wired by onCardFlipped after the third confirmed flip; it claims the reward, then reports
       // the click to the analytics helper.
       claimReward();
       SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // 点击翻所有的牌
    @SensorsDataInstrumented
    private void onFlipAllClick(View v) {
        // This second flipAll runs in the other direction because isFlipped is true; afterwards
        // isFlipped is false, so the end listener leaves every card clickable for the draw.
        flipAll();

        tvSign.setVisibility(View.GONE);
        tvNum.setVisibility(View.VISIBLE);
        tvNum.setText(Html.fromHtml("你可以翻开 <font color='#ffd72d'><big>3</big></font> 张作为奖励"));


        // 500 ms later each card slides to card 5's position and back through animateCardToCorner;
        // the Handler is created on the thread handling the click.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animateCardToCorner(flopRoot1);
                animateCardToCorner(flopRoot2);
                animateCardToCorner(flopRoot3);
                animateCardToCorner(flopRoot4);
                animateCardToCorner(flopRoot5);
                animateCardToCorner(flopRoot6);
            }
        }, 500);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    // 点击领取 礼包
    @SensorsDataInstrumented
    private void onCollectClick(View v) {
       // Wired by applyPrizeState when the server already reports drawStatus 2.
       claimReward();
       SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // 点击x
    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        // Bound to tvNo on the result screen.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // 点击分享
    @SensorsDataInstrumented
    private void onShareClick(View v) {
        // Sends the three ids as JSON without a channel; only a 200 reply with data opens the
        // share panel, and any other code shows the message.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("giftPackId", giftPackId);
        hashMap.put("activityId", activityId);
        hashMap.put("courseId", courseId);

        PostRequest postRequest = HttpRequests.post(ApiUrls.shareGiftPackUrl(), new Gson().toJson(hashMap)).tag(this);

        postRequest.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("分享抢学分----", response.body());

                GiftShareBean giftShareBean = new Gson().fromJson(response.body(), GiftShareBean.class);

                if (giftShareBean.getCode() == 200) {
                    if (giftShareBean.getData() != null) {

                        GiftShareBean.DataBean itemsData = giftShareBean.getData();

                        showShareDialog(itemsData);
                    }
                } else {
                    showMessage(giftShareBean.getMsg());
                }
            }
        });
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void revealUnflipped() {
        // Runs 500 ms after the third flip. bindPrizes(1) rebinds all six and shows backgrounds
        // for drawCate 2 prizes; then each card still at position 0 is turned with isAll false, so
        // every card ends revealed and unclickable.
        bindPrizes(1);

        int hasPosition1 = shuffledPrizes.get(0).getPosition();
        int hasPosition2 = shuffledPrizes.get(1).getPosition();
        int hasPosition3 = shuffledPrizes.get(2).getPosition();
        int hasPosition4 = shuffledPrizes.get(3).getPosition();
        int hasPosition5 = shuffledPrizes.get(4).getPosition();
        int hasPosition6 = shuffledPrizes.get(5).getPosition();


        // 未翻的
        if (hasPosition1 == 0) {
            flipCard(flop1Front, flop1Back, flopRoot1, false);
        }
        if (hasPosition2 == 0) {
            flipCard(flop2Front, flop2Back, flopRoot2, false);
        }
        if (hasPosition3 == 0) {
            flipCard(flop3Front, flop3Back, flopRoot3, false);
        }
        if (hasPosition4 == 0) {
            flipCard(flop4Front, flop4Back, flopRoot4, false);
        }
        if (hasPosition5 == 0) {
            flipCard(flop5Front, flop5Back, flopRoot5, false);
        }
        if (hasPosition6 == 0) {
            flipCard(flop6Front, flop6Back, flopRoot6, false);
        }
    }

    // 抽奖上报
    private void submitFlip(int position, View front, View back, View root) {
        // position is 1-based, so index position-1 is read; onCardClicked has already swapped the
        // pending prize into that index, so the drawDetailId sent belongs to the prize now on the
        // tapped card.
        long drawDetailId = shuffledPrizes.get(position - 1).getDrawDetailId();

        ProcessPushBean processPushBean = new ProcessPushBean();
        // Each tap sends one PositionsBean holding the tapped slot.
        processPushBean.setGiftPackReceiveId(rewardData.getGiftPackReceiveId());

        ArrayList<ProcessPushBean.PositionsBean> positionsBeans = new ArrayList<>();
        ProcessPushBean.PositionsBean positionsBean = new ProcessPushBean.PositionsBean();
        positionsBean.setDrawDetailId(drawDetailId);
        // 位置是从1开始的
        positionsBean.setPosition(position);
        positionsBeans.add(positionsBean);


        processPushBean.setPositions(positionsBeans);

        PostRequest postRequest = HttpRequests.post(ApiUrls.giftPackProcessPushUrl(), new Gson().toJson(processPushBean)).tag(this);
        postRequest.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("抽奖----", response.body());
                SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                if (simpleBean.getCode() == 200) {
                    // The views are rebound first because the swap may have changed which prize
                    // sits on this card; then the counter updates and the card turns.
                    bindPrizes(0);

                    // 显示卡片
                    onCardFlipped(root);

                    // 翻牌
                    flipCard(front, back, root, false);

                } else {
                    // A non-200 code, like an HTTP error below, rolls back the swap and the
                    // position; the card is not turned and flipCount stays unchanged.
                    restoreBeforeFlip(position);
                    showMessage(simpleBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The parent callback's error handling runs before the rollback.
                super.onError(response);
                restoreBeforeFlip(position);
            }
        });
    }

    // 上报失败时恢复本次点击前的状态
    private void restoreBeforeFlip(int position) {
        // The position is cleared on the prize object itself because the snapshot is a shallow
        // copy holding the same objects; without this the restored list would still mark that
        // prize as drawn. The snapshot is cleared after use, so a later failure without a new
        // snapshot only clears the position.
        shuffledPrizes.get(position - 1).setPosition(0);
        if (prizesBeforeFlip != null) {
            shuffledPrizes = prizesBeforeFlip;
            // pendingBeforeFlip is the list object that onCardClicked replaced without modifying,
            // so it can be put back as is.
            pendingIndexes = pendingBeforeFlip;
            prizesBeforeFlip = null;
        }
    }

    // 卡片领取
    private void claimReward() {
        HttpParams httpParams = new HttpParams();
        // Sends only giftPackReceiveId from the loaded detail; a 200 reply shows the result
        // screen, any other code only the message.
        httpParams.put("giftPackReceiveId", rewardData.getGiftPackReceiveId());
        GetRequest getRequest = HttpRequests.get(ApiUrls.giftPackReceiveUrl(), httpParams).tag(this);
        getRequest.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("领取----", response.body());
                SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                if (simpleBean.getCode() == 200) {
                    // 领取成功
                    showWinResult();
                } else {
                    showMessage(simpleBean.getMsg());
                }

            }
        });
    }


    // 显示赢取结果
    private void showWinResult() {
        // Used both when the detail reports receiveStatus 1 and after a successful claim; it hides
        // the card area and both counters and shows the result panel.
        rlRoot.setVisibility(View.GONE);
        tvNum.setVisibility(View.GONE);
        tvSign.setVisibility(View.GONE);

        llRoot1.setVisibility(View.VISIBLE);
        llSuc.setVisibility(View.VISIBLE);
        tvOk.setVisibility(View.VISIBLE);
        tvNo.setVisibility(View.VISIBLE);

        tvAddress.setVisibility(View.VISIBLE);

        // The hint text depends on whether the pack contains a physical prize.
        if (rewardData.isHasPhysicalPrizes()) {
            tvAddress.setText("恭喜您获得实物奖品，请在“我的奖品”中完善地址");
        } else {
            tvAddress.setText(Html.fromHtml("开宝箱后，可以分享<font color='#ffd72d'>激励礼包</font>给好友，自己也可以抢学分哦"));
        }


        // tvNo closes the activity and tvOk starts the share request.
        tvNo.setOnClickListener(this::onCloseClick);
        tvOk.setOnClickListener(this::onShareClick);
        ivTitle.setBackgroundResource(R.drawable.ic_flop_title1);
    }


    // 翻牌动画
    private void configureFlipAnimators(View root, boolean isAll) {
        // Inflated anew on every call, so each flip gets its own pair whose listeners are bound to
        // that card's root.
        outAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.anim_out);
        inAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.anim_in);

        // Locks the card as soon as the out animation starts, so a tap during the flip is ignored.
        outAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // 动画开始的时候不能点击
                root.setClickable(false);
            }
        });

        // 动画结束位置
        inAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The end listener reads isFlipped when the in animation ends, after flipAll has
                // already toggled it: after the first flipAll (true) cards stay locked, after the
                // second (false) they become clickable. Single reveals always lock the card, so a
                // drawn card cannot be tapped and reported again.
                if (isAll) {
                    // 全部翻牌后 根据状态决定能否点击
                    if (isFlipped) {
                        root.setClickable(false);
                    } else {
                        root.setClickable(true);
                    }
                } else {
                    // 已经翻过的牌不能点击
                    root.setClickable(false);
                }

            }
        });
    }


    // 设置翻转距离，防止在翻转的时候遮盖动画。
    private void setFlipCameraDistance(View front, View back) {
        // The distance is scaled by screen density, so a density of 3.0 gives 48000 and the flip
        // looks the same across screens.
        float v = 16000 * getResources().getDisplayMetrics().density;
        front.setCameraDistance(v);
        back.setCameraDistance(v);
    }


    /**
     * Copies thumbnail, name and hit description of the six prizes onto the six cards in list
     * order. With s 0 the backgrounds keep their current visibility; with s 1 each is shown only
     * for drawCate 2.
     */
    private void bindPrizes(int s) {
        GiftRewardBean.DataBean.LuckyPrizesBean prize1 = shuffledPrizes.get(0);
        GiftRewardBean.DataBean.LuckyPrizesBean prize2 = shuffledPrizes.get(1);
        GiftRewardBean.DataBean.LuckyPrizesBean prize3 = shuffledPrizes.get(2);
        GiftRewardBean.DataBean.LuckyPrizesBean prize4 = shuffledPrizes.get(3);
        GiftRewardBean.DataBean.LuckyPrizesBean prize5 = shuffledPrizes.get(4);
        GiftRewardBean.DataBean.LuckyPrizesBean prize6 = shuffledPrizes.get(5);

        GlideApp.with(this).load(prize1.getThumbImage()).into(ivThumb);
        GlideApp.with(this).load(prize2.getThumbImage()).into(ivThumb2);
        GlideApp.with(this).load(prize3.getThumbImage()).into(ivThumb3);
        GlideApp.with(this).load(prize4.getThumbImage()).into(ivThumb4);
        GlideApp.with(this).load(prize5.getThumbImage()).into(ivThumb5);
        GlideApp.with(this).load(prize6.getThumbImage()).into(ivThumb6);

        tvTitle.setText(prize1.getPrizeName());
        tvTitle2.setText(prize2.getPrizeName());
        tvTitle3.setText(prize3.getPrizeName());
        tvTitle4.setText(prize4.getPrizeName());
        tvTitle5.setText(prize5.getPrizeName());
        tvTitle6.setText(prize6.getPrizeName());

        tvDes.setText(prize1.getHitDesc());
        tvDes2.setText(prize2.getHitDesc());
        tvDes3.setText(prize3.getHitDesc());
        tvDes4.setText(prize4.getHitDesc());
        tvDes5.setText(prize5.getHitDesc());
        tvDes6.setText(prize6.getHitDesc());

        // 揭晓全部卡片时显示背景
        if (s == 1) {
            int drawCate1 = prize1.getDrawCate();
            int drawCate2 = prize2.getDrawCate();
            int drawCate3 = prize3.getDrawCate();
            int drawCate4 = prize4.getDrawCate();
            int drawCate5 = prize5.getDrawCate();
            int drawCate6 = prize6.getDrawCate();

            if (drawCate1 == 2) {
                flopBg.setVisibility(View.VISIBLE);
            } else {
                flopBg.setVisibility(View.GONE);
            }

            if (drawCate2 == 2) {
                flopBg2.setVisibility(View.VISIBLE);
            } else {
                flopBg2.setVisibility(View.GONE);
            }

            if (drawCate3 == 2) {
                flopBg3.setVisibility(View.VISIBLE);
            } else {
                flopBg3.setVisibility(View.GONE);
            }

            if (drawCate4 == 2) {
                flopBg4.setVisibility(View.VISIBLE);
            } else {
                flopBg4.setVisibility(View.GONE);
            }

            if (drawCate5 == 2) {
                flopBg5.setVisibility(View.VISIBLE);
            } else {
                flopBg5.setVisibility(View.GONE);
            }

            if (drawCate6 == 2) {
                flopBg6.setVisibility(View.VISIBLE);
            } else {
                flopBg6.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses the first three entries of the passed list as given, not shuffledPrizes, so shuffling
     * and swapping do not change these views.
     */
    private void bindGainPrizes(List<GiftRewardBean.DataBean.LuckyPrizesBean> luckyPrizes) {

        GiftRewardBean.DataBean.LuckyPrizesBean prize1 = luckyPrizes.get(0);
        GiftRewardBean.DataBean.LuckyPrizesBean prize2 = luckyPrizes.get(1);
        GiftRewardBean.DataBean.LuckyPrizesBean prize3 = luckyPrizes.get(2);


        GlideApp.with(this).load(prize1.getThumbImage()).into(ivThumbGain);
        GlideApp.with(this).load(prize2.getThumbImage()).into(ivThumbGain2);
        GlideApp.with(this).load(prize3.getThumbImage()).into(ivThumbGain3);

        tvTitleGain.setText(prize1.getPrizeName());
        tvTitleGain2.setText(prize2.getPrizeName());
        tvTitleGain3.setText(prize3.getPrizeName());

        tvDesGain.setText(prize1.getHitDesc());
        tvDesGain2.setText(prize2.getHitDesc());
        tvDesGain3.setText(prize3.getHitDesc());

    }


    /**
     * Whichever card is tapped gets the first pending prize. Example: pending [1,4] and a tap on
     * card 3 swap indexes 2 and 1, the moved prize gets position 3 and is reported, and pending is
     * rebuilt from the new order. With no pending prize the tap does nothing.
     */
    private void onCardClicked(int position, View front, View back, View root) {
        // 把第一个未翻开的奖品换到点击的位置
        if (!pendingIndexes.isEmpty()) {
            Integer lastPosition = pendingIndexes.get(0);
            int i = lastPosition + 1;
            // The snapshot is taken before any change so restoreBeforeFlip can undo the swap; it
            // shares the prize objects with shuffledPrizes.
            prizesBeforeFlip = new ArrayList<>(shuffledPrizes);
            pendingBeforeFlip = pendingIndexes;
            // 不是同一个
            if (i != position) {
                swapItems(shuffledPrizes, position - 1, lastPosition);
            }

            // 上报服务器  位置 ===  要更新为要抽奖的位置
            shuffledPrizes.get(position - 1).setPosition(position);

            // 翻牌回调
            submitFlip(position, front, back, root);

            // 重新收集未翻开的奖品位置
            pendingIndexes = new ArrayList<>();
            // The list is rebuilt right after the request is sent, without waiting for the reply,
            // because the prize just given a nonzero position no longer counts as pending; a
            // failed reply puts the old list back.
            for (int i2 = 0; i2 < shuffledPrizes.size(); i2++) {
                GiftRewardBean.DataBean.LuckyPrizesBean prize = shuffledPrizes.get(i2);
                int cate = prize.getDrawCate();
                int pos = prize.getPosition();
                // 未翻牌的
                if (cate == 1 && pos == 0) {
                    pendingIndexes.add(i2);
                }
            }
        }
    }


    private void showShareDialog(final GiftShareBean.DataBean itemsData) {
        // The page URL from the share reply is encoded, then wrapped in a UMWeb with the server's
        // title and description and the app logo as a PNG thumbnail.
        final String url = Utils.encodeUrl(itemsData.getUrl());

        ShareAction shareAction = new ShareAction(this);

        final String title = itemsData.getTitle();
        final String descrip = itemsData.getDesc();

        // 缩略图
        UMImage thumb = new UMImage(this, R.mipmap.dls_logo);
        thumb.compressFormat = Bitmap.CompressFormat.PNG;

        final UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(thumb);
        web.setDescription(descrip);

        // Four targets are offered; ShareCallback receives the start and the outcome of the chosen
        // share.
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(new ShareCallback(this))
                .withMedia(web)
                .open();
    }


    // 动画移动位置
    private void animateCardToCorner(View imageView) {

        // The target is card 5's current x and y. Example: a card at (100,200) with card 5 at
        // (300,500) gets translation (200,300) over 500 ms, and 600 ms later translationXBy(-200)
        // and translationYBy(-300) bring it back; card 5 itself gets a zero offset.
        final float targetX = flopRoot5.getX();
        final float targetY = flopRoot5.getY();

        LogUtils.i(targetX + "---" + targetY);


        final float fromX = imageView.getX();
        final float fromY = imageView.getY();


        // 移到第五张牌的位置，稍后再移回
        imageView.animate().translationX(targetX - fromX).translationY(targetY - fromY).setDuration(500);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.animate().translationXBy(-(targetX - fromX)).translationYBy(-targetY + fromY).setDuration(500);
            }
        }, 600);
    }


    /**
     * Listener for the share panel: onStart reports the chosen channel to the share endpoint, and
     * success, error and cancel all close the activity.
     */
    public class ShareCallback implements UMShareListener {
        private WeakReference<GiftRewardActivity> activityRef;

        private ShareCallback(GiftRewardActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Channel codes sent to the server: WEIXIN 1, WEIXIN_CIRCLE 2, QQ 3, QZONE 4; any
            // other target sends 0.
            int channel = 0;
            if (share_media == SHARE_MEDIA.QZONE) {
                channel = 4;
            } else if (share_media == SHARE_MEDIA.QQ) {
                channel = 3;
            } else if (share_media == SHARE_MEDIA.WEIXIN) {
                channel = 1;
            } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                channel = 2;
            }

            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("giftPackId", giftPackId);
            hashMap.put("activityId", activityId);
            hashMap.put("courseId", courseId);

            hashMap.put("channel", channel);

            // Same endpoint and ids as onShareClick plus the channel; the request is tagged with
            // this listener, and the reply is ignored.
            PostRequest postRequest = HttpRequests.post(ApiUrls.shareGiftPackUrl(), new Gson().toJson(hashMap)).tag(this);

            postRequest.execute(new JsonCallback(GiftRewardActivity.this) {
                @Override
                public void onSuccess(Response<String> response) {
                }
            });
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Every outcome ends the activity, so sharing always closes the flow whatever its
            // result.
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            finish();
        }
    }


    /**
     * A null list throws IllegalStateException; equal indexes leave the list unchanged, and
     * out-of-range indexes are left to Collections.swap to reject.
     */
    private <T> void swapItems(List<T> listItems, int position1, int position2) {
        if (listItems == null) {
            throw new IllegalStateException("The list can not be empty...");
        }
        if (position1 != position2) {
            Collections.swap(listItems, position1, position2);
        }
    }


    /**
     * All six flips start before isFlipped toggles, so they share one direction; the new value
     * then decides clickability when their in animations end.
     */
    private void flipAll() {
        flipCard(flop1Front, flop1Back, flopRoot1, true);
        flipCard(flop2Front, flop2Back, flopRoot2, true);
        flipCard(flop3Front, flop3Back, flopRoot3, true);

        flipCard(flop4Front, flop4Back, flopRoot4, true);
        flipCard(flop5Front, flop5Back, flopRoot5, true);
        flipCard(flop6Front, flop6Back, flopRoot6, true);

        isFlipped = !isFlipped;
    }

    /**
     * configureFlipAnimators must run first, because animateFlip and animateFlipReverse set
     * targets on and start whatever pair the fields hold. isAll picks the isFlipped-dependent
     * animateFlip; single reveals always use animateFlipReverse.
     */
    private void flipCard(View front, View back, View root, boolean isAll) {

        configureFlipAnimators(root, isAll);

        setFlipCameraDistance(front, back);

        // 全部翻过来  单次翻回去
        if (isAll) {
            animateFlip(front, back);
        } else {
            animateFlipReverse(front, back);
        }
    }


    private void onCardFlipped(View root) {
        // Counts a confirmed flip and shows 3 - flipCount remaining: after the first success
        // flipCount is 1 and the text shows 2.
        flipCount++;

        LogUtils.i(flipCount + "----");

        String format = "你还可以翻 <font color='#ffd72d'><big>" + (3 - flipCount) + "</big></font> 张";
        tvNum.setText(Html.fromHtml(format));

        // 3次后 不能点 变领取
        if (flipCount > 2) {
            // On the third flip (flipCount 3) the card locks, tvSign becomes the claim button and
            // revealUnflipped turns the rest 500 ms later. The else branch makes the card
            // clickable, but the flipCard that submitFlip starts next locks it again when its in
            // animation ends.
            root.setClickable(false);
            // 立即领取
            tvSign.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.GONE);
            tvSign.setText("立即领取");
            tvSign.setOnClickListener(this::onCollectAfterFlips);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    revealUnflipped();
                }
            }, 500);
        } else {
            root.setClickable(true);
        }
    }


    /**
     * 前面往后面翻转
     *
     * @param mShowBack
     * @param mShowFront
     */
    public void animateFlip(View mShowBack, View mShowFront) {
        // Called as (front, back), so mShowBack receives the front view and mShowFront the back
        // view. With isFlipped false the out animator runs on the back layout and the in animator
        // on the front; with isFlipped true the roles swap.
        if (!isFlipped) {
            outAnimator.setTarget(mShowFront);
            inAnimator.setTarget(mShowBack);
            outAnimator.start();
            inAnimator.start();
        } else {
            outAnimator.setTarget(mShowBack);
            inAnimator.setTarget(mShowFront);
            outAnimator.start();
            inAnimator.start();
        }
    }

    /**
     * 后面往前面翻转
     *
     * @param mShowBack
     * @param mShowFront
     */
    public void animateFlipReverse(View mShowBack, View mShowFront) {
        // Also called as (front, back): the out animator runs on the back layout and the in
        // animator on the front, the same pair animateFlip uses while isFlipped is false.
        outAnimator.setTarget(mShowFront);
        inAnimator.setTarget(mShowBack);
        outAnimator.start();
        inAnimator.start();
    }


    public void showMessage(String msg) {
        // Null or empty messages are skipped, so a reply without msg shows no empty toast.
        if (!TextUtils.isEmpty(msg))
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the share SDK that showShareDialog uses.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gift_reward);

        // 防抖
        antiShake = new AntiShake();

        // Binding must follow setContentView, because ButterKnife looks the ids up in the inflated
        // layout; every @BindView field is null before this.
        ButterKnife.bind(this);

        Intent intent = getIntent();

        // Missing extras read as 0 and are sent to the server unchanged.
        courseId = intent.getLongExtra("courseId", 0);
        giftPackId = intent.getLongExtra("giftPackId", 0);
        activityId = intent.getLongExtra("activityId", 0);

        // The detail request is the only start-up work; all card state is built in its callback.
        loadRewardData();
    }


    /**
     * Maps each card root to its 1-based position. Quick repeated taps are dropped by antiShake,
     * and once flipCount exceeds 2 every tap is ignored, which caps a session at three flips.
     */
    @OnClick({R.id.flop_root1, R.id.flop_root2, R.id.flop_root3, R.id.flop_root4, R.id.flop_root5, R.id.flop_root6})
    public void onViewClicked(View view) {
        //防抖
        if (antiShake.check(view.getId())) return;
        // 抽完了
        if (flipCount > 2) {
            return;
        }


        switch (view.getId()) {
            case R.id.flop_root1:
                onCardClicked(1, flop1Front, flop1Back, flopRoot1);
                break;
            case R.id.flop_root2:
                onCardClicked(2, flop2Front, flop2Back, flopRoot2);
                break;
            case R.id.flop_root3:
                onCardClicked(3, flop3Front, flop3Back, flopRoot3);
                break;

            case R.id.flop_root4:
                onCardClicked(4, flop4Front, flop4Back, flopRoot4);
                break;
            case R.id.flop_root5:
                onCardClicked(5, flop5Front, flop5Back, flopRoot5);
                break;
            case R.id.flop_root6:
                onCardClicked(6, flop6Front, flop6Back, flopRoot6);
                break;
            default:
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent to the push tracking helper after the framework handles it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
