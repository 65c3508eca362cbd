/*
 * Robolectric tests of the banner that Main gets from AdMobContainer. launch starts Main from the
 * package's launch intent, and banner drains the main looper before checking that the frame holds
 * exactly one banner at its edge. Each test calls initAdMob before checking placement, visibility,
 * moves or release. The AdView stub keeps its request as its tag, so a non-null tag marks a loaded
 * banner and a null one a destroyed banner.
 */
package com.zendatix.rjewels_free;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.zaltarel.admob.AdMobContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainTest
{
	/**
	 * A banner's layout gravity must equal one of these exactly, not merely contain TOP or BOTTOM.
	 */
	static final int TOP = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
	static final int BOTTOM = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

	static Main launch()
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Confirms that the manifest's launcher activity is Main, so the tests start the real
		// entry point.
		assertEquals(Main.class.getName(), intent.getComponent().getClassName());
		// setup() takes the activity through create, start, resume and visible, so the frame
		// exists and has been laid out.
		return Robolectric.buildActivity(Main.class, intent).setup().get();
	}

	/** Runs what was posted; returns the one banner, checked to lie at its gravity's edge. */
	static View banner(Main main, int gravity)
	{
		ShadowLooper.idleMainLooper();
		FrameLayout frame = main.m_FrameLayout;
		assertEquals(1, frame.getChildCount());
		View banner = frame.getChildAt(0);
		assertEquals(gravity, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		// Bottom case: a 470-pixel frame and a 50-pixel banner need top 420.
		assertEquals(gravity == TOP ? 0 : frame.getHeight() - banner.getHeight(), banner.getTop());
		return banner;
	}

	@Test
	public void launchSetsTheActivityAndDestroyReleasesItAndTheBanner()
	{
		Main main = launch();
		// Launch alone must leave the static AdMobContainer.m_Activity pointing at this activity.
		assertSame(main, AdMobContainer.m_Activity);
		main.initAdMob();
		View banner = banner(main, TOP);
		main.onDestroy();
		// The stub clears the tag in destroy, so null shows that onDestroy destroyed the banner.
		assertNull(banner.getTag());
		assertNull(AdMobContainer.m_Activity);
	}

	@Test
	public void initAdMobLaysOneLoadedBannerAtTheTopCentreOrAtTheBottomWhenBottomAdsIsSet()
	{
		Main main = launch();
		main.initAdMob();
		View banner = banner(main, TOP);
		assertTrue(banner.getTag() instanceof AdRequest);
		assertEquals(View.VISIBLE, banner.getVisibility());
		// A second initAdMob must replace the banner rather than add one, and it must destroy the
		// old banner.
		main.initAdMob();
		assertNotSame(banner, banner(main, TOP));
		assertNull(banner.getTag());
		// bottomAds is read by initAdMob, so it is set on a fresh activity before that call.
		main = launch();
		main.bottomAds = true;
		main.initAdMob();
		banner(main, BOTTOM);
	}

	@Test
	public void hideAdsAndShowAds()
	{
		Main main = launch();
		main.initAdMob();
		main.hideAds();
		assertEquals(View.INVISIBLE, banner(main, TOP).getVisibility());
		main.showAds();
		assertEquals(View.VISIBLE, banner(main, TOP).getVisibility());
	}

	@Test
	public void setBottomAdsAndSetTopAdsMoveTheBannerOnlyToTheOtherEdge()
	{
		Main main = launch();
		main.initAdMob();
		View banner = banner(main, TOP);
		main.setTopAds();
		// A banner that is already at the top has no layout pending after setTopAds.
		assertFalse(banner.isLayoutRequested());
		main.setBottomAds();
		banner(main, BOTTOM);
		main.setBottomAds();
		// banner() has laid out the moved banner, so a repeated setBottomAds must leave no new
		// layout pending.
		assertFalse(banner.isLayoutRequested());
		main.setTopAds();
		banner(main, TOP);
	}

	@Test
	public void callsBeforeInitAdMobChangeNothing()
	{
		Main main = launch();
		// Calls made before initAdMob are not remembered: the banner still comes up visible at the
		// top.
		main.hideAds();
		main.setBottomAds();
		main.initAdMob();
		assertEquals(View.VISIBLE, banner(main, TOP).getVisibility());
	}
}
