/*
 * Drives the two colour games from the home screen through their menu, reading each target from
 * the screen and checking scores by the title of the latest alert dialog. Target values are reread
 * after every scored guess, since a new target may be shown, so the expected scores hold for any
 * random target.
 */
package com.zenbedor.funapptest;

import static com.zenbedor.funapptest.Play.home;
import static com.zenbedor.funapptest.Play.tap;
import static com.zenbedor.funapptest.Play.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ColourGamesTest {

	private static ColorGameActivity menu() {
		return tap(home(), R.id.buttonColor, ColorGameActivity.class);
	}

	/**
	 * Casts the background to ColorDrawable; a view with another kind of drawable fails with
	 * ClassCastException, and one with no background fails on getColor.
	 */
	private static int colour(Activity on, int id) {
		return ((ColorDrawable) on.findViewById(id).getBackground()).getColor();
	}

	private static int number(Activity on, int id) {
		// parseInt throws NumberFormatException on non-numeric text, including an empty field.
		return Integer.parseInt(text(on, id));
	}

	/**
	 * The score is shown as the dialog title, read from whichever alert dialog was shown last.
	 */
	private static String scoreShown() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
	}

	/**
	 * Setting progress in code fires the bar's change listener as a drag would, which is what
	 * updates the value text and the mix colour checked next.
	 */
	private static void drag(Activity on, int bar, int value) {
		((SeekBar) on.findViewById(bar)).setProgress(value);
	}

	@Test
	public void rgbMatchScoresTheMixAgainstTheTarget() {
		RGBMatchActivity game = tap(menu(), R.id.buttonRgb, RGBMatchActivity.class);
		drag(game, R.id.seekBar1, 100);
		assertEquals("100", text(game, R.id.tvred));
		// Only red moved, so the mix is 100 red with green and blue still at 0.
		assertEquals(Color.rgb(100, 0, 0), colour(game, R.id.linearLayout2));

		int red = number(game, R.id.textView7), green = number(game, R.id.textView8), blue = number(game, R.id.textView9);
		assertEquals(Color.rgb(red, green, blue), colour(game, R.id.linearLayout1));
		drag(game, R.id.seekBar1, red);
		drag(game, R.id.seekBar2, green);
		drag(game, R.id.seekBar3, blue);
		Play.tap(game, R.id.button2);
		assertEquals("Score - 100.0 %", scoreShown());

		// Off by 10, 20 and 30 of 765: 100 - 7.843 shows as 92.16
		red = number(game, R.id.textView7);
		green = number(game, R.id.textView8);
		blue = number(game, R.id.textView9);
		assertEquals(Color.rgb(red, green, blue), colour(game, R.id.linearLayout1));
		// Each channel moves toward the middle, so it stays inside 0..255: under 128 it goes up,
		// otherwise down, which keeps the offsets exactly 10, 20 and 30.
		drag(game, R.id.seekBar1, red < 128 ? red + 10 : red - 10);
		drag(game, R.id.seekBar2, green < 128 ? green + 20 : green - 20);
		drag(game, R.id.seekBar3, blue < 128 ? blue + 30 : blue - 30);
		Play.tap(game, R.id.button2);
		assertEquals("Score - 92.16 %", scoreShown());
		// button1 is the RGB game's way back to the colour menu.
		tap(game, R.id.button1, ColorGameActivity.class);
	}

	/**
	 * Sets all three fields before each score tap, so nothing from an earlier guess survives, even
	 * when the new text is empty.
	 */
	private static String guess(ColorPercentActivity game, String red, String green, String blue) {
		((EditText) game.findViewById(R.id.editText1)).setText(red);
		((EditText) game.findViewById(R.id.editText2)).setText(green);
		((EditText) game.findViewById(R.id.editText3)).setText(blue);
		Play.tap(game, R.id.button1);
		return scoreShown();
	}

	@Test
	public void colourPercentScoresTypedShares() {
		ColorPercentActivity game = tap(menu(), R.id.buttonPercent, ColorPercentActivity.class);
		int red = number(game, R.id.textView4), green = number(game, R.id.textView5), blue = number(game, R.id.textView6);
		assertEquals("Score - 100.0 %", guess(game, "" + red, "" + green, "" + blue));

		// 100 minus half the total error: 10 off red is 95
		red = number(game, R.id.textView4);
		green = number(game, R.id.textView5);
		blue = number(game, R.id.textView6);
		assertEquals("Score - 95.0 %", guess(game, "" + (red + 10), "" + green, "" + blue));

		// An empty field is 0: red carries blue's share, so the error is twice blue's share
		red = number(game, R.id.textView4);
		green = number(game, R.id.textView5);
		blue = number(game, R.id.textView6);
		// Half the total error equals blue's share, so the score is 100 minus blue; dividing by
		// 1.0 makes it a double to match the shown form, e.g. blue 30 gives "Score - 70.0 %".
		assertEquals("Score - " + (100 - blue / 1.0) + " %", guess(game, "" + (red + blue), "" + green, ""));

		// These shares total 89, not 100, and the expected score does not depend on the target
		// just shown.
		assertEquals("Score - 10.0 %", guess(game, "40", "30", "19"));
		// button3 is this game's way back to the colour menu.
		tap(game, R.id.button3, ColorGameActivity.class);
	}
}
