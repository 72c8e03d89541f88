/*
 * Checks the home screen's wiring: the manifest must resolve exactly one launcher activity, it
 * must be BrainGame, and each of the six home buttons must lead to its own screen.
 */
package com.zenbedor.funapptest;

import static com.zenbedor.funapptest.Play.home;
import static com.zenbedor.funapptest.Play.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrainGameTest {

	@Test
	public void launcherIsBrainGame() {
		Application app = RuntimeEnvironment.getApplication();
		List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), 0);
		assertEquals(1, launchers.size());
		assertEquals(BrainGame.class.getName(), launchers.get(0).activityInfo.name);
	}

	@Test
	public void eachButtonStartsItsGame() {
		// buttons and screens are paired by index, so both lists must keep the same order and
		// length.
		int[] buttons = { R.id.buttonIQ, R.id.buttonColor, R.id.buttonNumbers, R.id.buttonMaths,
				R.id.buttonFaces, R.id.buttonWindows };
		List<Class<? extends Activity>> screens = List.of(IQTestActivity.class, ColorGameActivity.class,
				NumbersGameActivity.class, MathsActivity.class, MemoryFaces.class, MemoryWindow.class);
		// One home instance serves every tap, so all six buttons are checked from the same screen
		// rather than a fresh start each time.
		BrainGame home = home();
		for (int i = 0; i < buttons.length; i++)
			tap(home, buttons[i], screens.get(i));
	}
}
