/*
 * Runs on the UI thread after a failed submission and shows the server's message as a toast. When
 * the response could not be parsed, no bean exists and nothing is shown.
 */
package com.brisario.teacher.duobei;

import com.brisario.teacher.modle.SimpleBean;

public class SubmitErrorRunnable implements Runnable {
    public final SubmitCommentCallback callback;
    public final SimpleBean simpleBean;

    public SubmitErrorRunnable(SubmitCommentCallback callback, SimpleBean simpleBean) {
        this.callback = callback;
        this.simpleBean = simpleBean;
    }

    @Override
    public void run() {
        if (this.simpleBean != null) {
            this.callback.listener.loader.liveActivity.showToast(this.simpleBean.getMsg());
        }
    }
}
