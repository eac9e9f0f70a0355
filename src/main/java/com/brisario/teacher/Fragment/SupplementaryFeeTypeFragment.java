/*
 * Shows a bottom-sheet dialog listing types fetched from the server and reports the tapped type to
 * a TypeSelectListener. A caller registers the listener and opens the sheet with showWithType,
 * whose index loadTypes passes to the adapter as the selected type. Each resume reloads the list,
 * and each pause cancels requests tagged with this fragment. onStart sizes the sheet to a third of
 * the screen and expands it, and the close button and row taps both hide it through the stored
 * BottomSheetBehavior.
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
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.SupplementaryFeeTypeAdapter;
import com.brisario.teacher.modle.SupplementaryFeeTypeBean;
import com.brisario.teacher.utils.GlideApp;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.ApiUrls;
import app.api.HttpRequests;

import androidx.fragment.app.FragmentManager;

import com.lzy.okgo.model.Response;

import com.lzy.okgo.callback.StringCallback;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SupplementaryFeeTypeFragment extends BottomSheetDialogFragment {
    private Context context;
    private View rootView;
    private LinearLayout loadingLayout;
    private ImageView loadingImage, closeButton;
    private BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    private TypeSelectListener listener;

    /**
     * Types from the latest successful response; the adapter is built with and refreshed from this
     * list, and onTypeClicked indexes it by row position.
     */
    private final List<SupplementaryFeeTypeBean.DataBean> dataList = new ArrayList<>();
    /**
     * Index of the preselected type, -1 until showWithType supplies one.
     */
    private int selectedPosition = -1;


    /**
     * selectedPosition is declared above, so its initializer has already run and the adapter is
     * built with -1; loadTypes pushes the current value again with setSelectedType.
     */
    private final SupplementaryFeeTypeAdapter adapter = new SupplementaryFeeTypeAdapter(R.layout.item_supplementary_fee_type,
            this.dataList, selectedPosition);

    public static SupplementaryFeeTypeFragment newInstance() {
        return new SupplementaryFeeTypeFragment();
    }


    /**
     * Shows the loading animation, then fetches the type list asynchronously; the result either
     * replaces dataList or leaves the empty image, with a toast on a failed response.
     */
    private void loadTypes() {
        GlideApp.with(loadingImage.getContext())
                .load(R.drawable.m_anim_loading)
                .centerCrop()
                .into(loadingImage);
        loadingLayout.setVisibility(View.VISIBLE);

        HttpRequests.get(ApiUrls.renewalTypeJsonUrl(), new HttpParams())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network error the animation becomes the empty image and the
                        // placeholder stays visible; no toast is shown here.
                        if (loadingImage != null) {
                            GlideApp.with(loadingImage.getContext())
                                    .load(R.drawable.ic_empty)
                                    .centerCrop()
                                    .into(loadingImage);
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (loadingImage != null) {
                            GlideApp.with(loadingImage.getContext())
                                    .load(R.drawable.ic_empty)
                                    .centerCrop()
                                    .into(loadingImage);
                        }
                        SupplementaryFeeTypeBean baseResponseInfo;
                        // A body Gson cannot parse is treated like a null result, so it reaches
                        // the failure toast instead of throwing inside the callback.
                        try {
                            baseResponseInfo = new Gson().fromJson(response.body(), SupplementaryFeeTypeBean.class);
                        } catch (JsonParseException e) {
                            baseResponseInfo = null;
                        }
                        if (baseResponseInfo != null && baseResponseInfo.getCode() == 200) {

                            // A non-null but empty list still hides the placeholder, leaving an
                            // empty list with no empty image.
                            if (baseResponseInfo.getData() != null) {
                                loadingLayout.setVisibility(View.GONE);
                                dataList.clear();
                                dataList.addAll(baseResponseInfo.getData());
                                adapter.setSelectedType(selectedPosition);
                                adapter.setNewData(dataList);
                            }
                        } else {
                            if (context != null) {
                                // Shows the server message, or a fixed failure text when parsing
                                // gave null, through the application context.
                                Toast.makeText(context.getApplicationContext(), baseResponseInfo == null ? "获取补费类型失败" : baseResponseInfo.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Captured on attach and used for the layout manager and the failure toast.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Log.e("TAG", "onCreateView: ");
        // Reuses the view inflated the first time this instance was shown, detaching it from its
        // old parent first; initViews therefore runs once per instance.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.supplementary_fee_type_bottom_sheet, container, false);
            initViews(rootView);
        }
        return rootView;
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so reopening the sheet fetches a fresh list.
        loadTypes();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Log.e("TAG", "onCreateDialog: ");
        return new BottomSheetDialog(Objects.requireNonNull(getContext()));
    }

    public int getSheetHeight() {
        // A third of the screen height in integer pixels: 2400 px gives 800, 2000 px gives 666 as
        // the remainder is dropped.
        return getResources().getDisplayMetrics().heightPixels / 3;
    }

    @Override
    public void onStart() {
        Log.e("TAG", "onStart: ");
        super.onStart();
        // The cast holds because onCreateDialog returns a BottomSheetDialog; the container gets a
        // transparent background, a fixed height equal to the peek height and an expanded start,
        // and the behavior is stored for the close button and row taps.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        Window window = dialog.getWindow();
        View decorView = window.findViewById(R.id.design_bottom_sheet);
        decorView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        FrameLayout bottomSheet = (FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            layoutParams.height = getSheetHeight();
            bottomSheet.setLayoutParams(layoutParams);
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setPeekHeight(getSheetHeight());
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Callback a host registers with setTypeSelectListener to receive the tapped type.
     */
    public interface TypeSelectListener {
        void onTypeSelected(SupplementaryFeeTypeBean.DataBean course);
    }

    private void initViews(View rootView) {

        loadingLayout = rootView.findViewById(R.id.ll_loading);
        loadingImage = rootView.findViewById(R.id.iv_anim_loading);

        closeButton = rootView.findViewById(R.id.iv_sheet_close);
        closeButton.setOnClickListener(v -> {
            // Hiding the sheet makes BottomSheetDialog dismiss; bottomSheetBehavior is set in
            // onStart, before the sheet can be tapped.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // 设置点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> onTypeClicked(adapter, view, position));

        recyclerView.setAdapter(adapter);


    }

    /**
     * Hides the sheet, then passes the type at the tapped position in dataList to the listener if
     * one is set.
     */
    private void onTypeClicked(BaseQuickAdapter adapter, View view, int position) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        if (listener != null) {
            listener.onTypeSelected(dataList.get(position));
        }
    }

    public void setTypeSelectListener(TypeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * show() commits asynchronously, so selectedPosition is set before onResume runs loadTypes and
     * forwards it to the adapter.
     */
    public void showWithType(@NonNull FragmentManager manager, @Nullable String tag, int type) {
        super.show(manager, tag);
        selectedPosition = type;
    }

    /**
     * This override and the pause, view-created and visibility-hint overrides below forward the
     * event to the analytics tracker after the superclass call.
     */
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
        // Cancels the loadTypes request still running under this fragment's tag when the sheet
        // pauses.
        OkGo.getInstance().cancelTag(this);
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, v, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
