/*
 * Plays the faces memory game: each level shows as many faces as its number, covers one of them
 * after two seconds and then offers one more choice than faces. Faces are told apart by the
 * drawable id that image reports. Delayed steps are advanced with idle, and two tests check that
 * restart drops steps still pending.
 */
package com.zenbedor.funapptest;

import static com.zenbedor.funapptest.Play.home;
import static com.zenbedor.funapptest.Play.idle;
import static com.zenbedor.funapptest.Play.image;
import static com.zenbedor.funapptest.Play.tap;
import static com.zenbedor.funapptest.Play.text;
import static com.zenbedor.funapptest.Play.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemoryFacesTest {

	/**
	 * FACES are the shown faces and CHOICES the answer buttons, each in slot order.
	 */
	private static final int[] FACES = { R.id.optionImage1, R.id.optionImage2, R.id.optionImage3, R.id.optionImage4,
			R.id.optionImage5, R.id.optionImage6, R.id.optionImage7, R.id.optionImage8 };
	private static final int[] CHOICES = { R.id.chooseImage1, R.id.chooseImage2, R.id.chooseImage3, R.id.chooseImage4,
			R.id.chooseImage5, R.id.chooseImage6, R.id.chooseImage7, R.id.chooseImage8 };

	private static MemoryFaces open() {
		return tap(home(), R.id.buttonFaces, MemoryFaces.class);
	}

	/** Looks at the level's faces, waits until one is covered, and returns that face's picture. */
	private static int coveredFace(MemoryFaces game, int level) {
		assertEquals("" + level, text(game, R.id.questionNumber));
		// The pictures are recorded before the wait, since the covered face's picture is replaced
		// by the missing drawable afterwards.
		int[] seen = new int[8];
		for (int i = 0; i < 8; i++) {
			assertEquals(i < level, visible(game, FACES[i]));
			assertFalse(visible(game, CHOICES[i]));
			seen[i] = image(game, FACES[i]);
		}
		// 2000 ms lets the covering step run.
		idle(2000);
		assertEquals("Choose the correct face", text(game, R.id.textViewMessage));
		for (int i = 0; i < 8; i++)
			assertEquals(i <= level, visible(game, CHOICES[i]));
		for (int i = 0; i < level; i++)
			if (image(game, FACES[i]) == R.drawable.missing)
				return seen[i];
		throw new AssertionError("no face covered");
	}

	/** The shown choice that holds (or, with right false, does not hold) the face. */
	private static int choice(MemoryFaces game, int face, boolean right) {
		for (int id : CHOICES)
			if (visible(game, id) && (image(game, id) == face) == right)
				return id;
		throw new AssertionError("no such choice");
	}

	@Test
	public void rightChoicesClimbLevels() {
		MemoryFaces game = open();
		assertEquals("Remember the Faces", text(game, R.id.textViewMessage));
		// Tapping a choice before any face is covered changes nothing.
		Play.tap(game, R.id.chooseImage1);
		assertEquals("Remember the Faces", text(game, R.id.textViewMessage));
		for (int level = 1; level <= 3; level++) {
			int face = coveredFace(game, level);
			Play.tap(game, choice(game, face, true));
			assertEquals("Correct Answer", text(game, R.id.textViewMessage));
			// 1000 ms lets the game move on to the next level.
			idle(1000);
		}
		assertEquals("4", text(game, R.id.questionNumber));
	}

	@Test
	public void wrongChoiceEndsTheGameAndRestartBeginsAgain() {
		MemoryFaces game = open();
		int face = coveredFace(game, 1);
		Play.tap(game, choice(game, face, false));
		assertEquals("Wrong Answer - Game Over", text(game, R.id.textViewMessage));
		// After game over even the right choice is ignored, and the level does not advance.
		Play.tap(game, choice(game, face, true));
		assertEquals("Wrong Answer - Game Over", text(game, R.id.textViewMessage));
		idle(1000);
		assertEquals("1", text(game, R.id.questionNumber));

		Play.tap(game, R.id.buttonRestart);
		assertEquals("1", text(game, R.id.questionNumber));
		assertEquals("Remember the Faces", text(game, R.id.textViewMessage));
		// After restart the first face is uncovered again.
		assertNotEquals(R.drawable.missing, image(game, R.id.optionImage1));
		coveredFace(game, 1);
	}

	@Test
	public void restartDropsTheRoundStillPending() {
		MemoryFaces game = open();
		// Before the face is covered
		idle(1500);
		Play.tap(game, R.id.buttonRestart);
		idle(1000);
		assertEquals("Remember the Faces", text(game, R.id.textViewMessage));
		// Right after a right answer
		int face = coveredFace(game, 1);
		Play.tap(game, choice(game, face, true));
		// Restart comes before the 1000 ms level advance, so the level stays 1.
		Play.tap(game, R.id.buttonRestart);
		idle(1000);
		assertEquals("1", text(game, R.id.questionNumber));
		assertEquals("Remember the Faces", text(game, R.id.textViewMessage));
	}

	@Test
	public void instructionsOpen() {
		tap(open(), R.id.buttonInstructions, FacesInstructions.class);
	}
}
