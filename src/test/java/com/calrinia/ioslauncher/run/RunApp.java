package com.calrinia.ioslauncher.run;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app's launcher activity outside a test run: Robolectric needs its sandbox class
 * loader, which RobolectricTestRunner builds, so main() hands LaunchScenario to JUnitCore.
 * Run: mvn -B -q test-compile exec:exec@run-app   (screenshot path: -Dapp.screenshot=...)
 */
public final class RunApp {
    public static void main(String[] args) throws java.io.IOException {
        // the local stand-in of the events backend, for the upload worker
        eventserver.EventServer events = eventserver.EventServer.start();
        System.setProperty(network.EventApi.BASE_URL_PROPERTY, events.baseUrl());
        // and of the wallpaper backend, for the background screen
        wallpaperserver.WallpaperServer walls = wallpaperserver.WallpaperServer.start();
        System.setProperty(network.WallpaperApi.BASE_URL_PROPERTY, walls.baseUrl());
        Result result = JUnitCore.runClasses(LaunchScenario.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
