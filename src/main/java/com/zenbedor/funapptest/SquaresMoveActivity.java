/*
 * Walks the player through a six-page mental puzzle on sixteen red and blue boxes, with Next and
 * Previous stepping through fixed messages. The shared counter index picks the message shown and
 * is changed by both buttons. Reaching the last page greys out all boxes but one, disables Next
 * and resets index, so the next Previous leaves for IQTestActivity instead of stepping back.
 */
package com.zenbedor.funapptest;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff.Mode;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

public class SquaresMoveActivity extends Activity {

	/**
	 * Position in msg, 0 to 5; reset to 0 on reaching the final page and when leaving the screen.
	 */
	int index = 0;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_squaresmoves);

		final String msg[] = { "Choose one single Blue box and follow 4 simple moves given on Next page in your head",
				"1. Move Left or Right to the Nearest Red box", 
				"2. Move Up or Down to the Nearest Blue box",
				"3. Move Diagonally to the Nearest Red box", 
				"4. Move Down or Right to the Nearest Blue box",
				"AND your Box is now here......" };

		final Button next = (Button) findViewById(R.id.buttonNext);
		final Button prev = (Button) findViewById(R.id.buttonPrevious);
		final TextView tMsg = (TextView) findViewById(R.id.textViewMessage);
		tMsg.setText(""+msg[index]);
		
		// The boxes in id order; the colour filters and the final highlight address them by array
		// position.
		final Button ib[] = { (Button) findViewById(R.id.imageButton1),
				(Button) findViewById(R.id.imageButton2),
				(Button) findViewById(R.id.imageButton3),
				(Button) findViewById(R.id.imageButton4),
				(Button) findViewById(R.id.imageButton5),
				(Button) findViewById(R.id.imageButton6),
				(Button) findViewById(R.id.imageButton7),
				(Button) findViewById(R.id.imageButton8),
				(Button) findViewById(R.id.imageButton9),
				(Button) findViewById(R.id.imageButton10),
				(Button) findViewById(R.id.imageButton11),
				(Button) findViewById(R.id.imageButton12),
				(Button) findViewById(R.id.imageButton13),
				(Button) findViewById(R.id.imageButton14),
				(Button) findViewById(R.id.imageButton15),
				(Button) findViewById(R.id.imageButton16), };
		// MULTIPLY tints each background drawable; positions 0, 5, 6, 7, 9, 13, 14 and 15 get red
		// and the rest blue, so box 10, the one left lit at the end, is blue.
		ib[0].getBackground().setColorFilter(Color.RED, Mode.MULTIPLY);
		ib[1].getBackground().setColorFilter(Color.BLUE, Mode.MULTIPLY);
		ib[2].getBackground().setColorFilter(Color.BLUE, Mode.MULTIPLY);
		ib[3].getBackground().setColorFilter(Color.BLUE, Mode.MULTIPLY);
		ib[4].getBackground().setColorFilter(Color.BLUE, Mode.MULTIPLY);
		ib[5].getBackground().setColorFilter(Color.RED, Mode.MULTIPLY);
		ib[6].getBackground().setColorFilter(Color.RED, Mode.MULTIPLY);
		ib[7].getBackground().setColorFilter(Color.RED, Mode.MULTIPLY);
		ib[8].getBackground().setColorFilter(Color.BLUE, Mode.MULTIPLY);
		ib[9].getBackground().setColorFilter(Color.RED, Mode.MULTIPLY);
		ib[10].getBackground().setColorFilter(Color.BLUE, Mode.MULTIPLY);
		ib[11].getBackground().setColorFilter(Color.BLUE, Mode.MULTIPLY);
		ib[12].getBackground().setColorFilter(Color.BLUE, Mode.MULTIPLY);
		ib[13].getBackground().setColorFilter(Color.RED, Mode.MULTIPLY);
		ib[14].getBackground().setColorFilter(Color.RED, Mode.MULTIPLY);
		ib[15].getBackground().setColorFilter(Color.RED, Mode.MULTIPLY);
		
		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				++index;
				tMsg.setText(""+msg[index]);
				// msg[5] has already been set above, so the reset runs after the closing message
				// is displayed.
				if (index == 5) {
					index = 0;
					// Grey out every box except the final one
					for (int i = 0; i < 16; i++)
						if(i!=10){
						ib[i].getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
					}
						// With Next disabled, Previous is the only way off the final page; index
						// is now 0, so Previous takes it to -1 and opens IQTestActivity.
						next.setEnabled(false);
				}
			}
		});

		prev.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				--index;
				// Index -1 means Previous was pressed on the first page or right after the final
				// page reset index; both return to IQTestActivity.
				if (index == -1||index == 5) {
					index = 0;
					Intent i = new Intent(SquaresMoveActivity.this,
							IQTestActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
				}else{
					tMsg.setText(""+msg[index]);}
			}
		});
	}

	
	/**
	 * Inflates the main menu resource, not the games menu that RGBMatchActivity uses.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	public void onStart() {
	    super.onStart();	    
	    EasyTracker.getInstance(this).activityStart(this);
	}
	
	@Override
	public void onStop() {
	    super.onStop();
	    EasyTracker.getInstance(this).activityStop(this);
	}
	
	/**
	 * Same timing hit as RGBMatchActivity sends: category "resources", name "high scores", no
	 * label.
	 */
	public void onLoad(long loadTime) {
		  Tracker easyTracker = EasyTracker.getInstance(this);
		  easyTracker.send(MapBuilder
		    .createTiming("resources",  // Timing category
		        loadTime,       // Timing interval in milliseconds
		        "high scores",  // Timing name
		        null)           // Timing label
		    .build()
		  );
		}

}
