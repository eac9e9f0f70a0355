/*
 * A progress dialog that shows a custom layout with an animated image loaded by Glide and an
 * optional message. Its views are looked up in init, which runs from onCreate, so they exist only
 * once the dialog has been created; setText relies on that.
 */
package com.brisario.teacher.Myview;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisario.teacher.R;
import com.brisario.teacher.utils.GlideApp;

public class LoadingProgress extends ProgressDialog {

    private ImageView ivAnim;
    private Activity mActivity;
    private TextView progressText;
    public LoadingProgress(Activity context) {
        super(context);
        mActivity=context;
    }

    public LoadingProgress(Activity context, int theme) {
        super(context, theme);
        mActivity=context;
    }

    private void init(Context c) {

        // The back button can cancel the dialog, but a touch outside it cannot.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.loading_progress_dialog);

        // Applied after setContentView so the window wraps the layout instead of using the default
        // dialog size.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;//设置宽度
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT; //设置高度
        getWindow().setAttributes(params);

        ivAnim = (ImageView) findViewById(R.id.iv_anim_loading);
        progressText= (TextView) findViewById(R.id.tv_load_dialog);
        // Skips the Glide load when the owning activity is finishing or destroyed.
        if (!mActivity.isFinishing()&&!mActivity.isDestroyed()) {
            GlideApp.with(c).load(R.drawable.m_anim_loading).centerCrop().into(ivAnim);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getContext());//主要的代码就这一句
    }


    public void setText(String str) {
        // Null or empty text leaves the message view as it is, including its visibility.
        if(!TextUtils.isEmpty(str)) {
            progressText.setVisibility(View.VISIBLE);
            progressText.setText(str);
        }
    }

}
