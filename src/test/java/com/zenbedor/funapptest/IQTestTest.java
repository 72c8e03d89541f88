/*
 * Plays the IQ menu's three screens: the quiz, the number trick and the squares puzzle. Quiz
 * checks look answers and questions up in the game's answersMsg and questionsMsg tables by the
 * question number and set number shown on screen, so they hold for whichever set the game draws.
 * Delayed steps are advanced with idle, and the tests also check the way back to the menu where
 * one exists.
 */
package com.zenbedor.funapptest;

import static com.zenbedor.funapptest.Play.home;
import static com.zenbedor.funapptest.Play.idle;
import static com.zenbedor.funapptest.Play.shows;
import static com.zenbedor.funapptest.Play.tap;
import static com.zenbedor.funapptest.Play.text;
import static com.zenbedor.funapptest.Play.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class IQTestTest {

	/**
	 * The four answer buttons, searched in this order by option.
	 */
	private static final int[] OPTIONS = { R.id.a, R.id.b, R.id.c, R.id.d };

	private static IQTestActivity menu() {
		return tap(home(), R.id.buttonIQ, IQTestActivity.class);
	}

	/** The option button that holds (or, with right false, does not hold) the current answer. */
	private static Button option(Game game, boolean right) {
		// serialNo is the question index and setNo the set index; both are parsed from shown text,
		// so they must display as plain integers.
		String answer = game.answersMsg[Integer.parseInt(text(game, R.id.serialNo))][Integer.parseInt(text(game, R.id.setNo))];
		for (int id : OPTIONS)
			if (answer.equals(text(game, id)) == right)
				return (Button) game.findViewById(id);
		// Reached when right is true and no button holds the answer, or right is false and all
		// four do.
		throw new AssertionError("no such option for " + answer);
	}

	@Test
	public void quizPaysEachRightAnswerAndTenWin() {
		Game game = tap(menu(), R.id.buttonQuiz, Game.class);
		for (int question = 0; question < 10; question++) {
			// The confirm button stays hidden while the quiz is still running.
			assertFalse(visible(game, R.id.buttonConfirm));
			String asked = text(game, R.id.ques);
			option(game, true).performClick();
			if (question == 0)
				assertEquals("Congratulations, you have won 1 euro", text(game, R.id.textViewTemp));
			if (question < 9) {
				// Right after the click the old question is still shown; the next one appears only
				// after the 200 ms idle.
				assertEquals(asked, text(game, R.id.ques));
				idle(200);
				assertEquals("" + (question + 1), text(game, R.id.serialNo));
				// The set number is reread each time, so this holds whichever set the game uses.
				assertEquals(game.questionsMsg[question + 1][Integer.parseInt(text(game, R.id.setNo))], text(game, R.id.ques));
			}
		}
		// After the tenth right answer the win message, the visible confirm button and four
		// disabled options mark the end.
		assertEquals("Congratulations, you have won 1000 euro....Game Over...You have Won the Game",
				text(game, R.id.textViewTemp));
		assertTrue(visible(game, R.id.buttonConfirm));
		for (int id : OPTIONS)
			assertFalse(game.findViewById(id).isEnabled());
	}

	@Test
	public void wrongAnswerEndsQuizAndExitReturnsToMenu() {
		Game game = tap(menu(), R.id.buttonQuiz, Game.class);
		// One right answer first, so the wrong answer is tried on the second question rather than
		// the first.
		option(game, true).performClick();
		idle(200);
		// The right answer's text is captured before the wrong click, since the message must quote
		// it.
		String answer = option(game, true).getText().toString();
		option(game, false).performClick();
		assertEquals("Sorry, wrong answer...correct answer was " + answer, text(game, R.id.textViewTemp));
		for (int id : OPTIONS)
			assertFalse(game.findViewById(id).isEnabled());
		assertTrue(visible(game, R.id.buttonConfirm));
		tap(game, R.id.buttonConfirm, IQTestActivity.class);
	}

	@Test
	public void trickWalksItsStepsToTheAnswer() {
		MainActivity trick = tap(menu(), R.id.buttonTrick, MainActivity.class);
		assertEquals("Choose a number from 1 to 10", text(trick, R.id.textViewShow));
		Play.tap(trick, R.id.buttonN);
		Play.tap(trick, R.id.buttonN);
		assertTrue(text(trick, R.id.textViewShow).startsWith("If the result is a 2 digit number"));
		// Two next taps then one previous tap land back on step two's text, so previous moves back
		// exactly one step.
		Play.tap(trick, R.id.buttonP);
		assertEquals("Multiply your number by 9", text(trick, R.id.textViewShow));
		// Six more next taps from step two reach step eight's text.
		for (int step = 2; step < 8; step++)
			Play.tap(trick, R.id.buttonN);
		assertEquals("Take the last letter of the animal and choose a color that starts with that letter",
				text(trick, R.id.textViewShow));
		// The ninth step shows before the answer screen
		Play.tap(trick, R.id.buttonN);
		assertEquals("I doubt you will find ORANGE KANGROOS in DENMARK", text(trick, R.id.textViewShow));
		LastActivity last = tap(trick, R.id.buttonN, LastActivity.class);
		assertTrue(shows(last, "I doubt you will find ORANGE KANGROOS in DENMARK"));
	}

	@Test
	public void trickPreviousOnFirstStepReturnsToMenu() {
		MainActivity trick = tap(menu(), R.id.buttonTrick, MainActivity.class);
		Play.tap(trick, R.id.buttonN);
		Play.tap(trick, R.id.buttonP);
		assertEquals("Choose a number from 1 to 10", text(trick, R.id.textViewShow));
		// Previous on the first step leaves the trick and returns to the IQ menu.
		tap(trick, R.id.buttonP, IQTestActivity.class);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void squaresLeaveOnlyBoxElevenLit() {
		SquaresMoveActivity squares = tap(menu(), R.id.buttonSquares, SquaresMoveActivity.class);
		// Five next taps finish the moves, after which the next button is disabled.
		for (int i = 0; i < 5; i++)
			Play.tap(squares, R.id.buttonNext);
		assertEquals("AND your Box is now here......", text(squares, R.id.textViewMessage));
		assertFalse(squares.findViewById(R.id.buttonNext).isEnabled());
		int[] boxes = { R.id.imageButton1, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4,
				R.id.imageButton5, R.id.imageButton6, R.id.imageButton7, R.id.imageButton8,
				R.id.imageButton9, R.id.imageButton10, R.id.imageButton11, R.id.imageButton12,
				R.id.imageButton13, R.id.imageButton14, R.id.imageButton15, R.id.imageButton16 };
		for (int i = 0; i < 16; i++) {
			// What a person sees in the middle of the box: grey, or box 11's blue
			View box = squares.findViewById(boxes[i]);
			Bitmap shot = Bitmap.createBitmap(box.getWidth(), box.getHeight(), Bitmap.Config.ARGB_8888);
			box.draw(new Canvas(shot));
			int colour = shot.getPixel(box.getWidth() / 2, box.getHeight() / 2);
			// Box 11 sits at index 10; a pixel counts as blue only when its blue channel exceeds
			// red by more than 50, so a grey of 128, 128, 128 does not.
			assertEquals("box " + (i + 1), i == 10, Color.blue(colour) > Color.red(colour) + 50);
		}
		// Previous after the end returns to the IQ menu.
		tap(squares, R.id.buttonPrevious, IQTestActivity.class);
	}
}
