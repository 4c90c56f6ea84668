// Stand-in for the Google Mobile Ads SDK (see MobileAds): an interstitial that loads at once and, on
// show, reports shown and then dismissed; like a real one it shows only once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd {
    private FullScreenContentCallback callback;
    private boolean shown = false;

    public static void load(Context context, String adUnitId, AdRequest request,
            final InterstitialAdLoadCallback loadCallback) {
        final boolean fail = MobileAds.getLoadsFail();
        MobileAds.post(new Runnable() {
            public void run() {
                if (fail) loadCallback.onAdFailedToLoad(MobileAds.noFill());
                else loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        final boolean again = shown;
        shown = true;
        MobileAds.post(new Runnable() {
            public void run() {
                if (callback == null) return;
                if (again) {
                    callback.onAdFailedToShowFullScreenContent(
                            new AdError(1, "The ad has already been shown.", MobileAds.ERROR_DOMAIN));
                    return;
                }
                callback.onAdShowedFullScreenContent();
                // Dismissal comes right after showing in the same posted task, with no user
                // action, whereas the real SDK reports it only when the user closes the ad.
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
