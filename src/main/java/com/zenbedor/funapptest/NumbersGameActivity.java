package com.zenbedor.funapptest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Number games menu. Answers3 after a wrong answer and Game4's exit return here.
 */
public class NumbersGameActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_numbersgame);

		Button game3 = (Button) findViewById(R.id.buttonGame3);
		game3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Game3 reads its level as "start" in the "bundleStart" bundle
				Intent intent = new Intent(NumbersGameActivity.this, Game3.class);
				Bundle bundle = new Bundle();
				bundle.putString("start", "1");
				intent.putExtra("bundleStart", bundle);
				startActivity(intent);
			}
		});
		BrainGame.link(this, R.id.buttonGame4, Game4.class);
	}
}
