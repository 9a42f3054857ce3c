/*
 * Robolectric tests of the screens: MainActivity's buttons, the pages of ItemsActivity fed from
 * the bundled database, the ad row that a late native ad adds, and WebViewActivity. Helpers
 * advance the main looper's clock so delayed work runs, read the rows a RecyclerView shows, tap a
 * row and take the intent it started, and check that an intent opens WebViewActivity with given
 * extras. ItemsActivity.type is static, so each test sets it before building the activity.
 */
package com.JalvaTor.LoginEmailYahooLoginMailBox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.JalvaTor.LoginEmailYahooLoginMailBox.config.adClasse;
import com.google.android.gms.ads.formats.NativeContentAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static void waitSeconds(int seconds) {
        // Advances the main looper's clock and runs every task due within that span, so delayed
        // work runs without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Reads only attached children, so it gives the rows currently laid out; every row, ad rows
     * included, is assumed to be a TextView.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return names;
    }

    /** Taps a row and returns the screen that the tap started. */
    private static Intent tap(ItemsActivity items, RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        // Takes the intent off the recorded queue, so each call sees the next one; it is null when
        // the tap started nothing.
        return shadowOf(items).getNextStartedActivity();
    }

    private static void assertOpens(Intent intent, int id, String title, String url) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // With -1 as the default, a missing id_cat fails the check unless -1 is expected.
        assertEquals(id, intent.getIntExtra("id_cat", -1));
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(url, intent.getStringExtra("url"));
    }

    @Test
    public void mainScreenOpensEachListAndWritesToContact() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.socialMedia).performClick();
        assertEquals(ItemsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The static field is read right after the tap, before any ItemsActivity exists.
        assertEquals(1, ItemsActivity.type);
        main.findViewById(R.id.logins).performClick();
        assertEquals(ItemsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, ItemsActivity.type);

        main.findViewById(R.id.contact).performClick();
        // The two list intents were already taken off the queue, so the next one is the mail
        // intent.
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + SettingsClasse.contactMail, mail.getDataString());
    }

    @Test
    public void loginPageShowsItsRowsAndEveryTapOpensTheWebViewCountingInterstitials() {
        ItemsActivity.type = 0;
        ItemsActivity items = Robolectric.buildActivity(ItemsActivity.class).setup().get();
        // Lets posted and delayed work on the first page run before its rows are read.
        waitSeconds(7);
        RecyclerView list = items.findViewById(R.id.recyclerView);
        // The first page shows the first three logins by id.
        assertEquals(List.of("Yahoo Mail", "Gmail", "Outlook"), names(list));

        // mCount starts at 1; one tap plus nbShowInterstitial - 1 more bring it back to 1, so the
        // count wraps once every nbShowInterstitial taps, e.g. after three taps if that value is
        // 3.
        adClasse.mCount = 1;
        // Row 0 holds the entry with id 1, so id_cat carries the entry's id, not its row.
        assertOpens(tap(items, list, 0), 1, "Yahoo Mail", "https://login.yahoo.com/");
        for (int i = 1; i < adClasse.nbShowInterstitial; i++) {
            tap(items, list, 1);
        }
        assertEquals(1, adClasse.mCount);
    }

    @Test
    public void socialMediaPagesShowTheirRowsAndTheLastOpensItsEntry() {
        ItemsActivity.type = 1;
        ItemsActivity items = Robolectric.buildActivity(ItemsActivity.class).setup().get();
        waitSeconds(7);
        assertEquals(List.of("Facebook", "Instagram", "X"), names(items.findViewById(R.id.recyclerView)));

        ((ViewPager) items.findViewById(R.id.viewPager)).setCurrentItem(3);
        waitSeconds(7);
        // The fourth page has its own RecyclerView id.
        RecyclerView list = items.findViewById(R.id.recyclerView4);
        // Page n (from 0) holds ids 3n + 1 to 3n + 3, so the fourth page shows ids 10 to 12.
        assertEquals(List.of("YouTube", "Quora", "VK"), names(list));
        // Row 2 on page 3 is id 3 × 3 + 3 = 12.
        assertOpens(tap(items, list, 2), 12, "VK", "https://vk.com/");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anAdLoadedAfterTheListShowsTakesItsOwnRowOnEachPage() throws Exception {
        // Page classes and list ids are matched by index.
        Class<?>[] pages = {Page1.class, Page2.class, Page3.class, Page4.class};
        int[] lists = {R.id.recyclerView, R.id.recyclerView2, R.id.recyclerView3, R.id.recyclerView4};
        for (int type = 0; type < 2; type++) {
            ItemsActivity.type = type;
            ItemsActivity items = Robolectric.buildActivity(ItemsActivity.class).setup().get();
            for (int page = 0; page < 4; page++) {
                ((ViewPager) items.findViewById(R.id.viewPager)).setCurrentItem(page);
                waitSeconds(7);
                Fragment shown = null;
                // Among the fragments the manager holds, the last instance of the page's class is
                // kept.
                for (Fragment fragment : items.getSupportFragmentManager().getFragments()) {
                    if (pages[page].isInstance(fragment)) {
                        shown = fragment;
                    }
                }
                // The ad loader's late answer, as a slow network gives it.
                Field ads = pages[page].getDeclaredField("mNativeAds");
                // The field is private, so reflection opens it; a NativeContentAd counts as a
                // NativeAd for the adapter.
                ads.setAccessible(true);
                ((List<Object>) ads.get(shown)).add(new NativeContentAd() {
                });
                Method insert = pages[page].getDeclaredMethod("insertAdsInMenuItems");
                insert.setAccessible(true);
                // The insertion runs again after the list is shown, as it would when the ad answer
                // comes late.
                insert.invoke(shown);
                waitSeconds(1);

                RecyclerView list = items.findViewById(lists[page]);
                // The ad row sits at index 1, between the first and second entries.
                assertEquals("Ad", names(list).get(1));
                // Tapping position 3 opens the page's third entry, id 3 × page + 3 (page 2 gives
                // 9), so the ad row is skipped when a position is mapped to an entry.
                assertEquals(3 * page + 3, tap(items, list, 3).getIntExtra("id_cat", -1));
            }
        }
    }

    @Test
    public void webViewShowsTitleAndKeepsLinksInside() {
        Intent intent = new Intent()
                .putExtra("id_cat", 1)
                .putExtra("title", "Yahoo Mail")
                .putExtra("url", "https://login.yahoo.com/");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The activity title shows as the action bar title.
        assertEquals("Yahoo Mail", activity.getSupportActionBar().getTitle());
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("https://login.yahoo.com/", shadowOf(webView).getLastLoadedUrl());
        assertEquals(true, webView.getSettings().getJavaScriptEnabled());

        // Invokes the client as a link tap would; the assertion then expects the new url loaded in
        // this same WebView.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://login.yahoo.com/next");
        assertEquals("https://login.yahoo.com/next", shadowOf(webView).getLastLoadedUrl());
    }
}
