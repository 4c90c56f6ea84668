/*
 * Hosts the game screen. onCreate keeps the display on, hides the system bars, runs
 * Main.Initialize, seeds MaxL when it is unset and loads the banner ad. 100 ms later Start creates
 * the SoundPlayer and the init stage, attaches the stage to Main.view and starts the timeline.
 * Stopping or destroying mutes sound, and resuming restores it from the saved preference. A
 * failure result from AdmobActivity triggers an interstitial, and Back or Home asks before
 * exiting.
 */
package com.evravo.fs7pk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.evravo.gamestage.init;

public class MainActivity extends Activity
{
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        View decorView = getWindow().getDecorView();
        // The inset controller exists from API 30, so older versions keep their system bars; this
        // matches Main.InitSystemUi(true).
        if(android.os.Build.VERSION.SDK_INT>= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = decorView.getWindowInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        }
        setContentView(R.layout.activity_main);
        // Initialize takes its screen metrics through this activity and does nothing on later
        // calls. A stored MaxL of 0 means none was chosen yet, so rundMaxL picks one.
        Main.Initialize(this);
        if(UserData.getMaxL()==0) Main.rundMaxL();
        Main.view = findViewById(R.id.MainView);
        Main.view.setBackgroundColor(Color.BLACK);
        handler = new Handler();
        // Start runs 100 ms after onCreate on this thread; Main.view is assigned above because
        // Start adds the stage to it.
        handler.postDelayed(Start, 100);
        Main.mAdView = findViewById(R.id.adView);
        MobileAds.initialize(this,new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // The banner load does not depend on the initialization callback, which does nothing.
        Main.adRequest = new AdRequest.Builder().build();

        Main.mAdView.loadAd(Main.adRequest);
    }
    Handler handler;

    Runnable Start = new Runnable() {
        public void run() {
            boolean soundst = PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext).getBoolean("PlaySound",true);
            // The stored sound setting is applied here, and again by each onResume.
            Main.sound = new SoundPlayer();
            Main.sound.init(Main.ApplicationContext);
            Main.sound.setSoundSt(soundst);
            ViewGroup.LayoutParams localLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            try {

                // An exception while building the stage is printed and swallowed, leaving no stage
                // attached, the timeline not started and Main.SDK_INT at 0.
                Main.CurrentStage = new init(Main.ApplicationContext);

                Main.CurrentStage.setLayoutParams(localLayoutParams);
                Main.view.addView(Main.CurrentStage);
                Main.TimelineStart();
                Main.SDK_INT = Build.VERSION.SDK_INT;
            }
            catch(Exception exception){
                exception.printStackTrace();

            }
        }
    };

    protected void onResume()
    {
        super.onResume();
        // Main.sound stays null until Start runs, so a resume before then changes nothing.
        if(Main.sound!=null) {
            // Resuming turns sound back on as the saved PlaySound preference has it.
            Main.sound.setSoundSt(PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext).getBoolean("PlaySound",true));

            if (Main.sound.isMusicSt()) Main.sound.changeAndPlayMusic();
        }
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
        if(Main.sound!=null) {
            // Stopping and destroying both pause music and mute sound; onResume turns sound back
            // on from the preference.
            Main.sound.pauseMusic();
            Main.sound.setSoundSt(false);
        }
    }

    protected void onStop()
    {
        super.onStop();
        if(Main.sound!=null) {
            Main.sound.pauseMusic();
            Main.sound.setSoundSt(false);
        }
    }
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 88888 is the result code AdmobActivity returns, and "-9999" under coinsound marks a
        // failed load or a dismissed ad. Only that pair shows the interstitial held in
        // Main.mInterstitialAd. A missing coinsound reads as "0" and shows nothing.
        if(resultCode == 88888){
            if(data.getExtras()!=null) {
                String msg = data.getExtras().getString("coinsound", "0");
                if (msg.equals("-9999")) {

                    if (Main.mInterstitialAd != null) {
                        Main.mInterstitialAd.show(Main.tmpActivity);
                    }
                }
            }
        }
    }
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 如果按下回上頁鍵

        if((keyCode == KeyEvent.KEYCODE_BACK ) || (keyCode == KeyEvent.KEYCODE_HOME)){

            // Back or Home opens a dialog that cannot be cancelled. Yes calls System.exit(0),
            // ending the whole process without further lifecycle callbacks; No only closes the
            // dialog.
            new AlertDialog.Builder(Main.view.getContext())
                    .setTitle(Main.getString(R.string.app_name))
                    .setIcon(R.drawable.ic_launcher)
                    .setMessage(Main.getString(R.string.exitgame))
                    .setPositiveButton(Main.getString(R.string.yse),

                            new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface di, int i) {

                                    System.exit(0);

                                }
                            })
                    .setNegativeButton(Main.getString(R.string.no),

                            new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int whichButton) {

                                }
                            })

                    .setCancelable(false)
                    .show();

            // Returning true consumes the key, so the default Back handling does not close the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * These remaining overrides only delegate to Activity.
     */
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
}
