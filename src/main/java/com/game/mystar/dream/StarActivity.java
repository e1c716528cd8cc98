/*
 * Hosts the cocos2d-x game view and links the game with AdMob ads. Public static methods post
 * numbered messages to a main-thread Handler, which then drives the bottom banner, the
 * interstitial through GoogleAdTools, and the rewarded video. Rewarded video results go to native
 * methods: coins on reward, and a no-video call when the video closes without a reward or a
 * waiting load fails. State is kept in statics that outlive an activity, so onCreate resets it and
 * must run before any of these static calls. The string getters return resource text for the game.
 */
package com.game.mystar.dream;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.food.xxl.star.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * Implements RewardedVideoAdListener itself, so the rewarded video callbacks below run on the
 * activity that registered them in onCreate.
 */
public class StarActivity extends Cocos2dxActivity implements Constant,RewardedVideoAdListener {
	static {  
		// Loads the native game library while this class loads, before any native method below can
		// be called.
		System.loadLibrary("cocos2dcpp");

	}

	/**
	 * Picks where a video result goes: true sends it to addGameCoin or noGamePlayVideo, false to
	 * addCoin or noPlayVideo.
	 */
	private static boolean isGameVideo = false;

	/**
	 * Set by onRewarded so that onRewardedVideoAdClosed can tell a rewarded close from an early
	 * one; cleared by each new show request.
	 */
	private static boolean isGetReward = false;

	/**
	 * 连续点击退出
	 */
	private static long mLastClickTime = 0;
	private static int mPoint = 0;
	private static String notifyUrl = "";
	private static String openPoint = "0";
	private static String orderId = "";


	/**
	 * The current activity, set in onCreate; the static helpers use it as their Context.
	 */
	private static StarActivity star_Activity;
	/**
	 * Banner container; stays null until lBanner creates it, and the hide and show messages do
	 * nothing while it is null.
	 */
	private static LinearLayout adlayout;
	private ProgressDialog dialog;

	private static boolean mCloseLoad = false;

