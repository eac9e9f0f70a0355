/*
 * Holds one int font size; the constructor applies no range check.
 */
package com.brisario.teacher.EventBusMes;

public class FontSizeMessage {
    public int fontSize;

    public FontSizeMessage(int fontSize) {
        this.fontSize = fontSize;
    }
}
