/*
 * Holds one menu entry's title, icon resource id and bgStatus. It implements the com.chad.library
 * MultiItemEntity interface, so that library's multi-type adapter can call getItemType to pick a
 * layout per entry. The item type is computed from bgStatus on each call rather than stored.
 */
package com.brisario.teacher.modle;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UserCenterMenuItem implements MultiItemEntity {
    private String title;
    private int icon;
    private int bgStatus;

    /**
     * The resId argument is stored in icon, and nothing checks that it is a valid resource id.
     */
    public UserCenterMenuItem(String title, int resId, int bgStatus) {
        this.title = title;
        this.icon = resId;
        this.bgStatus = bgStatus;
    }

    public int getBgStatus() {
        return bgStatus;
    }

    public int getIcon() {
        return icon;
    }

    @Override
    public int getItemType() {
        // Only bgStatus 4 gives type 1; every other value, including 0 and negatives, gives type
        // 0. For example, 4 gives 1 and 3 gives 0. Because the type is recomputed on each call,
        // setBgStatus changes the type the adapter sees the next time it asks.
        return bgStatus == 4 ? 1 : 0;
    }

    public String getTitle() {
        return title;
    }

    public void setBgStatus(int bgStatus) {
        this.bgStatus = bgStatus;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
