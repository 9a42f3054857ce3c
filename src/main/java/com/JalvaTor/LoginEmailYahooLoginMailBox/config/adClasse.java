/*
 * Puts AdMob ads into the app and fetches their unit ids from a remote list. admobBannerCall
 * builds a smart banner from SettingsClasse.admBanner and a ConsentSDK request, then appends it to
 * the given layout. getAds reads the list on a background thread and hands the lines to the UI
 * thread, which copies them into SettingsClasse and saves them through SplashActivity.editor, so
 * that editor must exist before the callback runs.
 */
package com.JalvaTor.LoginEmailYahooLoginMailBox.config;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import com.JalvaTor.LoginEmailYahooLoginMailBox.ConsentSDK;
import com.JalvaTor.LoginEmailYahooLoginMailBox.SettingsClasse;
import com.JalvaTor.LoginEmailYahooLoginMailBox.SplashActivity;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class adClasse {

    public static String pkey = "YOUR_PKEY";
	static NativeExpressAdView adView;
	public static int nbShowInterstitial = 4;
	public static int mCount = 1;
	public static boolean nativeLoader = false;
	
	public static void admobBannerCall(final Activity activity,LinearLayout linearLayout){
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
        adView.setAdUnitId(SettingsClasse.admBanner);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.loadAd(ConsentSDK.getAdRequest(activity));
        linearLayout.addView(adView);
	}

	// Fetches the ad unit ids (banner, interstitial, native, publisher) from the first four lines
	// of the configured link and stores them in the preferences.
	public static void getAds(final Activity activity){
		// Network reads run off the main thread because Android rejects them on the UI thread.
		new Thread(new Runnable() {
			// Filled by the network thread and read only after runOnUiThread posts the callback,
			// which happens after reading ends.
			final ArrayList<String> urls = new ArrayList<String>();
			@Override
			public void run() {
				HttpURLConnection conn = null;
				try {
					URL myFileUrl = new URL(SettingsClasse.adsUnitsLink);
					conn = (HttpURLConnection) myFileUrl.openConnection();
					conn.setConnectTimeout(60000);

					BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));

					String str;
					int i = 0;
					while ((str = in.readLine()) != null) {
						// Stops after four lines, so extra lines are ignored.
						if (i==4){
							break;
						}
						urls.add(str);
						i++;
					}
					in.close();
				} catch (Exception e) {
					Log.d("MyTag",e.toString());
				} finally {
					// Also releases the stream under the reader when reading fails midway.
					if (conn != null) {
						conn.disconnect();
					}
				}
				// Runs even when reading failed, possibly with fewer than four entries.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// With only two lines read, admBanner and Interstitial are updated, then
						// get(2) throws, so nothing is saved to the editor.
						try {
							SettingsClasse.admBanner = urls.get(0).trim();
							SettingsClasse.Interstitial = urls.get(1).trim();
							SettingsClasse.Native = urls.get(2).trim();
							SettingsClasse.publisherID = urls.get(3).trim();
							SplashActivity.editor.putString("admBanner",SettingsClasse.admBanner);
							SplashActivity.editor.putString("Interstitial",SettingsClasse.Interstitial);
							SplashActivity.editor.putString("Native",SettingsClasse.Native);
							SplashActivity.editor.putString("publisherID",SettingsClasse.publisherID);
							SplashActivity.editor.commit();
						}catch (Exception e){Log.d("exepGetads",e.toString());}
					}
				});
			}
		}).start();
	}
}
