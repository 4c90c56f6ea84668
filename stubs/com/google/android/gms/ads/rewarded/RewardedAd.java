// Stand-in for the Google Mobile Ads SDK (see MobileAds): a rewarded ad that loads at once and, on
// show, reports shown and then the reward, each in its own main-thread turn, and dismissed when the
// user closes the ad a moment later.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    /** How long after the reward the user closes the ad. */
    static final long CLOSE_DELAY_MILLIS = 100;
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request,
            final RewardedAdLoadCallback loadCallback) {
        final boolean fail = MobileAds.getLoadsFail();
        MobileAds.post(new Runnable() {
            public void run() {
                if (fail) loadCallback.onAdFailedToLoad(MobileAds.noFill());
                else loadCallback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        MobileAds.post(new Runnable() {
            public void run() {
                if (callback != null) callback.onAdShowedFullScreenContent();
            }
        });
        MobileAds.post(new Runnable() {
            public void run() {
                // Always 1 of type "reward" here; the real SDK takes amount and type from the ad
                // unit's settings.
                rewardListener.onUserEarnedReward(new RewardItem() {
                    public int getAmount() { return 1; }
                    public String getType() { return "reward"; }
                });
            }
        });
        MobileAds.post(new Runnable() {
            public void run() {
                if (callback != null) callback.onAdDismissedFullScreenContent();
            }
        }, CLOSE_DELAY_MILLIS);
    }
}
