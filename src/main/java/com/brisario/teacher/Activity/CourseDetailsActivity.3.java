package com.brisario.teacher.Activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.NewCourseDetailBean;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import java.util.List;

public class CourseDetailsActivity extends BaseErrorViewActivity {
    private NewCourseDetailBean.DataBean.GoodsBean goodsBean ;
    private boolean isObjectCourse = false;
    /**
     * -1 until a real id is assigned.
     */
    private long goodsId = -1;
    private int installment;
    @BindView(R.id.tv_buy)
    public TextView tvBuy;
    @BindView(R.id.tv_by_money)
    public TextView tvByMoney;

    // Sets up the buy and pay-by-money buttons and wires their click handlers to the enrolment flow.
    private void bindBuyButtons() {
        // Text, background and clickability are reset on every call, so running this again
        // restores the enrol state before the new listeners replace the old ones.
        tvBuy.setText("立即报名");
        tvBuy.setBackgroundResource(R.drawable.bg_button_dark_orange_gradient_corner);
        tvBuy.setClickable(true);
        // goodsBean is dereferenced directly here and at the other price check, so it must be
        // non-null before this method is called. The click handlers read the bean through
        // getGoodsBean(...) instead.
        if (isObjectCourse) {
            // Free is decided by exact string equality with "0.00", so a price string such as "0"
            // or "0.0" takes the paid branch. Which of the four branches applies is fixed when
            // this method runs. The listeners call getGoodsBean(...) again at click time, so if
            // the price or isObjectCourse changes, this method must run again to pick the matching
            // branch.
            if ("0.00".equals(goodsBean.getCurrentPrice())) {
                tvBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // When antiShake.check() returns true, the click is dropped, but the
                        // tracking call still runs first. Every exit path calls
                        // trackViewOnClick(v) exactly once, so any new early return needs the same
                        // pairing.
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // The button's current label is passed on, so changing the text set above
                        // changes what setBuyType receives.
                        setBuyType(CourseDetailsActivity.this, tvBuy.getText().toString());
                        // getGoodsId3(...) is concatenated with "" to pass it as a String. The
                        // price goes through as the raw string from the goods bean.
                        GrowingIOUtil.courseDetailBao(getGoodsId3(CourseDetailsActivity.this) + "", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                        // A getReqNewOrder() of 0 opens BuyCourseActivity directly. Any other
                        // value goes through refreshMode(..., 0), and nothing is started here.
                        if (getGoodsBean(CourseDetailsActivity.this).getReqNewOrder() == 0) {
                            Intent intent3 = new Intent(CourseDetailsActivity.this, BuyCourseActivity.class);
                            intent3.putExtra("courseId", getCourseId2(CourseDetailsActivity.this));
                            intent3.putExtra("course_tittle", getGoodsBean(CourseDetailsActivity.this).getGoodsName());
                            intent3.putExtra("course_price", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                            intent3.putExtra("isObjects", isObjectsCourse(CourseDetailsActivity.this));
                            intent3.putExtra("isCoupon", getGoodsBean(CourseDetailsActivity.this).isCoupon());
                            intent3.putExtra("goodId", getGoodsBean(CourseDetailsActivity.this).getGoodId());
                            intent3.putExtra("specIds", getSpecIds(CourseDetailsActivity.this));
                            intent3.putExtra("redirectType", getGoodsBean(CourseDetailsActivity.this).getRedirectType());
                            intent3.putExtra("courseCate", getCourseBean(CourseDetailsActivity.this).getCourseCate());
                            intent3.putExtra("startLearning", getCourseBean(CourseDetailsActivity.this).isStartLearning());
                            intent3.putExtra("ascQQGroupJoinKeys", getGoodsBean(CourseDetailsActivity.this).getAndroidKey());
                            intent3.putExtra("data", getCourseData(CourseDetailsActivity.this));
                            // benefit is put only when isCoupon() is true, so otherwise the
                            // receiver finds the key absent rather than a zero value.
                            if (getGoodsBean(CourseDetailsActivity.this).isCoupon())
                                intent3.putExtra("benefit", getGoodsBean(CourseDetailsActivity.this).getCouponMoney());
                            // deductPoints and pointsDeductMoney are always put together, and only
                            // when points deduction is enabled.
                            if (getGoodsBean(CourseDetailsActivity.this).isEnablePointsDeduct()) {
                                intent3.putExtra("deductPoints", getGoodsBean(CourseDetailsActivity.this).getDeductionHoneyNum());
                                intent3.putExtra("pointsDeductMoney", getGoodsBean(CourseDetailsActivity.this).getPointsDeductMoney());
                            }
                            intent3.putExtra("darkNumber", getGoodsBean(CourseDetailsActivity.this).getDarkNumber());
                            startActivity(intent3);
                        } else {
                            refreshMode(CourseDetailsActivity.this, 0);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // The pay-by-money button adds a second level to the same reqNewOrder check: it
                // branches on batchMoneyList, and the direct path also puts a mode extra.
                tvByMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        setBuyType(CourseDetailsActivity.this, tvByMoney.getText().toString());
                        GrowingIOUtil.courseDetailBao(getGoodsId3(CourseDetailsActivity.this) + "", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                        if (getGoodsBean(CourseDetailsActivity.this).getReqNewOrder() == 0) {
                            // Only a null list skips the installment dialog. An empty but non-null
                            // list still goes to openInstallmentDialog.
                            if (getGoodsBean(CourseDetailsActivity.this).getBatchMoneyList() == null) {
                                Intent intent3 = new Intent(CourseDetailsActivity.this, BuyCourseActivity.class);
                                intent3.putExtra("courseId", getCourseId2(CourseDetailsActivity.this));
                                intent3.putExtra("course_tittle", getGoodsBean(CourseDetailsActivity.this).getGoodsName());
                                intent3.putExtra("course_price", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                                intent3.putExtra("isObjects", isObjectsCourse(CourseDetailsActivity.this));
                                intent3.putExtra("isCoupon", getGoodsBean(CourseDetailsActivity.this).isCoupon());
                                intent3.putExtra("goodId", getGoodsBean(CourseDetailsActivity.this).getGoodId());
                                intent3.putExtra("specIds", getSpecIds(CourseDetailsActivity.this));
                                intent3.putExtra("redirectType", getGoodsBean(CourseDetailsActivity.this).getRedirectType());
                                intent3.putExtra("courseCate", getCourseBean(CourseDetailsActivity.this).getCourseCate());
                                intent3.putExtra("startLearning", getCourseBean(CourseDetailsActivity.this).isStartLearning());
                                intent3.putExtra("ascQQGroupJoinKeys", getGoodsBean(CourseDetailsActivity.this).getAndroidKey());
                                intent3.putExtra("data", getCourseData(CourseDetailsActivity.this));
                                intent3.putExtra("payMoeny", getShareUrl(CourseDetailsActivity.this));
                                // This path runs only when batchMoneyList is null, so mode here
                                // depends on isDepositPaid() alone.
                                if (getGoodsBean(CourseDetailsActivity.this).isDepositPaid()) {
                                    intent3.putExtra("mode", 2);//定金支付
                                } else {
                                    // mode is 1 whenever the deposit is not marked paid, including
                                    // goods that never had a deposit.
                                    intent3.putExtra("mode", 1);//分批支付
                                }
                                if (getGoodsBean(CourseDetailsActivity.this).isCoupon())
                                    intent3.putExtra("benefit", getGoodsBean(CourseDetailsActivity.this).getCouponMoney());
                                if (getGoodsBean(CourseDetailsActivity.this).isEnablePointsDeduct()) {
                                    intent3.putExtra("deductPoints", getGoodsBean(CourseDetailsActivity.this).getDeductionHoneyNum());
                                    intent3.putExtra("pointsDeductMoney", getGoodsBean(CourseDetailsActivity.this).getPointsDeductMoney());
                                }
                                intent3.putExtra("darkNumber", getGoodsBean(CourseDetailsActivity.this).getDarkNumber());
                                startActivity(intent3);
                            } else {
                                // In the dialog path no Intent is built here; the installment
                                // choice and anything after it belong to openInstallmentDialog.
                                List<NewCourseDetailBean.DataBean.GoodsBean.BatchMoneyBean> batchMoneyList = getGoodsBean(CourseDetailsActivity.this).getBatchMoneyList();
                                openInstallmentDialog(CourseDetailsActivity.this, batchMoneyList);
                            }
                        } else {
                            // As with tvBuy, a non-zero getReqNewOrder() bypasses both the
                            // batch-list check and the dialog.
                            refreshMode(CourseDetailsActivity.this, 0);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                tvBuy.setClickable(true);
                // Same extras as the free object-course tvBuy handler. The price check only
                // decides which listener set is installed, not what this one sends.
                tvBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        setBuyType(CourseDetailsActivity.this, tvBuy.getText().toString());
                        GrowingIOUtil.courseDetailBao(getGoodsId3(CourseDetailsActivity.this) + "", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                        if (getGoodsBean(CourseDetailsActivity.this).getReqNewOrder() == 0) {
                            Intent intent3 = new Intent(CourseDetailsActivity.this, BuyCourseActivity.class);
                            intent3.putExtra("courseId", getCourseId2(CourseDetailsActivity.this));
                            intent3.putExtra("course_tittle", getGoodsBean(CourseDetailsActivity.this).getGoodsName());
                            intent3.putExtra("course_price", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                            intent3.putExtra("isObjects", isObjectsCourse(CourseDetailsActivity.this));
                            intent3.putExtra("isCoupon", getGoodsBean(CourseDetailsActivity.this).isCoupon());
                            intent3.putExtra("goodId", getGoodsBean(CourseDetailsActivity.this).getGoodId());
                            intent3.putExtra("specIds", getSpecIds(CourseDetailsActivity.this));
                            intent3.putExtra("redirectType", getGoodsBean(CourseDetailsActivity.this).getRedirectType());
                            intent3.putExtra("courseCate", getCourseBean(CourseDetailsActivity.this).getCourseCate());
                            intent3.putExtra("startLearning", getCourseBean(CourseDetailsActivity.this).isStartLearning());
                            intent3.putExtra("ascQQGroupJoinKeys", getGoodsBean(CourseDetailsActivity.this).getAndroidKey());
                            intent3.putExtra("data", getCourseData(CourseDetailsActivity.this));
                            if (getGoodsBean(CourseDetailsActivity.this).isCoupon())
                                intent3.putExtra("benefit", getGoodsBean(CourseDetailsActivity.this).getCouponMoney());
                            if (getGoodsBean(CourseDetailsActivity.this).isEnablePointsDeduct()) {
                                intent3.putExtra("deductPoints", getGoodsBean(CourseDetailsActivity.this).getDeductionHoneyNum());
                                intent3.putExtra("pointsDeductMoney", getGoodsBean(CourseDetailsActivity.this).getPointsDeductMoney());
                            }
                            intent3.putExtra("darkNumber", getGoodsBean(CourseDetailsActivity.this).getDarkNumber());
                            startActivity(intent3);
                        } else {
                            refreshMode(CourseDetailsActivity.this, 0);
                        }

                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // Same flow as the free object-course tvByMoney handler, except that no payMoeny
                // extra is put on the direct path.
                tvByMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        setBuyType(CourseDetailsActivity.this, tvByMoney.getText().toString());
                        GrowingIOUtil.courseDetailBao(getGoodsId3(CourseDetailsActivity.this) + "", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                        if (getGoodsBean(CourseDetailsActivity.this).getReqNewOrder() == 0) {
                            if (getGoodsBean(CourseDetailsActivity.this).getBatchMoneyList() == null) {
                                Intent intent3 = new Intent(CourseDetailsActivity.this, BuyCourseActivity.class);
                                intent3.putExtra("courseId", getCourseId2(CourseDetailsActivity.this));
                                intent3.putExtra("course_tittle", getGoodsBean(CourseDetailsActivity.this).getGoodsName());
                                intent3.putExtra("course_price", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                                intent3.putExtra("isObjects", isObjectsCourse(CourseDetailsActivity.this));
                                intent3.putExtra("isCoupon", getGoodsBean(CourseDetailsActivity.this).isCoupon());
                                intent3.putExtra("goodId", getGoodsBean(CourseDetailsActivity.this).getGoodId());
                                intent3.putExtra("specIds", getSpecIds(CourseDetailsActivity.this));
                                intent3.putExtra("redirectType", getGoodsBean(CourseDetailsActivity.this).getRedirectType());
                                intent3.putExtra("courseCate", getCourseBean(CourseDetailsActivity.this).getCourseCate());
                                intent3.putExtra("startLearning", getCourseBean(CourseDetailsActivity.this).isStartLearning());
                                intent3.putExtra("ascQQGroupJoinKeys", getGoodsBean(CourseDetailsActivity.this).getAndroidKey());
                                intent3.putExtra("data", getCourseData(CourseDetailsActivity.this));
                                if (getGoodsBean(CourseDetailsActivity.this).isDepositPaid()) {
                                    intent3.putExtra("mode", 2);//定金支付
                                } else {
                                    intent3.putExtra("mode", 1);//分批支付
                                }
                                if (getGoodsBean(CourseDetailsActivity.this).isCoupon())
                                    intent3.putExtra("benefit", getGoodsBean(CourseDetailsActivity.this).getCouponMoney());
                                if (getGoodsBean(CourseDetailsActivity.this).isEnablePointsDeduct()) {
                                    intent3.putExtra("deductPoints", getGoodsBean(CourseDetailsActivity.this).getDeductionHoneyNum());
                                    intent3.putExtra("pointsDeductMoney", getGoodsBean(CourseDetailsActivity.this).getPointsDeductMoney());
                                }
                                intent3.putExtra("darkNumber", getGoodsBean(CourseDetailsActivity.this).getDarkNumber());
                                startActivity(intent3);
                            } else {
                                List<NewCourseDetailBean.DataBean.GoodsBean.BatchMoneyBean> batchMoneyList = getGoodsBean(CourseDetailsActivity.this).getBatchMoneyList();
                                openInstallmentDialog(CourseDetailsActivity.this, batchMoneyList);
                            }
                        } else {
                            refreshMode(CourseDetailsActivity.this, 0);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        } else {
            // For free non-object courses, neither button opens BuyCourseActivity. Both hand off
            // to updateOrderType(..., 0), so the two buttons behave the same in this branch.
            if ("0.00".equals(goodsBean.getCurrentPrice())) {
                tvBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        setBuyType(CourseDetailsActivity.this, tvBuy.getText().toString());
                        GrowingIOUtil.courseDetailBao(getGoodsId3(CourseDetailsActivity.this) + "", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                        if (getGoodsBean(CourseDetailsActivity.this).getReqNewOrder() == 0) {
                            // updateOrderType receives 0 for both buttons, so the label passed to
                            // setBuyType is the only thing that tells the two clicks apart.
                            updateOrderType(CourseDetailsActivity.this, 0);
                        } else {
                            refreshMode(CourseDetailsActivity.this, 0);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                tvByMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        setBuyType(CourseDetailsActivity.this, tvByMoney.getText().toString());
                        GrowingIOUtil.courseDetailBao(getGoodsId3(CourseDetailsActivity.this) + "", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                        if (getGoodsBean(CourseDetailsActivity.this).getReqNewOrder() == 0) {
                            updateOrderType(CourseDetailsActivity.this, 0);
                        } else {
                            refreshMode(CourseDetailsActivity.this, 0);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                tvBuy.setClickable(true);
                // Unlike the object-course handlers, this one puts courseCate and startLearning
                // before redirectType. Extra order has no effect on the Intent, since extras are
                // keyed.
                tvBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        setBuyType(CourseDetailsActivity.this, tvBuy.getText().toString());
                        GrowingIOUtil.courseDetailBao(getGoodsId3(CourseDetailsActivity.this) + "", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                        if (getGoodsBean(CourseDetailsActivity.this).getReqNewOrder() == 0) {
                            Intent intent3 = new Intent(CourseDetailsActivity.this, BuyCourseActivity.class);
                            intent3.putExtra("courseId", getCourseId2(CourseDetailsActivity.this));
                            intent3.putExtra("course_tittle", getGoodsBean(CourseDetailsActivity.this).getGoodsName());
                            intent3.putExtra("course_price", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                            intent3.putExtra("isObjects", isObjectsCourse(CourseDetailsActivity.this));
                            intent3.putExtra("isCoupon", getGoodsBean(CourseDetailsActivity.this).isCoupon());
                            intent3.putExtra("goodId", getGoodsBean(CourseDetailsActivity.this).getGoodId());
                            intent3.putExtra("specIds", getSpecIds(CourseDetailsActivity.this));
                            intent3.putExtra("courseCate", getCourseBean(CourseDetailsActivity.this).getCourseCate());
                            intent3.putExtra("startLearning", getCourseBean(CourseDetailsActivity.this).isStartLearning());
                            intent3.putExtra("redirectType", getGoodsBean(CourseDetailsActivity.this).getRedirectType());
                            intent3.putExtra("data", getCourseData(CourseDetailsActivity.this));
                            // In the non-object paid branch, the QQ group key is put only when
                            // non-empty. The object-course branches put it unconditionally, so the
                            // receiver may get it as null or empty there.
                            if (!TextUtils.isEmpty(getGoodsBean(CourseDetailsActivity.this).getAndroidKey()))
                                intent3.putExtra("ascQQGroupJoinKeys", getGoodsBean(CourseDetailsActivity.this).getAndroidKey());
                            if (getGoodsBean(CourseDetailsActivity.this).isCoupon())
                                intent3.putExtra("benefit", getGoodsBean(CourseDetailsActivity.this).getCouponMoney());
                            if (getGoodsBean(CourseDetailsActivity.this).isEnablePointsDeduct()) {
                                intent3.putExtra("deductPoints", getGoodsBean(CourseDetailsActivity.this).getDeductionHoneyNum());
                                intent3.putExtra("pointsDeductMoney", getGoodsBean(CourseDetailsActivity.this).getPointsDeductMoney());
                            }
                            intent3.putExtra("darkNumber", getGoodsBean(CourseDetailsActivity.this).getDarkNumber());
                            startActivity(intent3);
                        } else {
                            refreshMode(CourseDetailsActivity.this, 0);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // Same batch-list split as the object-course tvByMoney handlers: null goes
                // straight to BuyCourseActivity, and non-null opens the installment dialog.
                tvByMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        setBuyType(CourseDetailsActivity.this, tvByMoney.getText().toString());
                        GrowingIOUtil.courseDetailBao(getGoodsId3(CourseDetailsActivity.this) + "", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                        if (getGoodsBean(CourseDetailsActivity.this).getReqNewOrder() == 0) {
                            if (getGoodsBean(CourseDetailsActivity.this).getBatchMoneyList() == null) {
                                Intent intent3 = new Intent(CourseDetailsActivity.this, BuyCourseActivity.class);
                                intent3.putExtra("courseId", getCourseId2(CourseDetailsActivity.this));
                                intent3.putExtra("course_tittle", getGoodsBean(CourseDetailsActivity.this).getGoodsName());
                                intent3.putExtra("course_price", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                                intent3.putExtra("isObjects", isObjectsCourse(CourseDetailsActivity.this));
                                intent3.putExtra("isCoupon", getGoodsBean(CourseDetailsActivity.this).isCoupon());
                                intent3.putExtra("goodId", getGoodsBean(CourseDetailsActivity.this).getGoodId());
                                intent3.putExtra("specIds", getSpecIds(CourseDetailsActivity.this));
                                intent3.putExtra("courseCate", getCourseBean(CourseDetailsActivity.this).getCourseCate());
                                intent3.putExtra("startLearning", getCourseBean(CourseDetailsActivity.this).isStartLearning());
                                intent3.putExtra("redirectType", getGoodsBean(CourseDetailsActivity.this).getRedirectType());
                                intent3.putExtra("data", getCourseData(CourseDetailsActivity.this));
                                intent3.putExtra("payMoeny", getShareUrl(CourseDetailsActivity.this));
                                if (getGoodsBean(CourseDetailsActivity.this).isDepositPaid()) {
                                    intent3.putExtra("mode", 2);//定金支付
                                } else {
                                    intent3.putExtra("mode", 1);//分批支付
                                }
                                // The QQ key is skipped here when empty, matching the tvBuy
                                // handler of this branch.
                                if (!TextUtils.isEmpty(getGoodsBean(CourseDetailsActivity.this).getAndroidKey()))
                                    intent3.putExtra("ascQQGroupJoinKeys", getGoodsBean(CourseDetailsActivity.this).getAndroidKey());
                                if (getGoodsBean(CourseDetailsActivity.this).isCoupon())
                                    intent3.putExtra("benefit", getGoodsBean(CourseDetailsActivity.this).getCouponMoney());
                                if (getGoodsBean(CourseDetailsActivity.this).isEnablePointsDeduct()) {
                                    intent3.putExtra("deductPoints", getGoodsBean(CourseDetailsActivity.this).getDeductionHoneyNum());
                                    intent3.putExtra("pointsDeductMoney", getGoodsBean(CourseDetailsActivity.this).getPointsDeductMoney());
                                }
                                // darkNumber is put on every BuyCourseActivity path, with no
                                // condition, in all four branches.
                                intent3.putExtra("darkNumber", getGoodsBean(CourseDetailsActivity.this).getDarkNumber());
                                startActivity(intent3);
                            } else {
                                List<NewCourseDetailBean.DataBean.GoodsBean.BatchMoneyBean> batchMoneyList = getGoodsBean(CourseDetailsActivity.this).getBatchMoneyList();
                                openInstallmentDialog(CourseDetailsActivity.this, batchMoneyList);
                            }
                        } else {
                            refreshMode(CourseDetailsActivity.this, 0);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }

    }
}
