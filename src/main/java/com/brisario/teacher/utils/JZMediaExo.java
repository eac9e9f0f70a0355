package com.brisario.teacher.utils;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * Media engine the app's JiaoZi players are set up with ({@code jzvd.setUp(url, title, screen,
 * JZMediaExo.class)}); Jzvd creates it by reflection with the player as its argument. Playback
 * is JiaoZi's own MediaPlayer engine: no ExoPlayer is part of the build.
 */
public class JZMediaExo extends JZMediaSystem {

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }
}
