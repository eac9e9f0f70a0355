/*
 * Shows the user's coupons in a pull-to-refresh list, redeems typed exchange codes, and opens the
 * right screen for a tapped coupon. goodsCoupon fetches and parses the list, then builds a fresh
 * adapter whose click handler switches on the coupon's action type. Action type 1 goes through
 * jumpToCourse, which makes a second request to choose between the online and offline course
 * screens. exchangeCoupon posts the code and reloads the list on success. The list also reloads
 * when the view is created, on pull-to-refresh and on every resume after the first, and onDestroy
 * cancels the requests and releases the view bindings.
 */
package com.brisario.teacher.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lzy.okgo.model.Response;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.Activity.CouponcourseListActivity;
import com.brisario.teacher.Activity.CourseDetailsActivity;
import com.brisario.teacher.Activity.GuiGeChangeActivity;
import com.brisario.teacher.Activity.OffLineCourseDetailsActivity;
import com.brisario.teacher.Activity.SubCourseActivity;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.OnlineCouponAdapter;
import com.brisario.teacher.modle.NewCouponBean;
import com.brisario.teacher.modle.NewCouponCourseBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.LogUtils;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.lzy.okgo.OkGo;

/**
 * 优惠券列表
 */
public class OnlineCouponFragment extends Fragment {

    /**
     * The view fields below are assigned when ButterKnife binds in onCreateView, and set back to
     * null when onDestroy unbinds.
     */
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    private Unbinder unbinder;
    /**
     * Holds the most recent non-empty coupon list; the click handler indexes into it by adapter
     * position, so it is replaced together with the adapter on each successful load.
     */
    private List<NewCouponBean.DataBean> list;
    @BindView(R.id.ll_empty)
    public LinearLayout llEmpty;
    /**
     * Host activity captured in onAttach; used for the keyboard service and as the exchange
     * request's callback context.
     */
    private Activity context;
    @BindView(R.id.et_input)
    public EditText etInput;
    @BindView(R.id.tv_coupon_change)
    public TextView tvCouponChange;
    @BindView(R.id.rl_clean)
    public RelativeLayout rlClean;

