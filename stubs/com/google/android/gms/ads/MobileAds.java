// Stand-in for the Google Mobile Ads SDK, which no registry reached here serves. Ads load and show
// at once, on the main thread, with no network; a test can make every load fail.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";
    private static boolean loadsFail = false;

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        post(new Runnable() {
            public void run() {
                // The status holds no adapter states, unlike the SDK's.
                listener.onInitializationComplete(new InitializationStatus() {});
            }
        });
    }

    /** For tests: while set, every ad load reports onAdFailedToLoad. */
    public static void setLoadsFail(boolean fail) {
        loadsFail = fail;
    }

    public static boolean getLoadsFail() {
        return loadsFail;
    }

    /** Runs a callback on the main thread, as the SDK does. */
    public static void post(Runnable callback) {
        post(callback, 0);
    }

    /** Runs a callback on the main thread once the given time has passed. */
    public static void post(Runnable callback, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(callback, delayMillis);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", ERROR_DOMAIN);
    }
}
