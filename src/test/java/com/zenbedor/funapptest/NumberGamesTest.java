/*
 * Drives the numbers menu's memory games in Robolectric, tapping views and following each started
 * screen with the Play helpers. Game3 shows a few numbers and then hands over to Answers3, where
 * correct entries turn green and lead to the next level, while a wrong entry turns red and returns
 * to the menu. Game4 plays back a digit sequence that grows by one each level, and the tests read
 * that sequence from the screen and press its digits back. Each test starts again from the home
 * screen.
 */
package com.zenbedor.funapptest;

import static com.zenbedor.funapptest.Play.home;
import static com.zenbedor.funapptest.Play.idle;
import static com.zenbedor.funapptest.Play.next;
import static com.zenbedor.funapptest.Play.tap;
import static com.zenbedor.funapptest.Play.text;
import static com.zenbedor.funapptest.Play.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NumberGamesTest {

	/**
	 * NUMBERS and FIELDS share an index, so NUMBERS[i] and FIELDS[i] are the same slot; DIGITS[d -
	 * 1] is the button for digit d.
	 */
	private static final int[] NUMBERS = { R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9 };
	private static final int[] FIELDS = { R.id.e1, R.id.e2, R.id.e3, R.id.e4, R.id.e5, R.id.e6, R.id.e7, R.id.e8, R.id.e9 };
	private static final int[] DIGITS = { R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5,
			R.id.button6, R.id.button7, R.id.button8, R.id.button9 };

	private static NumbersGameActivity menu() {
		return tap(home(), R.id.buttonNumbers, NumbersGameActivity.class);
	}

	/** Reads the numbers Game3 shows (null where hidden) and waits for its answer screen. */
	private static Answers3 remember(Game3 game, String[] shown, int showing) {
		int count = 0;
		for (int i = 0; i < 9; i++) {
			// A hidden number is stored as null, so shown also serves as the map of which answer
			// fields must be visible.
			shown[i] = visible(game, NUMBERS[i]) ? text(game, NUMBERS[i]) : null;
			if (shown[i] != null)
				count++;
		}
		assertEquals(showing, count);
		// Three seconds lets Game3's delayed handover run; next then fails if no Answers3 was
		// started.
		idle(3000);
		Answers3 answers = next(game, Answers3.class);
		for (int i = 0; i < 9; i++)
			assertEquals(shown[i] != null, visible(answers, FIELDS[i]));
		return answers;
	}

	private static int fieldColour(Answers3 answers, int i) {
		// Fails with a cast error unless the field's background is a plain ColorDrawable.
		return ((ColorDrawable) answers.findViewById(FIELDS[i]).getBackground()).getColor();
	}

	@Test
	public void rememberNumbersGoesUpALevelOrEnds() {
		Game3 game = tap(menu(), R.id.buttonGame3, Game3.class);
		String[] shown = new String[9];
		// Level 1 shows two numbers and level 2 shows three.
		Answers3 answers = remember(game, shown, 2);
		for (int i = 0; i < 9; i++)
			if (shown[i] != null)
				((EditText) answers.findViewById(FIELDS[i])).setText(shown[i]);
		// The two-argument tap only clicks, because the screen stays on Answers3 to be checked for
		// colours.
		Play.tap(answers, R.id.submit);
		for (int i = 0; i < 9; i++)
			if (shown[i] != null)
				assertEquals(Color.GREEN, fieldColour(answers, i));
		idle(1000);

		game = next(answers, Game3.class);
		answers = remember(game, shown, 3);
		// wrong ends at the last shown slot; with numbers shown in slots 2, 5 and 8 it is 8.
		int wrong = -1;
		for (int i = 0; i < 9; i++)
			if (shown[i] != null) {
				wrong = i;
				((EditText) answers.findViewById(FIELDS[i])).setText(shown[i]);
			}
		((EditText) answers.findViewById(FIELDS[wrong])).setText("" + (Integer.parseInt(shown[wrong]) + 1));
		Play.tap(answers, R.id.submit);
		assertEquals(Color.RED, fieldColour(answers, wrong));
		idle(2000);
		next(answers, NumbersGameActivity.class);
	}

	@Test
	public void rememberNumbersLeftEarlyOpensNoAnswers() {
		NumbersGameActivity menu = menu();
		Play.tap(menu, R.id.buttonGame3);
		// The controller is built here so the screen can be taken through pause, stop and destroy
		// after back.
		ActivityController<Game3> game = Robolectric.buildActivity(Game3.class, shadowOf(menu).getNextStartedActivity()).setup();
		idle(1000);
		game.get().onBackPressed();
		game.pause().stop().destroy();
		idle(3000);
		// Waiting past Game3's three-second delay proves the left screen started nothing.
		assertNull(shadowOf(game.get()).getNextStartedActivity());
	}

	@Test
	public void emptyAnswerCountsAsZero() {
		// As Game3 hands on level 1 whose two shown numbers, fields 8 and 9, are 0 and 5
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Answers3.class);
		Bundle level = new Bundle();
		level.putString("start", "1");
		intent.putExtra("gameInfo", level);
		// n1 to n8 are "0" and n9 is "5".
		for (int i = 1; i <= 9; i++)
			intent.putExtra("n" + i, i == 9 ? "5" : "0");
		intent.putExtra("hideButtons", "123456789");
		Answers3 answers = Robolectric.buildActivity(Answers3.class, intent).setup().get();
		assertTrue(visible(answers, R.id.e8) && visible(answers, R.id.e9) && !visible(answers, R.id.e7));
		((EditText) answers.findViewById(R.id.e9)).setText("5");
		Play.tap(answers, R.id.submit);
		assertEquals(Color.GREEN, fieldColour(answers, 7));
		assertFalse(answers.findViewById(R.id.submit).isEnabled());
		idle(1000);
		// The next level, "2", is handed to Game3 in the bundleStart bundle.
		assertEquals("2", next(answers, Game3.class).getIntent().getBundleExtra("bundleStart").getString("start"));
	}

	/** Waits out Game4's playback of the given level, then presses the sequence's digits. */
	private static void repeat(Game4 game, int level) {
		// state reads "0" during playback and "1" while waiting for presses.
		assertEquals("0", text(game, R.id.state));
		// Playback is assumed to take 500 ms per digit, so level 3 waits 1500 ms.
		idle(level * 500);
		assertEquals("1", text(game, R.id.state));
		String sequence = text(game, R.id.game4Number);
		for (int i = 0; i < level; i++)
			Play.tap(game, DIGITS[sequence.charAt(i) - '1']);
		assertEquals("" + (level + 1), text(game, R.id.game4Level));
		idle(1000);
	}

	@Test
	public void numberSequencePlaysBackGrowingLevels() {
		Game4 game = tap(menu(), R.id.buttonGame4, Game4.class);
		String sequence = text(game, R.id.game4Number);
		int first = sequence.charAt(0) - '1';
		// A press during playback does nothing
		Play.tap(game, DIGITS[(first + 1) % 9]);
		assertEquals("0", text(game, R.id.current));
		assertFalse(visible(game, R.id.score));
		repeat(game, 1);
		repeat(game, 2);
		repeat(game, 3);
		// Two seconds covers level 4's playback of 4 × 500 ms before the deliberately wrong press.
		idle(2000);
		int expected = sequence.charAt(0) - '1';
		Play.tap(game, DIGITS[(expected + 1) % 9]);
		assertEquals("Your score: 3", text(game, R.id.score));
		assertTrue(visible(game, R.id.score));
		// The score stays on screen for a while before the home screen is started.
		assertNull(shadowOf(game).getNextStartedActivity());
		idle(2000);
		next(game, BrainGame.class);
	}

	@Test
	public void numberSequenceIsWonAfterThirtyLevels() {
		Game4 game = tap(menu(), R.id.buttonGame4, Game4.class);
		for (int level = 1; level <= 30; level++)
			repeat(game, level);
		// 15500 ms equals 31 × 500 ms, the playback time of one more level.
		idle(15500);
		assertEquals("Your score: 30", text(game, R.id.score));
		assertTrue(visible(game, R.id.score));
		assertEquals("0", text(game, R.id.state));
	}

	@Test
	public void numberSequenceExitReturnsToMenu() {
		Game4 game = tap(menu(), R.id.buttonGame4, Game4.class);
		tap(game, R.id.buttonExit, NumbersGameActivity.class);
	}
}
