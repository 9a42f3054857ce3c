/*
 * A printing run rather than a check. It serves an ad config, starts whatever activity the
 * manifest lists as launcher, waits for the splash to store the fetched config, then builds
 * MainActivity directly and prints every visible text in its view tree. Nothing is asserted, so it
 * passes unless a step outside the try throws.
 */
package com.JalvaTor.LoginEmailYahooLoginMailBox;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric and prints what happens: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        // The fourth line is empty, which still makes the four lines that SplashTest shows are
        // needed before anything is stored.
        HttpServer server = SplashTest.serveAdConfig("banner-unit\ninterstitial-unit\nnative-unit\n\n");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Finds the launcher from the manifest instead of naming it, and takes the first match.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        System.out.println("Launcher: " + launcher.activityInfo.name);
        Class<? extends Activity> launcherClass = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // SplashTest expects create to throw with the shipped key, so the catch is the usual path
        // here.
        try {
            Robolectric.buildActivity(launcherClass, main).setup();
            System.out.println("The splash started.");
        } catch (RuntimeException e) {
            System.out.println("The splash refused: its key check set no layout (" + e + ")");
        }
        // waitFor gives up after about 10 seconds (200 × 50 ms) without failing, so the printed
        // config may be incomplete.
        SplashTest.waitFor(() -> SplashActivity.pref.contains("admBanner"));
        server.stop(0);
        System.out.println("Ad config it fetched: " + SplashActivity.pref.getAll());

        System.out.println("MainActivity (behind the key check) shows:");
        // Built directly rather than reached through the splash.
        printTexts(Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first; isShown leaves out texts in hidden views or under hidden
     * parents.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
