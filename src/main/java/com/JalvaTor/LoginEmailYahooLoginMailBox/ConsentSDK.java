/*
 * Builds a consent checker from a builder and keeps two values in private shared preferences: the
 * last location answer and a one-time personalized choice. checkConsent writes the location on
 * every call and, when a dialog is needed, stores the choice before calling back. getAdRequest is
 * static and only reads those preferences, so it reflects whatever checkConsent last stored, or
 * its defaults before any check. The callback receives the location flag, never the chosen button.
 */
package com.JalvaTor.LoginEmailYahooLoginMailBox;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

/**
 * The ad consent check. A user in the EEA, or whose location is unknown, chooses once between
 * personalized and non-personalized ads; every ad request follows that choice.
 */
public class ConsentSDK {
    /**
     * The preference file is named here once so that the instance method and the static
     * getAdRequest read and write the same store.
     */
    private static final String PREFS = "ConsentSDK";
    private static final String IN_EEA_OR_UNKNOWN = "inEeaOrUnknown";
    private static final String PERSONALIZED = "personalized";

    /**
     * The dialog is built on this context, so it must be one that can show a window, such as an
     * activity.
     */
    private final Context context;
    private final String privacyPolicyUrl;
    private final String publisherId;

    private ConsentSDK(Builder builder) {
        context = builder.context;
        privacyPolicyUrl = builder.privacyPolicyUrl;
        publisherId = builder.publisherId;
    }

    /**
     * Called once per checkConsent, either at once or after a dialog button is tapped; a dialog
     * that is never answered never calls it.
     */
    public interface ConsentCallback {
        void onResult(boolean isRequestLocationInEeaOrUnknown);
    }

    /**
     * Both setters are optional; a value left unset stays null and is passed on as it is.
     */
    public static class Builder {
        private final Context context;
        private String privacyPolicyUrl;
        private String publisherId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addPrivacyPolicy(String privacyPolicyUrl) {
            this.privacyPolicyUrl = privacyPolicyUrl;
            return this;
        }

        public Builder addPublisherId(String publisherId) {
            this.publisherId = publisherId;
            return this;
        }

        public ConsentSDK build() {
            return new ConsentSDK(this);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Asks the consent service where the user is. In the EEA or unknown, and with no choice
     * stored, the user is asked to choose first; the callback then gets the answer.
     */
    public void checkConsent(final ConsentCallback callback) {
        ConsentInformation consentInformation = ConsentInformation.getInstance(context);
        consentInformation.requestConsentInfoUpdate(new String[]{publisherId});
        final boolean inEeaOrUnknown = consentInformation.isRequestLocationInEeaOrUnknown();
        final SharedPreferences prefs = prefs(context);
        // The location is stored on every check, even when no dialog follows, so getAdRequest sees
        // the latest answer.
        prefs.edit().putBoolean(IN_EEA_OR_UNKNOWN, inEeaOrUnknown).apply();
        // Outside the EEA, or with a choice already stored, there is no dialog: a second check
        // after answering calls back at once with the same flag.
        if (!inEeaOrUnknown || prefs.contains(PERSONALIZED)) {
            callback.onResult(inEeaOrUnknown);
            return;
        }
        DialogInterface.OnClickListener choice = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The positive button stores true and the negative false; from then on the key
                // exists, so later checks skip the dialog.
                prefs.edit().putBoolean(PERSONALIZED, which == DialogInterface.BUTTON_POSITIVE).apply();
                callback.onResult(inEeaOrUnknown);
            }
        };
        // The dialog cannot be cancelled, so the callback runs only after one of the two buttons
        // is tapped; the policy URL fills the message's format argument.
        new AlertDialog.Builder(context)
                .setTitle(R.string.consent_title)
                .setMessage(context.getString(R.string.consent_message, privacyPolicyUrl))
                .setPositiveButton(R.string.consent_personalized, choice)
                .setNegativeButton(R.string.consent_non_personalized, choice)
                .setCancelable(false)
                .show();
    }

    /**
     * The request for every ad load: non-personalized unless personalized ads were chosen or the
     * user is outside the EEA.
     */
    public static AdRequest getAdRequest(Context context) {
        SharedPreferences prefs = prefs(context);
        // Defaults lean non-personalized: with nothing stored, false || !true gives false. Outside
        // the EEA, false || !false gives true whatever the choice.
        boolean personalized = prefs.getBoolean(PERSONALIZED, false) || !prefs.getBoolean(IN_EEA_OR_UNKNOWN, true);
        AdRequest.Builder builder = new AdRequest.Builder();
        if (!personalized) {
            Bundle extras = new Bundle();
            // "npa" set to "1" is the AdMob extra that asks for non-personalized ads; it is
            // attached under the AdMobAdapter class.
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }
}
