/*
 * Holds a selected flag together with a list of picked LocalMedia items, set through either
 * constructor or the public fields.
 */
package app.media;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class MediaSelection {
    public boolean selected;
    public List<LocalMedia> mediaList;

    public MediaSelection() {
    }

    public MediaSelection(boolean selected, List<LocalMedia> mediaList) {
        this.selected = selected;
        this.mediaList = mediaList;
    }

}
