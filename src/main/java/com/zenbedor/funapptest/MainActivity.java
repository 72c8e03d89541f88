package com.zenbedor.funapptest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

public class MainActivity extends Activity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Set the Instructions in the messages array
		final String messages[] = {
				"Choose a number from 1 to 10",
				"Multiply your number by 9",
				"If the result is a 2 digit number then add the digits if 1 digit then leave as it is \ne.g. 76 then 7+6=13",
				"Subtract 5 from the result \ne.g. 13 then 13-5=8",
				"Choose a corresponding letter for the result \ne.g. 1 = A, 2 = B etc.",
				"Choose a country starting with that letter e.g. A for Australia",
				"Take the last letter of the country and choose an animal whose name starts with that letter",
				"Take the last letter of the animal and choose a color that starts with that letter",
				"I doubt you will find ORANGE KANGROOS in DENMARK"};
		
		// Find the NEXT and PREVIOUS BUTTON
		Button next = 	(Button) findViewById(R.id.buttonN);
		Button prev = 	(Button) findViewById(R.id.buttonP);
		
		// Find the TextViews - one is shown on the GUI and other is for the program
		final TextView tSno =  (TextView) findViewById(R.id.textViewHide);
		final TextView tMsg = (TextView) findViewById(R.id.textViewShow);
		
		// Set the default values to the TextViews
		tSno.setText("1");
		// This text must equal messages[0] so that the counter "1" and the displayed step agree.
		tMsg.setText("Choose a number from 1 to 10");
		// The counter view is never shown; it only stores the step for the two listeners.
		tSno.setVisibility(View.GONE);
		
		// Set on Click listener for the NEXT button
		next.setOnClickListener(new View.OnClickListener()
		{	
			@Override
			public void onClick(View v)
			{
				// Check if there are more instructions left to view
				if((Integer.parseInt((String) tSno.getText()))!=messages.length)
				{
					// The message on screen is messages[n-1], so messages[n] is the next one. The
					// counter is read before it is bumped.
					tMsg.setText(messages[Integer.parseInt((String) tSno.getText())]);
					tSno.setText((Integer.parseInt((String) tSno.getText())+1)+"");					
				}
				else
				{
					Intent intent= new Intent(MainActivity.this, LastActivity.class);
					startActivity(intent);
				}
			}
		});
		
		// Set on Click listener for the PREVIOUS button
		prev.setOnClickListener(new View.OnClickListener()
		{	
			@Override
			public void onClick(View v)
			{
				// Check if their are previous instructions to show
				if((Integer.parseInt((String) tSno.getText()))!=1)
				{
					// From step n the previous message is messages[n-2]; e.g. at step 3 this shows
					// messages[1].
					tMsg.setText(messages[(Integer.parseInt((String) tSno.getText()))-2]);
					tSno.setText((Integer.parseInt((String) tSno.getText())-1)+"");
				}
				else
				{
					Intent intent= new Intent(MainActivity.this, IQTestActivity.class);
					// CLEAR_TOP finishes any activities above an existing IQTestActivity in the
					// task rather than stacking a new copy.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			}
		});
		
		
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	/** Called when the activity becomes visible; starts analytics tracking */
	@Override
	public void onStart()
	{	
		super.onStart();
		
		EasyTracker.getInstance(this).activityStart(this);
	}
	
	@Override
	public void onStop()
	{	
		super.onStop();
		
		// Pairs with activityStart in onStart so analytics records when the activity stops being
		// visible.
		EasyTracker.getInstance(this).activityStop(this);
	}
	
	/**
	 * Sends a timing hit with category "resources", name "high scores" and no label, using the
	 * given interval in milliseconds.
	 */
	public void onLoad(long loadTime) 
	{
		Tracker tracker = EasyTracker.getInstance(this);
		tracker.send(MapBuilder.
				createTiming("resources",
						loadTime,
						"high scores",
						null)
				.build());
	}
	
	
}
