package com.zenbedor.funapptest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Face chooser that MemoryWindow starts for a result. The faces stand in the order of
 * MemoryWindow.generateImagesWindow, so a tap returns that face's index 0..7 as "index".
 */
public class ChooseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose);

		final int[] faces = { R.id.face1, R.id.face2, R.id.face3, R.id.face4,
				R.id.face5, R.id.face6, R.id.face7, R.id.face8 };
		for (int i = 0; i < faces.length; i++) {
			final int index = i;
			findViewById(faces[i]).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					setResult(RESULT_OK, new Intent().putExtra("index", index));
					finish();
				}
			});
		}
	}
}
