package com.zenbedor.funapptest;

import android.app.Activity;
import android.os.Bundle;

/**
 * IQ test menu: the quiz, the number trick and the squares puzzle. Each of them returns here.
 */
public class IQTestActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_iqtest);

		BrainGame.link(this, R.id.buttonQuiz, Game.class);
		BrainGame.link(this, R.id.buttonTrick, MainActivity.class);
		BrainGame.link(this, R.id.buttonSquares, SquaresMoveActivity.class);
	}
}
