/*
 * Splash screen that fills shared state in Main and then hands over to MainActivity. onCreate
 * picks the locale suffix and stores the application context. On API 34 and later it also reads a
 * display-shape offset from the window insets. Two chained posts on hl_timeout follow: after 2 s
 * getIntTime stamps today's date into Main.LoginDate, and 500 ms later login starts MainActivity
 * and closes this screen.
 */
package com.evravo.fs7pk;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

public class InitActivity extends Activity {
    Handler hl_timeout = new Handler();
    static RelativeLayout view;
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init);
        // Worked cases: a default language of "zh" leaves Main.locale as "", while "en" or "fr"
        // ends as "-en". The four listed codes keep the empty value, and any other non-empty code
        // becomes "-en".
        Main.locale = java.util.Locale.getDefault().getLanguage();
        if (Main.locale.equals("hk")) Main.locale="";
        if (Main.locale.equals("sg")) Main.locale="";
        if (Main.locale.equals("zh")) Main.locale="";
        if (Main.locale.equals("cn")) Main.locale="";
        if (!Main.locale.equals("")) Main.locale="-en";
        Main.ApplicationContext = getApplicationContext();
        Main.tmpActivity = this;
        view = findViewById(R.id.InitView);


        // Display shapes are reported in the insets from API 34; the listener pulls the offsetY=
        // value out of the shape's text.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {


            View decorView = getWindow().getDecorView();
            decorView.setOnApplyWindowInsetsListener((view, insets) -> {
                if (insets == null || insets.getDisplayShape() == null) {
                    return insets;
                }
                String sInsets= insets.getDisplayShape().toString();
                String[] spinsets= sInsets.split(" ");
                for (int i = 0; i < spinsets.length; i++) {
                    if (spinsets[i].contains("offsetY=")) {
                        int indexOfOffsetY = spinsets[i].indexOf("offsetY=");
                        // Example: the token "offsetY=-40" yields "-40", stored as 40. Trailing
                        // characters such as a comma make parsing fail and leave Main.offsetY as
                        // it was. Main.Initialize later subtracts this value from the screen
                        // height.
                        String offsetStr = spinsets[i].substring(indexOfOffsetY + "offsetY=".length());
                        try {
                            int offsetY = Integer.parseInt(offsetStr.trim());
                            Main.offsetY=Math.abs(offsetY);
                            System.out.println("OffsetY value: " + offsetY);
                        } catch (NumberFormatException e) {
                            System.out.println("Unable to parse the value of OffsetY.");
                        }
                    }
                }

                // The insets are returned unchanged, so the normal inset handling still runs.
                return insets;
            });
        }

        hl_timeout.postDelayed(getIntTime, 2000);
    }
    private Runnable getIntTime = new Runnable() {
        @Override
        public void run() {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
            //獲取當前時間
            Date curDate = new Date(System.currentTimeMillis());
            Main.LoginDate = formatter.format(curDate);
            hl_timeout.postDelayed(login,500);
        }
    };
    protected void onResume()
    {
        super.onResume();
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes Back and Home, so the key does not close the splash before the
        // handover.
        if((keyCode == KeyEvent.KEYCODE_BACK ) || (keyCode == KeyEvent.KEYCODE_HOME)){
            return true;
        }
        else {
            return super.onKeyDown(keyCode, event);
        }

    }
    private Runnable login = new Runnable() {
        public void run() {
            Intent intent = new Intent();
            intent.setClass(InitActivity.this, MainActivity.class);
            InitActivity.this.startActivity(intent);
            // finish() takes the splash off the back stack, and the zoom animations replace the
            // default transition.
            InitActivity.this.finish();
            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
        }
    };

}
