/*
 * Shows the server's error message as a toast on the UI thread after a failed comment submit; when
 * the response parsed to a null bean, nothing is shown.
 */
package com.brisario.teacher.duobei;

import com.brisario.teacher.modle.SimpleBean;

public class ShowErrorRunnable implements Runnable {

    public final CommentSubmitCallback callback;
    public final SimpleBean bean;

    public ShowErrorRunnable(CommentSubmitCallback callback, SimpleBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void run() {
        if (bean != null) {
            callback.clickListener.tagCallback.activity.showToast(bean.getMsg());
        }
    }
}
