/*
 * Stand-in for Umeng U-Share (com.umeng.socialize, share-core; not served by any registry here).
 * Look of the share board opened by ShareAction.open(ShareBoardConfig).
 */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    public static final int SHAREBOARD_POSITION_BOTTOM = 3;
    public static final int SHAREBOARD_POSITION_CENTER = 2;
    public static final int BG_SHAPE_NONE = 0;

    int position = SHAREBOARD_POSITION_BOTTOM;
    int menuItemBackgroundShape = BG_SHAPE_NONE;

    public ShareBoardConfig setShareboardPostion(int position) {
        this.position = position;
        return this;
    }

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        this.menuItemBackgroundShape = shape;
        return this;
    }

    public boolean isCentered() {
        return position == SHAREBOARD_POSITION_CENTER;
    }
}
