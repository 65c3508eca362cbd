/*
 * Launches Main and, for each public no-argument AdMobContainer method named in the
 * comma-separated calls property, invokes it on the activity and prints the frame's banner count
 * with each banner's gravity, visibility and top. An absent or empty property still yields one
 * empty name, which getMethod rejects.
 */
package com.zendatix.rjewels_free;

import android.view.View;
import android.widget.FrameLayout;

import com.zaltarel.admob.AdMobContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The start: launches Main and plays the calls named in the system property calls. */
@RunWith(RobolectricTestRunner.class)
public class MainRun
{
	@Test
	public void run() throws Exception
	{
		Main main = MainTest.launch();
		for (String call : System.getProperty("calls", "").split(","))
		{
			AdMobContainer.class.getMethod(call).invoke(main);
			// Runs the work the call posted to the main looper, so the frame read next already
			// shows its effect.
			ShadowLooper.idleMainLooper();
			FrameLayout frame = main.m_FrameLayout;
			String line = call + ": " + frame.getChildCount() + " banner(s)";
			for (int i = 0; i < frame.getChildCount(); i++)
			{
				View banner = frame.getChildAt(i);
				// Top-centre prints 0x31 (TOP 0x30 | CENTER_HORIZONTAL 0x01) and bottom-centre
				// prints 0x51.
				line += String.format("; gravity 0x%x, visible %b, top %d",
						((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity, banner.getVisibility() == View.VISIBLE, banner.getTop());
			}
			System.out.println(line);
		}
	}
}
