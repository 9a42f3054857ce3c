/*
 * Wires three buttons and a banner. The two list buttons store the list type in ItemsActivity's
 * static field and start that activity. The contact button starts a compose intent for the address
 * held in SettingsClasse.
 */
package com.JalvaTor.LoginEmailYahooLoginMailBox;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.JalvaTor.LoginEmailYahooLoginMailBox.config.adClasse;

/**
 * Leads to the login list and the social media list, offers a mail to the contact address and
 * shows the banner.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.logins).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openList(0);
            }
        });
        findViewById(R.id.socialMedia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openList(1);
            }
        });
        findViewById(R.id.contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto: URI is answered by apps that handle mail; the
                // address is read from SettingsClasse at tap time.
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SettingsClasse.contactMail)));
            }
        });

        // adClasse.admobBannerCall gets this activity and the banner view; AdsTest expects an
        // AdView carrying the current SettingsClasse.admBanner unit as the banner's first child.
        adClasse.admobBannerCall(this, findViewById(R.id.banner));
    }

    /**
     * The type travels through the static field rather than an intent extra, so the last tap
     * before ItemsActivity starts wins.
     */
    private void openList(int type) {
        ItemsActivity.type = type;
        startActivity(new Intent(this, ItemsActivity.class));
    }
}
