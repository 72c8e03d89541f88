/*
 * Checks the player's recall of the numbers Game3 showed, one field per Game3 button. Game3 passes
 * the level in a "gameInfo" bundle, the nine button values as extras "n1" to "n9", and its
 * shuffled button order as a nine-digit "hideButtons" string. onCreate uses that order to hide the
 * same fields Game3 hid. The submit handler rebuilds the order reversed so the still-visible
 * fields come first, compares each with its number and colours it green or red. A full match
 * reopens Game3 one level higher after a second; any miss opens NumbersGameActivity after two
 * seconds.
 */
package com.zenbedor.funapptest;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

/**
 * Holds no fields: all state lives in onCreate locals that the listeners capture, plus the level
 * kept in a hidden TextView.
 */
public class Answers3 extends Activity {

		@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_answers3);
	        
	        //interpret passed in information
	        Intent intent = getIntent();
	        // "start" is the level as a decimal string; if the bundle is absent, getBundleExtra
	        // returns null and this line throws.
	        String sLevel = intent.getBundleExtra("gameInfo").getString("start");
	        String hideButtons = intent.getStringExtra("hideButtons");
			int iLevel = Integer.parseInt(sLevel);
			final TextView t = (TextView) findViewById(R.id.levelAns);
			// e[k] lines up with Game3's button b[k] and with extra "n(k+1)", so a digit d in the
			// order selects e[d-1].
			final EditText[] e = {(EditText)findViewById(R.id.e1),(EditText)findViewById(R.id.e2),(EditText)findViewById(R.id.e3),(EditText)findViewById(R.id.e4),(EditText)findViewById(R.id.e5),(EditText)findViewById(R.id.e6),(EditText)findViewById(R.id.e7),(EditText)findViewById(R.id.e8),(EditText)findViewById(R.id.e9)};
			for(int i = 0; i < 9; i++)
			{
				// Gray marks a field as not yet checked; submit turns each checked field green or
				// red.
				e[i].setBackgroundColor(Color.LTGRAY);
				e[i].requestFocus();
			}
			t.setText(sLevel);
			// The level is kept in this hidden view so the delayed Runnable after submit can read
			// it back.
			t.setVisibility(View.GONE);
			int iHideButtons = 0;
			if(hideButtons != null) iHideButtons = Integer.parseInt(hideButtons);
			// Any nine-digit order fits in an int, since 999999999 is below 2147483647.
			int iSort[] = {1,2,3,4,5,6,7,8,9};
			for(int i = 0; i < 9; i++)
			{
				// Filling from index 8 downward puts the last digit at the end, so the array keeps
				// the string's order: "382915647" becomes {3,8,2,9,1,5,6,4,7}.
				iSort[8-i] = iHideButtons % 10;
				iHideButtons = iHideButtons / 10;
			}
			// Hides the first entries of the order, the same counts Game3 uses: level 1 or lower
			// hides 7, each two levels hide one fewer, and level 14 or more hides none. With the
			// example order, level 1 hides fields 3,8,2,9,1,5,6 and leaves 4 and 7.
			if(iLevel < 2)
			{
				for(int i = 0; i < 7; i++)
				{
					e[iSort[i]-1].setVisibility(View.GONE);
				}
			}
			else if(iLevel > 1 && iLevel < 4)
			{
				for(int i = 0; i < 6; i++)
				{
					e[iSort[i]-1].setVisibility(View.GONE);
				}
			}
			else if(iLevel > 3 && iLevel < 6)
			{
				for(int i = 0; i < 5; i++)
				{
					e[iSort[i]-1].setVisibility(View.GONE);
				}
			}
			else if(iLevel > 5 && iLevel < 8)
			{
				for(int i = 0; i < 4; i++)
				{
					e[iSort[i]-1].setVisibility(View.GONE);
				}
			}
			else if(iLevel > 7 && iLevel < 10)
			{
				for(int i = 0; i < 3; i++)
				{
					e[iSort[i]-1].setVisibility(View.GONE);
				}
			}
			else if(iLevel > 9 && iLevel < 12)
			{
				for(int i = 0; i < 2; i++)
				{
					e[iSort[i]-1].setVisibility(View.GONE);
				}
			}
			else if(iLevel > 11 && iLevel < 14)
			{
				for(int i = 0; i < 1; i++)
				{
					e[iSort[i]-1].setVisibility(View.GONE);
				}
			}
			// Declared final so the click handler can disable the button it belongs to.
			final Button submitButton = (Button)findViewById(R.id.submit);
				submitButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						boolean result = true;
				        // The handler reads the level, numbers and order from the intent again on
				        // each click instead of reusing the onCreate locals.
				        Intent intent = getIntent();
				        Bundle bundle = intent.getBundleExtra("gameInfo");
				        final String sLevel = bundle.getString("start");
				        final String n1 = intent.getStringExtra("n1");
				        final String n2 = intent.getStringExtra("n2");
				        final String n3 = intent.getStringExtra("n3");
				        final String n4 = intent.getStringExtra("n4");
				        final String n5 = intent.getStringExtra("n5");
				        final String n6 = intent.getStringExtra("n6");
				        final String n7 = intent.getStringExtra("n7");
				        final String n8 = intent.getStringExtra("n8");
				        final String n9 = intent.getStringExtra("n9");
				        String hideButtons = intent.getStringExtra("hideButtons");
				        final String[] numbers = new String[9];
						int iHideButtons = 0;
						if(hideButtons != null) iHideButtons = Integer.parseInt(hideButtons);
						// reversed order: the visible fields come first
						int iSort[] = {1,2,3,4,5,6,7,8,9};
						// Taking digits from index 0 starts with the last one, so this array is
						// the order reversed: "382915647" gives {7,4,6,5,1,9,2,8,3}, and the
						// visible fields, which were the tail of the order, now lead.
						for(int i = 0; i < 9; i++)
						{
							iSort[i] = iHideButtons % 10;
							iHideButtons = iHideButtons / 10;
						}
				        numbers[0] = n1;
				        numbers[1] = n2;
				        numbers[2] = n3;
				        numbers[3] = n4;
				        numbers[4] = n5;
				        numbers[5] = n6;
				        numbers[6] = n7;
				        numbers[7] = n8;
				        numbers[8] = n9;
				        // n[k] is the expected value for field e[k]; a missing extra counts as 0.
				        final int[] n = {0,0,0,0,0,0,0,0,0};
				        for(int i = 0; i < 9; i++)
				        {
				        	if(numbers[i] != null)
				        		n[i] = Integer.parseInt(numbers[i].toString());
				        	else
				        		n[i] = 0;
				        }
						int iLevel = Integer.parseInt(sLevel);
						// Each branch checks the first m entries of the reversed order, where m is
						// 9 minus the number hidden: 2 at level 1 or lower, one more for every two
						// levels. Levels 12 and 13 reach the 8-field branch because 10 and 11 are
						// caught first, and level 14 or more checks all 9. With the example order
						// at level 1, it checks e7 and then e4.
						if(iLevel < 2)
						{
							int iInput;
							for(int i = 0; i < 2; i++)
							{
								iInput = 0;
								// An empty field counts as 0, so it matches only an expected value
								// of 0.
								if(e[iSort[i]-1].getText().toString() != null && e[iSort[i]-1].getText().length() > 0)
								{
									iInput = Integer.parseInt(e[iSort[i]-1].getText().toString());
								}
								// A mismatch clears result, but the loop goes on so every visible
								// field is still coloured.
								if(n[iSort[i]-1] != iInput)
								{
									result = false;
									e[iSort[i]-1].setBackgroundColor(Color.RED);
								}
								else
								{
									e[iSort[i]-1].setBackgroundColor(Color.GREEN);
								}
							}
						}
						else if(iLevel > 1 && iLevel < 4)
						{
							int iInput;
							for(int i = 0; i < 3; i++)
							{
								iInput = 0;
								if(e[iSort[i]-1].getText().toString() != null && e[iSort[i]-1].getText().length() > 0)
								{
									iInput = Integer.parseInt(e[iSort[i]-1].getText().toString());
								}
								if(n[iSort[i]-1] != iInput)
								{
									result = false;
									e[iSort[i]-1].setBackgroundColor(Color.RED);
								}
								else
								{
									e[iSort[i]-1].setBackgroundColor(Color.GREEN);
								}
							}
						}
						else if(iLevel > 3 && iLevel < 6)
						{
							int iInput;
							for(int i = 0; i < 4; i++)
							{
								iInput = 0;
								if(e[iSort[i]-1].getText().toString() != null && e[iSort[i]-1].getText().length() > 0)
								{
									iInput = Integer.parseInt(e[iSort[i]-1].getText().toString());
								}
								if(n[iSort[i]-1] != iInput)
								{
									result = false;
									e[iSort[i]-1].setBackgroundColor(Color.RED);
								}
								else
								{
									e[iSort[i]-1].setBackgroundColor(Color.GREEN);
								}
							}
						}
						else if(iLevel > 5 && iLevel < 8)
						{
							int iInput;
							for(int i = 0; i < 5; i++)
							{
								iInput = 0;
								if(e[iSort[i]-1].getText().toString() != null && e[iSort[i]-1].getText().length() > 0)
								{
									iInput = Integer.parseInt(e[iSort[i]-1].getText().toString());
								}
								if(n[iSort[i]-1] != iInput)
								{
									result = false;
									e[iSort[i]-1].setBackgroundColor(Color.RED);
								}
								else
								{
									e[iSort[i]-1].setBackgroundColor(Color.GREEN);
								}
							}
						}
						else if(iLevel > 7 && iLevel < 10)
						{
							int iInput;
							for(int i = 0; i < 6; i++)
							{
								iInput = 0;
								if(e[iSort[i]-1].getText().toString() != null && e[iSort[i]-1].getText().length() > 0)
								{
									iInput = Integer.parseInt(e[iSort[i]-1].getText().toString());
								}
								if(n[iSort[i]-1] != iInput)
								{
									result = false;
									e[iSort[i]-1].setBackgroundColor(Color.RED);
								}
								else
								{
									e[iSort[i]-1].setBackgroundColor(Color.GREEN);
								}
							}
						}
						else if(iLevel > 9 && iLevel < 12)
						{
							int iInput;
							for(int i = 0; i < 7; i++)
							{
								iInput = 0;
								if(e[iSort[i]-1].getText().toString() != null && e[iSort[i]-1].getText().length() > 0)
								{
									iInput = Integer.parseInt(e[iSort[i]-1].getText().toString());
								}
								if(n[iSort[i]-1] != iInput)
								{
									result = false;
									e[iSort[i]-1].setBackgroundColor(Color.RED);
								}
								else
								{
									e[iSort[i]-1].setBackgroundColor(Color.GREEN);
								}
							}
						}
						else if(iLevel > 10 && iLevel < 14)
						{
							int iInput;
							for(int i = 0; i < 8; i++)
							{
								iInput = 0;
								if(e[iSort[i]-1].getText().toString() != null && e[iSort[i]-1].getText().length() > 0)
								{
									iInput = Integer.parseInt(e[iSort[i]-1].getText().toString());
								}
								if(n[iSort[i]-1] != iInput)
								{
									result = false;
									e[iSort[i]-1].setBackgroundColor(Color.RED);
								}
								else
								{
									e[iSort[i]-1].setBackgroundColor(Color.GREEN);
								}
							}
						}
						else
						{
							int iInput;
							for(int i = 0; i < 9; i++)
							{
								iInput = 0;
								if(e[iSort[i]-1].getText().toString() != null && e[iSort[i]-1].getText().length() > 0)
								{
									iInput = Integer.parseInt(e[iSort[i]-1].getText().toString());
								}
								if(n[iSort[i]-1] != iInput)
								{
									result = false;
									e[iSort[i]-1].setBackgroundColor(Color.RED);
								}
								else
								{
									e[iSort[i]-1].setBackgroundColor(Color.GREEN);
								}
							}
						}
						// Disabling stops a second click from scheduling a second screen change.
						submitButton.setEnabled(false);

						// A Handler made with no arguments uses the current thread's looper, here
						// the UI thread, so the posted Runnables can start activities.
						final Handler handler = new Handler();
						if(result)
						{
						    // The one-second delay leaves the green fields on screen before moving
						    // on.
						    handler.postDelayed(new Runnable() {
						      @Override
						      public void run() {
							        // Reads the level back from the hidden view and adds one, so
							        // "5" becomes "6". It is passed under "start" in
							        // "bundleStart", the keys Game3 reads.
							        String sLevel = "" + t.getText();
									int iLevel = Integer.parseInt(sLevel);
									
									Intent intentPass = new Intent(Answers3.this,Game3.class);
									intentPass.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
									iLevel++;
									sLevel = "" + iLevel;
									Bundle bundlePass = new Bundle();
									bundlePass.putString("start", sLevel);
									intentPass.putExtra("bundleStart", bundlePass);
									startActivity(intentPass);
						      }
						    }, 1000);  

						}
						else
						{
						    // The two-second delay lets the player see which fields turned red.
						    handler.postDelayed(new Runnable() {
						      @Override
						      public void run() {
									Intent intentEnd = new Intent(Answers3.this,NumbersGameActivity.class);
									startActivity(intentEnd); 
						      }
						    }, 2000);  
						}   
					} // end submit button click
			}); // end submit button set onclicklistener
		} // end onCreate
		
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
	        // Inflate the menu; this adds items to the action bar if it is present.
	        getMenuInflater().inflate(R.menu.answers3, menu);
	        return true;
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
