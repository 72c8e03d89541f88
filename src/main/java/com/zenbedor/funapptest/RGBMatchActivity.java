/*
 * Runs a colour-matching round: a random target colour fills one panel while three sliders mix the
 * player's colour in a second panel, and Submit scores how close the mix is. The target's channel
 * values sit as text in three hidden TextViews and the player's values in three visible ones. The
 * submit handler and the slider listeners exchange numbers only by writing and parsing that text.
 * Each submit shows the score in a dialog that closes itself after two seconds, then draws a new
 * target. Analytics tracking starts and stops with the screen's visibility.
 */
package com.zenbedor.funapptest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

import java.util.Random;

public class RGBMatchActivity extends Activity {

	/**
	 * Show the player's current channel values; the slider listeners write them, and both the
	 * listeners and the submit handler parse them back as integers.
	 */
	TextView redText;TextView greenText;TextView blueText;
	/**
	 * Panel painted with the target colour, repainted after every submit.
	 */
	LinearLayout ll1;
	/**
	 * Panel showing the player's mix, repainted on every slider change.
	 */
	LinearLayout ll2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rgbmatch);
		
		final Button back = (Button) findViewById(R.id.button1);
		final Button submit = (Button) findViewById(R.id.button2);
		final TextView tRed = (TextView) findViewById(R.id.textView7);
		final TextView tGreen = (TextView) findViewById(R.id.textView8);
		final TextView tBlue = (TextView) findViewById(R.id.textView9);

		ll1 = (LinearLayout) findViewById(R.id.linearLayout1);
		ll2 = (LinearLayout) findViewById(R.id.linearLayout2);
		// The target numbers stay hidden so the player must match by eye; they are kept so the
		// submit handler can read them back.
		tRed.setVisibility(View.INVISIBLE);
		tGreen.setVisibility(View.INVISIBLE);
		tBlue.setVisibility(View.INVISIBLE);

		Random randomno = new Random();
		
		// nextInt(256) gives 0 to 255 per channel, the full range Color.rgb takes.
		int iRed = randomno.nextInt(256);
		int iGreen = randomno.nextInt(256);
		int iBlue = randomno.nextInt(256);

		tRed.setText(""+iRed);
		tGreen.setText(""+iGreen);
		tBlue.setText(""+iBlue);
		int color = Color.rgb(iRed,iGreen,iBlue);
		ll1.setBackgroundColor(color);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Intent intent = new Intent(RGBMatchActivity.this, ColorGameActivity.class);
        	// CLEAR_TOP finishes any activities above an existing ColorGameActivity in the task
        	// rather than stacking a new copy.
        	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        	startActivity(intent);
			}
			});
		
		SeekBar sb1 = (SeekBar) findViewById(R.id.seekBar1);
		SeekBar sb2 = (SeekBar) findViewById(R.id.seekBar2);
		SeekBar sb3 = (SeekBar) findViewById(R.id.seekBar3);

		redText = (TextView) findViewById(R.id.tvred);
		greenText = (TextView) findViewById(R.id.tvgreen);
		blueText = (TextView) findViewById(R.id.tvblue);

		sb1.setBackgroundColor(Color.RED);
		sb2.setBackgroundColor(Color.GREEN);
		sb3.setBackgroundColor(Color.BLUE);
		
		sb1.setOnSeekBarChangeListener(new redListener());
		sb2.setOnSeekBarChangeListener(new greenListener());
		sb3.setOnSeekBarChangeListener(new blueListener());		
		
		submit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {		
				int red =  Integer.parseInt(""+tRed.getText());
				int green =  Integer.parseInt(""+tGreen.getText());
				int blue = Integer.parseInt(""+tBlue.getText());
				
				int red1 = Integer.parseInt(""+redText.getText());
				int green1 = Integer.parseInt(""+greenText.getText());
				int blue1 = Integer.parseInt(""+blueText.getText());
				
				red1 -= red; green1 -= green; blue1 -= blue;
				red1 = Math.abs(red1);
				green1 = Math.abs(green1);
				blue1 = Math.abs(blue1);
				
				double score1 = red1+green1+blue1;
				// 765 is 3 × 255, the largest possible total distance, so the score runs from 0 to
				// 100. Example: target (200,100,50) and mix (180,120,50) give 20+20+0 = 40,
				// 40/765×100 ≈ 5.23, score 94.77 after rounding.
				double score2 = 100-((score1/765)*100);
				// Round to two decimal places
				double score = (Math.round(score2*100))/100.0;
				
				// The message lists the target channels, not the player's, so the player sees what
				// they should have chosen.
				AlertDialog.Builder adb = new AlertDialog.Builder(RGBMatchActivity.this).setTitle("Score - "+score+" %")
						.setMessage("Red - " + red + "\nGreen - " + green
						+ "\nBlue - " + blue + "\nSCORE - "+score+" %");
				
								final AlertDialog adb1 = adb.create();
				adb1.show();

				// Close the score dialog after two seconds
				new CountDownTimer(2000,1000) {
					// No per-second work; only onFinish matters, firing once 2000 ms after start.
					public void onTick(long millisUntilFinished) {
					}
					
					public void onFinish() {
						// A screen already left has closed the dialog with its window.
						if(!isDestroyed())
							adb1.dismiss();
					}
				}.start();
				
				// The new target is drawn after the dialog text is built, so the dialog still
				// reports the round just scored; the sliders are left where they were.
				Random randomno = new Random();
				int iRed = randomno.nextInt(256);
				int iGreen = randomno.nextInt(256);
				int iBlue = randomno.nextInt(256);

				tRed.setText(""+iRed);
				tGreen.setText(""+iGreen);
				tBlue.setText(""+iBlue);
				int color = Color.rgb(iRed,iGreen,iBlue);
				ll1.setBackgroundColor(color);
				}
				});
		
	}

	/**
	 * Each listener writes its own channel's text, then rebuilds the colour from all three texts,
	 * so the other two views must already hold integer text or parseInt throws
	 * NumberFormatException.
	 */
	private class redListener implements OnSeekBarChangeListener {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			redText.setText(""+progress);
			int red =  Integer.parseInt(""+redText.getText());
			int green =  Integer.parseInt(""+greenText.getText());
			int blue = Integer.parseInt(""+blueText.getText());
			int color = Color.rgb(red, green, blue);
			ll2.setBackgroundColor(color);
			
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
				
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			
		}

	}
	
	

	private class greenListener implements OnSeekBarChangeListener{

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			
			greenText.setText(""+progress);
			int red =  Integer.parseInt(""+redText.getText());
			int green =  Integer.parseInt(""+greenText.getText());
			int blue = Integer.parseInt(""+blueText.getText());
			int color = Color.rgb(red, green, blue);
			ll2.setBackgroundColor(color);
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			
		}

	}
	
	private class blueListener implements OnSeekBarChangeListener{

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			blueText.setText(""+progress);
			int red =  Integer.parseInt(""+redText.getText());
			int green =  Integer.parseInt(""+greenText.getText());
			int blue = Integer.parseInt(""+blueText.getText());
			int color = Color.rgb(red, green, blue);
			ll2.setBackgroundColor(color);
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			
		}

	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.games_options, menu);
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
	 * Sends one timing hit with category "resources", name "high scores", the given interval in
	 * milliseconds and no label.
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
