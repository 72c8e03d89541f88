/*
 * Plays the window memory game on 16 windows: a level opens some windows, closes them after a
 * delay, and the player taps the same ones. At level 3 one open window shows a face, and choosing
 * that face goes through ChooseActivity started for a result, which the test builds from the
 * recorded intent and hands back. In seen, 0 means a window was closed, and other values are the
 * drawable it showed.
 */
package com.zenbedor.funapptest;

import static com.zenbedor.funapptest.Play.home;
import static com.zenbedor.funapptest.Play.idle;
import static com.zenbedor.funapptest.Play.image;
import static com.zenbedor.funapptest.Play.tap;
import static com.zenbedor.funapptest.Play.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MemoryWindowTest {

	private static final int[] WINDOWS = { R.id.imageButton1, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4,
			R.id.imageButton5, R.id.imageButton6, R.id.imageButton7, R.id.imageButton8,
			R.id.imageButton9, R.id.imageButton10, R.id.imageButton11, R.id.imageButton12,
			R.id.imageButton13, R.id.imageButton14, R.id.imageButton15, R.id.imageButton16 };
	private static final int[] CHOICES = { R.id.face1, R.id.face2, R.id.face3, R.id.face4,
			R.id.face5, R.id.face6, R.id.face7, R.id.face8 };

	private static MemoryWindow open() {
		return tap(home(), R.id.buttonWindows, MemoryWindow.class);
	}

	/** Notes what each window shows during the reveal (0 where closed) and waits until all close. */
	private static int[] observe(MemoryWindow game, int level, int windows) {
		assertEquals("" + level, text(game, R.id.questionNumber));
		assertEquals("Observe open windows", text(game, R.id.textViewMessage));
		int[] seen = new int[16];
		int count = 0;
		for (int i = 0; i < 16; i++)
			if (image(game, WINDOWS[i]) != R.drawable.close) {
				seen[i] = image(game, WINDOWS[i]);
				count++;
			}
		assertEquals(windows, count);
		idle(level < 5 ? 2000 : 5000);
		assertEquals("Select Open Windows", text(game, R.id.textViewMessage));
		for (int id : WINDOWS)
			assertEquals(R.drawable.close, image(game, id));
		return seen;
	}

	/** Selects every window that was open or showed a face. */
	private static void select(MemoryWindow game, int[] seen) {
		for (int i = 0; i < 16; i++)
			if (seen[i] != 0) {
				Play.tap(game, WINDOWS[i]);
				// A face window also shows open once tapped.
				assertEquals(R.drawable.open, image(game, WINDOWS[i]));
			}
	}

	private static int closedWindow(int[] seen) {
		for (int i = 0; i < 16; i++)
			if (seen[i] == 0)
				return i;
		// Reached only when all 16 windows were shown.
		throw new AssertionError();
	}

	/** Picks the face that shows the given picture in the real chooser, and hands its result back. */
	private static void choose(MemoryWindow game, int face) {
		// The game must have started the chooser for a result with request code 1.
		ShadowActivity.IntentForResult request = shadowOf(game).getNextStartedActivityForResult();
		assertNotNull(request);
		assertEquals(1, request.requestCode);
		// Building the real chooser from the recorded intent runs its onCreate, so the returned
		// index comes from an actual tap.
		ChooseActivity chooser = Robolectric.buildActivity(ChooseActivity.class, request.intent).setup().get();
		for (int id : CHOICES)
			if (image(chooser, id) == face)
				Play.tap(chooser, id);
		// Fails when no choice showed the face, since then nothing was tapped.
		assertTrue(chooser.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
		Intent result = shadowOf(chooser).getResultIntent();
		// receiveResult calls the game's onActivityResult with the chooser's result intent.
		shadowOf(game).receiveResult(request.intent, Activity.RESULT_OK, result);
	}

	@Test
	public void openWindowsAreRecalledLevelByLevel() {
		MemoryWindow game = open();
		select(game, observe(game, 1, 3));
		idle(1000);
		int[] seen = observe(game, 2, 4);
		select(game, seen);
		idle(1000);

		seen = observe(game, 3, 5);
		// Tapping a window that was closed marks it wrong.
		int wrong = closedWindow(seen);
		Play.tap(game, WINDOWS[wrong]);
		assertEquals(R.drawable.wrong, image(game, WINDOWS[wrong]));
		// The level stops: an open window no longer answers
		for (int i = 0; i < 16; i++)
			if (seen[i] != 0) {
				Play.tap(game, WINDOWS[i]);
				assertEquals(R.drawable.close, image(game, WINDOWS[i]));
				break;
			}

		// Restart goes back to level 1 and its 3 windows.
		Play.tap(game, R.id.buttonRestart);
		observe(game, 1, 3);
	}

	@Test
	public void restartDropsTimersStillPending() {
		MemoryWindow game = open();
		// During the reveal
		idle(1000);
		Play.tap(game, R.id.buttonRestart);
		idle(1000);
		// Right after the level's last window
		select(game, observe(game, 1, 3));
		// Restart comes right after the level's last window, before the 1000 ms advance.
		Play.tap(game, R.id.buttonRestart);
		idle(1000);
		observe(game, 1, 3);
	}

	/** Plays levels 1 and 2, then observes level 3, which has one face among five windows. */
	private static int[] reachFaces(MemoryWindow game) {
		select(game, observe(game, 1, 3));
		idle(1000);
		select(game, observe(game, 2, 4));
		idle(1000);
		int[] seen = observe(game, 3, 5);
		// Nothing has started during the reveal, so the request that choose reads later comes from
		// selecting the windows.
		assertNull(shadowOf(game).getNextStartedActivity());
		select(game, seen);
		return seen;
	}

	@Test
	public void chosenFaceIsPlacedInItsWindow() {
		MemoryWindow game = open();
		int[] seen = reachFaces(game);
		int window = -1;
		// The face window is the one whose picture is neither 0 nor open; the last such index is
		// kept.
		for (int i = 0; i < 16; i++)
			if (seen[i] != 0 && seen[i] != R.drawable.open)
				window = i;
		choose(game, seen[window]);
		assertEquals("Select Window with Chosen Face", text(game, R.id.textViewMessage));
		Play.tap(game, WINDOWS[window]);
		assertEquals(seen[window], image(game, WINDOWS[window]));
		idle(1000);
		assertEquals("4", text(game, R.id.questionNumber));
	}

	@Test
	public void faceNotInPlayMarksAWindowWrong() {
		MemoryWindow game = open();
		int[] seen = reachFaces(game);
		int shown = 0, window = -1;
		for (int i = 0; i < 16; i++)
			if (seen[i] != 0 && seen[i] != R.drawable.open) {
				shown = seen[i];
				window = i;
			}
		// Picks a face other than the one shown: aishpro, or tiapro when aishpro is the one shown.
		choose(game, shown == R.drawable.aishpro ? R.drawable.tiapro : R.drawable.aishpro);
		assertEquals(R.drawable.wrong, image(game, WINDOWS[window]));
		idle(1000);
		// A wrong face keeps the game at level 3.
		assertEquals("3", text(game, R.id.questionNumber));
	}
}
