/*
 * Shows a fixed-height bottom sheet where the user builds an ordered personal selection of
 * question banks from a default catalog and submits it. Each resume posts exam filters read from
 * shared preferences to the list endpoint, replaces both lists with the response and redraws both
 * grids. Tapping a catalog item puts it at the front of the selection if its subject id is not
 * already there, tapping a selected item removes it, and the selected grid can be reordered by
 * dragging. The complete button posts the selection with the same filters, then hides the sheet
 * and calls the listener when the server accepts it. The finished flag ties the complete click to
 * onStop, so the close analytics event is skipped when the sheet was left through complete.
 */
package com.brisario.teacher.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.MyQuestionBankBean;
import com.brisario.teacher.modle.SubmitResultBean;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import app.dialog.GridSpacingItemDecoration;

import com.lzy.okgo.callback.StringCallback;

import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionBankBottomSheetFragment extends BottomSheetDialogFragment {
    private Context context;
    private RecyclerView defaultRecycler;
    private RecyclerView myRecycler;
    private TextView tv_complete;
    /**
     * Catalog shown in the top grid. loadMyQuestionBanks replaces this reference, so the adapter
     * only sees the new list once refreshLists hands it over with setNewData.
     */
    private List<MyQuestionBankBean.Data.QuestionBank> defaultList = new ArrayList<>();
    /**
     * The user's selection in display order. submitSelection posts this list as it stands, so its
     * order is the order the server receives.
     */
    private List<MyQuestionBankBean.Data.QuestionBank> myList = new ArrayList<>();
    private DefaultQuestionAdapter defaultAdapter;
    private MyQuestionAdapter myAdapter;
    /**
     * Assigned in onStart and null before it. Both the close button and a successful submit hide
     * the sheet through it.
     */
    private BottomSheetBehavior<FrameLayout> behavior;
    private ResultListener listener;
    /**
     * Set by the complete click, then read and reset to false in onStop.
     */
    private boolean finished;
    /**
     * Kept across view recreation so the layout is inflated and the adapters are wired only once.
     */
    private View rootView;
    private LinearLayout ll_reminder;
    private LinearLayout ll_loading;
    private ImageView iv_anim_loading;
    private ImageView iv_sheet_close;

    /**
     * The listener is called only after a submit the server accepts.
     */
    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public static QuestionBankBottomSheetFragment newInstance() {
        return new QuestionBankBottomSheetFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Log.e("TAG","onCreateDialog: ");
        // onStart casts getDialog() to BottomSheetDialog, so this must keep returning that type.
        return new BottomSheetDialog(requireContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e("TAG","onCreateView: ");
        // A view can have only one parent, so a reused rootView is detached from its old container
        // before it is returned again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.question_bank_bottom_sheet, container, false);
            initViews(rootView);
        }
        //获取模板view
        return rootView;
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the sheet reloads both lists from the server and
        // drops any unsubmitted changes to myList.
        loadMyQuestionBanks();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // The dialog comes from onCreateDialog, so this cast and lookup rely on it being a
        // BottomSheetDialog.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet)
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去灰色背景
        // 获取dialog的容器对象
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // 获取容器对象的LayoutParams
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // 设置高度
            layoutParams.height = getSheetHeight();
            // 将LayoutParams重新赋值给容器
            bottomSheet.setLayoutParams(layoutParams);
            // 获取行为对象
            behavior = BottomSheetBehavior.from(bottomSheet);
            // The peek height equals the full sheet height, so the collapsed and expanded heights
            // match at 460dp.
            behavior.setPeekHeight(getSheetHeight());
            // 设置状态
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onStop() {
        // Also runs when the app goes to the background, so that logs the close event too unless
        // complete was tapped first. Resetting afterwards means the next showing starts with
        // finished false.
        if (!finished) {
            SensorsDataUtils.questionBankSetButtonClick("关闭");
        }
        finished = false;
        super.onStop();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
    }

    public int getSheetHeight() {
        //固定高度460dp
        return DeviceUtil.dp2px(context, 460);
    }

    /**
     * Both grids use two columns, 15dp spacing and the same item layout. Only the selected grid is
     * draggable.
     */
    private void initViews(View rootView) {
        tv_complete = rootView.findViewById(R.id.tv_complete);
        tv_complete.setOnClickListener(this::onCompleteClick);
        //初始页面提示
        ll_reminder = rootView.findViewById(R.id.ll_reminder);
        ll_loading = rootView.findViewById(R.id.ll_loading);
        iv_anim_loading = rootView.findViewById(R.id.iv_anim_loading);
        //关闭
        iv_sheet_close = rootView.findViewById(R.id.iv_sheet_close);
        iv_sheet_close.setOnClickListener(this::onCloseClick);
        //默认题库
        defaultRecycler = rootView.findViewById(R.id.rv_default_question_bank);
        //我的题库
        myRecycler = rootView.findViewById(R.id.rv_my_question_bank);

        GridLayoutManager defaultManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
        defaultRecycler.setLayoutManager(defaultManager);
        defaultRecycler.addItemDecoration(new GridSpacingItemDecoration(2, 0,
                DeviceUtil.dp2px(context, 15)));
        defaultAdapter = new DefaultQuestionAdapter(R.layout.item_select_my_question_bank, defaultList);
        defaultRecycler.setAdapter(defaultAdapter);
        defaultAdapter.setOnItemClickListener((adapter, view, position) ->
                onDefaultItemClick(adapter, view, position));

        GridLayoutManager myManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
        myRecycler.setLayoutManager(myManager);
        myRecycler.addItemDecoration(new GridSpacingItemDecoration(2, 0,
                DeviceUtil.dp2px(context, 15)));
        //添加我的题库的拖动事件
        myAdapter = new MyQuestionAdapter(R.layout.item_select_my_question_bank, myList);
        // All three callbacks are empty. Reordering comes from the draggable adapter itself, not
        // from this listener.
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

            }
        };
        // The callback is built on myAdapter, its helper is attached to myRecycler, and the same
        // helper is passed to enableDragItem. Together these limit dragging to the selected grid.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(myAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(myRecycler);
        // 开启拖拽
        myAdapter.enableDragItem(itemTouchHelper);
        myAdapter.setOnItemDragListener(listener);
        myAdapter.setOnItemClickListener((adapter, view, position) ->
                onMyItemClick(adapter, view, position));
        myRecycler.setAdapter(myAdapter);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        // The sheet is hidden here instead of being dismissed directly. finished is still false,
        // so onStop logs the close event.
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    @SensorsDataInstrumented
    private void onCompleteClick(View view) {
        // Set before the request is sent. If the submit then fails and the user closes with the
        // close button, onStop skips the close event because finished is still true.
        finished = true;
        SensorsDataUtils.questionBankSetButtonClick("完成");
        submitSelection();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    private void onDefaultItemClick(BaseQuickAdapter adapter, View view, final int position) {
        // Duplicates are detected by subject id, so tapping a catalog item that is already
        // selected does nothing.
        if (!isInMyList(position)) {
            // Inserting at index 0 puts the most recently added bank first in the selected grid.
            myList.add(0, defaultList.get(position));
            refreshLists();
        }
    }

    private void onMyItemClick(BaseQuickAdapter adapter, View view, final int position) {
        // position indexes the selected grid. Removing the item makes the matching catalog entry
        // selectable again, and refreshLists redraws the catalog so its style changes back.
        myList.remove(position);
        refreshLists();
    }

    private void submitSelection() {
        Map<String, Object> map = new HashMap<>();
        // Uses the same filter keys as loadMyQuestionBanks, with "" and 0 as defaults when the
        // preferences hold nothing. Province and city are not sent here.
        map.put("examPeriod", SharedPreferences.getInstance().getString("examPeriodId", ""));
        map.put("examType", SharedPreferences.getInstance().getString("examTypeId", ""));
        map.put("type", SharedPreferences.getInstance().getInt("paperType", 0));
        map.put("list", myList);
        HttpRequests.postJson(ApiUrls.customSetUrl(), new Gson().toJson(map))
                .execute(new JsonCallback(getActivity()) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.show(R.string.net_error_to_check);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("我的题库提交结果==", response.body());
                        Gson gson = new Gson();
                        SubmitResultBean resultBean = null;
                        try {
                            // A malformed body only logs the exception and leaves resultBean null,
                            // which is then treated as a network error.
                            resultBean = gson.fromJson(response.body(), SubmitResultBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (resultBean != null) {
                            // The submit counts as accepted only when the code is 200 and the
                            // boolean data field is true. Anything else shows the server's message
                            // and leaves the sheet open.
                            if (resultBean.getCode() == 200 && resultBean.isData()) {
                                //设置为隐藏
                                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                                if (listener != null) listener.onSuccess();
                            } else {
                                ToastUtil.show(resultBean.getMsg());
                            }
                        } else {
                            ToastUtil.show(R.string.net_error_to_check);
                        }
                    }
                });
    }

    private void refreshLists() {
        // The catalog is rebound on every refresh because its item style depends on what myList
        // currently holds.
        defaultAdapter.setNewData(defaultList);
        // With an empty selection the reminder is shown and the grid is hidden. myAdapter is not
        // given the list in that branch.
        if (myList.size() > 0) {
            ll_reminder.setVisibility(View.GONE);
            myRecycler.setVisibility(View.VISIBLE);
            myAdapter.setNewData(myList);
        } else {//不显示我的题库
            ll_reminder.setVisibility(View.VISIBLE);
            myRecycler.setVisibility(View.GONE);
        }

    }

    /**
     * The loading overlay stays visible on a network error or an unparsable body, and its image
     * switches to the empty icon. It is hidden only after a body parses.
     */
    private void loadMyQuestionBanks() {
        //加载动画
        GlideApp.with(iv_anim_loading.getContext())
                .load(R.drawable.m_anim_loading)
                .centerCrop()
                .into(iv_anim_loading);
        ll_loading.setVisibility(View.VISIBLE);
        Map<String, Object> map = new HashMap<>();
        map.put("examPeriod", SharedPreferences.getInstance().getString("examPeriodId", ""));
        map.put("examType", SharedPreferences.getInstance().getString("examTypeId", ""));
        map.put("type", SharedPreferences.getInstance().getInt("paperType", 0));
        // Province and city narrow the catalog. Only the load request sends them.
        map.put("provinceId", SharedPreferences.getInstance().getString("examProvinceId", ""));
        map.put("cityId", SharedPreferences.getInstance().getString("examCityId", ""));
        HttpRequests.postJson(ApiUrls.customListUrl(), new Gson().toJson(map))
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.show(R.string.net_error_to_check);
                        if (iv_anim_loading != null) {
                            GlideApp.with(iv_anim_loading.getContext())
                                    .load(R.drawable.ic_empty)
                                    .centerCrop()
                                    .into(iv_anim_loading);
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("我的题库==", response.body());
                        Gson gson = new Gson();
                        MyQuestionBankBean mqbBean = null;
                        try {
                            mqbBean = gson.fromJson(response.body(), MyQuestionBankBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (mqbBean != null) {
                            ll_loading.setVisibility(View.GONE);
                            // A parsed response with any code other than 200 hides the loading
                            // overlay, keeps the previous lists and shows the server's message.
                            if (mqbBean.getCode() == 200) {
                                // Both references are swapped for the response's lists.
                                // refreshLists then pushes them into the adapters.
                                defaultList = mqbBean.getData().getList();
                                myList = mqbBean.getData().getMyList();
                                refreshLists();
                            } else {
                                ToastUtil.show(mqbBean.getMsg());
                            }
                        } else {
                            if (iv_anim_loading != null) {
                                GlideApp.with(iv_anim_loading.getContext())
                                        .load(R.drawable.ic_empty)
                                        .centerCrop()
                                        .into(iv_anim_loading);
                            }
                            ToastUtil.show(R.string.net_error_to_check);
                        }
                    }
                });
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    //默认列表
    public class DefaultQuestionAdapter extends BaseQuickAdapter<MyQuestionBankBean.Data.QuestionBank, BaseViewHolder> {
        public DefaultQuestionAdapter(int layoutResId, @Nullable List<MyQuestionBankBean.Data.QuestionBank> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyQuestionBankBean.Data.QuestionBank data) {
            helper.setText(R.id.tv_title, data.getSubjectName());
            ImageView iv_mark = helper.getView(R.id.iv_mark);
            // The layout position is used as an index into defaultList, so this relies on the
            // catalog grid showing defaultList in order with no header rows. Selected entries get
            // the gray tag and gray add icon, and the rest get the active style.
            if (isInMyList(helper.getLayoutPosition())) {
                helper.setBackgroundRes(R.id.tv_title, R.drawable.tag_bg3_unchecked);
                helper.setTextColor(R.id.tv_title, QuestionBankBottomSheetFragment.this.getResources().getColor(R.color.text_color_gray));
                iv_mark.setImageResource(R.drawable.ic_question_bank_add_gray);
            } else {
                helper.setBackgroundRes(R.id.tv_title, R.drawable.tag_bg3_checked);
                helper.setTextColor(R.id.tv_title, QuestionBankBottomSheetFragment.this.getResources().getColor(R.color.text_selected_color));
                iv_mark.setImageResource(R.drawable.ic_question_bank_add);
            }
        }

    }

    //我的题库
    public class MyQuestionAdapter extends BaseItemDraggableAdapter<MyQuestionBankBean.Data.QuestionBank, BaseViewHolder> {
        public MyQuestionAdapter(int layoutResId, @Nullable List<MyQuestionBankBean.Data.QuestionBank> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyQuestionBankBean.Data.QuestionBank data) {
            helper.setText(R.id.tv_title, data.getSubjectName());
            ImageView iv_mark = helper.getView(R.id.iv_mark);
            // Every selected item shows the cancel icon, matching the tap-to-remove handler.
            iv_mark.setImageResource(R.drawable.ic_question_bank_cancel_add);
        }

    }

    /**
     * i is an index into defaultList. The method scans myList linearly, so with 5 selected banks
     * each call does up to 5 subject id comparisons. It runs once for every catalog item bound.
     */
    private boolean isInMyList(int i) {
        MyQuestionBankBean.Data.QuestionBank questionBank = defaultList.get(i);
        for (MyQuestionBankBean.Data.QuestionBank qb : myList) {
            if (qb.getSubjectId() == questionBank.getSubjectId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called after a successful submit, once the sheet has been set to hidden.
     */
    public interface ResultListener {
        void onSuccess();
    }
}
