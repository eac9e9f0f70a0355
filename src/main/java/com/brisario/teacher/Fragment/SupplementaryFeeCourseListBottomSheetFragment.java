/*
 * Shows a bottom-sheet dialog that downloads a list of courses, lets the user narrow it with a
 * search box and reports the tapped course to a CourseSelectListener. A caller sets the listener
 * and opens the sheet with showWithType, which stores the category name and source type that
 * onResume then uses when it reloads through loadCourses. allCourses keeps the full server result,
 * while filteredCourses holds what applyFilter lets through and feeds the adapter. onStart sizes
 * the sheet to two fifths of the screen and expands it, and both the close button and a row tap
 * hide it through the stored BottomSheetBehavior.
 */
package com.brisario.teacher.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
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
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.SupplementaryFeeAdapter;
import com.brisario.teacher.modle.SupplementaryFeeCourseBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;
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

public class SupplementaryFeeCourseListBottomSheetFragment extends BottomSheetDialogFragment {
    private Context context;
    private View rootView;
    private LinearLayout loadingLayout;
    private ImageView loadingImage, closeButton;
    private BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    private CourseSelectListener listener;
    private EditText searchEditText;
    private String categoryName;
    private int sourceType = 0;
    /**
     * Full course list from the latest successful response; applyFilter always starts from this
     * list, so searching never shrinks it.
     */
    private final List<SupplementaryFeeCourseBean.DataBean> allCourses = new ArrayList<>();
    /**
     * Rows currently shown; the adapter is built with this list and handed it on every update, and
     * onCourseClicked reads a tapped position back from it.
     */
    private final List<SupplementaryFeeCourseBean.DataBean> filteredCourses = new ArrayList<>();

    /**
     * Field initializers run before showWithType can set categoryName, so the adapter is built
     * with a null name; that is why setSelectedName is called again before every setNewData.
     */
    private final SupplementaryFeeAdapter adapter = new SupplementaryFeeAdapter(R.layout.item_supplementary_fee_course,
            this.filteredCourses, categoryName);


    public static SupplementaryFeeCourseListBottomSheetFragment newInstance() {
        return new SupplementaryFeeCourseListBottomSheetFragment();
    }

