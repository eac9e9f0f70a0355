package com.brisario.teacher.start;

import app.api.ApiUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.SignInRoutes;
import server.StandInServer;

/**
 * The start command (README, "Start"): starts the back end's stand-in, points ApiUrls at it by the setting,
 * runs the app from its launcher and plays the steps file named by -Dsteps. Run only by the "start" profile.
 * In a step, {code:PHONE} stands for the sign-in code the stand-in last sent to that phone, {host} for the
 * stand-in's address (a page a push message names).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {HostWebView.class, HostMediaPlayer.class, HostVideoView.class, HostTextureView.class})
public class Start {

    private static final Pattern CODE = Pattern.compile("\\{code:(\\d+)}");

    @Test
    public void run() throws Exception {
        StandInServer server = StandInServer.startOnFreePort();
        try {
            System.setProperty("teacher.api.host", server.url());
            ApiUrls.initBaseUrls();
            AppRunner app = new AppRunner(new File("target/screens"), System.out).launch();
            app.report("launch");
            for (String line : Files.readAllLines(Paths.get(System.getProperty("steps")), StandardCharsets.UTF_8)) {
                if (!app.step(expand(line, server))) {
                    throw new IllegalArgumentException("unknown step: " + line);
                }
            }
        } finally {
            server.stop();
        }
    }

    /** The line with each {code:PHONE} replaced by the code the stand-in last sent to PHONE. */
    static String expand(String line, StandInServer server) {
        Matcher m = CODE.matcher(line.replace("{host}", server.url()));
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(out, SignInRoutes.lastCode(server.data(), m.group(1)));
        }
        return m.appendTail(out).toString();
    }
}
