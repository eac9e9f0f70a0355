/*
 * Shows the server's error message as a toast on the UI thread after a failed comment submission;
 * a null parsed reply shows nothing.
 */
package com.brisario.teacher.guide;

import com.brisario.teacher.modle.SimpleBean;

public class ShowCommentErrorRunnable implements Runnable {
    public final CommentSubmitCallback callback;
    public final SimpleBean simpleBean;

    public ShowCommentErrorRunnable(final CommentSubmitCallback callback, final SimpleBean simpleBean) {
        this.callback = callback;
        this.simpleBean = simpleBean;
    }

    @Override
    public void run() {
        if (simpleBean != null) {
            this.callback.clickListener.starTagCallback.activity.showErrorToast(simpleBean.getMsg());
        }
    }
}
