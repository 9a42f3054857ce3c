/*
 * Splash screen that sets up ad settings, the database helper and the ad-consent check, then after
 * 8000 ms shows a start button that opens MainActivity. onCreate calls adClasse.getAds and
 * DataBaseHelper.setmDatabase. If SettingsClasse.publisherID is already set, it starts consent at
 * once. The delayed runnable copies the ad IDs from preferences into SettingsClasse and starts
 * consent only if it has not run yet. The consentChecked flag links the two paths.
 */
package com.JalvaTor.LoginEmailYahooLoginMailBox;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.JalvaTor.LoginEmailYahooLoginMailBox.config.adClasse;
import com.JalvaTor.LoginEmailYahooLoginMailBox.connect.DataBaseHelper;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

public class SplashActivity extends AppCompatActivity {
    /**
     * Static so other classes can reach the preferences; assigned in onCreate, so they stay null
     * until this activity has been created.
     */
    public static SharedPreferences pref;
    public static SharedPreferences.Editor editor;
    public static ConsentSDK consentSDK;
    LinearLayout start;
    ProgressBar progressBar;

    /**
     * 0 until consent has been started, then 1.
     */
    int consentChecked=0 ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();

        adClasse.getAds(SplashActivity.this);

        try {

            // The layout is set only when the value AeSHAOne.SHA1 returns for the package name
            // matches adClasse.pkey, first by reference, then by equals. A hashing exception is
            // printed, and onCreate carries on.
            if (AeSHAOne.SHA1(getPackageName())== adClasse.pkey || AeSHAOne.SHA1(getPackageName()).equals(adClasse.pkey)) {
                setContentView(R.layout.activity_splash);
            }


        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Registers the database with this activity before MainActivity is opened.
        DataBaseHelper.setmDatabase(SplashActivity.this);
        start = findViewById(R.id.start);
        progressBar=findViewById(R.id.progressBar1);
        // Consent runs at once when a publisher ID is already set. Setting consentChecked to 1 stops the
        // delayed block from running it a second time.
        if(SettingsClasse.publisherID != null && !SettingsClasse.publisherID.isEmpty()) {

            // Builds the consent helper with the privacy policy and publisher ID; the callback
            // result is not used.
            consentSDK = new ConsentSDK.Builder(this)
                    .addPrivacyPolicy(SettingsClasse.privacy_policy_url)
                    .addPublisherId(SettingsClasse.publisherID)
                    .build();
            consentSDK.checkConsent(new ConsentSDK.ConsentCallback() {
                @Override
                public void onResult(boolean isRequestLocationInEeaOrUnknown) {
                }

            });

            consentChecked=1;
        }
        // Runs after 8000 ms on the thread that created this Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                
                // Each key falls back to the current static value, so a missing preference leaves
                // that setting unchanged.
                SettingsClasse.publisherID  =pref.getString("publisherID", SettingsClasse.publisherID);
                SettingsClasse.admBanner  =pref.getString("admBanner", SettingsClasse.admBanner);


                SettingsClasse.Interstitial  =pref.getString("Interstitial", SettingsClasse.Interstitial);
                SettingsClasse.Native  =pref.getString("Native", SettingsClasse.Native);


                // The condition consentChecked == 0 means consent was not started above, so this runs only for
                // an ID that first came from preferences.
                if(SettingsClasse.publisherID != null && !SettingsClasse.publisherID.isEmpty() && consentChecked==0) {

                    consentSDK = new ConsentSDK.Builder(SplashActivity.this)
                            .addPrivacyPolicy(SettingsClasse.privacy_policy_url)
                            .addPublisherId(SettingsClasse.publisherID)
                            .build();
                    consentSDK.checkConsent(new ConsentSDK.ConsentCallback() {
                        @Override
                        public void onResult(boolean isRequestLocationInEeaOrUnknown) {
                        }

                    });


                }

                // The start button appears only here, so the user can open MainActivity only after
                // the 8000 ms wait, even though its listener is attached at once.
                progressBar.setVisibility(View.GONE);
                start.setVisibility(View.VISIBLE);

            }
        }, 8000);


        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // Finishing the splash removes it from the back stack, so Back from MainActivity
                // does not return here.
                startActivity(intent);SplashActivity.this.finish();


            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

}
