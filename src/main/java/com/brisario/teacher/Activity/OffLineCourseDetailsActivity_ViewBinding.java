/*
 * Connects an OffLineCourseDetailsActivity to the views of its already inflated layout. The
 * constructor looks up each view id, checks the view's class and stores it in the matching
 * activity field. It also gives ten of those views a debouncing click listener that forwards to
 * the activity's onViewClicked. unbind reverses this: it nulls every field the constructor set and
 * detaches every listener it added, and it may run only once. Because the activity's fields are
 * assigned directly from this class, they must be visible to it, and the layout must contain every
 * id looked up here.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.brisario.teacher.R;

public class OffLineCourseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null also serves as the "already unbound"
     * marker that unbind checks.
     */
    private OffLineCourseDetailsActivity target;

    /**
     * Each of these ten fields keeps one view that was given a click listener, separately from the
     * activity's own field for it. unbind can then still reach the view after the activity's
     * fields are nulled, and call setOnClickListener(null) on it.
     */
    private View ivBackView;
    private View rlMoneyView;
    private View rlStationView;
    private View btQqView;
    private View tvByMoneyView;
    private View tvBuyView;
    private View ivCardView;
    private View layoutListenerCardView;
    private View ivListenerXView;
    private View ivListenerCardKnowView;

    /**
     * Convenience form for binding straight from the activity. The decor view is the window's
     * root, so every id in the content layout lies below it. It has to run after setContentView;
     * otherwise the lookups in the main constructor throw because the ids are missing.
     */
    @UiThread
    public OffLineCourseDetailsActivity_ViewBinding(OffLineCourseDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Touches views and installs listeners, so it belongs on the main thread, as the annotation
     * says. If any lookup or cast throws, the constructor stops there: fields assigned before that
     * point stay set and the rest are left untouched.
     */
    @UiThread
    public OffLineCourseDetailsActivity_ViewBinding(final OffLineCourseDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view and casts it in one step. The quoted text is used
        // only in the exception message when the id is missing or the view has another class, so
        // the error names the field that could not be bound.
        target.rlAllContent = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'rlAllContent'", RelativeLayout.class);
        // Views with click handlers are fetched untyped first because the same instance is used
        // three ways: cast into the activity field, kept in ivBackView for unbind, and given the
        // listener.
        View backView = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(backView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = backView;
        // DebouncingOnClickListener ignores clicks that arrive too soon after a previous one and
        // passes the rest to doClick. The same pattern repeats for every clickable view below.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // v is the view that was clicked, so the single onViewClicked can tell the ten
                // views apart by v.getId().
                target.onViewClicked(v);
            }
        });
        // ivTitle is bound as a TextView despite its prefix; only the class argument decides the
        // type check, not the field name.
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", TextView.class);
        target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tvSymbol'", TextView.class);
        target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        View moneyView = Utils.findRequiredView(source, R.id.rl_money, "field 'rlMoney' and method 'onViewClicked'");
        target.rlMoney = Utils.castView(moneyView, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
        rlMoneyView = moneyView;
        moneyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMoneyContent = Utils.findRequiredViewAsType(source, R.id.tv_money_content, "field 'tvMoneyContent'", TextView.class);
        View stationView = Utils.findRequiredView(source, R.id.rl_station, "field 'rlStation' and method 'onViewClicked'");
        target.rlStation = Utils.castView(stationView, R.id.rl_station, "field 'rlStation'", RelativeLayout.class);
        rlStationView = stationView;
        stationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
        target.tvSelectedContent = Utils.findRequiredViewAsType(source, R.id.tv_selected_content, "field 'tvSelectedContent'", TextView.class);
        target.llChangeStation = Utils.findRequiredViewAsType(source, R.id.ll_change_station, "field 'llChangeStation'", LinearLayout.class);
        target.tvHandMoney = Utils.findRequiredViewAsType(source, R.id.tv_hand_money, "field 'tvHandMoney'", TextView.class);
        // The description says 'btQQ' to match the activity field, while the kept reference is
        // btQqView; only the quoted name appears in error messages.
        View qqView = Utils.findRequiredView(source, R.id.bt_qq, "field 'btQQ' and method 'onViewClicked'");
        target.btQQ = Utils.castView(qqView, R.id.bt_qq, "field 'btQQ'", TextView.class);
        btQqView = qqView;
        qqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvByMoney and tvBuy are separate ids with separate listeners, yet both clicks end in the
        // same onViewClicked.
        View byMoneyView = Utils.findRequiredView(source, R.id.tv_by_money, "field 'tvByMoney' and method 'onViewClicked'");
        target.tvByMoney = Utils.castView(byMoneyView, R.id.tv_by_money, "field 'tvByMoney'", TextView.class);
        tvByMoneyView = byMoneyView;
        byMoneyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View buyView = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(buyView, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        tvBuyView = buyView;
        buyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_coursedes, "field 'mWebView'", WebView.class);
        target.tvHoneyMoney = Utils.findRequiredViewAsType(source, R.id.tv_honey_money, "field 'tvHoneyMoney'", TextView.class);
        target.deal_layout = Utils.findRequiredViewAsType(source, R.id.id_deal_layout, "field 'deal_layout'", RelativeLayout.class);
        target.tvSelectedGuige = Utils.findRequiredViewAsType(source, R.id.tv_selected_guige, "field 'tvSelectedGuige'", TextView.class);
        target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        target.rlScreen = Utils.findRequiredViewAsType(source, R.id.rl_screen, "field 'rlScreen'", RelativeLayout.class);
        // guigeTv is bound to R.id.tv_change_station rather than to an id matching its own name,
        // so moving or retyping that view in the layout changes what guigeTv refers to.
        target.guigeTv = Utils.findRequiredViewAsType(source, R.id.tv_change_station, "field 'guigeTv'", TextView.class);
        target.tvConponMoney = Utils.findRequiredViewAsType(source, R.id.tv_conpon_money, "field 'tvConponMoney'", TextView.class);
        target.ivWishlist = Utils.findRequiredViewAsType(source, R.id.iv_wishlist, "field 'ivWishlist'", ImageView.class);
        target.iv_11 = Utils.findRequiredViewAsType(source, R.id.iv_11, "field 'iv_11'", ImageView.class);
        target.rlHoney = Utils.findRequiredViewAsType(source, R.id.rl_honey, "field 'rlHoney'", RelativeLayout.class);
        target.rlConpon = Utils.findRequiredViewAsType(source, R.id.rl_conpon, "field 'rlConpon'", RelativeLayout.class);
        target.llHoneyConpon = Utils.findRequiredViewAsType(source, R.id.ll_honey_conpon, "field 'llHoneyConpon'", LinearLayout.class);
        View cardView = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onViewClicked'");
        target.ivCard = Utils.castView(cardView, R.id.iv_card, "field 'ivCard'", ImageView.class);
        ivCardView = cardView;
        cardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The guide layout, its x image and its know image all forward clicks to onViewClicked, so
        // whatever these three views do on a tap is decided entirely in the activity's handler.
        View listenerCardView = Utils.findRequiredView(source, R.id.id_listener_card_guide_layout, "field 'layout_listener_card' and method 'onViewClicked'");
        target.layout_listener_card = Utils.castView(listenerCardView, R.id.id_listener_card_guide_layout, "field 'layout_listener_card'", RelativeLayout.class);
        layoutListenerCardView = listenerCardView;
        listenerCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View listenerXView = Utils.findRequiredView(source, R.id.id_listener_card_x, "field 'iv_listener_x' and method 'onViewClicked'");
        target.iv_listener_x = Utils.castView(listenerXView, R.id.id_listener_card_x, "field 'iv_listener_x'", ImageView.class);
        ivListenerXView = listenerXView;
        listenerXView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View listenerCardKnowView = Utils.findRequiredView(source, R.id.id_listener_card_know, "field 'iv_listener_card_know' and method 'onViewClicked'");
        target.iv_listener_card_know = Utils.castView(listenerCardKnowView, R.id.id_listener_card_know, "field 'iv_listener_card_know'", ImageView.class);
        ivListenerCardKnowView = listenerCardKnowView;
        listenerCardKnowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        target.tvLimitTimeSign = Utils.findRequiredViewAsType(source, R.id.tv_limit_time_sign, "field 'tvLimitTimeSign'", TextView.class);
        target.tvLimitTimePrice = Utils.findRequiredViewAsType(source, R.id.tv_limit_time_price, "field 'tvLimitTimePrice'", TextView.class);
        target.tvLimitTimeOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_limit_time_original_price, "field 'tvLimitTimeOriginalPrice'", TextView.class);
        target.tvScholarshipStatus = Utils.findRequiredViewAsType(source, R.id.tv_scholarship_status, "field 'tvScholarshipStatus'", TextView.class);
        // rlLimitTimeMoney, and rl further down, are cast to LinearLayout despite the prefix. The
        // class passed here must match the element in the layout, or castView throws with this
        // field's description.
        target.rlLimitTimeMoney = Utils.findRequiredViewAsType(source, R.id.rl_limit_time_money, "field 'rlLimitTimeMoney'", LinearLayout.class);
        target.tvCountDownTitle = Utils.findRequiredViewAsType(source, R.id.tv_count_down_title, "field 'tvCountDownTitle'", TextView.class);
        // The view at timing_count_down_view must be an instance of CountdownView from the
        // cn.iwgang.countdownview library for this type check to pass.
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.timing_count_down_view, "field 'countdownView'", CountdownView.class);
        target.rlCountdown = Utils.findRequiredViewAsType(source, R.id.rl_countdown, "field 'rlCountdown'", RelativeLayout.class);
        target.rlLimitTime = Utils.findRequiredViewAsType(source, R.id.rl_limit_time, "field 'rlLimitTime'", RelativeLayout.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LinearLayout.class);
        target.llGangwei = Utils.findRequiredViewAsType(source, R.id.ll_gangwei, "field 'llGangwei'", LinearLayout.class);
        target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
        target.ivMoneyMore = Utils.findRequiredViewAsType(source, R.id.iv_money_more, "field 'ivMoneyMore'", ImageView.class);
        target.updatel = Utils.findRequiredViewAsType(source, R.id.updatel, "field 'updatel'", LinearLayout.class);
        target.imageViewGuige = Utils.findRequiredViewAsType(source, R.id.imageView_guige, "field 'imageViewGuige'", ImageView.class);
        target.llChangeStationGuige = Utils.findRequiredViewAsType(source, R.id.ll_change_station_guige, "field 'llChangeStationGuige'", LinearLayout.class);
        target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
        target.tvHoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_honey_num, "field 'tvHoneyNum'", TextView.class);
        target.tvConponNum = Utils.findRequiredViewAsType(source, R.id.tv_conpon_num, "field 'tvConponNum'", TextView.class);
        target.userScroreRe = Utils.findRequiredViewAsType(source, R.id.userScroreRe, "field 'userScroreRe'", LinearLayout.class);
        target.llMoneySign = Utils.findRequiredViewAsType(source, R.id.ll_money_sign, "field 'llMoneySign'", LinearLayout.class);
        target.rlBuy = Utils.findRequiredViewAsType(source, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
        target.idDd = Utils.findRequiredViewAsType(source, R.id.id_dd, "field 'idDd'", ImageView.class);
        target.idListenerCardC = Utils.findRequiredViewAsType(source, R.id.id_listener_card_c, "field 'idListenerCardC'", ImageView.class);
        // Last lookup. Once the constructor returns, every field assigned above is non-null until
        // unbind runs.
        target.idListenerCardViewss = Utils.findRequiredViewAsType(source, R.id.id_listener_card_viewss, "field 'idListenerCardViewss'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copies the target into a local before the field is cleared, so the rest of the method
        // can still reach the activity after this.target is null.
        OffLineCourseDetailsActivity target = this.target;
        // A second call finds null here and throws, so unbind must run exactly once per binding
        // object.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so any later repeat call is caught by the check above.
        this.target = null;

        // Nulls every field the constructor assigned, in the same order, so the activity stops
        // referring to its views. Code that reads any of them after unbind gets null.
        target.rlAllContent = null;
        target.ivBack = null;
        target.ivTitle = null;
        target.tvLeftTitle = null;
        target.tvTime = null;
        target.tvNum = null;
        target.tvPrice = null;
        target.tvSymbol = null;
        target.tvCourseNum = null;
        target.tvState = null;
        target.rlMoney = null;
        target.tvMoneyContent = null;
        target.rlStation = null;
        target.tvSelected = null;
        target.tvSelectedContent = null;
        target.llChangeStation = null;
        target.tvHandMoney = null;
        target.btQQ = null;
        target.tvByMoney = null;
        target.tvBuy = null;
        target.mWebView = null;
        target.tvHoneyMoney = null;
        target.deal_layout = null;
        target.tvSelectedGuige = null;
        target.tvScreen = null;
        target.rlScreen = null;
        target.guigeTv = null;
        target.tvConponMoney = null;
        target.ivWishlist = null;
        target.iv_11 = null;
        target.rlHoney = null;
        target.rlConpon = null;
        target.llHoneyConpon = null;
        target.ivCard = null;
        target.layout_listener_card = null;
        target.iv_listener_x = null;
        target.iv_listener_card_know = null;
        target.tvTime1 = null;
        target.llTime = null;
        target.tvLimitTimeSign = null;
        target.tvLimitTimePrice = null;
        target.tvLimitTimeOriginalPrice = null;
        target.tvScholarshipStatus = null;
        target.rlLimitTimeMoney = null;
        target.tvCountDownTitle = null;
        target.countdownView = null;
        target.rlCountdown = null;
        target.rlLimitTime = null;
        target.rl = null;
        target.llGangwei = null;
        target.imageView2 = null;
        target.tvMoney = null;
        target.llMoney = null;
        target.ivMoneyMore = null;
        target.updatel = null;
        target.imageViewGuige = null;
        target.llChangeStationGuige = null;
        target.tvYouhui = null;
        target.tvHoneyNum = null;
        target.tvConponNum = null;
        target.userScroreRe = null;
        target.llMoneySign = null;
        target.rlBuy = null;
        target.idDd = null;
        target.idListenerCardC = null;
        target.idListenerCardViewss = null;

        // Each anonymous listener captured the activity. Left attached, a view would keep the
        // activity reachable, and a late click would still reach onViewClicked.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlMoneyView.setOnClickListener(null);
        rlMoneyView = null;
        rlStationView.setOnClickListener(null);
        rlStationView = null;
        btQqView.setOnClickListener(null);
        btQqView = null;
        tvByMoneyView.setOnClickListener(null);
        tvByMoneyView = null;
        tvBuyView.setOnClickListener(null);
        tvBuyView = null;
        ivCardView.setOnClickListener(null);
        ivCardView = null;
        layoutListenerCardView.setOnClickListener(null);
        layoutListenerCardView = null;
        ivListenerXView.setOnClickListener(null);
        ivListenerXView = null;
        // After the last reference is cleared, this binding holds no views and no activity.
        ivListenerCardKnowView.setOnClickListener(null);
        ivListenerCardKnowView = null;
    }
}
