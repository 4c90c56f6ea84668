package com.evravo.gamestage;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.evravo.animations.OnTweenCompleteListener;
import com.evravo.animations.OnTweenUpdateListener;
import com.evravo.animations.Tween;
import com.evravo.animations.TweenMotionMove;
import com.evravo.fs7pk.Main;
import com.evravo.fs7pk.R;
import com.evravo.fs7pk.SoundPlayer;
import com.evravo.fs7pk.UserData;
import com.evravo.graphics.BitmapLoader;
import com.evravo.graphics.Image;
import com.evravo.graphics.MovieClip;
import com.evravo.graphics.NumSprite;
import com.evravo.graphics.baseStage;
import java.util.ArrayList;

public class _7pk extends baseStage {

    /**
     * Loads one interstitial into Main.mInterstitialAd; on dismissal it calls itself again, so
     * after the first successful load a fresh ad is requested each time the previous one is
     * closed.
     */
    private void loadInterstitialAd()
    {
        AdRequest adRequest = new AdRequest.Builder().build();

        String bigadbox4_ca_app_pub = Main.getString(R.string.banner_ad_unit_id4);
        String DetailStage_ca_app_pub;
        // Picks one of two ad unit ids with even odds: an even result uses banner_ad_unit_id2, an
        // odd one uses banner_ad_unit_id4.
        int makeno2= (int)(Math.random()*100000)%2;
        if (makeno2 == 0)
            DetailStage_ca_app_pub = Main.getString(R.string.banner_ad_unit_id2);
        else
            DetailStage_ca_app_pub = bigadbox4_ca_app_pub;

        InterstitialAd mInterstitialAd = Main.mInterstitialAd;
        InterstitialAd.load(Main.tmpavity, DetailStage_ca_app_pub, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(
                    final com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
            // The mInterstitialAd reference will be null until
            // an ad is loaded.
            Main.mInterstitialAd = interstitialAd;
            Log.d("InterstitialAd", "Ad Loaded");

            Main.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    Log.d("InterstitialAd", "Ad showed fullscreen content.");

                    // The credit grant happens when the ad is shown, not when it is dismissed, and
                    // the amount comes from Main.getMoney, which the Yes handler set to 8000 or
                    // 1000 just before posting openbigadmob.
                    UserData.setMoney(UserData.getMoney()+Main.getMoney);
                    NumMony.setvalue(UserData.getMoney());
                    SoundPlayer.m5pkcoinsound();

                    long temp_win = UserData.getWandL();
                    // WandL is lowered by 80% of the grant, truncated to a long; for a grant of
                    // 8000 that is 6400, for 1000 it is 800.
                    UserData.setWandL(temp_win-(long)(Main.getMoney*0.8));

                    // Only the 1000 grant records Main.LoginDate, so that path is tied to the
                    // login date while the 8000 path is not.
                    if(Main.getMoney == 1000)
                        UserData.setLoginDate(Main.LoginDate);

                    // Resets the amount so the next show grants 8000 unless a handler sets
                    // Main.getMoney again first.
                    Main.getMoney = 8000;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    Log.d("InterstitialAd", "Failed to show ad: " + adError.getMessage());
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.d("InterstitialAd", "Ad dismissed fullscreen content.");
                    // Requests the next ad after dismissal; a failed load or a failed show leaves
                    // Main.mInterstitialAd as it was and does not retry here.
                    loadInterstitialAd();
                }
            });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("InterstitialAd", "Ad Failed to Load: " + loadAdError.getMessage());
            }
        });
    }

    private void showInterstitialAd()
    {
        // Showing is skipped while no ad has loaded yet.
        if (Main.mInterstitialAd != null) {
            Main.mInterstitialAd.show(Main.tmpavity);
        }
    }

    String msg;							// 視窗訊息
    boolean isformula;

    Image 
        formula,
        formulabg,
        mclose;	
    Image [] cardmask;

    MovieClip passsend;
    MovieClip passchang;
    MovieClip[] card;
    
	Image 
    btnmin1,
    btnmin2,
	btnadd1,
	btnadd2,
    btndeal1,
    btndeal2,
    btnbet;

    public NumSprite NumMony;		//金額
    NumSprite NumBet; 		//下注額
    NumSprite NumAuto;		//自動模式
    NumSprite[] Numpay;		        //下注倍率

    int bet;
    boolean bolin; 			           			//緩衝器
    boolean bolexit;				       		//離開
    boolean bolmsgbtn; 					        //是否需要切換圖 msgbtn
    int[] paylist; 		        //下注倍率參數
    int[] winlist; 		        //獲獎倍率參數
    boolean [] rtn;
    Boolean autoadd,autosub;                    // 自動累加
    int autodiff,autocount; 		            // 自動累加數字差額
    int gamestage;
    int mgamestage;
    boolean isautoplay;
    int[] cardy;			                    // 翻牌位置
    int[][] tmpcard,tmpcardno;		            // 牌鍵值
    int[][] cardresult;
    int mode_car;			//運算參數
    int[] xx;
    ArrayList<Integer> rund_cardlist;
    ArrayList<Integer> def_cardlist;
    long _temp_money,_temp_win;
    int wintype;
    BitmapLoader m_Loader;
    Handler handler;

    /**
     * Delayed tasks posted on handler; their bodies set up the message box, the card reveals and
     * the auto counter repeat.
     */
    Runnable openbigadmob,addauto, subauto, changMsg,wait0,wait1,wait2,wait3,wait4,wait5,wait6,wait99;

    /**
     * Touch input for the whole stage. On ACTION_DOWN the message buttons are checked first and
     * return early, then the formula panel, then bet or deal when ActionStart is clear, then the
     * auto counter buttons. ACTION_UP only releases the auto counter buttons.
     */
    @Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		int CaptureX = (int)event.getX(), CaptureY = (int)event.getY();

		switch (event.getAction()) 
		{
			case MotionEvent.ACTION_DOWN:
			{
				// Msg Yes
				if (Main.MsgYesbtn.getVisible() && Main.MsgYesbtn.getDisplayRect().contains(CaptureX, CaptureY))
                {
                    // Setting ActionStart here blocks bet and deal until it is cleared again, so a
                    // tap that closes the message cannot also start a round.
                    ActionStart = true;
                    if(bolexit)
                    {
                        System.exit(0);
                        return false;
                    }

                    // The reply is chosen by comparing msg with the localized strings, so msg must
                    // hold exactly one of them; the first message grants 8000 credits at once.
                    if(msg.equals(Main.getString(R.string.creditsisnenough))) {
                        UserData.setMoney(UserData.getMoney() + 8000);
                        NumMony.setvalue(UserData.getMoney());
                        SoundPlayer.m5pkcoinsound();
                    }

                    // The two ad messages only set the grant amount and post openbigadmob; the
                    // credits are added later, in onAdShowedFullScreenContent.
                    if(msg.equals(Main.getString(R.string.creditsisnenough2)))
                    {
                        Main.getMoney = 8000;
                        handler.postDelayed(openbigadmob, 0);
                    }

                    if(msg.equals(Main.getString(R.string.creditsisnenough3)))
                    {
                        Main.getMoney = 1000;
                        handler.postDelayed(openbigadmob, 0);
                    }

                    // Clearing msg before changMsg runs keeps a second tap from granting again.
                    msg ="";
                    handler.postDelayed(changMsg, 300);
                    return false;
                }

				// Msg No
				if (Main.MsgNobtn.getVisible() && Main.MsgNobtn.getDisplayRect().contains(CaptureX, CaptureY))
                {
                    ActionStart = true;
                    msg ="";
                    handler.postDelayed(changMsg, 300);
                    return false;
                }

				// isformula stays true while the panel tween runs, so taps are ignored until
				// OnComplete clears it.
				if(!isformula)
				{
	                //公式
	                if(formula.getDisplayRect().contains(CaptureX,CaptureY) && formula.getY()!=135)
	                {
	                    if(isformula) { return false; }
	                    isformula = true;
                        SoundPlayer.btnClick();
	                    
	                    TweenMotionMove TweenProperty = new TweenMotionMove(0, 200, formula, formula.getX() ,135);

						TweenProperty.setOnTweenUpdateListener(new OnTweenUpdateListener() {			
					 		@Override
					 		public void OnUpdate(Tween tween, long TimePosition) {
					 			// Keeps the background 53 px and the close button 52 px below the
					 			// panel on every tween frame.
					 			formulabg.setY(formula.getY()+53);
					 			mclose.setY(formula.getY()+52);
				 			}			
						});
	
						TweenProperty.setOnTweenCompleteListener(new OnTweenCompleteListener() {			
							@Override
							public void OnComplete(Tween tween) {
								// Sets the final positions exactly, in case the last tween frame
								// stops short of the target.
								formula.setY(135);
			            		formulabg.setY(135);
				 			   	mclose.setY(134);

								isformula = false;
								Main.MainTimeline.RemoveTween(tween);
							}
						});

						Main.MainTimeline.AddTween(TweenProperty);
	                }
	                
	                // Closes the panel back to y=477. The background ends at 530 and the close
	                // button at 529, the same 53/52 offsets.
	                if(mclose.getDisplayRect().contains(CaptureX,CaptureY) && formula.getY()==135)
	                {
                        if(isformula) { return false; }

                        SoundPlayer.btnClick();
                        isformula = true;

	                    TweenMotionMove TweenProperty = new TweenMotionMove(0, 200, formula, formula.getX() ,477);

						TweenProperty.setOnTweenUpdateListener(new OnTweenUpdateListener() {			
					 		@Override
					 		public void OnUpdate(Tween tween, long TimePosition) {
					 			formulabg.setY(formula.getY()+53);
					 			mclose.setY(formula.getY()+52);
				 			}			
						});
	
						TweenProperty.setOnTweenCompleteListener(new OnTweenCompleteListener() {			
							@Override
							public void OnComplete(Tween tween) {
								formula.setY(477);
				 				formulabg.setY(530);
				 			   	mclose.setY(529);

	                            isformula = false;
								Main.MainTimeline.RemoveTween(tween);
							}
						});
						Main.MainTimeline.AddTween(TweenProperty);
	                }
				}
				
				// 下注 Bet
				if(!ActionStart)
				{                    
                    if (btnbet.getDisplayRect().contains(CaptureX, CaptureY))
                    {
                        //防連點
                        if(ActionStart){return false;}
                        ActionStart = true;
                        SoundPlayer.btnClick();

                        // The auto play count is used up once per round, at the first bet press
                        // only.
                        if(gamestage == 0)
                        {
                            if(NumAuto.getvalue() > 0)
                            {
                                isautoplay = true;
                                NumAuto.setvalue(NumAuto.getvalue()-1);
                            }
                            else
                                isautoplay = false;
                        }

	                    // gamestage goes up on every bet press. Odd values 1, 3, 5 and 7 act on a
	                    // press; even values are set between presses, and 7 is the last draw.
	                    gamestage = gamestage+1;
	               
	                    switch(gamestage)
	                    {
	                        case 1: // 下注
	                        	// If credits cannot cover the bet, the round is not started and
	                        	// gamestage returns to 0. The ad offer is made only if an
	                        	// interstitial is already loaded.
	                        	if(bet>UserData.getMoney())
	                        	{
	                        		bolexit = false;
		                        	bolin = false;
		                        	bolmsgbtn = true;

                                    if(Main.mInterstitialAd != null)
                                    {
                                        msg = Main.getString(R.string.creditsisnenough2);
                                    }
                                    else
                                    {
                                        msg = Main.getString(R.string.creditsisnenough);
                                    }

			                    	handler.postDelayed(changMsg, 10);
                                    gamestage = 0;
	                        		return false;
	                        	}
                                for(int i=0;i<7;i++)
                                {
                                    // Moves each card 1000 px above its slot and shows its back,
                                    // ready for the reveal tasks.
                                    card[i].setY(cardy[i]-1000);
                                    ArrayList<Bitmap> imgs = new ArrayList<Bitmap>();
                                    imgs.add(m_Loader.getAssets("back"));
                                    card[i].setMovieBitmaps(imgs);
                                }

                                for(int i=0;i<rtn.length; i++)
                                    cardmask[i].setVisible(false);

                                passsend.setVisible(false);
                                passsend.stop();
                                btnbet.setBitmap(m_Loader.getAssets("btnbet2"+Main.locale));

	                            btndeal1.setVisible(false);
	                            btndeal2.setVisible(true);
	                            
	                            // The stake is taken from credits and added to WandL; the payout
	                            // later subtracts from WandL, so WandL tracks what has been
	                            // wagered minus what has been paid out.
	                            UserData.setMoney(UserData.getMoney()-bet);
                                UserData.setWandL(UserData.getWandL()+bet);

	                            NumMony.setvalue(UserData.getMoney());
	                            NumBet.setvalue(bet);

	                            for(int i=0;i<9;i++)
	                                Numpay[i].setvalue(NumBet.getvalue()*paylist[i]);

	                            ActionStart = true;

                                // Fresh per-round arrays for 7 cards: tmpcard holds rank, suit and
                                // slot; tmpcardno holds a card id and slot; cardresult is cleared.
                                tmpcard = new int[][]{{0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}};
                                tmpcardno = new int[][]{{0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}};
                                cardresult = new int[][]{{0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}};

                                wintype = 10;
	                            // 開始運算
                                rund_cardlist = new ArrayList<Integer>();
                                xx = new int[]{0, 0, 0, 0, 0, 0, 0};

                                // Each round draws from a copy of def_cardlist, so removing cards
                                // from rund_cardlist leaves the default deck unchanged.
                                for (Integer c : def_cardlist)
                                {
                                    int key = c;
                                    rund_cardlist.add(key);
                                }
                                ///////////////////////////////////////////////////
                                //策略模式
                                int[] mode1 = {0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
                                // random
                                // X 取餘
                                int no = (int) (Math.random() * 100000) % 16;

                                mode_car = mode1[no]; // 整隨機取得

                                ///////////////////////////////////////////////////
                                if (UserData.getMaxL() <= UserData.getWandL())
                                {
                                    getRundData99();
                                } else {
                                    getRundData();
                                }

                                int[] testVal = xx;
                                int cardvalue = 0;
                                for (int x = 0; x < 7; x++) // build card values
                                {
                                    cardvalue = testVal[x];
                                    // Each card value packs two parts: the low nibble goes to
                                    // index 0 and the bits above it to index 1. For example, 0x2A
                                    // gives 10 and 2.
                                    tmpcard[x][0] = cardvalue & 0x0F;
                                    tmpcard[x][1] = cardvalue >> 4;
                                    tmpcard[x][2] = x;

                                    tmpcardno[x][0] = determinecardfrombyte(cardvalue);
                                    tmpcardno[x][1] = x;
                                }

                                for(int i=0;i<7;i++)
                                    card[i].stop();

	                            // Posting in the order 300, 200, 100 ms still runs wait0, then
	                            // wait1, then wait2, because only the delays decide the order.
	                            handler.postDelayed(wait2, 300);
	                            handler.postDelayed(wait1, 200);
	                            handler.postDelayed(wait0, 100);


                                break;
	                        case 3: // 下注
	                        	// At stages 3, 5 and 7 a short balance undoes the press by
	                        	// stepping gamestage back by one, so the same press can be tried
	                        	// again.
	                        	if(bet>UserData.getMoney())
	                        	{
	                        		gamestage = gamestage-1;
	                        		bolexit = false;
		                        	bolin = false;
		                        	bolmsgbtn = true;

                                    msg =Main.getString(R.string.minicion);

			                    	handler.postDelayed(changMsg, 10);
	                        		return false;
	                        	}
	                        	else
	                        	{
                                    passchang.setVisible(false);
                                    passchang.stop();
		                            btnbet.setBitmap(m_Loader.getAssets("btnbet2"+Main.locale));                                
		                            btndeal1.setVisible(false);
		                            btndeal2.setVisible(true);

		                            UserData.setMoney(UserData.getMoney()-bet);
                                    UserData.setWandL(UserData.getWandL()+bet);
		                            NumMony.setvalue(UserData.getMoney());

		                            // The total stake shown grows by one bet for each step: 2x at
		                            // stage 3, 3x at 5 and 4x at 7.
		                            NumBet.setvalue(bet*2);
		                            for(int i=0;i<9;i++)
		                                Numpay[i].setvalue(NumBet.getvalue()*paylist[i]);

		                            ActionStart = true;

		                            card[3].stop();
		                            card[4].stop();
                                    handler.postDelayed(wait4, 200);
                                    handler.postDelayed(wait3, 100);
	                        	}
	                            break;
                                
	                        case 5: // 下注
	                        	if(bet>UserData.getMoney())
	                        	{
	                        		gamestage = gamestage-1;
	                        		bolexit = false;
		                        	bolin = false;
		                        	bolmsgbtn = true;

                                    msg =Main.getString(R.string.minicion);

			                    	handler.postDelayed(changMsg, 10);
	                        		return false;
	                        	}
	                        	else
	                        	{
                                    passchang.setVisible(false);
                                    passchang.stop();
		                            btnbet.setBitmap(m_Loader.getAssets("btnbet2"+Main.locale));                                
		                            btndeal1.setVisible(false);
		                            btndeal2.setVisible(true);

		                            UserData.setMoney(UserData.getMoney()-bet);
                                    UserData.setWandL(UserData.getWandL()+bet);
		                            NumMony.setvalue(UserData.getMoney());

		                            NumBet.setvalue(bet*3);
		                            for(int i=0;i<9;i++)
		                                Numpay[i].setvalue(NumBet.getvalue()*paylist[i]);

		                            ActionStart = true;

		                            card[5].stop();
                                    handler.postDelayed(wait5, 100);
	                        	}
	                        	break;
	                        case 7: // 下注
	                        	if(bet>UserData.getMoney())
	                        	{
	                        		gamestage = gamestage-1;
	                        		bolexit = false;
		                        	bolin = false;
		                        	bolmsgbtn = true;

                                    msg =Main.getString(R.string.minicion);

			                    	handler.postDelayed(changMsg, 10);
	                        		return false;
	                        	}
	                        	else
	                        	{
                                    passchang.setVisible(false);
                                    passchang.stop();
                                    btnbet.setBitmap(m_Loader.getAssets("btnbet2"+Main.locale));                                

		                            btndeal1.setVisible(false);
		                            btndeal2.setVisible(true);

		                            UserData.setMoney(UserData.getMoney()-bet);
                                    UserData.setWandL(UserData.getWandL()+bet);
		                            NumMony.setvalue(UserData.getMoney());

		                            NumBet.setvalue(bet*4);
		                            for(int i=0;i<9;i++)
		                                Numpay[i].setvalue(NumBet.getvalue()*paylist[i]);

		                            ActionStart = true;

                                    wintype = 10;
                                    // Scoring happens at the last bet; 10 means no winning hand,
                                    // and winlist is indexed only for other values.
                                    int makewintype6 = GetWinType(tmpcard);
                                    wintype = makewintype6;

                                    if (wintype != 10)
                                        _temp_win = winlist[wintype] * NumBet.getvalue();

                                    // _temp_money is the balance the later reveal is expected to
                                    // show; credits are not paid here.
                                    _temp_money = UserData.getMoney() + _temp_win;

                                    UserData.setWandL(UserData.getWandL()-_temp_win);

		                            card[6].stop();
                                    handler.postDelayed(wait6, 100);
	                        	}	                        	
	                        	break;
	                    }
				    }
                    else if (btndeal1.getVisible()&&btndeal1.getDisplayRect().contains(CaptureX, CaptureY)) {
                        // Deal

                        //防連點
                        if(ActionStart){return false;}

                        // Deal is ignored before the first bet. Otherwise it jumps to the last
                        // stage, and mgamestage remembers which cards were still hidden.
                        if(gamestage==0)
                        {
                            return false;
                        }
                        else
                        {
                            ActionStart = true;
                            mgamestage = gamestage + 1;
                            gamestage = 7;
                        }

                        SoundPlayer.btnClick();

                        btndeal1.setVisible(false);
                        btndeal2.setVisible(true);

                        passsend.setVisible(false);
                        passsend.stop();

                        passchang.setVisible(false);
                        passchang.stop();

                        wintype = 10;
                        int makewintype0 = GetWinType(tmpcard);
                        wintype = makewintype0;
                        if (wintype != 10)
                            _temp_win = winlist[wintype] * NumBet.getvalue();

                        _temp_money = UserData.getMoney() + _temp_win;
                        UserData.setWandL(UserData.getWandL()-_temp_win);

                        // Stops only the cards not yet revealed: mgamestage is one past the stage
                        // of the last press, so 3 or less means cards 3 to 6 are still hidden.
                        if(mgamestage<=3)
                        {
                            card[3].stop();
                            card[4].stop();
                        }

                        if(mgamestage<=5)
                            card[5].stop();

                        if(mgamestage<=7)
                            card[6].stop();

                        handler.postDelayed(wait99,100);
                    }
				}
				
				// Pressing + adds one auto play, capped at 9999, and then addauto keeps repeating
				// while the button is held.
				if(btnadd1.getDisplayRect().contains(CaptureX, CaptureY))	// 加碼按鈕
				{
                    SoundPlayer.btnClick();
					btnadd1.setVisible(false);
					btnadd2.setVisible(true);
                    long tmpval = NumAuto.getvalue()+1;
                    if(tmpval >9999)
                        NumAuto.setvalue(9999);
                    else
                    {
                        autoadd = true;
                        NumAuto.setvalue(tmpval);
                        autodiff = 1;
                        autocount = 0;
                        handler.postDelayed(addauto,100);
                    }
				}
				else if(btnmin1.getDisplayRect().contains(CaptureX, CaptureY))	// 減碼按鈕
				{
                    SoundPlayer.btnClick();
					btnmin1.setVisible(false);
					btnmin2.setVisible(true);
                    // Pressing − removes one auto play, with a floor of 0; subauto keeps repeating
                    // while the button is held.
                    long tmpval = NumAuto.getvalue()-1;
                    if(tmpval <0)
                        NumAuto.setvalue(0);
                    else
                    {
                        autosub = true;
                        NumAuto.setvalue(tmpval);
                        autodiff = 1;
                        autocount = 0;
                        handler.postDelayed(subauto,100);
                    }
				}
				
				break;
			}
			
			case MotionEvent.ACTION_UP:
			{
				// Releasing the finger stops the auto counter repeat and shows the normal button
				// images again.
				if(autoadd)
				{
					autoadd = false;
					btnadd1.setVisible(true);
					btnadd2.setVisible(false);
				}
                if(autosub)
                {
                    autosub = false;
                    btnmin1.setVisible(true);
                    btnmin2.setVisible(false);
                }
				break;
			}
		}

		return true;
	}
}
