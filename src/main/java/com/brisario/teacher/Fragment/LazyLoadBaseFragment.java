package com.brisario.teacher.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of the pager pages that load their data only once the user sees them: the layout comes
 * from getLayoutId and is handed to initView once; onLazyLoad runs the first time the page is
 * both created and visible, and again after reload.
 */
public abstract class LazyLoadBaseFragment extends BaseFragment {
    /**
     * The screen the user came from, for the page-view events; copied in onCreate.
     */
    public String pageSource = "";
    /**
     * Set by the pages in setUserVisibleHint.
     */
    public boolean isUserVisible;
    private View rootView;
    private boolean isViewCreated;
    private boolean isLoaded;

    public abstract int getLayoutId();

    public abstract void initView(View view);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageSource = lastScreenUrl;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            initView(rootView);
        }
        isViewCreated = true;
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // The view is built anew next time, so its data is loaded anew too.
        rootView = null;
        isLoaded = false;
    }

    private void loadIfVisible() {
        if (isViewCreated && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            onLazyLoad();
        }
    }

    /**
     * Loads the page's data; called once per created view, when it is first visible.
     */
    public void onLazyLoad() {
    }

    /**
     * Loads the page's data again, now if the page is visible, else when it next becomes visible.
     */
    public void reload() {
        isLoaded = false;
        loadIfVisible();
    }
}
