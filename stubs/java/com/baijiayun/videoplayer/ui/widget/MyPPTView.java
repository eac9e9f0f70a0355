// Stand-in for MyPPTView of Baijiayun's video player UI (com.baijiayun.videoplayer.ui.widget): the playback
// page's courseware view, attached to a room. The rooms of this build carry no courseware, so it stays a
// plain page.
package com.baijiayun.videoplayer.ui.widget;

import android.content.Context;
import android.view.ViewGroup;

import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.ppt.PPTView;

public class MyPPTView extends PPTView {
    private PBRoom room;

    public MyPPTView(Context context) {
        super(context);
    }

    public void attachRoom(PBRoom room) {
        this.room = room;
    }

    /** Re-lays the page out after the view changed size. */
    public void sizeChange() {
        requestLayout();
    }

    /** Detaches from the room; the view can be attached again. */
    public void release() {
        room = null;
    }

    /** Detaches and leaves its parent. */
    public void destroy() {
        release();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
