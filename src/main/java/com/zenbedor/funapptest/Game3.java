/*
 * Memory round of the numbers game: random numbers 0 to 99 are shown on some of nine buttons for a
 * time set by the level, then everything is handed to Answers3. onCreate fills the buttons from
 * nine() and shuffles the button numbers with buttons(). It hides the first part of that order
 * according to the level and stores the level and the order, as a digit string, in hidden
 * TextViews. When the countdown ends, onFinish passes the level, every button's number and the
 * order to Answers3, which hides the same fields and checks the rest.
 */
package com.zenbedor.funapptest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

import java.util.Random;

public class Game3 extends Activity {

		// The countdown to Answers3, cancelled in onDestroy so that a screen left early opens nothing.
		CountDownTimer countDown;

		@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_game3);
	        
	        Intent intent = getIntent();
	        // The level arrives as a decimal string under "start" inside the "bundleStart" bundle,
	        // as Answers3 sends it.
	        Bundle bundle = intent.getBundleExtra("bundleStart");
	        String sLevel = bundle.getString("start");
			int iLevel = Integer.parseInt(sLevel);
			final TextView t = (TextView) findViewById(R.id.level);
			final TextView t2 = (TextView) findViewById(R.id.buttons);
			final TextView timer = (TextView)findViewById(R.id.timer);
			// b[k] is button number k+1, which digit k+1 in the order refers to.
			final Button[] b = {(Button)findViewById(R.id.b1),(Button)findViewById(R.id.b2),(Button)findViewById(R.id.b3),(Button)findViewById(R.id.b4),(Button)findViewById(R.id.b5),(Button)findViewById(R.id.b6),(Button)findViewById(R.id.b7),(Button)findViewById(R.id.b8),(Button)findViewById(R.id.b9)};
			t.setText(sLevel);
			t.setVisibility(View.GONE);
			// All nine buttons get a value, hidden ones included, and all nine values are sent to
			// Answers3.
			int[] iNine = nine();
			for(int i = 0; i < 9; i++)
				b[i].setText("" + iNine[i]);
			int[] iSort = buttons();
			String sSort = "";
			// Each entry is a single digit from 1 to 9, so the string is exactly nine characters,
			// such as "382915647", and Answers3 can split it back into digits with % 10.
			for(int i = 0; i < 9; i++)
			{
				sSort = sSort + iSort[i];
			}
			t2.setText(sSort);
			t2.setVisibility(View.GONE);
			// Hides the first entries of the order: 7 at level 1 or lower, leaving 2 visible, then
			// one fewer every two levels, 1 at levels 12 and 13, and none from 14 up.
			if(iLevel < 2)
			{
				for(int i = 0; i < 7; i++)
				{
					b[iSort[i]-1].setVisibility(View.GONE);
				}
			}
			else if(iLevel > 1 && iLevel < 4)
			{
				for(int i = 0; i < 6; i++)
				{
					b[iSort[i]-1].setVisibility(View.GONE);
				}
			}
			else if(iLevel > 3 && iLevel < 6)
			{
				for(int i = 0; i < 5; i++)
				{
					b[iSort[i]-1].setVisibility(View.GONE);
				}
			}
			else if(iLevel > 5 && iLevel < 8)
			{
				for(int i = 0; i < 4; i++)
				{
					b[iSort[i]-1].setVisibility(View.GONE);
				}
			}
			else if(iLevel > 7 && iLevel < 10)
			{
				for(int i = 0; i < 3; i++)
				{
					b[iSort[i]-1].setVisibility(View.GONE);
				}
			}
			else if(iLevel > 9 && iLevel < 12)
			{
				for(int i = 0; i < 2; i++)
				{
					b[iSort[i]-1].setVisibility(View.GONE);
				}
			}
			else if(iLevel > 11 && iLevel < 14)
			{
				for(int i = 0; i < 1; i++)
				{
					b[iSort[i]-1].setVisibility(View.GONE);
				}
			}
			// Display time by level: up to 3 gives 3 s, 4 and 5 give 5 s, 6 to 9 give 10 s, 10 to
			// 13 give 15 s, and anything higher keeps 20 s.
			long milliseconds = 20000;
			if(iLevel < 4)
				milliseconds = 3000;
			else if(iLevel > 3 && iLevel < 6)
				milliseconds = 5000;
			else if(iLevel > 5 && iLevel < 10)
				milliseconds = 10000;
			else if(iLevel > 9 && iLevel < 14)
				milliseconds = 15000;
			countDown = new CountDownTimer(milliseconds, 1000) {

			     public void onTick(long millisUntilFinished) {
			         // Integer division truncates, so 2999 ms left shows as 2.
			         timer.setText("seconds remaining: " + millisUntilFinished / 1000);
			     }

			     public void onFinish() {
			         timer.setText("done!");
					Intent intent = new Intent(Game3.this,Answers3.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					Bundle bundle = new Bundle();
					// The level comes from the hidden view, since onCreate's local is not
					// reachable in this callback.
					bundle.putString("start", t.getText() + "");
					intent.putExtra("gameInfo", bundle);
					intent.putExtra("n1", "" + b[0].getText());
					intent.putExtra("n2", "" + b[1].getText());
					intent.putExtra("n3", "" + b[2].getText());
					intent.putExtra("n4", "" + b[3].getText());
					intent.putExtra("n5", "" + b[4].getText());
					intent.putExtra("n6", "" + b[5].getText());
					intent.putExtra("n7", "" + b[6].getText());
					intent.putExtra("n8", "" + b[7].getText());
					intent.putExtra("n9", "" + b[8].getText());
					intent.putExtra("hideButtons", t2.getText() + "");
					// The buttons are blanked only after their values are copied into the intent.
					// Doing it earlier would send "N/A", which Answers3's parseInt cannot read.
					for(int i = 0; i < 9; i++)
					{
						b[i].setText("N/A");
					}
					startActivity(intent);           		
			     }
			}.start();
		}
		
	    //fill arrays with possible choices
		private int[] nine() {
			// Each value comes from nextInt(100), so it is from 0 to 99; the initial ones are
			// always overwritten.
			Random randomno = new Random();
			int[] retNine = {1,1,1,1,1,1,1,1,1};
			for(int i = 0; i < 9; i++)
			{
				retNine[i] = randomno.nextInt(100);
			}
			return retNine;
		}
		// random ordering of the button numbers 1..9
		private int[] buttons()
		{
			Random randomno = new Random();
			int[] ret = {1,2,3,4,5,6,7,8,9};
	        // Fisher–Yates shuffle unrolled: each position from 8 down to 1 swaps with a random
	        // index at or below it, and the swap is skipped when the two are the same. The result
	        // holds each of 1 to 9 exactly once, which the hiding and Answers3's digit parsing
	        // rely on.
	        int iOpt = randomno.nextInt(9);
	        int temp;
	        if(iOpt != 8)
	        {
	        	temp = ret[iOpt];
	        	ret[iOpt] = ret[8];
	        	ret[8] = temp;
	        }
	        iOpt = randomno.nextInt(8);
	        if(iOpt != 7)
	        {
	        	temp = ret[iOpt];
	        	ret[iOpt] = ret[7];
	        	ret[7] = temp;
	        }
	        iOpt = randomno.nextInt(7);
	        if(iOpt != 6)
	        {
	        	temp = ret[iOpt];
	        	ret[iOpt] = ret[6];
	        	ret[6] = temp;
	        }
	        iOpt = randomno.nextInt(6);
	        if(iOpt != 5)
	        {
	        	temp = ret[iOpt];
	        	ret[iOpt] = ret[5];
	        	ret[5] = temp;
	        }
	        iOpt = randomno.nextInt(5);
	        if(iOpt != 4)
	        {
	        	temp = ret[iOpt];
	        	ret[iOpt] = ret[4];
	        	ret[4] = temp;
	        }
	        iOpt = randomno.nextInt(4);
	        if(iOpt != 3)
	        {
	        	temp = ret[iOpt];
	        	ret[iOpt] = ret[3];
	        	ret[3] = temp;
	        }
	        iOpt = randomno.nextInt(3);
	        if(iOpt != 2)
	        {
	        	temp = ret[iOpt];
	        	ret[iOpt] = ret[2];
	        	ret[2] = temp;
	        }
	        iOpt = randomno.nextInt(2);
	        if(iOpt != 1)
	        {
	        	temp = ret[iOpt];
	        	ret[iOpt] = ret[1];
	        	ret[1] = temp;
	        }

			return ret;
		}
		
	    @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        // Inflate the menu; this adds items to the action bar if it is present.
	        getMenuInflater().inflate(R.menu.game2, menu);
	        return true;
	    }
		@Override
		protected void onDestroy() {
			super.onDestroy();
			// Cancelling stops onFinish from opening Answers3 after this screen has been left.
			countDown.cancel();
		}
		@Override
		public void onStart() {
		   super.onStart();
		   // activityStart here and activityStop in onStop pair up so EasyTracker can track this
		   // screen while it is visible.
		   EasyTracker.getInstance(this).activityStart(this);
		}
		  @Override
		  public void onStop() {
		    super.onStop();
		    EasyTracker.getInstance(this).activityStop(this);
		  }
		  /**
		   * Sends a timing hit with the given interval in milliseconds, under category "resources"
		   * and name "high scores".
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
