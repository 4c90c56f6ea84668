/*
 * Static hub for state shared across the game: the current stage, screen scaling, ad objects,
 * session values, the sound player and the marquee. Initialize runs once and must come before the
 * timeline starts. It picks a server, measures the screen into the 800 by 1333 design-canvas
 * scale, and creates the Delegate handler. It also creates MainTimeline, whose listener redraws
 * CurrentStage after each animation step. The marquee, the message images and getString all rely
 * on fields that Initialize or InitActivity fill in first.
 */
package com.evravo.fs7pk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.evravo.animations.OnTimelineAfterAnimating;
import com.evravo.animations.Timeline;
import com.evravo.graphics.Image;
import com.evravo.graphics.baseStage;
import com.evravo.tools.AutofitTextView;

import java.io.IOException;
import java.util.ArrayList;

public class Main
{
    public static FrameLayout view;
    public static Activity tmpActivity;
    /**
     * Stage that the timeline redraws and that InitMsgUi attaches the message images to; it is
     * null until MainActivity's Start builds one.
     */
    public static baseStage CurrentStage;
    /**
     * Offset and per-axis scale that map the 800 by 1333 design canvas onto the screen; set by
     * Initialize.
     */
    public static int StartX, StartY;
    public static float ScaleX, ScaleY;
    public static Timeline MainTimeline;
    public static AdView mAdView;
    public static InterstitialAd mInterstitialAd;
    /**
     * Set by AdmobActivity when a rewarded ad loads, and read back by its showRewardedAd.
     */
    public static RewardedAd mRewardedVideoAd;
    public static boolean isshow_adb=false;
    public static boolean istrial=false;
    public static Context ApplicationContext;
    public static boolean logintable= false;
    public static int gameno = 0;
    public static int _loginno = 88;
    public static int[] ads_rund = {0, 0, 0, 0, 1, 1, 1, 1, 1, 1};

    public static String Account = "";
    public static String Password = "";
    public static String Nick = "";
    public static int Level = 999;
    public static int CurPoints = 0;
    public static String LoginDate = "";
    /**
     * Amount a rewarded ad adds to the balance; AdmobActivity resets it to 8000 after each reward.
     */
    public static int getMoney = 8000;
    public static int SexualType = 0;
    public static String _lastresult = "abcdefghi";
    public static String platforms="";
    public static String[] emoticons = {"*.*", "x.x", "-.-", ":D", "&.&", "#.#", "?.?", "!.!", ":)", "%.%", "(tD",
            "(*.", "(-_", "(z_", "(:/", "(:)", "(!.", "(:v", "(:D", "(:o", "(t.t", "(*^", "(^l", "(f.f", "(o.o", "(^||",
            "(^v^", "(o:}", "(^p", "('b'", "('w'", "(;/", "(b^b", "(>o", "(^))", "(>;", "('n'", "':D", "(cvc", "(?.?",
            "(xmx", "(-w-", "(>."};
    public static Handler Delegate;
    public static Image LoadingBg;
    public static Image MsgBg;
    public static Image MsgOkbtn;
    public static Image MsgCancelbtn;
    public static Image MsgYesbtn;
    public static Image MsgNobtn;
    public static AutofitTextView Msg;
    public static AdRequest adRequest;
    public static boolean PlaySound = true;
    public static boolean PlayMusic = true;
    public static SharedPreferences Preferences;
    public static int SDK_INT = 0;
    public static int screenHeight;
    /**
     * Display-shape offset found by InitActivity on API 34 and later; Initialize takes it off the
     * screen height.
     */
    public static int offsetY;

    public static String[] GameServers;


    public static String[] PhotoSites;

    public static SoundPlayer sound;

    public static int screenWidth;
    public static String[] IPlist = {"203.0.113.10", "203.0.113.20"};
    public static String IP = "";
    public static String ver = "";
    /**
     * Lines for the marquee; playmarquee does nothing while this is null or empty.
     */
    public static ArrayList<String> marqueestack = null;
    public static ArrayList<String> pmarqueestack = new ArrayList<String>();

