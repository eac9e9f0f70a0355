/*
 * Shows a dialog with an image, a title and a description, stretched to the screen width and
 * centred. It then closes the dialog on its own after the given delay. The dismissal is posted to
 * a Handler and runs only if the Activity is still alive by then.
 */
package com.brisario.teacher.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisario.teacher.R;

public class BindDialogUtil {


    /**
     * context must be an Activity, because the cast before show() fails for any other Context;
     * duration is the delay in milliseconds before the dialog closes.
     */
    public static void showBindToast(Context context, int imageLabel, String title, String des, int duration) {
        final Dialog bottomDialog = new Dialog(context, R.style.myBottomDialog);
        bottomDialog.setCanceledOnTouchOutside(false);
        View contentView = LayoutInflater.from(context).inflate(R.layout.toast_account_bind_layout, null);
        ImageView ivLabel = contentView.findViewById(R.id.iv_label);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView tvDes = contentView.findViewById(R.id.tv_des);
        ivLabel.setImageResource(imageLabel);
        tvTitle.setText(title);
        tvDes.setText(des);
        bottomDialog.setContentView(contentView);
        // The params are read after setContentView, since a view inflated with a null parent gets
        // layout params only when the dialog window attaches it.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        // Showing is skipped once the Activity is finishing, since a dialog cannot be shown on a
        // window that is going away.
        if (!((Activity) context).isFinishing() && !bottomDialog.isShowing()) {
            bottomDialog.show();
        }
        // 延时duration毫秒后关闭
        Handler handler = new Handler();
        final Context context1 = context;
        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // with a Looper, normally the main thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 检查Activity是否有效
                if ((context1 instanceof Activity) && !((Activity) context1).isFinishing() && !((Activity) context1).isDestroyed()) {
                    // 关闭Dialog
                    if (bottomDialog.isShowing()) {
                        bottomDialog.dismiss();
                    }
                }
            }
        }, duration);
    }
}
