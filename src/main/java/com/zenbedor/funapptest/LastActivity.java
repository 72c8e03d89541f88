package com.zenbedor.funapptest;

import android.app.Activity;
import android.os.Bundle;

/**
 * The number trick's answer, shown after MainActivity's last step.
 */
public class LastActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_last);
	}
}