    /**
     * Index of the next marquee line to show; it returns to 0 when a round wraps around the list.
     */
    public static int tmpindex = 0;
    public static boolean marqueebusy = false;
    public static String webServerHost = "";
    public static String locale="";
    public static ArrayList<String> selfitemsNo;
    public static ArrayList<Integer> selfitemsCount;
    public static void TimelineStart()
    {
        MainTimeline.Start();
    }

    public static void TimelineStop()
    {
        MainTimeline.Stop();
    }

    /**
     * Guards Initialize so the second and later calls return at once.
     */
    private static boolean m_Initialize = false;
    public static void Initialize(Activity paramActivity)
    {
        // Only the first call does anything. Later activities keep the first screen metrics and
        // the first tmpActivity.
        if (m_Initialize)
            return;

        tmpActivity = paramActivity;

        double npl = Math.random();
        if(npl>1.0) npl=1;
        // Math.random() is below 1.0, so scaled by the list's length it picks either server with
        // even odds. The clamps never change the value.
        int ipno = (int)Math.floor(npl*IPlist.length);
        if(ipno>1) ipno=1;
        IP = IPlist[ipno];
        webServerHost = "http://www.gameserver.example/";
        m_Initialize = true;
        // Delegate binds to the calling thread's looper, and the marquee changes views through it,
        // so Initialize has to run on the UI thread.
        Delegate = new Handler();
        ApplicationContext = paramActivity.getApplicationContext();

        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        WindowManager localWindowManager = (WindowManager) ApplicationContext.getSystemService(Context.WINDOW_SERVICE);
        localWindowManager.getDefaultDisplay().getMetrics(localDisplayMetrics);

        screenWidth = localDisplayMetrics.widthPixels;

        screenHeight = localDisplayMetrics.heightPixels-offsetY;
        // Each axis is scaled on its own, so 800*ScaleX equals screenWidth up to float rounding
        // and StartX and StartY truncate to 0. For example, 1080 by 2400 gives ScaleX 1.35 and
        // ScaleY about 1.80: a stretched fill with no margins.
        ScaleX = ((float) screenWidth) / 800.0F;
        ScaleY = ((float) screenHeight) / 1333.0F;
        StartX = (int) ((screenWidth - (800 * ScaleX)) / 2);
        StartY = (int) ((screenHeight - (1333 * ScaleY)) / 2);

        MainTimeline = new Timeline();
        // After each animation step the listener clears the surface to black and draws
        // CurrentStage with the stored offset and scales. A missing stage, holder or canvas skips
        // that frame.
        MainTimeline.setOnTimelineAfterAnimatingListener(new OnTimelineAfterAnimating() {
            public void OnAfterAnimating() {
                if (Main.CurrentStage != null) {
                    SurfaceHolder localSurfaceHolder = Main.CurrentStage.getHolder();
                    if (localSurfaceHolder != null) {
                        Canvas localCanvas = localSurfaceHolder.lockCanvas();
                        if (localCanvas != null) {
                            localCanvas.drawColor(Color.BLACK);
                            Main.CurrentStage.draw(localCanvas, Main.StartX, Main.StartY,
                                    Main.ScaleX, Main.ScaleY);
                            localSurfaceHolder.unlockCanvasAndPost(localCanvas);
                        }
                    }
                }
            }
        });
    }

    public static void InitMsgUi()
    {
        // Without a stage the shared images are not attached; once added, they all start hidden.
        if(Main.CurrentStage == null)
            return;

        Main.CurrentStage.addChild(LoadingBg);
        Main.CurrentStage.addChild(MsgBg);
        Main.CurrentStage.addChild(MsgOkbtn);
        Main.CurrentStage.addChild(MsgCancelbtn);
        Main.CurrentStage.addChild(MsgYesbtn);
        Main.CurrentStage.addChild(MsgNobtn);
        MsgBg.setVisible(false);
        LoadingBg.setVisible(false);
        MsgOkbtn.setVisible(false);
        MsgCancelbtn.setVisible(false);
        MsgYesbtn.setVisible(false);
        MsgNobtn.setVisible(false);
    }

