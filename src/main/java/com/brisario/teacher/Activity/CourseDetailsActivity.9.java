package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.ApiUrls;
import butterknife.BindView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.NewCourseDetailBean;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.NumCalutil;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import java.math.BigDecimal;
import java.util.List;

public class CourseDetailsActivity extends BaseErrorViewActivity {
    @BindView(R.id.coursenum)
    public TextView coursenum;
    @BindView(R.id.fl_gift)
    public TextView flGift;
    @BindView(R.id.iv_title)
    public TextView ivTitle;
    @BindView(R.id.state)
    public TextView state;
    @BindView(R.id.tv_evaluate_num)
    public TextView tvEvaluateNum;
    @BindView(R.id.tv_evaluate_degree)
    public TextView tvEvaluateDegree;
    @BindView(R.id.num)
    public TextView num;
    @BindView(R.id.tv_selected)
    public TextView tvSelected;
    @BindView(R.id.tv_change_station)
    public TextView guigeTv;
    @BindView(R.id.tv_screen)
    public TextView tvScreen;
    @BindView(R.id.tv_hand_money)
    public TextView tvHandMoney;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.bt_qq)
    public TextView btQq;
    @BindView(R.id.rb_course)
    public RadioButton rbCourse;
    @BindView(R.id.rb_teacher)
    public RadioButton rbTeacher;
    @BindView(R.id.rb_des)
    public RadioButton rbDes;
    @BindView(R.id.tvv_price)
    public TextView tvvPrice;
    @BindView(R.id.tv_symbol)
    public TextView tvSymbol;
    @BindView(R.id.tv_by_money)
    public TextView tvByMoney;
    @BindView(R.id.tv_buy)
    public TextView tvBuy;
    @BindView(R.id.wv_coursedes)
    public WebView mWebView;
    @BindView(R.id.id_deal_layout)
    public RelativeLayout deal_layout;
    @BindView(R.id.rl_money)
    public RelativeLayout rlMoney;
    @BindView(R.id.tv_money_content)
    public TextView tvMoneyContent;
    @BindView(R.id.tv_experiencable)
    public TextView tvExperiencable;

    @BindView(R.id.rl_screen)
    public RelativeLayout rlScreen;

    @BindView(R.id.iv_wishlist)
    public ImageView ivWishlist;

    // 1 时在绑定数据后自动点击心愿单按钮
    private int autoClickWish;
    private int extraFlag;
    private long goodsId;
    private NewCourseDetailBean.DataBean.CourseBean courseBean;
    @BindView(R.id.rl_limit_time)
    public RelativeLayout rlLimitTime;
    @BindView(R.id.rl_gift)
    public RelativeLayout rlGift;
    @BindView(R.id.tv_pttag)
    public TextView tvPttag;
    @BindView(R.id.ll_fast_pt)
    public LinearLayout llFastPt;
    private NewCourseDetailBean.DataBean courseData;

    @BindView(R.id.rl_conpon)
    public RelativeLayout rlConpon; // 优惠券
    @BindView(R.id.rl_honey)
    public RelativeLayout rlHoney;// 蜂蜜

    @BindView(R.id.ll_honey_conpon)
    public LinearLayout llHoneyConpon; // 蜂蜜优惠券布局

    @BindView(R.id.ll_webview)
    public RelativeLayout ll_webview;

    @BindView(R.id.tv_honey_money)
    public TextView tvHoneyMoney; // 蜂蜜的钱

    @BindView(R.id.tv_conpon_money)
    public TextView tvConponMoney; //优惠券金额
    @BindView(R.id.rl_evaluate)
    public RelativeLayout rlEvaluate; // 评价布局
    @BindView(R.id.ll_group_buy)
    public LinearLayout llGroupBuy; // 独立拼团购买


    @BindView(R.id.iv_11)
    public ImageView iv_11;
    @BindView(R.id.ll_group_buy_all)
    public LinearLayout llGroupBuyAll;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    /**
     * Fills the whole page from goodsBean, courseBean and courseData, which must all be non-null.
     * Each section sets both branches of its visibility so it can be called again with fresh data.
     * Later sections deliberately overwrite the buy button state set by earlier ones.
     */
    private void showCourseDetails() {
        showNormalView();
        GrowingIOUtil.EnterCourseDetail(SharedPreferences.getInstance().getString("user_id_light",""),String.valueOf(getPriceLevel(goodsBean.getCurrentPrice())));
        // A null or empty share URL hides the left title and leaves it without a click handler.
        if (goodsBean.getShareUrl()==null||goodsBean.getShareUrl().equals("")){
            tvLeftTitle.setVisibility(View.GONE);
        }else {
            tvLeftTitle.setVisibility(View.VISIBLE);
            tvLeftTitle.setOnClickListener(this::onGroupBuyClick);
        }
        // The container shows when either coupon or honey deduction applies. Each row is then
        // toggled on its own below, so one row can be hidden inside a visible container.
        if (goodsBean.isCoupon() || goodsBean.isEnablePointsDeduct()) {//优惠券或蜂蜜的显示
            llHoneyConpon.setVisibility(View.VISIBLE);
        } else {
            llHoneyConpon.setVisibility(View.GONE);
        }

        if (!goodsBean.isCoupon()) { //优惠券
            rlConpon.setVisibility(View.GONE);
        } else {
            rlConpon.setVisibility(View.VISIBLE);
            String mCoupon = "" + goodsBean.getCouponMoney();
            String couponMoney = NumCalutil.formatPrice(mCoupon);
            tvConponMoney.setText("¥" + couponMoney);

        }
        if (goodsBean.isEnablePointsDeduct()) { //蜂蜜抵现
            rlHoney.setVisibility(View.VISIBLE);
            String mHoney = "" + goodsBean.getPointsDeductMoney();
            String honeyMoney = NumCalutil.formatPrice(mHoney);

            tvHoneyMoney.setText("¥" + honeyMoney);
        } else {//蜂蜜抵现
            rlHoney.setVisibility(View.GONE);
        }
        // 限时折扣
        if (goodsBean.getPromotionType() == 1) {
            rlLimitTime.setVisibility(View.VISIBLE);
            initLimitTimeView();
        } else {
            rlLimitTime.setVisibility(View.GONE);
        }

        // 是否有赠品
        boolean hasProm = goodsBean.isHasPromGift();
        List<String> promGiftTypeNames = goodsBean.getPromGiftTypeNames();
        // When hasProm is true, the gift type names list must be non-null, because TextUtils.join
        // iterates it. The names are joined with "/".
        if (hasProm) {
            rlGift.setVisibility(View.VISIBLE);
            String gifTTypes = TextUtils.join("/", promGiftTypeNames);
            flGift.setText(gifTTypes);
            rlGift.setOnClickListener(this::onPromGiftClick);
        } else {
            rlGift.setVisibility(View.GONE);
        }


        //评价
        if (courseBean.getTotalNum() <= 0) {
            rlEvaluate.setVisibility(View.GONE);
        } else {
            rlEvaluate.setVisibility(View.VISIBLE);
            tvEvaluateNum.setText(courseBean.getTotalNum() + "条");
            // The favourable rate is turned into a percentage, capped at 100, rounded half-up to
            // one decimal, and any ".0" is dropped. For example 0.9876 gives 98.76, shown as
            // "98.8", and 0.95 gives "95". Values below zero are not clamped.
            float rate = 100 * courseBean.getFavorableRate();
            float temp = rate >= 100 ? 100 : rate;
            String string = new BigDecimal(temp).setScale(1, BigDecimal.ROUND_HALF_UP).toString().replace(".0", "");
            tvEvaluateDegree.setText(Html.fromHtml("好评度<a><font color=\"#FF2D2D\">" + string + "%</a>"));
        }
        rlEvaluate.setOnClickListener(this::onEvaluateClick);

        ivTitle.setText(goodsBean.getGoodsName());
        // getDateToString must return at least 10 characters with the date first, or substring
        // throws. A "yyyy-MM-dd HH:mm" string becomes "yyyy.MM.dd".
        String StartDate = TimeUtil.getInstance().getDateToString(courseBean.getCourseStartTime()).substring(0, 10).replace("-", ".");
        String EndDate = TimeUtil.getInstance().getDateToString(courseBean.getCourseEndTime()).substring(0, 10).replace("-", ".");

        tvTime.setText(StartDate + " ~ " + EndDate);
        // A count of 0 leaves the field blank rather than showing "0课时".
        if (courseBean.getCourseCount() == 0) {
            num.setText("");
        } else {
            num.setText(courseBean.getCourseCount() + "课时");
        }
        String SPrice = "" + goodsBean.getCurrentPrice();
        // 判断这门课程是否已购买
        boolean isByd = goodsBean.isExist();
        // 已购买字段
        if (isByd) {
            tvSymbol.setVisibility(View.GONE);
            tvvPrice.setText("已购买");
            // 免费字段
        } else {
            // Only the exact string "0.00" counts as free. A price rendered as "0" or "0.0" would
            // be shown as a normal price.
            if ("0.00".equals(SPrice)) {
                tvSymbol.setVisibility(View.GONE);
                tvvPrice.setText("免费");
            } else {
                tvSymbol.setVisibility(View.VISIBLE);
                tvvPrice.setText(NumCalutil.formatPrice(SPrice));
            }
        }
        // -1 means no spec is selected.
        if (-1 != selectedSpecId) {
            tvSelected.setText("已选择");
            guigeTv.setVisibility(View.INVISIBLE);
            if (goodsBean.isExist()) {
                tvScreen.setText(goodsBean.getSpecName());
            } else {
                String sname = goodsName;
                tvScreen.setText(sname);
            }
            rlScreen.setOnClickListener(this::onSpecEditClick);
        } else {
            if (goodsBean.getSpecItems() != null && goodsBean.getSpecItems().size() > 0) {
                specItems = goodsBean.getSpecItems();
                goodsSkus = goodsBean.getGoodsSku();
                rlScreen.setOnClickListener(this::onBackClicked);
            } else {
                rlScreen.setVisibility(View.GONE);
            }
        }
        // A non-empty spec name from the server overrides whatever tvScreen text was set above.
        if (goodsBean.getSpecName() != null && !"".equals(goodsBean.getSpecName())) {
            tvScreen.setText(goodsBean.getSpecName());
        }
        // This must come after the spec listeners above, because once a deposit is paid it
        // replaces whichever one was set.
        if (goodsBean.isDepositPaid()) {
            rlScreen.setOnClickListener(this::showDepositPaidTip);
        }
        // The remaining places are clamped at 0. For example, limit 50 with 53 paid shows 0 rather
        // than -3. With limit -1 the value goes negative but is never shown.
        int lastNum = goodsBean.getLimitCount() - goodsBean.getPayCount();
        lastNum = lastNum < 0 ? 0 : lastNum;
        // 限购和剩余份数
        if (goodsBean.getProductStatus() == 0) {            // 商品未开售
            if (goodsBean.getLimitCount() == -1) {
                coursenum.setText("");
            } else {
                coursenum.setText(goodsBean.getPayCount() + "人已购买，还剩" + (lastNum) + "名额");
            }
        } else {
            if (goodsBean.getLimitCount() == -1) {
                coursenum.setText(goodsBean.getPayCount() + "人已购买");
            } else {
                coursenum.setText(goodsBean.getPayCount() + "人已购买，还剩" + (lastNum) + "名额");
            }
        }


        //  开售时间显示
        if (goodsBean.getSellStartTime() == 0) {
            state.setVisibility(View.GONE);
        } else {
            String starttime = TimeUtil.getInstance().getDateToString(goodsBean.getSellStartTime());
            String endtime = TimeUtil.getInstance().getDateToString(goodsBean.getSellEndTime());
            if (goodsBean.getProductStatus() == 0) {            // 商品未开售
                state.setText(Html.fromHtml("距离开售：" + TimeUtil.getInstance().getTimeDifference(TimeUtil.getInstance().getNowTime(), starttime)));
            } else if (goodsBean.getProductStatus() == 1) {
                if (TimeUtil.getInstance().getTimeDifferenceDay(TimeUtil.getInstance().getNowTime(), endtime) < 3) {
                    state.setText(Html.fromHtml("距离停售：" + TimeUtil.getInstance().getTimeDifference(TimeUtil.getInstance().getNowTime(), endtime)));
                } else {
                    state.setVisibility(View.GONE);
                }
            } else {
                state.setVisibility(View.GONE);
            }
        }


        btQq.setOnClickListener(this::onCallButtonClick);

        if (goodsBean.isFrontMoney()) {
            tvByMoney.setVisibility(View.VISIBLE);
            // isFrontMoney with a null deposit amount hides both the deposit row and the deposit
            // button.
            if (goodsBean.getFrontMoney() != null) {
                rlMoney.setVisibility(View.VISIBLE);
                String Money = "" + goodsBean.getFrontMoney();
                String frontMoney = NumCalutil.formatPrice(Money);
                tvMoneyContent.setText(Html.fromHtml("交<a><font color=\"#ff760b\">" + frontMoney + "元定金</a>可占座报名"));
            } else {
                rlMoney.setVisibility(View.GONE);
                tvByMoney.setVisibility(View.GONE);
            }
            // After the deposit is paid, the main buy button is hidden and the deposit button
            // becomes the balance payment button.
            if (goodsBean.isDepositPaid()) {
                tvBuy.setVisibility(View.GONE);
                if (goodsBean.getFrontMoney() != null) {
                    tvHandMoney.setVisibility(View.VISIBLE);
                    tvHandMoney.setText("已付定金¥" + NumCalutil.formatPrice(goodsBean.getFrontMoney()));
                } else {
                    tvHandMoney.setVisibility(View.GONE);
                }
                tvByMoney.setText("支付尾款");
                tvByMoney.setClickable(true);
                tvByMoney.setTextColor(Color.parseColor("#ffffff"));
                tvByMoney.setBackgroundResource(R.drawable.bg_button_dark_orange_gradient_corner);
            } else {
                tvBuy.setVisibility(View.VISIBLE);
                tvHandMoney.setVisibility(View.GONE);
                tvByMoney.setText("支付定金");
                tvByMoney.setClickable(true);
                tvByMoney.setTextColor(Color.parseColor("#FF760B"));
                tvByMoney.setBackgroundResource(R.drawable.pt_btn_bg);
            }

        } else {
            rlMoney.setVisibility(View.GONE);
            tvByMoney.setVisibility(View.GONE);
            tvHandMoney.setVisibility(View.GONE);
        }
        // 课程限购人数的判断...
        if (goodsBean.getPayCount() >= goodsBean.getLimitCount() && goodsBean.getLimitCount() > 0) {
            tvByMoney.setVisibility(View.GONE);
            if (goodsBean.isExist()) {
                tvBuy.setText("立即查看");
                tvBuy.setClickable(true);
                tvBuy.setBackgroundResource(R.drawable.bg_button_dark_orange_gradient_corner);
                tvBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The anti-shake check drops repeated taps. The detail page is closed
                        // after handing off to the course page.
                        if (!antiShake.check()) {   // 判断是否多次点击
                            // Course category 1 opens the carding detail page; every other
                            // category opens the regular course page.
                            if (getCourseBean(CourseDetailsActivity.this).getCourseCate() == 1) {
                                Intent courseCAtegoryintent = new Intent(CourseDetailsActivity.this, CourseCardingDetailsActivity.class);
                                courseCAtegoryintent.putExtra("courseId", getCourseId2(CourseDetailsActivity.this));
                                startActivity(courseCAtegoryintent);
                            } else {
                                Intent mycourseintent = new Intent(CourseDetailsActivity.this, MyCourseActivity.class);
                                mycourseintent.putExtra("courseId", getCourseId2(CourseDetailsActivity.this));
                                startActivity(mycourseintent);
                            }
                            finish();
                        }
                    }
                });
            } else {
                tvBuy.setText("售罄");
                tvBuy.setBackgroundResource(R.drawable.item_no_buybtn_bg);
                tvBuy.setClickable(false);
            }
            llGroupBuy.setVisibility(View.GONE);
            llGroupBuyAll.setVisibility(View.GONE);
            tvBuy.setVisibility(View.VISIBLE);
        } else {
            // --- 判断这门课程是否已购买（byd），已购买时除掉"定金"按钮，并把“立即报名”改成“立即查看”
            if (goodsBean.isExist()) {
                tvByMoney.setVisibility(View.GONE);
                tvBuy.setText("立即查看");
                tvBuy.setClickable(true);
                tvBuy.setBackgroundResource(R.drawable.bg_button_dark_orange_gradient_corner);
                tvBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!antiShake.check()) {   // 判断是否多次点击
                            if (getCourseBean(CourseDetailsActivity.this).getCourseCate() == 1) {
                                Intent cIntent = new Intent(CourseDetailsActivity.this, CourseCardingDetailsActivity.class);
                                cIntent.putExtra("courseId", getCourseId2(CourseDetailsActivity.this));
                                startActivity(cIntent);
                            } else {
                                Intent myIntent = new Intent(CourseDetailsActivity.this, MyCourseActivity.class);
                                myIntent.putExtra("courseId", getCourseId2(CourseDetailsActivity.this));
                                startActivity(myIntent);
                            }
                            finish();
                        }
                    }
                });
                llGroupBuy.setVisibility(View.GONE);
                llGroupBuyAll.setVisibility(View.GONE);
                tvBuy.setVisibility(View.VISIBLE);

            } else {
                // 商品可售状态  0：未开售，1：在售，2：停售
                if (goodsBean.getProductStatus() == 0) {
                    tvByMoney.setVisibility(View.GONE);
                    tvBuy.setText("未开售");
                    tvBuy.setBackgroundResource(R.drawable.item_no_buybtn_bg);
                    tvBuy.setClickable(false);
                    llGroupBuy.setVisibility(View.GONE);
                    llGroupBuyAll.setVisibility(View.GONE);
                    tvBuy.setVisibility(View.VISIBLE);
                } else if (goodsBean.getProductStatus() == 1) {
                    if (goodsBean.isFrontMoney()) {
                        tvByMoney.setVisibility(View.VISIBLE);
                    } else {
                        tvByMoney.setVisibility(View.GONE);
                    }
                    if (goodsBean.getSpecItems() == null || goodsBean.getSpecItems().size() == 0) {
                        // For a group purchase without specs, updateGroupBuyViews owns the buy
                        // area, and nothing else here touches tvBuy.
                        if (goodsBean.isGroupPurchase()){
                            updateGroupBuyViews();
                        }else {
                            if (goodsBean.isDepositPaid()) {
                                tvBuy.setVisibility(View.GONE);
                            } else {
                                tvBuy.setVisibility(View.VISIBLE);
                            }
                            // A course that needs an agreement shows the signing label and its own
                            // handler before any purchase.
                            if (courseBean.getAgreement() == 1 && !goodsBean.isExist()) {//是否需要签约
                                tvBuy.setText("签约报名");
                                tvBuy.setBackgroundResource(R.drawable.bg_button_dark_orange_gradient_corner);
                                tvBuy.setClickable(true);
                                tvBuy.setOnClickListener(this::onBuyClick2);
                                if(goodsBean.isDepositPaid()) {
                                    bindBuyButtons();
                                }else {
                                    tvByMoney.setOnClickListener(this::onBuyByMoneyClick);  //签约报名的点击事件
                                }

                            } else {
                                bindBuyButtons();
                            }
                        }
                    } else {//选择规格  //有多个规格
                        if (courseBean.getAgreement() == 1 && !goodsBean.isExist()) {
                            if (goodsBean.isDepositPaid()) {
                                tvBuy.setVisibility(View.GONE);
                            } else {
                                tvBuy.setVisibility(View.VISIBLE);
                            }
                            tvBuy.setText("签约报名");
                            tvBuy.setBackgroundResource(R.drawable.bg_button_dark_orange_gradient_corner);
                            tvBuy.setClickable(true);
                            tvBuy.setOnClickListener(this::onDealBuyClick);
                            if (goodsBean.isDepositPaid()) {
                                bindBuyButtons();
                            } else {
                                tvByMoney.setOnClickListener(this::onDepositBuyClick);
                            }
                        } else {
                            if (goodsBean.isDepositPaid()) {
                                tvBuy.setVisibility(View.GONE);
                            } else {
                                tvBuy.setVisibility(View.VISIBLE);
                            }
                            tvBuy.setText("立即报名");
                            tvBuy.setBackgroundResource(R.drawable.bg_button_dark_orange_gradient_corner);
                            tvBuy.setClickable(true);
                            tvBuy.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!antiShake.check()) {
                                        // The label of the clicked button is recorded as the buy
                                        // type, so changing the button text changes what is passed
                                        // on.
                                        setBuyType(CourseDetailsActivity.this, tvBuy.getText().toString());
                                        GrowingIOUtil.courseDetailBao("" + getGoodsId3(CourseDetailsActivity.this), getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                                        // -1 means no spec has been chosen yet, so the spec picker
                                        // opens first. The final argument is 0 for the full-price
                                        // button and 1 for the deposit button, and both listeners
                                        // must keep that pairing.
                                        if (getSpecIds(CourseDetailsActivity.this) == -1L) {
                                            setTypeAndMode(CourseDetailsActivity.this, 1, 0);
                                        } else {
                                            applyMode(CourseDetailsActivity.this, 0);
                                        }
                                    }
                                }
                            });
                            if (goodsBean.isDepositPaid()) {
                                bindBuyButtons();
                            } else {
                                tvByMoney.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!antiShake.check()) {
                                            setBuyType(CourseDetailsActivity.this, tvByMoney.getText().toString());
                                            GrowingIOUtil.courseDetailBao("" + getGoodsId3(CourseDetailsActivity.this), getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                                            if (getSpecIds(CourseDetailsActivity.this) == -1L) {
                                                setTypeAndMode(CourseDetailsActivity.this, 1, 1);
                                            } else {
                                                applyMode(CourseDetailsActivity.this, 1);
                                            }
                                        }
                                    }
                                });
                            }
                        }
                        llGroupBuy.setVisibility(View.GONE);
                        llGroupBuyAll.setVisibility(View.GONE);
                    }
                } else if (goodsBean.getProductStatus() == 2) {
                    tvByMoney.setVisibility(View.GONE);
                    tvBuy.setText("停售");
                    tvBuy.setBackgroundResource(R.drawable.item_no_buybtn_bg);
                    tvBuy.setClickable(false);
                    llGroupBuy.setVisibility(View.GONE);
                    llGroupBuyAll.setVisibility(View.GONE);
                    tvBuy.setVisibility(View.VISIBLE);
                } else {
                    tvByMoney.setVisibility(View.GONE);
                    tvBuy.setText("不可购买");
                    tvBuy.setBackgroundResource(R.drawable.item_no_buybtn_bg);
                    tvBuy.setClickable(false);
                    llGroupBuy.setVisibility(View.GONE);
                    llGroupBuyAll.setVisibility(View.GONE);
                    tvBuy.setVisibility(View.VISIBLE);
                }
            }

            // The wishlist button is handled only outside the sold-out branch. A wishlist value of
            // 1 enables it, and an already-joined wishlist opens the view action instead of join.
            if (goodsBean.getIsWish() == 1) {
                ivWishlist.setVisibility(View.VISIBLE);
                if (goodsBean.getIsJoinWish() == 1) {
                    ivWishlist.setBackgroundResource(R.drawable.look_wishlist);
                    ivWishlist.setOnClickListener(this::onPromGiftClick2);
                } else {
                    ivWishlist.setBackgroundResource(R.drawable.join_wishlist);
                    ivWishlist.setOnClickListener(this::onBuyClick);
                }
                // The auto-click fires once and is then reset, so rebinding the page does not open
                // the wishlist again.
                if (autoClickWish == 1) {
                    ivWishlist.performClick();
                    autoClickWish = 0;
                }
            } else {
                ivWishlist.setVisibility(View.GONE);
            }
        }
        // 学员专享
        if (goodsBean.isVipPeculiar() && !goodsBean.isVip()) {
            tvBuy.setText("学员专享");
            tvBuy.setBackgroundResource(R.drawable.item_no_buybtn_bg);
            tvBuy.setClickable(false);
        }
        if (goodsBean.isTreasureFlag()) {
            ll_webview.setOnClickListener(this::openTreasureWebPage);
        }
        // The description page loads here only if its tab is already checked when the data
        // arrives. The iv_11 icon is only ever shown here, never hidden.
        if (rbDes.isChecked() && mWebView != null) {
            if (goodsBean.getIconFlag() == 1) {
                iv_11.setVisibility(View.VISIBLE);
            }
            mWebView.setVisibility(View.VISIBLE);
            String url = ApiUrls.goodsDescUrl(goodsId);

            mWebView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(mWebView, url);
        }
        // These listeners are re-registered on every call and replace the previous ones.
        rbDes.setOnCheckedChangeListener(this::onDesTabChecked);
        rbCourse.setOnCheckedChangeListener(this::onCourseTableChecked);
        rbTeacher.setOnCheckedChangeListener(this::onTabChecked);


        if (courseBean.getAgreement() == 1) {
            deal_layout.setVisibility(View.VISIBLE);
        } else {
            deal_layout.setVisibility(View.GONE);
        }
        // The listener is set even when the layout is hidden.
        deal_layout.setOnClickListener(this::goToDealBuy);
        // The trial entry appears only when the course allows a trial and no deposit is
        // configured.
        if (courseData.isExperienceable()) {//判断是否可以体验课程
            if (!goodsBean.isFrontMoney()) {//没有设置定金的情况下
                tvExperiencable.setVisibility(View.VISIBLE);
                tvExperiencable.setOnClickListener(this::onFastGroupClick);
            } else {
                tvExperiencable.setVisibility(View.GONE);
            }
        } else {
            tvExperiencable.setVisibility(View.GONE);
        }
        // This fires once per activity instance even though this method can run again after the
        // data is reloaded.
        if (isFirstLoad) {
            GrowingIOUtil.courseDetail("" + goodsId, goodsBean.getCurrentPrice());
            isFirstLoad = false;
        }
        if (TextUtils.isEmpty(courseData.getGroupDescription())) {//独立拼团视图处理
            tvPttag.setVisibility(View.GONE);
        } else {
            tvPttag.setVisibility(View.VISIBLE);
            tvPttag.setText(courseData.getGroupDescription());
        }

        // Quick group buying is offered only to users who have not bought the course.
        if (courseData.isShowGroupFlag() && !goodsBean.isExist()) {
            llFastPt.setVisibility(View.VISIBLE);
            loadCourseDetail();
        } else {
            llFastPt.setVisibility(View.GONE);
        }
        rlMoney.setOnClickListener(this::onFrontMoneyClick);
    }

}
