package com.zenbedor.funapptest;

import android.app.Activity;
import android.os.Bundle;

/**
 * Colour games menu. The back buttons of both games return here.
 */
public class ColorGameActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_colorgame);

		BrainGame.link(this, R.id.buttonRgb, RGBMatchActivity.class);
		BrainGame.link(this, R.id.buttonPercent, ColorPercentActivity.class);
	}
}