    /**
     * True hides the status and navigation bars for the game, false shows them again, as
     * MainActivity.onCreate does it; the API exists from 30 on.
     */
    public static void InitSystemUi(boolean paramBoolean)
    {
        if (tmpActivity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
            return;
        WindowInsetsController insetsController = tmpActivity.getWindow().getDecorView().getWindowInsetsController();
        if (insetsController == null)
            return;
        int bars = WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars();
        if (paramBoolean) {
            insetsController.hide(bars);
            insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            insetsController.show(bars);
        }
    }

    /**
     * Scrolls the line at tmpindex from the right edge across the top of the table and off the
     * left, 4 px of the 800 px canvas every 20 ms; the next line follows until the stack wraps.
     */
    private static void RunMarquee1()
    {
        // Resets the index if the list has shrunk since the last line.
        if (tmpindex >= marqueestack.size())
            tmpindex = 0;
        final TextView line = new TextView(ApplicationContext);
        line.setText(marqueestack.get(tmpindex));
        // Advancing modulo the size makes the last line set tmpindex to 0, which ends the round
        // after that line scrolls off.
        tmpindex = (tmpindex + 1) % marqueestack.size();
        line.setSingleLine(true);
        line.setTextColor(Color.YELLOW);
        line.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26 * ScaleY);
        // Measuring without limits gives the text's natural width. That width is both the view
        // width and the distance the line must travel past the left edge.
        line.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int width = line.getMeasuredWidth();
        // as wide as its text, which may be wider than the screen
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                width, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = StartY + (int) (106 * ScaleY);
        view.addView(line, params);
        line.setTranslationX(screenWidth);
        Delegate.post(new Runnable() {
            public void run() {
                // Worked numbers: with ScaleX 1.35 each 20 ms tick moves 5.4 px. A 540 px line
                // starting at x 1080 on a 1080 px screen needs 300 ticks, about 6 s, to leave.
                line.setTranslationX(line.getTranslationX() - 4 * ScaleX);
                if (line.getTranslationX() > -width) {
                    Delegate.postDelayed(this, 20);
                    return;
                }
                view.removeView(line);
                // A wrapped index means every line of this round has shown, so the busy flag is
                // cleared for the next playmarquee call; otherwise the next line starts.
                if (tmpindex == 0)
                    marqueebusy = false;
                else
                    RunMarquee1();
            }
        });
    }


    /**
     * Shows the lines of marqueestack one after another; a call while they scroll does nothing.
     */
    public static void playmarquee() throws IOException
    {
        if (marqueebusy || marqueestack == null || marqueestack.isEmpty())
            return;
        // Set before the first line starts, so calls made during the round return early;
        // RunMarquee1 clears it when the round ends.
        marqueebusy = true;
        RunMarquee1();
    }

    public static String getString(int id) {
        return ApplicationContext.getResources().getString(id);
    }
    public static boolean isAppInstalled(String uri) {
        PackageManager pm = ApplicationContext.getPackageManager();
        boolean installed = false;
        try {
            // The argument is a package name; an absent package throws NameNotFoundException,
            // which maps to false.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
    public static void rundMaxL()
    {
        // l is a random value modulo the length of the balance as text, raised to at least 4. The
        // result is a digit from 1 to 9 followed by l-1 zeros. Example: a 9-digit balance with l =
        // 6 and leading digit 7 gives 700000. Any balance of 5 or fewer digits forces l = 4,
        // giving 1000 to 9000.
        int l=(int)((Math.random() * 100000)) % (String.valueOf(UserData.getMoney())).length();
        if(l<4) l=4;
        String cMx = String.valueOf(((int)((Math.random() * 100000)) % 9)+1);
        for(int x=1;x<l;x++){
            cMx=cMx+"0";
        }
        UserData.setMaxL(Long.valueOf(cMx));
    }
    public static boolean haveInternet() {

        NetworkInfo info = ((ConnectivityManager)
                ApplicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // True only when an active network exists and reports itself both connected and available.
        if (info == null || !info.isConnected() || !info.isAvailable()) {
            return false;
        }
        return true;
    }
}