    /**
     * Switches the placeholder to the loading animation, then fetches the course list
     * asynchronously for the current sourceType; the callback either replaces both lists and
     * refreshes the adapter or leaves the placeholder showing the empty image.
     */
    private void loadCourses() {
        GlideApp.with(loadingImage.getContext())
                .load(R.drawable.m_anim_loading)
                .centerCrop()
                .into(loadingImage);
        loadingLayout.setVisibility(View.VISIBLE);

        // Narrowing by the search box happens locally in applyFilter, not through this request;
        // the request is tagged with this fragment.
        HttpRequests.get(ApiUrls.renewalSearchUrl("", sourceType), new HttpParams())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure the animation becomes the empty image while the placeholder
                        // stays visible, and the toast appears only if onCreateView captured a
                        // context.
                        if (loadingImage != null) {
                            GlideApp.with(loadingImage.getContext())
                                    .load(R.drawable.ic_empty)
                                    .centerCrop()
                                    .into(loadingImage);
                        }
                        if (context != null) {
                            Toast.makeText(context, "获取补费课程失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("补费课程列表", response.body());
                        if (loadingImage != null) {
                            GlideApp.with(loadingImage.getContext())
                                    .load(R.drawable.ic_empty)
                                    .centerCrop()
                                    .into(loadingImage);
                        }
                        SupplementaryFeeCourseBean baseResponseInfo = new Gson().fromJson(response.body(), SupplementaryFeeCourseBean.class);
                        // Only code 200 counts as success; any other code, or a null parse result,
                        // shows the server message or a fixed failure text.
                        if (baseResponseInfo != null && baseResponseInfo.getCode() == 200) {
                            // A successful response with no courses leaves the placeholder visible
                            // with the empty image, and the lists stay as onResume emptied them.
                            if (baseResponseInfo.getData() != null && baseResponseInfo.getData().size() > 0) {
                                loadingLayout.setVisibility(View.GONE);
                                // Both lists are cleared before refilling so a reload replaces
                                // rather than appends; filteredCourses restarts as the full list
                                // regardless of any text typed while the request was pending.
                                allCourses.clear();
                                filteredCourses.clear();
                                allCourses.addAll(baseResponseInfo.getData());
                                filteredCourses.addAll(allCourses);
                                adapter.setSelectedName(categoryName);
                                adapter.setNewData(filteredCourses);
                            }
                        } else {
                            if (context != null) {
                                Toast.makeText(context, baseResponseInfo == null ? "获取补费课程失败" :
                                        baseResponseInfo.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getContext();
        Log.e("TAG", "onCreateView: ");


        // A fragment instance shown again keeps rootView; the old view is detached from its
        // previous parent so it can be returned again, and initViews runs only on the first
        // inflation, so listeners are not added twice.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.supplementary_fee_bottom_sheet, container, false);
            initViews(rootView);
        }


        return rootView;
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Each resume starts from empty lists and an empty search box; setText fires the
        // TextWatcher, so applyFilter runs on the empty lists before loadCourses switches the
        // placeholder to the loading animation.
        allCourses.clear();
        filteredCourses.clear();
        searchEditText.setText("");
        loadCourses();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Log.e("TAG", "onCreateDialog: ");
        return new BottomSheetDialog(Objects.requireNonNull(getContext()), R.style.CommentBottomSheetStyle);
    }

    /**
     * Two fifths of the screen height in pixels, multiplied before dividing to keep integer
     * precision: a 2400 px screen gives 4800 / 5 = 960.
     */
    public int getSheetHeight() {
        return getResources().getDisplayMetrics().heightPixels * 2 / 5;
    }

    @Override
    public void onStart() {
        Log.e("TAG", "onStart: ");

        super.onStart();
        // The cast holds because onCreateDialog returns a BottomSheetDialog; the sheet container
        // gets a transparent background so only the inflated layout's own background shows.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        Window window = dialog.getWindow();
        View decorView = window.findViewById(R.id.design_bottom_sheet);
        decorView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        FrameLayout bottomSheet = (FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // Height and peek height are set to the same value and the state to expanded, so the
            // sheet opens at full size; the behavior is kept for the close button and row taps.
            layoutParams.height = getSheetHeight();
            bottomSheet.setLayoutParams(layoutParams);
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setPeekHeight(getSheetHeight());
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Callback a host registers with setCourseSelectListener to receive the course picked from the
     * filtered list.
     */
    public interface CourseSelectListener {
        void onCourseSelected(SupplementaryFeeCourseBean.DataBean course);
    }

    private void initViews(View rootView) {

        loadingLayout = rootView.findViewById(R.id.ll_loading);
        loadingImage = rootView.findViewById(R.id.iv_anim_loading);

        closeButton = rootView.findViewById(R.id.iv_sheet_close);
        // Moving the sheet to the hidden state makes BottomSheetDialog dismiss; this relies on
        // onStart having set bottomSheetBehavior.
        closeButton.setOnClickListener(v -> {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // 设置点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> onCourseClicked(adapter, view, position));

        recyclerView.setAdapter(adapter);


        searchEditText = rootView.findViewById(R.id.et_course_search);

        // Only afterTextChanged is used, so the list is refiltered once per edit with the box's
        // full current text.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                applyFilter(s.toString());
            }
        });
    }

    /**
     * Rebuilds filteredCourses from allCourses with a case-sensitive substring test on the name,
     * then refreshes the adapter. For names "Math A" and "English", typing "Ma" keeps only "Math
     * A", "ma" keeps none, and an empty string keeps both.
     */
    private void applyFilter(String s) {
        filteredCourses.clear();
        for (SupplementaryFeeCourseBean.DataBean student : allCourses) {
            if (student.getName().contains(s)) {
                filteredCourses.add(student);
            }
        }
        adapter.setSelectedName(categoryName);
        adapter.setNewData(filteredCourses);
        // When nothing matches, the placeholder is reused as an empty-state view with the empty
        // image; otherwise it is hidden.
        if (filteredCourses.size() == 0) {
            loadingLayout.setVisibility(View.VISIBLE);
            GlideApp.with(loadingImage.getContext())
                    .load(R.drawable.ic_empty)
                    .centerCrop()
                    .into(loadingImage);
        } else {
            loadingLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Hides the sheet, then passes the course at the tapped position in filteredCourses to the
     * listener if one is set; positions line up because that is the list the adapter shows.
     */
    private void onCourseClicked(BaseQuickAdapter adapter1, View view, int position) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        if (listener != null) {
            listener.onCourseSelected(filteredCourses.get(position));
        }
    }

    public void setCourseSelectListener(CourseSelectListener listener) {
        this.listener = listener;
    }

    /**
     * show() commits its fragment transaction asynchronously, so these fields are assigned before
     * the lifecycle reaches onResume, where loadCourses and the adapter read them.
     */
    public void showWithType(@NonNull FragmentManager manager, @Nullable String tag, String categoryName, int type) {
        super.show(manager, tag);
        this.categoryName = categoryName;
        this.sourceType = type;
    }

    /**
     * This override and the pause, view-created and visibility-hint overrides below only call the
     * superclass and forward the event to the analytics tracker.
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
