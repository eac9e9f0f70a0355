/*
 * Lets a page switch among its own content view, an empty-data view and a network-error view, one
 * visible at a time. onCreate sets the subclass layout from getLayoutId and then inflates the two
 * extra views as hidden siblings of normal_view in its parent. Each show method hides whichever
 * view currentState names, records the new state and reveals its target, and does nothing when
 * that state is already shown. Tapping the error view's notify text runs the subclass's onRetry.
 */
package com.brisario.teacher.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisario.teacher.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 使用方法：
 * 1.在XML布局文件中加一个View作为内容布局，android:id="@+id/normal_view"
 *
 * 2.复写onRetry(),重试逻辑会在点击重试按钮的时候执行
 *     如果不要求重试，则onRetry()不写代码
 *
 */
public abstract class BaseErrorViewActivity extends BaseActivity {
    /**
     * Only one state view is shown at a time. currentState -1 means nothing has been shown yet, so
     * normal_view keeps its layout visibility until the first show call switches state.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_EMPTY = 1;
    public static final int STATE_NETWORK_ERROR = 2;
    private int currentState = -1;
    private ViewGroup normalView;
    private View networkErrorView;
    private TextView noDataText;
    private View emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be in place before initStateViews, which looks up normal_view in it.
        setContentView(getLayoutId());
        initStateViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取页面布局
     * @return 返回布局资源ID
     */
    public abstract int getLayoutId();
    /**
     * 初始化空数据和网络错误视图
     */
    public void initStateViews() {
        normalView = findViewById(R.id.normal_view);
        if (normalView == null) {
            throw new IllegalStateException("The subclass of BaseErrorViewActivity must contain a View named 'normal_view'.");
        }

        ViewGroup parentView;
        if (normalView.getParent() instanceof ViewGroup) {
            parentView = (ViewGroup) normalView.getParent();
        } else {
            throw new IllegalStateException("mNormalView's ParentView should be a ViewGroup.");
        }
        // Both layouts are appended to normalView's parent, so that parent's layout type decides
        // where they sit relative to normal_view.
        View.inflate(this, R.layout.network_error_view, parentView);
        View.inflate(this, R.layout.empty_view, parentView);

        networkErrorView = parentView.findViewById(R.id.ll_network_error);
        emptyView = parentView.findViewById(R.id.ll_empty_view);
        noDataText = parentView.findViewById(R.id.tv_no_data);

        TextView mNotifyText = networkErrorView.findViewById(R.id.tv_notify);
        mNotifyText.setOnClickListener(this::onRetryClick);

        // Both extra views start hidden; normal_view keeps its own visibility until a show call.
        networkErrorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    private void hideCurrentStateView() {
        switch (currentState) {
            case STATE_EMPTY: emptyView.setVisibility(View.GONE);
                break;
            case STATE_NETWORK_ERROR: networkErrorView.setVisibility(View.GONE);
                break;
            // -1 falls through with STATE_NORMAL, so from the start showEmptyView hides
            // normal_view and reveals the empty view.
            case -1:
            case STATE_NORMAL: normalView.setVisibility(View.GONE);
                break;default:break;
        }
    }


    public void showEmptyView() {
        if (currentState == STATE_EMPTY) {
            return;
        }
        hideCurrentStateView();
        currentState = STATE_EMPTY;
        emptyView.setVisibility(View.VISIBLE);
    }

    public void showEmptyViewWithText(String text) {
        // The text is set before the state check, so it updates even while the empty view is
        // already showing.
        noDataText.setText(text);
        showEmptyView();
    }

    public void showNetworkErrorView() {
        if (currentState == STATE_NETWORK_ERROR) {
            return;
        }
        hideCurrentStateView();
        currentState = STATE_NETWORK_ERROR;
        networkErrorView.setVisibility(View.VISIBLE);
    }

    public void showNormalView() {
        if (currentState == STATE_NORMAL) {
            return;
        }
        hideCurrentStateView();
        currentState = STATE_NORMAL;
        normalView.setVisibility(View.VISIBLE);
    }

    /**
     * 重试按钮点击事件
     * @param v 视图
     */
    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        onRetry();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 重试按钮的点击事件
     * 复写方法
     */
    public abstract void onRetry();
}
