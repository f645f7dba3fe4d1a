/*
 * Checks that the launcher entry opens Splash, and that Splash hands over to Making either after
 * its delay or at once when its image is tapped. The flag field tells the two paths apart: true
 * after the delay, false after a tap.
 */
package com.syvanix.protohero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	@Test
	public void launcherStartsSplashWhichOpensMakingAfterItsDelay() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.syvanix.protohero");
		assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
		Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
		// Each round sleeps in real time and then drains the main looper. Up to 100 rounds of 50
		// ms give the delay about five seconds to fire, even if it runs on a clock that idling
		// alone does not advance.
		for (int t = 0; t < 100 && !splash.isFinishing(); t++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(splash.isFinishing());
		assertTrue(splash.flag);
		assertEquals(Making.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tappingTheImageOpensMakingAtOnce() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		splash.findViewById(R.id.splashImage).performClick();
		assertFalse(splash.flag);
		assertTrue(splash.isFinishing());
		assertEquals(Making.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}