    /**
     * 获取优惠券列表
     */
    private void goodsCoupon() {
        HttpParams httpParams = new HttpParams();
        // The list endpoint is called with no query parameters; tag(this) ties the request to this
        // fragment so onDestroy can cancel it.
        GetRequest<String> request = HttpRequests.get(ApiUrls.userCouponListUrl(), httpParams).tag(this);
        request.execute(new JsonCallback(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("获取优惠卷列表==", response.body());
                Gson gson = new Gson();
                // The body is parsed first into SimpleBean only to read code and msg; the full
                // NewCouponBean shape is parsed only when the code is 200.
                SimpleBean bean = gson.fromJson(response.body(), SimpleBean.class);
                if (bean.getCode() == 200) {
                    NewCouponBean homeNativeBean = gson.fromJson(response.body(), NewCouponBean.class);
                    // A null or empty data list shows the empty layout and removes the
                    // adapter.
                    if (homeNativeBean.getData() != null && homeNativeBean.getData().size() != 0) {
                        list = homeNativeBean.getData();
                        llEmpty.setVisibility(View.GONE);
                        // Every load installs a new layout manager and adapter instead of updating
                        // the old one.
                        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        final BaseQuickAdapter adapter = new OnlineCouponAdapter(R.layout.item_online_conpon, list);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                LogUtils.i("点击了"+position);

                                // Position maps straight to an index in list, because the adapter
                                // was built over that same list.
                                final NewCouponBean.DataBean item = list.get(position);

                                // Each action type passes a different extra: for example, type 3
                                // sends the couponId, while types 2 and 4 send the actionId.
                                if (item.getActionType() == 1) {
                                   //跳转课程详情
                                    jumpToCourse(item.getActionId());
                                } else if (item.getActionType() == 2) {
                                    //跳转课程分组列表
                                    Intent intent = new Intent(getActivity(), SubCourseActivity.class);
                                    intent.putExtra("goodsGroupId", item.getActionId());
                                    startActivity(intent);
                                } else if (item.getActionType() == 3) {
                                    //跳转 优惠卷包列表
                                    Intent intent = new Intent(getActivity(), CouponcourseListActivity.class);
                                    intent.putExtra("couponId", item.getCouponId());
                                    startActivity(intent);
                                } else if (item.getActionType() == 4) {
                                    //跳转规格切换
                                    Intent intent = new Intent(getActivity(), GuiGeChangeActivity.class);
                                    intent.putExtra("guigeGoodsId", item.getActionId());
                                    startActivity(intent);
                                } else {
                                    // Any other action type, 0 included, only shows a toast and
                                    // does not navigate.
                                    Toast.makeText(getActivity(), "暂不支持跳转，可前往课程列表查看", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        rvList.setAdapter(adapter);

                    } else {
                        llEmpty.setVisibility(View.VISIBLE);
                        rvList.setAdapter(null);
                    }
                } else {
                    // On a non-200 code the server's message is shown and the current list and
                    // adapter stay as they are.
                    Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Resolves the goodsId for a coupon's action id with another request, then opens the online or
     * offline course detail screen based on the returned flag.
     */
    private void jumpToCourse(long actionId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("goodsId", actionId);
        GetRequest<String> request = HttpRequests.get(ApiUrls.goodsCouponActionUrl(), httpParams).tag(this);
        request.execute(new JsonCallback(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("获取优惠卷列表==", response.body());
                Gson gson = new Gson();
                NewCouponCourseBean bean = gson.fromJson(response.body(), NewCouponCourseBean.class);
                // Navigation needs both code 200 and a non-null data object; anything else shows
                // the server message.
                if (bean.getCode() == 200 && bean.getData() != null) {
                    long goodsId = bean.getData().getGoodsId();
                    LogUtils.i("优惠卷跳转"+goodsId);

                    //Online       是否线上课程，1线上
                    if (bean.getData().getOnline() == 1) {
                        Intent intent = new Intent(getActivity(), CourseDetailsActivity.class);
                        intent.putExtra("courseId",goodsId);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), OffLineCourseDetailsActivity.class);
                        intent.putExtra("courseId",goodsId);
                        startActivity(intent);
                    }

                } else {
                    Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * 兑换 优惠卷
     */
    public void exchangeCoupon(String couponExchangeCode) {

        Map<String, String> map = new HashMap<>();
        // The body always asks for a coupon-bag exchange by code; only certificateCode varies.
        map.put("couponType", "COUPON_BAG");//优惠券种类
        map.put("exchangeType", "CODE");//兑换类型
        map.put("certificateCode", couponExchangeCode);

        Gson gson = new Gson();
        // The map is serialized to a JSON string and sent as the POST body.
        PostRequest<String> request = HttpRequests.postJson(ApiUrls.couponExchangeUrl(), gson.toJson(map)).tag(this);
        request.execute(new JsonCallback(context) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("增加优惠卷==", response.body());
                Gson gson = new Gson();
                SimpleBean simpleBean = null;
                // A body that is not valid JSON is caught and leaves simpleBean null, which leads
                // to the generic failure toast below.
                try {
                    simpleBean = gson.fromJson(response.body(), SimpleBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (simpleBean != null && simpleBean.getCode() == 200) {
                    // The list is reloaded so the redeemed coupons appear, and clearing the input
                    // fires the TextWatcher, which hides the clear button and disables the
                    // exchange button.
                    goodsCoupon();
                    etInput.setText("");
                    Toast.makeText(getActivity(), "兑换成功", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(getActivity(), simpleBean == null ? "兑换失败" : simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    public OnlineCouponFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException here.
        this.context = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online_conpon, container, false);
        // Binding must run before the view fields are used below, since they are null until then.
        unbinder = ButterKnife.bind(this, view);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.top_corlor);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                goodsCoupon();
                // The spinner is cleared as soon as the request is issued, not when its response
                // arrives.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtils.i("===before" + start + "," + count + "," + after + ">" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.i("===onTextChanged" + start + "," + before + "," + count + ">" + s);
                // Empty text hides the clear button and disables and greys out the exchange
                // button; any character re-enables both.
                if (s.length() == 0) {
                    rlClean.setVisibility(View.GONE);
                    tvCouponChange.setEnabled(false);
                    tvCouponChange.setBackgroundResource(R.drawable.coupon_change_button_bg_shap_no);
                    tvCouponChange.setTextColor(Color.parseColor("#999999"));
                } else {
                    rlClean.setVisibility(View.VISIBLE);
                    tvCouponChange.setEnabled(true);
                    tvCouponChange.setBackgroundResource(R.drawable.coupon_change_button_bg_shap_yes);
                    tvCouponChange.setTextColor(Color.parseColor("#333333"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.i("===after" + s);
            }
        });
        tvCouponChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) OnlineCouponFragment.this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before the code is checked, so it closes even when the
                // input is rejected.
                imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);//强制隐藏键盘
                String couponExchangeCode =  etInput.getText().toString().trim();
                // The text is trimmed, so whitespace-only input such as "  " (which still enables
                // the button) becomes "" and only triggers the prompt.
                if (couponExchangeCode.equals("")){
                    Toast.makeText(context, "请输入兑换码", Toast.LENGTH_SHORT).show();
                }else {
                    exchangeCoupon(couponExchangeCode);

                }
            }
        });
        rlClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also runs onTextChanged, which hides the clear button and
                // disables the exchange button.
                etInput.setText("");
                rlClean.setVisibility(View.GONE);
            }
        });
        // Initial load; resumed is reset so the first onResume that follows does not load the list
        // a second time.
        goodsCoupon();
        resumed = false;

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this fragment before the views are unbound, so late
        // callbacks are dropped.
        OkGo.getInstance().cancelTag(this);
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    /**
     * Tracks whether onResume has already run since the view was created.
     */
    private boolean resumed = false;

    @Override
    public void onResume() {

        super.onResume();
        // For example, after creation onResume skips the load and sets the flag to true; returning
        // from a course screen then reloads the list.
        if (resumed) {
            goodsCoupon();
        }
        resumed = true;
    }
}
