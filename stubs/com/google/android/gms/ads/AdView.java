// Stand-in for the Google Mobile Ads SDK's banner (see MobileAds): a grey strip marked "Ad". A load
// reports onAdLoaded (or onAdFailedToLoad) to its listener; a tap reports onAdClicked and onAdOpened.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A load only calls the listener; the SDK's banner fetches an ad.
 */
public class AdView extends TextView {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
        setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (adListener != null) {
                    adListener.onAdClicked();
                    adListener.onAdOpened();
                }
            }
        });
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        final boolean fail = MobileAds.getLoadsFail();
        MobileAds.post(new Runnable() {
            public void run() {
                if (adListener == null) return;
                if (fail) adListener.onAdFailedToLoad(MobileAds.noFill());
                else adListener.onAdLoaded();
            }
        });
    }
}
