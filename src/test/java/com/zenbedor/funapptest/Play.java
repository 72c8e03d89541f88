package com.zenbedor.funapptest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;

/** Plays the app as a person would: taps, waits, reads the screen, and follows each screen change. */
final class Play {

	private Play() {
	}

	/** The home screen, as the launcher starts it. */
	static BrainGame home() {
		return Robolectric.buildActivity(BrainGame.class).setup().get();
	}

	/** Taps a view and opens the screen that the tap started. */
	static <T extends Activity> T tap(Activity from, int id, Class<T> screen) {
		tap(from, id);
		return next(from, screen);
	}

	static void tap(Activity on, int id) {
		on.findViewById(id).performClick();
	}

	/** Opens the screen that the given one started last, which must be of the given class. */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Lets the given time pass, running what the screens posted for it. */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static String text(Activity on, int id) {
		return ((TextView) on.findViewById(id)).getText().toString();
	}

	static boolean visible(Activity on, int id) {
		return on.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** The drawable resource that an ImageView shows, or 0. */
	static int image(Activity on, int id) {
		ImageView view = (ImageView) on.findViewById(id);
		return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	/** Whether a text is on screen. */
	static boolean shows(Activity on, String text) {
		return shows(on.getWindow().getDecorView(), text);
	}

	private static boolean shows(View view, String text) {
		if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString()))
			return true;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				if (shows(((ViewGroup) view).getChildAt(i), text))
					return true;
		return false;
	}
}
