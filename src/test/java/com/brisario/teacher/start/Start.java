package com.brisario.teacher.start;

import app.api.ApiUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import server.StandInServer;

/**
 * The start command (README, "Start"): starts the back end's stand-in, points ApiUrls at it by the setting,
 * runs the app from its launcher and plays the steps file named by -Dsteps. Run only by the "start" profile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void run() throws Exception {
        StandInServer server = StandInServer.startOnFreePort();
        try {
            System.setProperty("teacher.api.host", server.url());
            ApiUrls.initBaseUrls();
            AppRunner app = new AppRunner(new File("target/screens"), System.out).launch();
            app.report("launch");
            for (String line : Files.readAllLines(Paths.get(System.getProperty("steps")), StandardCharsets.UTF_8)) {
                if (!app.step(line)) {
                    throw new IllegalArgumentException("unknown step: " + line);
                }
            }
        } finally {
            server.stop();
        }
    }
}
