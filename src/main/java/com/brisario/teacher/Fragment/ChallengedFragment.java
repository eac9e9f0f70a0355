/*
 * Shows the challenge list that the server returns for finished=true in a pull-to-refresh list,
 * and opens a detail, share or calendar screen for a tapped item. onCreateView binds the views,
 * registers with EventBus, builds the list from whatever challenges holds and starts the request.
 * Each successful reply replaces challenges and rebuilds the adapter through initViews. A refresh
 * gesture or a matching EventBus message repeats the request. onDestroyView cancels the requests
 * tagged with this fragment, unbinds the views and unregisters, and from then on the bound view
 * fields are null.
 */
package com.brisario.teacher.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.Activity.ChallengeCalendarActivity;
import com.brisario.teacher.Activity.ChallengeContractDetailsActivity;
import com.brisario.teacher.Activity.ChallengeContractShareActivity;
import com.brisario.teacher.Activity.ChallengeDetailsActivity;
import com.brisario.teacher.Activity.ChallengeShareActivity;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.ChallengeForMeAdapter;
import com.brisario.teacher.modle.ChallengeForMeBean;
import com.brisario.teacher.utils.LogUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.lzy.okgo.OkGo;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class ChallengedFragment extends Fragment {

    /**
     * Set in onCreateView. Its unbind nulls rvList and slSwipeRefreshLayout.
     */
    private Unbinder unbinder;
    /**
     * The host captured in onAttach. It is the context for the layout manager and for every
     * Intent.
     */
    private Activity activity;
    /**
     * Null until the first successful reply. Each reply replaces the whole list, and click
     * positions index into it.
     */
    private List<ChallengeForMeBean.DataBean> challenges;

    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.sl_swipe_refresh_layout)
    public SwipeRefreshLayout slSwipeRefreshLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the context is not an Activity.
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_challenging, container, false);
        // Binding must come before initViews, which uses the bound fields.
        unbinder = ButterKnife.bind(this, view);

        // EventBus throws if an object is registered twice, so the check matters when the view is
        // created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // On first creation challenges is still null. When the view is recreated, the rows from
        // the previous reply show until the new one arrives.
        initViews();
        requestChallenges();

        return view;
    }

    private void requestChallenges() {
        HttpParams params = new HttpParams();
        params.put("finished", true);
        // The tag lets onDestroyView cancel this request through cancelTag.
        GetRequest<String> request = HttpRequests.get(ApiUrls.challengeUrl(), params).tag(this);
        request.execute(new JsonCallback(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("我的打卡列表已结束" + response.body());

                // A code of 200 means success. Any other code shows the server's message in a
                // Toast and leaves the list unchanged.
                ChallengeForMeBean bean = new Gson().fromJson(response.body(), ChallengeForMeBean.class);
                // The response can arrive after onDestroyView, when unbind has already set the
                // bound views to null; the views are then left alone. The spinner stops whatever
                // the code.
                if (slSwipeRefreshLayout != null) {
                    slSwipeRefreshLayout.setRefreshing(false);
                }
                if (bean.getCode() == 200) {
                    challenges = bean.getData();

                    if (rvList != null) {
                        // This builds a new adapter over the new list and sets the listeners
                        // again, instead of updating the old adapter.
                        initViews();
                    }

                } else {
                    Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initViews() {
        slSwipeRefreshLayout.setColorSchemeResources(R.color.top_corlor);
        // Every pull issues the same request. onSuccess stops the spinner.
        slSwipeRefreshLayout.setOnRefreshListener(() -> requestChallenges());
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        BaseQuickAdapter adapter = new ChallengeForMeAdapter(R.layout.item_challengeforme, challenges);
        rvList.setAdapter(adapter);
        // The adapter shows this layout when the list has no items.
        adapter.setEmptyView(R.layout.empty_view, (ViewGroup) rvList.getParent());

        // Only clicks on the child views that the adapter reports reach onItemChildClick.
        // Whole-row clicks do not.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> onItemChildClick(quickAdapter, view, position));
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Items of type 13 pass challengeId and periodId to each screen, and the calendar also
        // gets contractType=1. Other types pass challengeId only. For example, a type 13 item
        // tapped on rl_calendar starts ChallengeCalendarActivity with challengeId, periodId and
        // contractType=1.
        if (challenges.get(position).getChallengeType() == 13) {
            long challengeId = challenges.get(position).getChallengeId();
            long periodId = challenges.get(position).getPeriodId();
            //上部分点击
            if (view.getId() == R.id.rl_top) {
                Intent intent = new Intent(activity, ChallengeContractDetailsActivity.class);
                intent.putExtra("challengeId", challengeId);
                intent.putExtra("periodId", periodId);
                startActivity(intent);
                //邀请
            } else if (view.getId() == R.id.rl_invite) {
                Intent intent = new Intent(activity, ChallengeContractShareActivity.class);
                intent.putExtra("challengeId", challengeId);
                intent.putExtra("periodId", periodId);
                startActivity(intent);
                //日历
            } else if (view.getId() == R.id.rl_calendar) {
                Intent intent = new Intent(activity, ChallengeCalendarActivity.class);
                intent.putExtra("challengeId", challengeId);
                intent.putExtra("periodId", periodId);
                intent.putExtra("contractType", 1);
                startActivity(intent);
            }
        } else {
            long challengeId = challenges.get(position).getChallengeId();
            //上部分点击
            if (view.getId() == R.id.rl_top) {
                Intent intent = new Intent(activity, ChallengeDetailsActivity.class);
                intent.putExtra("challengeId", challengeId);
                // Type 14 adds mark=1 to the details screen only.
                if (challenges.get(position).getChallengeType() == 14) {
                    intent.putExtra("mark", 1);
                }
                startActivity(intent);
                //邀请
            } else if (view.getId() == R.id.rl_invite) {
                Intent intent = new Intent(activity, ChallengeShareActivity.class);
                intent.putExtra("challengeId", challengeId);
                startActivity(intent);
                //日历
            } else if (view.getId() == R.id.rl_calendar) {
                Intent intent = new Intent(activity, ChallengeCalendarActivity.class);
                intent.putExtra("challengeId", challengeId);
                startActivity(intent);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests are cancelled before the unbind, so pending replies for this fragment are
        // dropped. A reply that still arrives meets the null checks in onSuccess.
        OkGo.getInstance().cancelTag(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        // This pairs with the register call in onCreateView, so a recreated view registers again
        // cleanly.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because requestChallenges ends up touching views. Priority 100
     * orders this subscriber ahead of lower-priority ones in the same thread mode.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage message) {
        // Only this exact text triggers a reload. Every other MainMessage is ignored.
        if (message.msg.equals("打卡成功")) {
            requestChallenges();
        }
    }

}
