/*
 * Runs a number puzzle in which the player taps the four number buttons, each once, with operator
 * taps in between, to reach a shown target. generate picks four numbers from ranges that widen
 * with the level and shuffles a copy of them. It then folds that copy left to right with random
 * operators into the target iAnswer and the hint text sHint. Each number handler folds its value
 * into the running iResult using the operator last stored in iOperation. On the fourth tap it
 * compares iResult with iAnswer, shows a one-second verdict dialog and calls generate for the next
 * level, while delete clears only the current attempt.
 */
package com.zenbedor.funapptest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Round state lives in the fields below and is shared by the click handlers and generate;
 * handlers, Handler runnables and CountDownTimer callbacks all run on the UI thread, so these
 * fields are touched from one thread.
 */
public class MathsActivity extends Activity 
{
	/**
	 * value1 to value4 are the numbers shown on buttons n1 to n4, in that order; numbers holds the
	 * same four in shuffled order for building the answer.
	 */
	int value1 = 0;
	int value2 = 0;
	int value3= 0;
	int value4 = 0;
	int iAnswer = 0;
	/**
	 * A double, so a player's division keeps its fraction: 7 / 2 gives 3.5, which can never equal
	 * the int target, while generate only divides when the result is exact.
	 */
	double iResult = 0;
	/**
	 * Counts numbers tapped this round, from 0 to 4; the fourth tap ends the round.
	 */
	int iNumbersSelected = 0;
	ArrayList<Integer> numbers = new ArrayList<Integer>();
	/**
	 * Last operator tapped: 1 add, 2 subtract, 3 multiply, 4 divide, and 0 before any tap;
	 * generate does not reset it, so it carries into the next round.
	 */
	int iOperation = 0;
	String sHint = "";
	/**
	 * generate increments this before choosing number ranges, so the first call makes it 1.
	 */
	int iLevel = 0;
	TextView level;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maths);

		final Button n1 = (Button) findViewById(R.id.button1);
		final Button n2 = (Button) findViewById(R.id.button2);
		final Button n3 = (Button) findViewById(R.id.button3);
		final Button n4 = (Button) findViewById(R.id.button4);
		final Button add = (Button) findViewById(R.id.button5);
		final Button minus = (Button) findViewById(R.id.button6);
		final Button multiply = (Button) findViewById(R.id.button7);
		final Button divide = (Button) findViewById(R.id.button8);
		final Button delete = (Button) findViewById(R.id.delete);
		final Button hint = (Button) findViewById(R.id.instructions);
		final Button reset = (Button) findViewById(R.id.reset);
		
		final TextView result = (TextView) findViewById(R.id.result);
		final TextView answer = (TextView) findViewById(R.id.answer);
		
		// Created on the UI thread, so posted runnables restore the operator tint on that thread.
		final Handler handler = new Handler();
		
		// Operators start light gray; each operator handler tints its button green briefly and
		// then returns it to this.
		add.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
		minus.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
		multiply.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
		divide.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
		
		// Must be found before generate runs, since generate writes the level label through it.
		level = (TextView) findViewById(R.id.textView3);
		answer.setText("0000");
		generate();
		
		Button buttonInstructions =  (Button) findViewById(R.id.howToPlay);
		buttonInstructions.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Intent intent = new Intent(MathsActivity.this, MathsInstructions.class);
				// With CLEAR_TOP, an instructions screen already in the task is reused and the
				// screens above it are closed, instead of a second copy being stacked.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
		
		n1.setOnClickListener(new View.OnClickListener()
		{	
			@Override
			public void onClick(View v)
			{
				// Disabling keeps a number from being used twice in one round; generate and delete
				// re-enable it.
				n1.setEnabled(false);
				iNumbersSelected++;
				
				// The round's first number starts the chain; every later one is combined with the
				// chosen operator, even when the running result is zero.
				if(iNumbersSelected==1)
				{
					iResult = value1;
				}
				else
				{
					// With iOperation still 0, no case matches and iResult is left unchanged.
					// Example: tap 3, then +, then 4, then X, then 2, and iResult goes 3, 7, 14.
					switch (iOperation)
					{
						case 1:
							iResult = iResult+value1;
							break;
							
						case 2:
							iResult = iResult-value1;
							break;
							
						case 3:
							iResult = iResult*value1;
							break;
							
						case 4:
							iResult = iResult/value1;
							break;
					}
				}
				
				// iResult is a double, so the text shows a decimal, e.g. 14.0.
				result.setText(""+iResult);
				// Check if four values have been selected
				if(iNumbersSelected == 4)
				{
					String title;
					String message;
					// Check if answer matches result
					if(iResult==iAnswer)
					{
						title = "Congratulations";
						message = "Correct Answer";
					}
					else
					{
						title = "Sorry";
						message = "Wrong Answer";
					}
							
							AlertDialog.Builder dialog = new AlertDialog.Builder(MathsActivity.this)
							.setTitle(title)
							.setMessage(message);

					// Generate and show an alert dialog message
					final AlertDialog alert = dialog.create();
					alert.show();

					// Use timer to dismiss dialog after 1 seconds
					new CountDownTimer(1000, 1000) 
					{
		                public void onTick(long millisUntilFinished) {}
		                public void onFinish() 
		                {
		                	// A screen already left has closed the dialog with its window.
		                	if(!isDestroyed())
		                		alert.dismiss();
		                }
		            }.start();
		            
		            // Generate new data for display
					generate();
				}
			}
		});
		
		n2.setOnClickListener(new View.OnClickListener()
		{	
			@Override
			public void onClick(View v)
			{
				// Same steps as n1's handler, using value2.
				n2.setEnabled(false);
				iNumbersSelected++;
				
				if(iNumbersSelected==1)
				{
					iResult = value2;
				}
				else
				{
					switch (iOperation)
					{
						case 1:
							iResult = iResult+value2;
							break;
							
						case 2:
							iResult = iResult-value2;
							break;
							
						case 3:
							iResult = iResult*value2;
							break;
							
						case 4:
							iResult = iResult/value2;
							break;
					}
				}
				
				result.setText(""+iResult);
				// Check if four values have been selected
				if(iNumbersSelected == 4)
				{
					String title;
					String message;
					// Check if answer matches result
					if(iResult==iAnswer)
					{
						title = "Congratulations";
						message = "Correct Answer";
					}
					else
					{
						title = "Sorry";
						message = "Wrong Answer";
					}
							
							AlertDialog.Builder dialog = new AlertDialog.Builder(MathsActivity.this)
							.setTitle(title)
							.setMessage(message);

					// Generate and show an alert dialog message
					final AlertDialog alert = dialog.create();
					alert.show();

					// Use timer to dismiss dialog after 1 seconds
					new CountDownTimer(1000, 1000) 
					{
		                public void onTick(long millisUntilFinished) {}
		                public void onFinish() 
		                {
		                	if(!isDestroyed())
		                		alert.dismiss();
		                }
		            }.start();
		            
		            // Generate new data for display
					generate();
				}
			}
		});
		n3.setOnClickListener(new View.OnClickListener()
		{	
			@Override
			public void onClick(View v)
			{
				// Same steps as n1's handler, using value3.
				n3.setEnabled(false);
				iNumbersSelected++;
				
				if(iNumbersSelected==1)
				{
					iResult = value3;
				}
				else
				{
					switch (iOperation)
					{
						case 1:
							iResult = iResult+value3;
							break;
							
						case 2:
							iResult = iResult-value3;
							break;
							
						case 3:
							iResult = iResult*value3;
							break;
							
						case 4:
							iResult = iResult/value3;
							break;
					}
				}
				
				result.setText(""+iResult);
				// Check if four values have been selected
				if(iNumbersSelected == 4)
				{
					String title;
					String message;
					// Check if answer matches result
					if(iResult==iAnswer)
					{
						title = "Congratulations";
						message = "Correct Answer";
					}
					else
					{
						title = "Sorry";
						message = "Wrong Answer";
					}
							
							AlertDialog.Builder dialog = new AlertDialog.Builder(MathsActivity.this)
							.setTitle(title)
							.setMessage(message);

					// Generate and show an alert dialog message
					final AlertDialog alert = dialog.create();
					alert.show();

					// Use timer to dismiss dialog after 1 seconds
					new CountDownTimer(1000, 1000) 
					{
		                public void onTick(long millisUntilFinished) {}
		                public void onFinish() 
		                {
		                	if(!isDestroyed())
		                		alert.dismiss();
		                }
		            }.start();
		            
		            // Generate new data for display
					generate();
				}
			}
		});
		
		n4.setOnClickListener(new View.OnClickListener()
		{	
			@Override
			public void onClick(View v)
			{
				// Same steps as n1's handler, using value4.
				n4.setEnabled(false);
				iNumbersSelected++;
				
				if(iNumbersSelected==1)
				{
					iResult = value4;
				}
				else
				{
					switch (iOperation)
					{
						case 1:
							iResult = iResult+value4;
							break;
							
						case 2:
							iResult = iResult-value4;
							break;
							
						case 3:
							iResult = iResult*value4;
							break;
							
						case 4:
							iResult = iResult/value4;
							break;
					}
				}
				
				result.setText(""+iResult);
				// Check if four values have been selected
				if(iNumbersSelected == 4)
				{
					String title;
					String message;
					// Check if answer matches result
					if(iResult==iAnswer)
					{
						title = "Congratulations";
						message = "Correct Answer";
					}
					else
					{
						title = "Sorry";
						message = "Wrong Answer";
					}
							
							AlertDialog.Builder dialog = new AlertDialog.Builder(MathsActivity.this)
							.setTitle(title)
							.setMessage(message);

					// Generate and show an alert dialog message
					final AlertDialog alert = dialog.create();
					alert.show();

					// Use timer to dismiss dialog after 1 seconds
					new CountDownTimer(1000, 1000) 
					{
		                public void onTick(long millisUntilFinished) {}
		                public void onFinish() 
		                {
		                	if(!isDestroyed())
		                		alert.dismiss();
		                }
		            }.start();
		            
		            // Generate new data for display
					generate();
				}
			}
		});
		
		hint.setOnClickListener(new View.OnClickListener()
		{	
			@Override
			public void onClick(View v)
			{
				// Show dialog as hint for 5 seconds
				AlertDialog.Builder dialog = new AlertDialog.Builder(MathsActivity.this)
						.setTitle("Hint")
						.setMessage(sHint);

					// Generate and show an alert dialog message
					final AlertDialog alert = dialog.create();
					// The hint lists the numbers in generate's shuffled order, not button order,
					// and is meant to be read strictly left to right.
					alert.show();

					// Use timer to dismiss dialog after 5 seconds
					new CountDownTimer(5000, 1000) 
					{
		                public void onTick(long millisUntilFinished) {}
		                public void onFinish() 
		                {
		                	if(!isDestroyed())
		                		alert.dismiss();
		                }
		            }.start();
		            
			}
		});
		
		add.setOnClickListener(new View.OnClickListener()
		{	
			@Override
			public void onClick(View v)
			{
				// Only iOperation changes here, so tapping another operator before the next number
				// replaces this one; the runnable restores gray after 200 ms.
				add.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
				iOperation=1;
				handler.postDelayed(new Runnable() 
				{
		            public void run() 
		            {
		            	add.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
		            }
		        }, 200L);
			}
		});
		
		
		minus.setOnClickListener(new View.OnClickListener()
		{	
			@Override
			public void onClick(View v)
			{
				// Same flash as add; sets subtraction.
				minus.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
				iOperation=2;
				handler.postDelayed(new Runnable() 
				{
		            public void run() 
		            {
		            	minus.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
		            }
		        }, 200L);
			}
		});
		
		multiply.setOnClickListener(new View.OnClickListener()
		{	
			@Override
			public void onClick(View v)
			{
				// Same flash as add; sets multiplication.
				multiply.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
				iOperation=3;
				handler.postDelayed(new Runnable() 
				{
		            public void run() 
		            {
		            	multiply.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
		            }
		        }, 200L);
			}
		});
		
		
		divide.setOnClickListener(new View.OnClickListener()
		{	
			@Override
			public void onClick(View v)
			{
				// Same flash as add; sets division.
				divide.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
				iOperation=4;
				handler.postDelayed(new Runnable() 
				{
		            public void run() 
		            {
		            	divide.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
		            }
		        }, 200L);
			}
		});
		
		delete.setOnClickListener(new View.OnClickListener()
		{	
			@Override
			public void onClick(View v)
			{
				// Clears the attempt but keeps the numbers, target, level and iOperation; the
				// result then reads 0.0 because iResult is a double.
				iNumbersSelected=0;
				iResult=0;
				n1.setEnabled(true);
				n2.setEnabled(true);
				n3.setEnabled(true);
				n4.setEnabled(true);
				result.setText(""+iResult);
			}
		});
		
		reset.setOnClickListener(new View.OnClickListener()
		{	
			@Override
			public void onClick(View v)
			{
				// Offsets the increment inside generate, so the level number stays the same while
				// new numbers and a new target are drawn; at level 3, reset leaves it at 3.
				iLevel--;
				generate();
			}
		});
		
	}


	/** Starts the next level: picks four numbers, builds the target answer and the hint. */
	private void generate()
	{
		iLevel++;
		level.setText("Level - "+iLevel);
		
		Random randomno = new Random();
		// Clears the selection state so that a new round starts fresh whether it is reached by
		// finishing, by reset, or in the middle of an attempt.
		numbers.clear();
		iNumbersSelected = 0;
		iAnswer = 0;
		iResult = 0;
		
		// Each range is nextInt(n)+1, i.e. 1 to n. Level 1 uses 1–5 for all four; later levels
		// widen the later buttons first, e.g. levels 7 and 8 use 1–5, 1–10, 1–20, 1–20, and from
		// level 15 on the ranges are 1–10, 1–20, 1–100, 1–1000.
		if(iLevel<2)
		{
			value1 = randomno.nextInt(5)+1;
			value2 = randomno.nextInt(5)+1;
			value3 = randomno.nextInt(5)+1;
			value4 = randomno.nextInt(5)+1;
		}
		else
		if(iLevel<3)
		{
			value1 = randomno.nextInt(5)+1;
			value2 = randomno.nextInt(5)+1;
			value3 = randomno.nextInt(10)+1;
			value4 = randomno.nextInt(10)+1;
		}
		else
		if(iLevel<5)
		{
			value1 = randomno.nextInt(5)+1;
			value2 = randomno.nextInt(10)+1;
			value3 = randomno.nextInt(10)+1;
			value4 = randomno.nextInt(10)+1;
		}
		else
			if(iLevel<7)
			{
				value1 = randomno.nextInt(5)+1;
				value2 = randomno.nextInt(10)+1;
				value3 = randomno.nextInt(10)+1;
				value4 = randomno.nextInt(20)+1;
			}
			else
				if(iLevel<9)
				{
					value1 = randomno.nextInt(5)+1;
					value2 = randomno.nextInt(10)+1;
					value3 = randomno.nextInt(20)+1;
					value4 = randomno.nextInt(20)+1;
				}
				else
					if(iLevel<11)
					{
						value1 = randomno.nextInt(5)+1;
						value2 = randomno.nextInt(10)+1;
						value3 = randomno.nextInt(20)+1;
						value4 = randomno.nextInt(50)+1;
					}
					else
						if(iLevel<13)
						{
							value1 = randomno.nextInt(10)+1;
							value2 = randomno.nextInt(20)+1;
							value3 = randomno.nextInt(20)+1;
							value4 = randomno.nextInt(50)+1;
						}
						else
							if(iLevel<15)
							{
								value1 = randomno.nextInt(10)+1;
								value2 = randomno.nextInt(20)+1;
								value3 = randomno.nextInt(50)+1;
								value4 = randomno.nextInt(50)+1;
							}
							else
								if(iLevel<15)
								{
									value1 = randomno.nextInt(10)+1;
									value2 = randomno.nextInt(20)+1;
									value3 = randomno.nextInt(50)+1;
									value4 = randomno.nextInt(100)+1;
								}
								else
								{
									value1 = randomno.nextInt(10)+1;
									value2 = randomno.nextInt(20)+1;
									value3 = randomno.nextInt(100)+1;
									value4 = randomno.nextInt(1000)+1;
								}
		
		
		// Looked up again because the buttons found in onCreate are locals of that method.
		final Button n1 = (Button) findViewById(R.id.button1);
		final Button n2 = (Button) findViewById(R.id.button2);
		final Button n3 = (Button) findViewById(R.id.button3);
		final Button n4 = (Button) findViewById(R.id.button4);
		
		// Re-enables buttons that were disabled during the previous round.
		n1.setEnabled(true);
		n2.setEnabled(true);
		n3.setEnabled(true);
		n4.setEnabled(true);
		
		n1.setText(""+value1);
		n2.setText(""+value2);
		n3.setText(""+value3);
		n4.setText(""+value4);
		
		numbers.add(value1);
		numbers.add(value2);
		numbers.add(value3);
		numbers.add(value4);
		
		// Shuffling makes the order used to build the answer differ from button order, so the
		// player must find it.
		Collections.shuffle(numbers);
		
		sHint = "";
		
		// Folds the shuffled numbers left to right with no precedence. Example: shuffled 3, 4, 2,
		// 5 with draws +, X, divide gives 3, 7, 14; 14 % 5 is 4, not 0, so X is used instead,
		// giving 70 and the hint 3 + 4 X 2 X 5.
		for(int i=0;i<4;i++)
		{
			if(i==0)
			{
				iAnswer = numbers.get(i);
				sHint=sHint+String.valueOf(numbers.get(i));
			}
			else
			{
				// Drawn afresh for each step, independent of any operator the player has tapped;
				// repeats are allowed.
				int operator = randomno.nextInt(4)+1;
				switch (operator)
				{
					case 1:
						iAnswer = iAnswer+numbers.get(i);
						sHint=sHint+" + "+String.valueOf(numbers.get(i));
						break;
						
					case 2:
						iAnswer = iAnswer-numbers.get(i);
						sHint=sHint+" - "+String.valueOf(numbers.get(i));
						break;
						
					case 3:
						iAnswer = iAnswer*numbers.get(i);
						sHint=sHint+" X "+String.valueOf(numbers.get(i));
						break;
						
					case 4:
						// Divide only when it comes out even, otherwise multiply
						if((iAnswer%numbers.get(i))==0)
						{
							iAnswer = iAnswer/numbers.get(i);
							sHint=sHint+" / "+String.valueOf(numbers.get(i));
						}
						else
						{
							iAnswer = iAnswer*numbers.get(i);
							sHint=sHint+" X "+String.valueOf(numbers.get(i));
						}
						break;
				}
			}
		}
		
		TextView result = (TextView) findViewById(R.id.result);
		TextView answer = (TextView) findViewById(R.id.answer);
		
		// The target is displayed so the player knows what to reach.
		answer.setText(""+iAnswer);
		// Result shows this placeholder until the first number tap replaces it.
		result.setText("00");
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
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
		// Ends the analytics activity session that onStart opened; the two calls are paired.
		super.onStop();
		
		EasyTracker.getInstance(this).activityStop(this);
	}
	
	/**
	 * Sends an analytics timing hit with category resources, the given interval in milliseconds,
	 * name high scores and no label.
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
