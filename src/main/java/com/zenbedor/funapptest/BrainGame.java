package com.zenbedor.funapptest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Home screen: one button for each game. Game4 returns here after a wrong press.
 */
public class BrainGame extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brain_game);

		link(this, R.id.buttonIQ, IQTestActivity.class);
		link(this, R.id.buttonColor, ColorGameActivity.class);
		link(this, R.id.buttonNumbers, NumbersGameActivity.class);
		link(this, R.id.buttonMaths, MathsActivity.class);
		link(this, R.id.buttonFaces, MemoryFaces.class);
		link(this, R.id.buttonWindows, MemoryWindow.class);
	}

	/** Makes the button start the given screen; the menu screens use it too. */
	static void link(final Activity from, int buttonId, final Class<? extends Activity> screen) {
		from.findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				from.startActivity(new Intent(from, screen));
			}
		});
	}
}
