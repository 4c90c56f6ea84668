/*
 * Shows one rewarded video ad and reports the outcome to the activity that started it. After
 * MobileAds finishes initializing, loadRewardedAd fetches an ad, keeps it in Main.mRewardedVideoAd
 * and shows it at once. The outcomes end with finish() and result code 88888. A load failure or a
 * dismissal adds coinsound "-9999", while an earned reward credits UserData, refreshes the poker
 * stage's money display and adds mcoin under coin.
 */
package com.evravo.fs7pk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.evravo.gamestage._7pk;

public class AdmobActivity extends Activity {
    Handler handler;
    boolean loadfailed=false;
    /**
     * Static, so the value set by a reward stays for later instances; it becomes the coin extra of
     * the reward result.
     */
    public static String mcoin = "0";
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_admob);

        // Loading starts only from the initialization callback, so no ad request goes out before
        // MobileAds reports it is ready.
        MobileAds.initialize(this,new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                loadRewardedAd();
            }
        });
    }


    private void loadRewardedAd() {
        // The ad unit id is read through Main.getString, which needs Main.ApplicationContext to be
        // set already.
        RewardedAd.load(this, Main.getString(R.string.banner_ad_unit_id3),
                new AdRequest.Builder().build(), new RewardedAdLoadCallback(){

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        // Kept in Main because showRewardedAd reads only that field; the ad is
                        // shown straight away.
                        Main.mRewardedVideoAd = rewardedAd;
                        showRewardedAd();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A load error ends the screen with code 88888 and coinsound "-9999".
                        // MainActivity.onActivityResult takes that pair as the cue to show an
                        // interstitial if one is held.
                        loadfailed = true;
                        // The launching intent is reused as the result data, so its own extras
                        // travel back along with the added ones.
                        Intent intent = getIntent();
                        Bundle bundle = new Bundle();
                        bundle.putString("coinsound","-9999");
                        intent.putExtras(bundle);
                        setResult(88888, intent);
                        finish();
                    }
                });
    }

    private void showRewardedAd() {
        if (Main.mRewardedVideoAd != null) {
            // The callback is attached before show() so that dismissals and show failures reach
            // it.
            Main.mRewardedVideoAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // An ad that cannot show ends the screen as a dismissal does.
                            onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // A dismissal returns the same 88888 and "-9999" pair as a load
                            // failure, so the caller treats both alike.
                            loadfailed = true;
                            Intent intent = getIntent();
                            Bundle bundle = new Bundle();
                            bundle.putString("coinsound","-9999");
                            intent.putExtras(bundle);
                            setResult(88888, intent);
                            finish();
                        }
                    });

            Main.mRewardedVideoAd.show(this, new OnUserEarnedRewardListener() {

                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    // Handle the reward.
                    int rewardAmount = rewardItem.getAmount();
                    String rewardType = rewardItem.getType();
                    // Worked numbers: with getMoney at 8000 the balance gains 8000 and WandL loses
                    // (long)(8000*0.8) = 6400; at 1000 they change by 1000 and 800.
                    UserData.setMoney(UserData.getMoney()+Main.getMoney);
                    UserData.setWandL(UserData.getWandL()-(long)(Main.getMoney*0.8));
                    // Only a 1000 reward stores Main.LoginDate, the yyyy/MM/dd date InitActivity
                    // recorded; getMoney then returns to 8000 for the next reward.
                    if(Main.getMoney==1000) UserData.setLoginDate(Main.LoginDate);
                    Main.getMoney = 8000;
                    mcoin="1000";

                    // Requires Main.CurrentStage to be a _7pk stage; any other stage makes this
                    // cast throw ClassCastException.
                    _7pk pokerStage = (_7pk)Main.CurrentStage;
                    pokerStage.NumMony.setvalue(UserData.getMoney());
                    Main.sound.m5pkcoinsound();
                    Intent intent = getIntent();
                    Bundle bundle = new Bundle();
                    // The reward result carries mcoin under coin rather than coinsound.
                    bundle.putString("coin",mcoin);
                    intent.putExtras(bundle);
                    setResult(88888, intent);
                    finish();
                }
            });

        }
    }

    /**
     * The lifecycle overrides from here on only delegate to Activity.
     */
    protected void onResume()
    {
        super.onResume();
    }

    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
    }

    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    protected void onPause()
    {
        super.onPause();
    }

    protected void onRestart()
    {
        super.onRestart();
    }


    protected void onDestroy()
    {
        super.onDestroy();
    }

    protected void onStop()
    {
        super.onStop();
    }
}
