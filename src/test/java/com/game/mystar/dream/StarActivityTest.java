/*
 * Tests StarActivity by calling its static entry points as the game would, then running the main
 * looper so that posted work and ad answers take effect. Each ad load or close answers one second
 * after it is requested, so the tests wait at least that long. Results are read from log messages
 * under the tags "xxl", "xxx" and "cocos2dcpp", from the latest toast and from the content view
 * tree. Each test calls launch() first, which also clears the log.
 */
package com.game.mystar.dream;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.food.xxl.star.R;
import com.google.android.gms.ads.AdView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/** Drives StarActivity as the native game does: static calls, then the main looper runs. */
@RunWith(RobolectricTestRunner.class)
public class StarActivityTest {

	/** Starts a new StarActivity with the log of what came before it cleared. */
	private static StarActivity launch() {
		// setup() takes the activity through create, start and resume, so the content view exists.
		// Clearing the log afterwards leaves only what later calls write.
		StarActivity activity = Robolectric.buildActivity(StarActivity.class).setup().get();
		ShadowLog.clear();
		return activity;
	}

	/** Lets the given seconds pass on the main looper, where the handler and the ads answer. */
	private static void pass(int seconds) {
		// idleFor runs only tasks that fall due within the span. pass(0) runs what is already
		// posted, but not ad answers, which come 1000 ms later.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/**
	 * Returns the messages logged under one tag, in the order they were logged.
	 */
	private static List<String> said(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	private static RelativeLayout content(StarActivity activity) {
		// The first child of the content frame is the layout the activity built in onCreateLayout,
		// which holds the GL view first.
		return (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void start() {
		StarActivity activity = launch();
		assertTrue(content(activity).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		// Two seconds is enough for the loads requested at launch, which answer after one second.
		pass(2);
		assertTrue(said("xxl").contains("onAdLoaded"));
		assertTrue(said("xxx").contains("mRewardedVideoAd load success"));
	}

	@Test
	public void interstitialShowsOnceLoadedAndTheNextLoadsAfterClose() {
		launch();
		StarActivity.popAd();
		// At this point the interstitial requested at launch has not loaded, so only the show
		// request is logged.
		pass(0);
		assertEquals(List.of(" inter showPop"), said("xxl"));
		pass(2);
		ShadowLog.clear();
		StarActivity.popAd();
		// Trace: show at 0 s, close answered at 1 s, the next load answered at 2 s, so both fit in
		// the two seconds.
		pass(2);
		assertEquals(List.of("onAdClosed", "onAdLoaded"), said("xxl"));
	}

	@Test
	public void bannerIsBuiltOnceThenHiddenAndShownAgain() {
		StarActivity activity = launch();
		RelativeLayout content = content(activity);
		StarActivity.hideBanner();
		// Hiding before any banner exists leaves only the GL view in the layout.
		pass(0);
		assertEquals(1, content.getChildCount());

		StarActivity.bannerAd();
		pass(2);
		LinearLayout banner = (LinearLayout) content.getChildAt(1);
		assertTrue(banner.getChildAt(0) instanceof AdView);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
		// The banner's wrapper is pinned to the bottom of the game layout.
		assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));

		StarActivity.hideBanner();
		pass(0);
		assertEquals(View.GONE, banner.getVisibility());
		StarActivity.showBanner();
		pass(0);
		assertEquals(View.VISIBLE, banner.getVisibility());
		StarActivity.closeBanner();
		// Asking again after a close reuses the existing banner: the layout keeps two children and
		// the wrapper keeps one AdView.
		StarActivity.bannerAd();
		pass(2);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(2, content.getChildCount());
		assertEquals(1, banner.getChildCount());
	}

	@Test
	public void relaunchedActivityGetsItsOwnBanner() {
		launch();
		StarActivity.bannerAd();
		pass(2);
		// The second launch must place its banner in its own layout, not in the first activity's.
		StarActivity relaunched = launch();
		StarActivity.bannerAd();
		pass(2);
		LinearLayout banner = (LinearLayout) content(relaunched).getChildAt(1);
		assertTrue(banner.getChildAt(0) instanceof AdView);
	}

	@Test
	public void watchedVideosGiveCoinsLoadedOrNot() {
		launch();
		StarActivity.showVideo(); // none loaded yet: it plays when the load arrives
		pass(3);
		// The first video closed at about 2 s and the next load answers at about 3 s, so this one
		// is already loaded.
		StarActivity.showGameVideo(); // the next one has loaded after the close
		pass(3);
		assertEquals(List.of("addCoin(4)", "addGameCoin(4)"), said("cocos2dcpp"));
	}

	@Test
	public void videoClosedWithoutRewardTellsTheGame() {
		StarActivity activity = launch();
		StarActivity.showVideo();
		// Calling the close callback directly means no reward came first.
		activity.onRewardedVideoAdClosed();
		StarActivity.showGameVideo();
		activity.onRewardedVideoAdClosed();
		assertEquals(List.of("noPlayVideo()", "noGamePlayVideo()"), said("cocos2dcpp"));
	}

	@Test
	public void secondPressWithinTwoSecondsExits() {
		StarActivity activity = launch();
		StarActivity.exitGame();
		pass(0);
		assertEquals(activity.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// A second back press within two seconds of the tip finishes the activity.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void eachTextGetterReadsItsOwnString() throws Exception {
		StarActivity activity = launch();
		String[] getters = {"getJingDian jingdian_moshi", "getTime time_moshi", "getStep step_moshi",
				"getFree free_coin", "getOnLine online", "getOnlineTips gettips", "getRewardTips get_reward",
				"getMaxScroe max_score", "getTimeStr time_score", "getStepStr step_score",
				"getLevelStr level_score", "getTargetStr target_score", "getStagetStr stage",
				"getScoreStr score", "getGoOn goon", "getNoCoin no_coin", "userCoin stage1",
				"getGameOver game_over", "getLast last", "getReward reward", "getXianShiStr xianshi",
				"getXianZhiStr xianzhi", "getTargetNewStr target_new", "getReadyStr ready",
				"getNoStr no_str", "getFreeCo free_get", "getPass pass_get", "getScroe get_score",
				"getLink link", "noVideoTips novideo", "coinRewardTips coinreward",
				"tipscoinRewardTips coinrewardtips", "okVideoTips okvideo"};
		for (String pair : getters) {
			// Each entry is a getter name and a string resource name. The entry is used as the
			// assertion message, so a failure names its pair.
			String[] names = pair.split(" ");
			int id = R.string.class.getField(names[1]).getInt(null);
			assertEquals(pair, activity.getString(id), StarActivity.class.getMethod(names[0]).invoke(null));
		}
	}

	@Test
	public void randomGivesEachWholeNumberFromMinToMax() {
		Set<Integer> seen = new HashSet<>();
		// If each of the three values is equally likely, 300 draws miss one of them with
		// probability about 3 × (2/3)^300, which is near 10^-52.
		for (int draw = 0; draw < 300; draw++) {
			seen.add(GoogleAdTools.random(3, 5));
		}
		assertEquals(Set.of(3, 4, 5), seen);
	}
}
