/*
 * Plays MathsActivity: the hint dialog's message is split on spaces into a chain of numbers and
 * operators, the chain helper taps them in order, and the verdict is the title of the latest alert
 * dialog. One test writes the four values and the target straight into the activity's fields to
 * check a chain whose running result passes through zero.
 */
package com.zenbedor.funapptest;

import static com.zenbedor.funapptest.Play.home;
import static com.zenbedor.funapptest.Play.tap;
import static com.zenbedor.funapptest.Play.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MathsTest {

	private static final int[] NUMBERS = { R.id.button1, R.id.button2, R.id.button3, R.id.button4 };
	/**
	 * A token's position in OPERATORS picks its button in OPERATOR_BUTTONS, so + is button5, -
	 * button6, X button7 and / button8; both must keep the same order.
	 */
	private static final String OPERATORS = "+-X/";
	private static final int[] OPERATOR_BUTTONS = { R.id.button5, R.id.button6, R.id.button7, R.id.button8 };

	private static MathsActivity open() {
		return tap(home(), R.id.buttonMaths, MathsActivity.class);
	}

	private static String[] hint(MathsActivity game) {
		Play.tap(game, R.id.instructions);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Hint", shadowOf(dialog).getTitle().toString());
		// For a chain such as "3 - 3 X 2 + 5" this gives seven tokens with operators at odd
		// positions, which is why chain[5] below is the last operator.
		return shadowOf(dialog).getMessage().toString().split(" ");
	}

	/** Taps a chain such as "3 - 3 X 2 + 5", each number on a button that still holds it, and returns the verdict. */
	private static String chain(MathsActivity game, String[] chain) {
		for (String token : chain) {
			// A number token such as 12 gives -1; an empty token would give 0 and tap the +
			// button.
			int operator = OPERATORS.indexOf(token);
			if (operator >= 0) {
				Play.tap(game, OPERATOR_BUTTONS[operator]);
				continue;
			}
			// Only an enabled button with the token's text is tapped, and the break stops after
			// one, so two equal values are used one each.
			for (int id : NUMBERS)
				if (game.findViewById(id).isEnabled() && token.equals(text(game, id))) {
					Play.tap(game, id);
					break;
				}
		}
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
	}

	@Test
	public void hintChainReachesTargetAndNextLevel() {
		MathsActivity game = open();
		assertEquals("Level - 1", text(game, R.id.textView3));
		assertEquals("Congratulations", chain(game, hint(game)));
		assertEquals("Level - 2", text(game, R.id.textView3));
	}

	@Test
	public void wrongChainIsSorry() {
		MathsActivity game = open();
		String[] chain = hint(game);
		// A last + or - turned round misses the target by twice the last number
		for (int tries = 0; !chain[5].equals("+") && !chain[5].equals("-"); tries++) {
			assertTrue(tries < 200);
			Play.tap(game, R.id.reset);
			chain = hint(game);
		}
		chain[5] = chain[5].equals("+") ? "-" : "+";
		assertEquals("Sorry", chain(game, chain));
	}

	@Test
	public void chainThroughZeroIsRight() {
		MathsActivity game = open();
		// With these values the taps below compute 3 - 3 = 0, then 0 X 2 = 0, then 0 + 5 = 5,
		// which equals the target.
		game.value1 = 3;
		game.value2 = 3;
		game.value3 = 2;
		game.value4 = 5;
		game.iAnswer = 5;
		Play.tap(game, R.id.button1);
		Play.tap(game, R.id.button6);
		Play.tap(game, R.id.button2);
		// A zero running result shows as 0.0.
		assertEquals("0.0", text(game, R.id.result));
		Play.tap(game, R.id.button7);
		Play.tap(game, R.id.button3);
		assertEquals("0.0", text(game, R.id.result));
		Play.tap(game, R.id.button5);
		Play.tap(game, R.id.button4);
		assertEquals("Congratulations", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void deleteClearsTheChainAndResetKeepsTheLevel() {
		MathsActivity game = open();
		Play.tap(game, R.id.reset);
		assertEquals("Level - 1", text(game, R.id.textView3));
		// After reset the level stays 1 and the result shows 00 until a number is tapped.
		assertEquals("00", text(game, R.id.result));
		String[] chain = hint(game);
		// A partial chain of number, +, number is deleted; afterwards all four numbers are enabled
		// again and the full hint chain still wins.
		Play.tap(game, R.id.button4);
		Play.tap(game, R.id.button5);
		Play.tap(game, R.id.button1);
		Play.tap(game, R.id.delete);
		assertEquals("0.0", text(game, R.id.result));
		for (int id : NUMBERS)
			assertTrue(game.findViewById(id).isEnabled());
		assertEquals("Congratulations", chain(game, chain));
	}

	@Test
	public void howToPlayOpensInstructions() {
		tap(open(), R.id.howToPlay, MathsInstructions.class);
	}
}
