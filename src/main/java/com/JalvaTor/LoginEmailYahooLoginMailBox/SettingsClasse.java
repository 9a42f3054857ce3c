/*
 * Holds app-wide static settings and ad unit IDs; SplashActivity overwrites the IDs from saved
 * preferences, and the fragments read them.
 */
package com.JalvaTor.LoginEmailYahooLoginMailBox;

import android.app.Activity;

public class SettingsClasse extends Activity {


    public static String contactMail = "contact@app-config.example";
    public static String adsUnitsLink="http://www.app-config.example/files/units.txt";
    public static String publisherID= "";

    public static String privacy_policy_url = "http://www.app-config.example/files/privacy.txt";

    public static String admBanner = "";
    public static String Interstitial = "";
    public static String Native = "";







}
