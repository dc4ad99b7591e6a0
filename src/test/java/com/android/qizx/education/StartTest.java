package com.android.qizx.education;

import android.app.Activity;

import com.android.qizx.education.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.junit.Assert.assertTrue;

/**
 * The start: the launcher activity under Robolectric with the stand-in server. Prints the screen
 * it reaches (activity and visible texts) and saves a screenshot as target/start.png. It is also
 * the README's start command: mvn -q test -Dtest=StartTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void aUserWhoIsNotLoggedInLandsOnLogin() throws Exception {
        Host.server();
        Activity screen = Host.follow(Host.launcher());
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Texts: " + Host.texts(screen));
        Host.screenshot(screen, new File("target/start.png"));
        System.out.println("Screenshot: target/start.png");
        assertTrue(screen instanceof LoginActivity);
    }
}
