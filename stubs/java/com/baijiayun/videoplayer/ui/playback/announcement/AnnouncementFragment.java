// Stand-in for AnnouncementFragment of Baijiayun's video player UI
// (com.baijiayun.videoplayer.ui.playback.announcement): shows the room notice (argument "announcement"),
// with its link, or that there is none.
package com.baijiayun.videoplayer.ui.playback.announcement;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomNoticeModel;
import com.baijiayun.videoplayer.ui.playback.BaseDialogFragment;

public class AnnouncementFragment extends BaseDialogFragment {
    public static final String KEY_ANNOUNCEMENT = "announcement";
    private PBRoom pbRoom;

    public static AnnouncementFragment newInstance(LPResRoomNoticeModel notice) {
        AnnouncementFragment fragment = new AnnouncementFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_ANNOUNCEMENT, notice);
        fragment.setArguments(args);
        return fragment;
    }

    public void setPbRoom(PBRoom pbRoom) {
        this.pbRoom = pbRoom;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        LPResRoomNoticeModel notice = getArguments() == null ? null
                : (LPResRoomNoticeModel) getArguments().getSerializable(KEY_ANNOUNCEMENT);
        String text;
        if (notice == null || TextUtils.isEmpty(notice.getContent())) {
            text = "暂无公告";
        } else if (TextUtils.isEmpty(notice.getLink())) {
            text = notice.getContent();
        } else {
            text = notice.getContent() + "\n" + notice.getLink();
        }
        return textView(inflater, text);
    }
}