	/**
	 * Message codes: 1 interstitial, 2 banner, 3 hide banner, 4 show banner, 5 pay, 6 rewarded
	 * video, 7 exit toast. It is built without a Looper argument, so it posts to the looper of the
	 * thread that loads this class.
	 */
	private static Handler pop_handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Log.e("xxx","msg.whatmsg.what="+msg.what);
			if (msg.what == 1) {
				lPopAd();
			}else if(msg.what == 2){
				lBanner();
			}else if(msg.what == 3){
				if(adlayout != null){
					adlayout.setVisibility(View.GONE);
				}
			}else if(msg.what == 4){
				if(adlayout != null){
					adlayout.setVisibility(View.VISIBLE);
				}
			}else if(msg.what == 5){
				wPay(msg.arg1,msg.arg2);
			}else if(msg.what == 6){
				lPopVideo();
			}else if(msg.what == 7){
				Toast.makeText(star_Activity, R.string.exit_tip,
						Toast.LENGTH_LONG).show();
			}
			super.handleMessage(msg);
		}
	};
	private static boolean adLoaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The ad helper must be initialized here, before lBanner or lPopAd use it, because banner
		// needs the Context stored by init.
		GoogleAdTools.getInstance().init(this);

		// Statics outlive an activity instance, so the reward flags and the banner layout are
		// reset for each new activity.
		star_Activity = this;
		isGetReward = false;
		isGameVideo = false;
		mLoadVideo = false;
		adlayout = null;

		// Registers this activity as the listener and starts the first load, so a video can be
		// ready before the first show request.
		mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
		mRewardedVideoAd.setRewardedVideoAdListener(this);
		loadRewardedVideoAd();
	}

	private static void loadVideoAd() {

	}


	private static RewardedVideoAd mRewardedVideoAd;
	private static RelativeLayout relativeLayout;

	@Override
	public RelativeLayout onCreateLayout(Cocos2dxGLSurfaceView surfaceView) {

		// The game view sits inside a RelativeLayout held in a static field, so lBanner can later
		// add the banner container on top of it at the bottom.
		relativeLayout = new RelativeLayout(this);
		relativeLayout.addView(surfaceView);
		return relativeLayout;
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Use a 16 bit depth buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	/**
	 * 弹窗广告
	 */
	public static void popAd() {
		// Only posts message 1; lPopAd then runs on the handler's thread.
		pop_handler.sendEmptyMessage(1);
	}

	/**
	 * 横幅广告
	 */
	public static void bannerAd() {
		pop_handler.sendEmptyMessage(2);
	}

	public static void showVideo() {
		Log.e("xxx","showVideoshowVideo1");
		// Clears the reward flag and picks the coin path before queuing message 6, so results of
		// this video go to addCoin or noPlayVideo.
		isGetReward =false;
		isGameVideo =false;
		pop_handler.sendEmptyMessage(6);
	}
	
	public static void showGameVideo() {
		Log.e("xxx","showVideoshowVideo2");
		isGetReward =false;
		// Same as showVideo, but results go to addGameCoin or noGamePlayVideo.
		isGameVideo =true;
		pop_handler.sendEmptyMessage(6);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * 退出游戏
	 */
	public static void exitGame() {
		// Two calls within 2000 ms finish the activity; any other call shows the exit toast.
		// Example: calls at 10000 and 11500 ms give timeD 1500, so the second one finishes; calls
		// at 10000 and 12500 ms give 2500, so the toast shows again. onKeyDown shares
		// mLastClickTime, so back presses and these calls count as one sequence.
		long currentTime = System.currentTimeMillis();
		long timeD = Math.abs(currentTime - mLastClickTime);
		mLastClickTime = currentTime;
		if (timeD < 2000) {
			star_Activity.finish();
		}else{
			pop_handler.sendEmptyMessage(7);
		}
	}

	@Override
	protected void onDestroy() {
		// Frees the rewarded video and its hold on this activity, unless a newer activity has
		// already taken the video over.
		if(star_Activity == this){
			mRewardedVideoAd.destroy(this);
		}
		super.onDestroy();
	}

	private static void loadAd() {

	}

	public static void lBanner() {
		// The first call builds the container, pins it to the bottom of the game layout and asks
		// GoogleAdTools for a banner. Later calls only make it visible again, so a hidden banner
		// is not reloaded.
		if(adlayout == null){
			adlayout = new LinearLayout(star_Activity);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT
			);
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			relativeLayout.addView(adlayout, lp);

			GoogleAdTools.getInstance().banner(adlayout);
		}else{
			adlayout.setVisibility(View.VISIBLE);
		}
	}

	public static int getOpenPoint() {
		// With the constant first, a null openPoint gives 0 instead of throwing.
		if ("1".equals(openPoint)) {
			return 1;
		}
		return 0;


	}

	public static void banner_ad() {

	}

	public static void lPopAd() {
		Log.e("xxx","showVideoshowVideo3");
		GoogleAdTools.getInstance().showPop();
	}

	/**
	 * Marks a show request that is waiting on a load. The next load success clears it and shows
	 * the video; a load failure clears it and reports no video.
	 */
	private static boolean mLoadVideo = false;

	private static void loadRewardedVideoAd() {
		// Does nothing until onCreate has created the video instance.
		if(mRewardedVideoAd != null){
			mRewardedVideoAd.loadAd(GoogleAdTools.video_str,
					new AdRequest.Builder().build());
		}
	}

	public static String getJingDian() {
		// Each getter below reads a string resource through the current activity, so it needs
		// onCreate to have set star_Activity.
		return star_Activity.getString(R.string.jingdian_moshi);
	}

	public static String getTime() {
		return star_Activity.getString(R.string.time_moshi);
	}

	public static String getStep() {
		return star_Activity.getString(R.string.step_moshi);
	}

	public static String getFree() {
		return star_Activity.getString(R.string.free_coin);
	}
	
	public static String getOnLine() {
		return star_Activity.getString(R.string.online);
	}
	
	public static String getOnlineTips() {
		return star_Activity.getString(R.string.gettips);
	}
	
	public static String getRewardTips() {
		return star_Activity.getString(R.string.get_reward);
	}
	
	public static String getMaxScroe() {
		return star_Activity.getString(R.string.max_score);
	}
	
	
	public static String getTimeStr() {
		return star_Activity.getString(R.string.time_score);
	}

	public static String getStepStr() {
		return star_Activity.getString(R.string.step_score);
	}
	public static String getLevelStr() {
		return star_Activity.getString(R.string.level_score);
	}
	
	public static String getTargetStr() {
		return star_Activity.getString(R.string.target_score);
	}
	
	public static String getStagetStr() {
		return star_Activity.getString(R.string.stage);
	}
	public static String getScoreStr() {
		return star_Activity.getString(R.string.score);
	}
	public static String getGoOn() {
		return star_Activity.getString(R.string.goon);
	}
	
	public static String getNoCoin() {
		return star_Activity.getString(R.string.no_coin);
	}
	
	
	public static String userCoin() {
		return star_Activity.getString(R.string.stage1);
	}
	public static String getGameOver() {
		return star_Activity.getString(R.string.game_over);
	}
	public static String getLast() {
		return star_Activity.getString(R.string.last);
	}
	public static String getReward() {
		return star_Activity.getString(R.string.reward);
	}
	public static String getXianShiStr() {
		return star_Activity.getString(R.string.xianshi);
	}
	public static String getXianZhiStr() {
		return star_Activity.getString(R.string.xianzhi);
	}

	public static String getTargetNewStr() {
		return star_Activity.getString(R.string.target_new);
	}

	public static String getReadyStr() {
		return star_Activity.getString(R.string.ready);
	}
	
	public static String getNoStr() {
		return star_Activity.getString(R.string.no_str);
	}
	
	public static String getFreeCo() {
		return star_Activity.getString(R.string.free_get);
	}
	public static String getPass() {
		return star_Activity.getString(R.string.pass_get);
	}
	public static String getScroe() {
		return star_Activity.getString(R.string.get_score);
	}

	public static String getLink() {
		return star_Activity.getString(R.string.link);
	}
	public static String noVideoTips() {
		return star_Activity.getString(R.string.novideo);
	}
	public static String coinRewardTips() {
		return star_Activity.getString(R.string.coinreward);
	}
	public static String tipscoinRewardTips() {
		return star_Activity.getString(R.string.coinrewardtips);
	}
	public static String okVideoTips() {
		return star_Activity.getString(R.string.okvideo);
	}
	
	public static void lPopVideo() {
		Log.e("xxx","mRewardedVideoAd.isLoaded()="+mRewardedVideoAd.isLoaded());
		if(mRewardedVideoAd != null&&
				mRewardedVideoAd.isLoaded()){
			mRewardedVideoAd.show();
		}else{
			// Flags the request, so onRewardedVideoAdLoaded shows the video when it arrives, or
			// onRewardedVideoAdFailedToLoad reports no video.
			mLoadVideo = true;
			loadRewardedVideoAd();
		}
	}

	public static void hideBanner() {
		// hideBanner and closeBanner both send message 3, which only hides the container; the
		// AdView stays inside it.
		pop_handler.sendEmptyMessage(3);
	}

	public static void showBanner() {
		// Sends 2 rather than 4, so it goes through lBanner and builds the banner on first use.
		pop_handler.sendEmptyMessage(2);
	}

	public static void closeBanner() {
		pop_handler.sendEmptyMessage(3);
	}
	public static void send_w_pay(int tag,int count) {
		// Packs tag and count into arg1 and arg2 so that message 5 can pass them to wPay on the
		// handler thread.
		Message message = new Message();
		message.what = 5;
		message.arg1 = tag;
		message.arg2 = count;

		pop_handler.sendMessage(message);
	}
	public static void wPay(int tag,int count) {
	}

	public static int getPoint() {
		return mPoint;
	}

	public static int showPayUI() {
		return 1;
	}

	public static void spendPoint(int cost) {
		
	}

	/**
	 * Implemented in the native library loaded by the static block; calling one runs the game's
	 * handler for pay, no-video results, coins or points.
	 */
	public static native void callPay(int tag,int count);

	public static native void noPlayVideo();
	public static native void noGamePlayVideo();
	public static native void addCoin(int count);

	public static native void addGameCoin(int count);

	public static native void setPoint(int point);

	private void showAD() {
		if (!star_Activity.isFinishing()) {


		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Same double-press rule as exitGame, on the shared timestamp. Returning true
				// consumes the back key, so the default back action does not run.
				long currentTime = System.currentTimeMillis();
				long timeD = Math.abs(currentTime - mLastClickTime);
				mLastClickTime = currentTime;
				if (timeD < 2000) {
					this.finish();
				}else{
					pop_handler.sendEmptyMessage(7);
				}
				return true;
			default:
				return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * 激励视频加载完成
	 */
	@Override
	public void onRewardedVideoAdLoaded() {
		Log.e("xxx","mRewardedVideoAd load success");
		// Shows at once only when a request is waiting; otherwise the loaded video is kept for the
		// next lPopVideo.
		if(mLoadVideo){
			mLoadVideo = false;
			mRewardedVideoAd.show();
		}
	}
	@Override
	public void onRewardedVideoAdOpened() {

	}

	@Override
	public void onRewardedVideoStarted() {

	}

	@Override
	public void onRewardedVideoAdClosed() {
		// Without a reward the game is told that no video was watched, on the path chosen by
		// isGameVideo. Reloading after every close keeps a video ready for the next request.
		if(!isGetReward){
			if(isGameVideo){
				noGamePlayVideo();
			}else{
				noPlayVideo();
			}
		}
		loadRewardedVideoAd();
	}

	@Override
	public void onRewarded(RewardItem rewardItem) {
		// Grants 4 coins on the path chosen by isGameVideo; setting isGetReward first stops a
		// later close from also reporting no video.
		isGetReward =true;
		if(isGameVideo){
			addGameCoin(4);
		}else{
			addCoin(4);
		}
	}

	@Override
	public void onRewardedVideoAdLeftApplication() {

	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
		// A waiting show request gets the same answer as a video closed without a reward.
		if(mLoadVideo){
			mLoadVideo = false;
			if(isGameVideo){
				noGamePlayVideo();
			}else{
				noPlayVideo();
			}
		}
	}
	@Override
	public void onRewardedVideoCompleted() {

	}
}
