/*
 * Runs as a single Robolectric test that boots the app the way a launcher would and dumps what the
 * first screen shows. The steps are strictly ordered: resolve the launcher entry, build that
 * activity through its lifecycle, drain the main looper so posted work runs, and only then walk
 * the view tree and draw the decor view. printTexts recurses depth first, so texts print in layout
 * order.
 */
package com.zenbedor.funapptest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the host's part under Robolectric, this app's Android host. It finds the
 * launcher Activity through the package manager, starts it, prints the texts on screen and the
 * log lines, and saves a screenshot to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		// Sends Robolectric's log output to standard out, so the app's log lines appear among the
		// printed texts.
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// Takes the first match only; if the manifest declares no launcher, get(0) throws and the
		// run fails.
		ActivityInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo;
		// Passing the launch intent with its class name set gives the activity the same intent a
		// launcher would; setup drives it through create, start and resume and makes it visible.
		Activity activity = Robolectric.buildActivity(
				Class.forName(launcher.name).asSubclass(Activity.class),
				main.setClassName(launcher.packageName, launcher.name)).setup().get();
		// Runs messages still queued on the main looper, so views laid out or posted after resume
		// are ready before being read.
		shadowOf(Looper.getMainLooper()).idle();

		View screen = activity.getWindow().getDecorView();
		System.out.println("Screen " + launcher.name + ":");
		printTexts(screen);
		// Uses the decor view's laid out size; a zero width or height would make createBitmap
		// throw.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		File file = new File("target/screenshot.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value 100 has no effect.
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + file.getAbsolutePath());
	}

	private static void printTexts(View view) {
		// isShown also checks every ancestor, so text in a hidden container is skipped even though
		// its children are still walked.
		if (view instanceof TextView && view.isShown())
			System.out.println("  " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}
}
