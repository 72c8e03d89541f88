/*
 * Colour-mix guessing game: a random background colour is shown, and the player guesses each
 * channel's share of the channel total in percent. onCreate picks the colour and stores the
 * answers in three invisible TextViews. The submit handler reads the guesses and those answers,
 * shows a score in a dialog that closes itself after three seconds, then writes a new colour's
 * answers into the same views and clears the inputs. Back returns to ColorGameActivity.
 */
package com.zenbedor.funapptest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

import java.util.Random;

public class ColorPercentActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_colorpercent);
		
		final TextView tRed = (TextView)findViewById(R.id.textView4);
		final TextView tGreen = (TextView)findViewById(R.id.textView5);
		final TextView tBlue = (TextView)findViewById(R.id.textView6);
		final EditText eRed = (EditText)findViewById(R.id.editText1);
		final EditText eGreen = (EditText)findViewById(R.id.editText2);
		final EditText eBlue = (EditText)findViewById(R.id.editText3);
		Button submit = (Button)findViewById(R.id.button1);
		Button back = (Button)findViewById(R.id.button3);
		final LinearLayout ll = (LinearLayout)findViewById(R.id.linearLayout1);
		
		// The answer views stay hidden; they only carry the current round's percentages to the
		// submit handler.
		tRed.setVisibility(View.INVISIBLE);
		tGreen.setVisibility(View.INVISIBLE);
		tBlue.setVisibility(View.INVISIBLE);

		Random randomno = new Random();
        int iRed = randomno.nextInt(256);
        int iGreen = randomno.nextInt(256);
        int iBlue = randomno.nextInt(256);
        // Using a double makes the divisions fractional. Casting to int truncates, so the shares
        // can sum below 100: (100,100,100) gives 33 each, 99 in total.
        double iTotal = iRed + iGreen + iBlue;
        int iRedPercent = (int) ((iRed / iTotal) * 100.00);
        int iGreenPercent = (int) ((iGreen / iTotal) * 100.00);
        int iBluePercent = (int) ((iBlue / iTotal) * 100.00);
        tRed.setText(iRedPercent +"");
        tGreen.setText(iGreenPercent +"");
        tBlue.setText(iBluePercent + "");
        // For black, each division is 0/0.0, which is NaN and casts to 0, so all three answers are
        // set to 33 instead.
        if(iTotal==0){
            tRed.setText("33");
            tGreen.setText("33");
            tBlue.setText("33");
        }
        int color = Color.rgb(iRed, iGreen, iBlue);
        ll.setBackgroundColor(color);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With FLAG_ACTIVITY_CLEAR_TOP, if ColorGameActivity is already in the task, the
				// activities above it are closed.
				Intent intent = new Intent(ColorPercentActivity.this,ColorGameActivity.class); 
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				
			}
		});
		submit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An empty guess field counts as 0.
				int iFirstRed = 0, iFirstGreen = 0, iFirstBlue = 0;
				if(eRed.getText() != null)
					if(!"".equals("" + eRed.getText()))
						iFirstRed = Integer.parseInt("" + eRed.getText());
				if(eGreen.getText() != null)
					if(!"".equals("" + eGreen.getText()))
						iFirstGreen = Integer.parseInt("" + eGreen.getText());
				if(eBlue.getText() != null)
					if(!"".equals("" + eBlue.getText()))
						iFirstBlue = Integer.parseInt("" + eBlue.getText());
				// The answers must be read here, before the code below overwrites these views for
				// the next round.
				int iSecondRed = Integer.parseInt("" + tRed.getText());
				int iSecondGreen = Integer.parseInt("" + tGreen.getText());
				int iSecondBlue = Integer.parseInt("" + tBlue.getText());
				int checkTotal = iFirstRed + iFirstGreen + iFirstBlue;
				
				int dRed = Math.abs(iFirstRed - iSecondRed);
				int dGreen = Math.abs(iFirstGreen - iSecondGreen);
				int dBlue = Math.abs(iFirstBlue - iSecondBlue);
				double sub = dRed + dGreen + dBlue;
				// Each point of total absolute error costs half a point: guesses 40,30,30 against
				// 33,33,33 miss by 7+3+3=13, giving 93.5.
				double iScore = 100 - (sub / 2);
				if(checkTotal < 90)
					iScore = 10.00;
				AlertDialog.Builder dialog = new AlertDialog.Builder(ColorPercentActivity.this).setTitle("Score - " + iScore + " %").setMessage("Red - " + iSecondRed + "\nGreen - " + iSecondGreen + "\nBlue - " + iSecondBlue + "\nSCORE - " + iScore + " %");
		        final AlertDialog alert = dialog.create();
		        alert.show();
                // The timer is used only for its onFinish, three seconds later; the ticks do
                // nothing.
                new CountDownTimer(3000, 1000) {

					@Override
					public void onTick(long millisUntilFinished) {
						
					}

					@Override
					public void onFinish() {
				        // A screen already left has closed the dialog with its window.
				        if(!isDestroyed())
				        	alert.dismiss();
					}
				}.start();

				
				// Starts the next round the same way onCreate did, including the all-zero
				// override.
				Random randomno = new Random();
		        int iRed = randomno.nextInt(256);
		        int iGreen = randomno.nextInt(256);
		        int iBlue = randomno.nextInt(256);
		        double iTotal = iRed + iGreen + iBlue;
		        int iRedPercent = (int) ((iRed / iTotal) * 100.00);
		        int iGreenPercent = (int) ((iGreen / iTotal) * 100.00);
		        int iBluePercent = (int) ((iBlue / iTotal) * 100.00);
		        tRed.setText(iRedPercent +"");
		        tGreen.setText(iGreenPercent +"");
		        tBlue.setText(iBluePercent + "");
		        if(iTotal==0){
		            tRed.setText("33");
		            tGreen.setText("33");
		            tBlue.setText("33");
		        }
		        int color = Color.rgb(iRed, iGreen, iBlue);
		        ll.setBackgroundColor(color);
		        eRed.setText("");
		        eGreen.setText("");
		        eBlue.setText("");
		        // The hints show again once the fields are cleared.
		        eRed.setHint("00");
		        eGreen.setHint("00");
		        eBlue.setHint("00");

			}
		});
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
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
	   * Sends a timing hit with the given interval in milliseconds, under category "resources" and
	   * name "high scores".
	   */
	  public void onLoad(long loadTime) {
		Tracker easyTracker = EasyTracker.getInstance(this);

		easyTracker.send(MapBuilder
		        .createTiming("resources",  // Timing category (required)
		                loadTime,       // Timing interval in milliseconds (required)
		                "high scores",  // Timing name
		                null)            // Timing label
		        .build()
		);
	}

}
