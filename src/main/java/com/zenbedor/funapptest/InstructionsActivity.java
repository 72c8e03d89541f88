/*
 * Only inflates its instructions layout; no handlers are wired and no state is kept, so everything
 * it shows comes from the layout.
 */
package com.zenbedor.funapptest;

import android.app.Activity;
import android.os.Bundle;

/**
 * How to play MemoryWindow.
 */
public class InstructionsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_instructions);
	}
}
