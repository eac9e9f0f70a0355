package com.brisario.teacher.modle;

import java.io.Serializable;

/**
 * A rating tag offered for a star count; selected is set on the device.
 */
public class StarDataBean implements Serializable {
    private long id;
    private String tag;
    private boolean selected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
