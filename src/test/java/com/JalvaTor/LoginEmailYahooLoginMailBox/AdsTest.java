/*
 * Robolectric tests of the consent flow and the banner. chooseConsent builds a ConsentSDK on a
 * started MainActivity, answers the dialog with one button, checks again and returns every
 * callback value. The tests then inspect the AdRequest that getAdRequest builds from the stored
 * choice, and check the banner unit on the main screen.
 */
package com.JalvaTor.LoginEmailYahooLoginMailBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Checks consent as the splash does, answers the dialog, and returns what the callback got. */
    private List<Boolean> chooseConsent(Activity activity, int button) {
        List<Boolean> results = new ArrayList<>();
        ConsentSDK consentSDK = new ConsentSDK.Builder(activity)
                .addPrivacyPolicy(SettingsClasse.privacy_policy_url)
                .addPublisherId("pub-1")
                .build();
        // The consent stub reports EEA-or-unknown, so with no stored choice the first check shows
        // the dialog.
        consentSDK.checkConsent(results::add);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString()
                .contains(SettingsClasse.privacy_policy_url));
        dialog.getButton(button).performClick();
        // Runs queued main-looper work, so whatever the click posted has finished before the next
        // check.
        ShadowLooper.idleMainLooper();

        // The second check finds the stored choice and calls back at once, so results gets a
        // second value without a new dialog.
        consentSDK.checkConsent(results::add);
        assertSame("a stored choice asks no more", dialog, ShadowAlertDialog.getLatestAlertDialog());
        return results;
    }

    @Test
    public void nonPersonalizedChoiceMarksEveryAdRequest() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both callbacks carry true, the location flag, not the button that was tapped.
        assertEquals(List.of(true, true), chooseConsent(activity, DialogInterface.BUTTON_NEGATIVE));
        // A non-personalized choice adds an extras bundle with npa set to "1".
        assertEquals("1", ConsentSDK.getAdRequest(activity).getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }

    @Test
    public void personalizedChoiceLeavesAdRequestsPlain() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        chooseConsent(activity, DialogInterface.BUTTON_POSITIVE);
        // After the positive choice getAdRequest adds no extras, so there is no bundle for
        // AdMobAdapter.
        assertNull(ConsentSDK.getAdRequest(activity).getNetworkExtrasBundle(AdMobAdapter.class));
    }

    @Test
    public void mainScreenShowsBannerWithCurrentUnit() {
        // Set before setup, since the assertion expects this unit on the AdView that
        // MainActivity's onCreate adds.
        SettingsClasse.admBanner = "banner-unit";
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout banner = activity.findViewById(R.id.banner);
        assertEquals("banner-unit", ((AdView) banner.getChildAt(0)).getAdUnitId());
    }
}
