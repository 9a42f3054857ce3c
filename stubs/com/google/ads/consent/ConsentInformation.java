// Stand-in for the location lookup of Google's consent service, which is not served here. No
// consent server is here, so the lookup cannot place the user: the location stays "in the EEA
// or unknown".
package com.google.ads.consent;

import android.content.Context;

public final class ConsentInformation {

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation();
    }

    /**
     * Empty here; in Google's consent SDK this request is sent and answered through a listener.
     */
    public void requestConsentInfoUpdate(String[] publisherIds) {
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
