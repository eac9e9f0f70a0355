// Stand-in for LPHorseLamp of Baijiayun's video player SDK (com.baijiayun.videoplayer.bean): the moving
// watermark ("horse lamp") over a video. Durations in seconds, opacities 0 to 1, colours as "#rrggbb".
package com.baijiayun.videoplayer.bean;

import java.io.Serializable;

public class LPHorseLamp implements Serializable {
    public String value;
    /** 1 the value only, 2 the user name only, otherwise both. */
    public int type;
    public String color;
    public float opacity = 1f;
    public String backgroundColor;
    public float backgroundOpacity;
    public int fontSize = 14;
    /** 1 bold. */
    public int fontBold;
    /** "roll" or "blink". */
    public String displayMode = "roll";
    public int displayRollDuration = 20;
    public int displayBlinkDuration = 5;
    /** How many lamps run at once, 1 or 2. */
    public int count = 1;
}
