/*
 * Shows a modal loading dialog with an animated image and a fixed unzip message, which neither the
 * back key nor an outside tap can dismiss. Both constructors store the owning Activity. onCreate
 * first lets ProgressDialog build its own content, then init replaces it with the custom layout,
 * sizes the window to that layout, and starts the Glide image load only while the Activity is
 * still alive.
 */
package com.brisario.teacher.Myview;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisario.teacher.R;
import com.brisario.teacher.utils.GlideApp;

public class UnzipProgressDialog extends ProgressDialog {
    private ImageView ivAnim;
    private TextView progressText;
    /**
     * Kept only so init can check isFinishing and isDestroyed before starting the image load.
     */
    private Activity mActivity;
    public UnzipProgressDialog(Activity context) {
        super(context);
        mActivity = context;
    }

    public UnzipProgressDialog(Activity context, int theme) {
        super(context, theme);
        mActivity = context;
    }

    private void init(Context context) {
        //设置是否可以按返回键取消
        setCancelable(false);

        //设置点击屏幕Dialog不消失
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.loading_progress_dialog);

        // Written back after setContentView so the window wraps the custom layout rather than
        // keeping the theme's sizing.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        ivAnim = (ImageView) findViewById(R.id.iv_anim_loading);
        progressText = (TextView) findViewById(R.id.tv_load_dialog);
        progressText.setVisibility(View.VISIBLE);
        progressText.setText("视频解压中...");
        progressText.setPadding(0, 20, 0, 0);
        if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
            GlideApp.with(context).load(R.drawable.m_anim_loading).centerCrop().into(ivAnim);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that the custom layout replaces ProgressDialog's default
        // one and findViewById searches the new content.
        init(getContext());
    }
}
