/*
 * Runs a window-memory game on a grid of sixteen image buttons: each round shows a set of chosen
 * windows as open or, from level 3, with a face, then closes them all and asks the player to
 * recall them. generate draws the windows with nos and the faces with images, draws them on the
 * buttons, and posts a timer that hides them and enables clicks. The window listeners count
 * correct windows down and, once all are found, either start ChooseActivity or schedule the next
 * level. onActivityResult takes the face picked there, and the next window click checks whether
 * that face sat behind it. All steps share the activity's fields and run through one Handler on
 * the main thread.
 */
package com.zenbedor.funapptest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

import java.util.Random;

/**
 * Keeps the whole round in plain instance fields that the listeners, the Handler timers and
 * onActivityResult read and change in turn, so the order in which those callbacks arrive is what
 * drives the game.
 */
public class MemoryWindow extends Activity
{
	/**
	 * Count of valid leading entries in windowNumbers, set by nos; the reveal timer copies it into
	 * iCountdown, and every click search stops at it.
	 */
	int iWindowsNumber = 0;
	/**
	 * Window indexes 0 to 15 chosen for the round, all distinct; the first entries are shown plain
	 * open and the last iImagesNumber of them hold faces. Eight slots cap a round at eight
	 * windows.
	 */
	int[] windowNumbers = { -1,-1,-1,-1,-1,-1,-1,-1 };
	/**
	 * Faces still to be matched. It bounds the live part of windowImages and imageNumbers and
	 * drops by one for each face found. Levels 1 and 2 never call images, so they rely on it
	 * already being 0, as the initializer and Restart leave it.
	 */
	int iImagesNumber = 0;
	/**
	 * Parallel to imageNumbers: slot i holds the window index behind which face imageNumbers[i]
	 * was shown. Found slots are removed by copying the last live slot over them, so live slots
	 * stay packed at the front.
	 */
	int[] windowImages = { -1,-1,-1,-1,-1,-1,-1,-1 };
	/**
	 * Face indexes 0 to 7, distinct within a round, as drawn by images; generateImagesWindow and
	 * the click listeners map each one to a drawable.
	 */
	int[] imageNumbers = { -1,-1,-1,-1,-1,-1,-1,-1 };
	/**
	 * Gates the recall step of every window click. Only the reveal timer sets it true; generate
	 * and a click on a window that was not chosen set it false.
	 */
	boolean bButtonEnabled = false;
	int idx = 0;
	/**
	 * Scratch result of one click's search through windowNumbers; it is reset right after use so
	 * the next click starts from false.
	 */
	boolean bCorrectWindow = false;
	/**
	 * Scratch result of onActivityResult's search for the chosen face among the live slots.
	 */
	boolean bCorrectImage = false;
	/**
	 * Windows still to be found in the recall step; set to iWindowsNumber by the reveal timer and
	 * lowered once per correct window, because each button's tag blocks a second count. Reaching 0
	 * opens the chooser or schedules the next level.
	 */
	int iCountdown = 0;
	/**
	 * Set by onActivityResult when the chosen face is still pending; the next window click
	 * consumes it and checks that window against the face.
	 */
	boolean bImageReady = false;
	/**
	 * Face index returned by ChooseActivity, or -1 when the result carried no index.
	 */
	int iImagePassed = -1;
	/**
	 * Slot in the parallel arrays that holds iImagePassed; each click finds it again before
	 * comparing windows.
	 */
	int iImagePosition = -1;
	/**
	 * Runs every reveal and next-level timer. It is made on the main thread with the activity,
	 * so the timers touch the fields and views on that thread; Restart drops the ones pending.
	 */
	final Handler handler = new Handler();

	/**
	 * Builds the screen, starts the first round and wires the restart, instructions and sixteen
	 * window listeners. tvLevel and ib are final so the anonymous listeners and their timers can
	 * capture them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_memorywindow);
		
		final TextView tvLevel = (TextView)findViewById(R.id.questionNumber);
		// Index k of this array is the view imageButton(k+1); window numbers from nos are indexes
		// into it, and generate, generateImagesWindow and onActivityResult rebuild it in the same
		// order.
		final ImageButton[] ib = { (ImageButton)findViewById(R.id.imageButton1),(ImageButton)findViewById(R.id.imageButton2),
								   (ImageButton)findViewById(R.id.imageButton3),(ImageButton)findViewById(R.id.imageButton4),
								   (ImageButton)findViewById(R.id.imageButton5),(ImageButton)findViewById(R.id.imageButton6),
								   (ImageButton)findViewById(R.id.imageButton7),(ImageButton)findViewById(R.id.imageButton8),
								   (ImageButton)findViewById(R.id.imageButton9),(ImageButton)findViewById(R.id.imageButton10),
								   (ImageButton)findViewById(R.id.imageButton11),(ImageButton)findViewById(R.id.imageButton12),
								   (ImageButton)findViewById(R.id.imageButton13),(ImageButton)findViewById(R.id.imageButton14),
								   (ImageButton)findViewById(R.id.imageButton15),(ImageButton)findViewById(R.id.imageButton16) };
		
		// The level text is the last level started and generate adds one before using it, so a
		// text of 0 starts level 1. Integer.parseInt throws NumberFormatException if the text is
		// not a whole number.
		String sLevel = "" + tvLevel.getText();
		int iLevel = Integer.parseInt(sLevel);
		generate(iLevel);
		
    	Button buttonRestart = (Button)findViewById(R.id.buttonRestart);
    	buttonRestart.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// Pending timers go first; otherwise a reveal or next-level timer posted for the
				// old round could fire after the reset and overwrite the new round's state or
				// start an extra level.
				handler.removeCallbacksAndMessages(null);
				// Every field goes back to its initial value so the new round starts as on first
				// launch; iImagesNumber must be 0 here because levels 1 and 2 do not call images.
				iWindowsNumber = 0;
				for (int i=0; i<8; i++)
				{
				windowNumbers[i] = -1;
				windowImages[i] = -1;
				imageNumbers[i] = -1;
				}
				iImagesNumber = 0;
				bButtonEnabled = false;
				idx = 0;
				bCorrectWindow = false;
				bCorrectImage = false;
				iCountdown = 0;
				bImageReady = false;
				iImagePassed = -1;
				iImagePosition = -1;
				// Passing 0 makes generate start at level 1, whatever the level text currently
				// shows.
				generate(0);
			}
		});
    	
    	Button buttonInstructions = (Button)findViewById(R.id.buttonInstructions);
    	buttonInstructions.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
		        Intent intent = new Intent(MemoryWindow.this,InstructionsActivity.class);
		        // If InstructionsActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP finishes
		        // the activities above it rather than adding a new entry on top.
		        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    	startActivity(intent);
			}
		});
    	
		// Each of the sixteen listeners runs the same two independent steps for its own index,
		// here 0 (imageButton1): first the recall check, then, if a face choice is pending, the
		// face check; both can run on one click.
		ib[0].setOnClickListener(new View.OnClickListener()
    	{
    		public void onClick(View v)
    		{
    			// The tag is "0" only after the reveal timer has run and until this window is
    			// counted, so each correct window counts once. getTag is reached only when
    			// bButtonEnabled is true, which the same timer sets together with the tags; before
    			// that the tags are unset.
    			if (bButtonEnabled && ib[0].getTag().toString().contains("0"))
    			{
    			// Marked before the search, so any later click on this window, right or wrong,
    			// skips this block.
    			ib[0].setTag("1");
    			// Linear search over the round's windows; e.g. with windowNumbers {5,0,9} and
    			// iWindowsNumber 3 it sets bCorrectWindow at i 1.
    			for (int i=0; i<iWindowsNumber; i++)
    				{
    				if (windowNumbers[i] == 0)
    					{
    					bCorrectWindow = true;
    					break;
    					}
    				}
    			if (bCorrectWindow)
    			{
    			bCorrectWindow = false;
    			ib[0].setImageResource(R.drawable.open);
    			// Example: a level 2 round has four windows, so iCountdown falls from 4 to 0 over
    			// four correct clicks and only the fourth takes the branch below.
    			iCountdown--;
    			if (iCountdown == 0)
    				{
    				// Pending faces mean the player must next name one in ChooseActivity; its
    				// result comes back through onActivityResult with request code 1.
    				if (iImagesNumber != 0) 
    					{
    					// start chooser activity
    			        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
    			        startActivityForResult(intent, 1);
    					}
    				else
    					{
    					// No faces in this round, as on levels 1 and 2: after one second generate
    					// reads the level just shown and starts the next one, which first closes
    					// every window.
    					handler.postDelayed(new Runnable()
    					{
    						public void run()
    						{
    						// Read when the timer fires rather than captured now, so it is the
    						// level generate last wrote.
    						String sLevel = "" + tvLevel.getText();
    						int iLevel = Integer.parseInt(sLevel);
    						generate(iLevel);
    						}
    					}, 1000);
    					}
    				}
    			}
    			else 
    			{
    				// A window that was not chosen shows the wrong image and clears
    				// bButtonEnabled, so no later click passes the guard above until a new round's
    				// reveal timer sets it again.
    				ib[0].setImageResource(R.drawable.wrong);
    				bButtonEnabled = false;
    			}
    			}
    			
    			// Runs even when the block above did not, for instance on a window already
    			// counted, so after a face is chosen any window can be picked, open ones included.
    			if (bImageReady)
    			{
    				bImageReady = false;
    				// Faces in a round are distinct, so at most one live slot matches;
    				// onActivityResult sets bImageReady only after finding one, so iImagePosition
    				// lands on a live slot.
    				for (int i=0; i<iImagesNumber; i++)
    				{
    					if (imageNumbers[i] == iImagePassed) iImagePosition = i;
    				}
	    		    // The face counts only if it was shown behind this window; e.g. with
	    		    // imageNumbers {7,3}, windowImages {11,0} and face 3 chosen, slot 1 holds
	    		    // window 0 and matches here, while face 7 would point at window 11.
	    		    if (windowImages[iImagePosition] == 0)
	    			{
	    				// Maps face index 0 to 7 to its drawable, the same table as
	    				// generateImagesWindow; any other value leaves the button unchanged.
	    				switch (iImagePassed)
	    				{
	    				case 0: ib[0].setImageResource(R.drawable.aishpro);
	    				break;
	    				case 1: ib[0].setImageResource(R.drawable.ameeshapro);
	    				break;
	    				case 2: ib[0].setImageResource(R.drawable.stephaniepro);
	    				break;
	    				case 3: ib[0].setImageResource(R.drawable.caterinapro);
	    				break;
	    				case 4: ib[0].setImageResource(R.drawable.kareenapro);
	    				break;
	    				case 5: ib[0].setImageResource(R.drawable.raveenapro);
	    				break;
	    				case 6: ib[0].setImageResource(R.drawable.riyapro);
	    				break;
	    				case 7: ib[0].setImageResource(R.drawable.tiapro);
	    				break;
	    				}
	    			// Swap-remove: the last live slot is copied over the found one and the count
	    			// drops. E.g. imageNumbers {3,6,1}, windowImages {11,4,9}, count 3, match at
	    			// slot 1: the arrays become {3,1,1} and {11,9,9} with count 2.
	    			windowImages[iImagePosition] = windowImages[iImagesNumber-1];
	    			imageNumbers[iImagePosition] = imageNumbers[iImagesNumber-1];
	    			iImagesNumber--;
					// The face stays on the button for one second; then either the chooser opens
					// again for the next face or, once the count reaches 0, generate starts the
					// next level from the level text.
					handler.postDelayed(new Runnable()
					{
						public void run()
						{
						if (iImagesNumber != 0)
							{
					        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
					        startActivityForResult(intent,1);
							}
						else
							{
		    				String sLevel = "" + tvLevel.getText();
		    				int iLevel = Integer.parseInt(sLevel);
		    				generate(iLevel);
							}
						}
					}, 1000);
	    			}
	    			else
	    			{
	    				// A wrong window for the chosen face only shows the wrong image; no timer
	    				// or chooser is started and iImagesNumber is unchanged, so only Restart
	    				// leads to another generate call.
	    				ib[0].setImageResource(R.drawable.wrong);
	    			}
	    		}
    		}
    	});
		// Same two steps as the first listener for index 1, the view imageButton2: it counts when
		// 1 is among the round's windowNumbers and shows a face when the chosen face's slot holds
		// window 1.
		ib[1].setOnClickListener(new View.OnClickListener()
    	{
    		public void onClick(View v)
    		{
    			if (bButtonEnabled && ib[1].getTag().toString().contains("0"))
    			{
    			ib[1].setTag("1");
    			for (int i=0; i<iWindowsNumber; i++)
    				{
    				if (windowNumbers[i] == 1) 
    					{
    					bCorrectWindow = true;
    					break;
    					}
    				}
    			if (bCorrectWindow)
    			{
    			bCorrectWindow = false;
    			ib[1].setImageResource(R.drawable.open);
    			iCountdown--;
    			if (iCountdown == 0)
    				{
    				if (iImagesNumber != 0) 
    					{
    					// start chooser activity
    			        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
    			        startActivityForResult(intent, 1);
    					}
    				else
    					{
    					handler.postDelayed(new Runnable()
    					{
    						public void run()
    						{
    						String sLevel = "" + tvLevel.getText();
    						int iLevel = Integer.parseInt(sLevel);
    						generate(iLevel);
    						}
    					}, 1000);
    					}
    				}
    			}
    			else 
    			{
    				ib[1].setImageResource(R.drawable.wrong);
    				bButtonEnabled = false;
    			}
    			}
    			
    			if (bImageReady)
    			{
    				bImageReady = false;
    				for (int i=0; i<iImagesNumber; i++)
    				{
    					if (imageNumbers[i] == iImagePassed) iImagePosition = i;
    				}
	    		    // E.g. after a level 3 round drew windowNumbers {8,2,14,6,1}, images(1) put
	    		    // the face on windowNumbers[4], so windowImages[0] is 1 and a correct face
	    		    // choice matches on this button.
	    		    if (windowImages[iImagePosition] == 1)
	    			{
	    				switch (iImagePassed)
	    				{
	    				case 0: ib[1].setImageResource(R.drawable.aishpro);
	    				break;
	    				case 1: ib[1].setImageResource(R.drawable.ameeshapro);
	    				break;
	    				case 2: ib[1].setImageResource(R.drawable.stephaniepro);
	    				break;
	    				case 3: ib[1].setImageResource(R.drawable.caterinapro);
	    				break;
	    				case 4: ib[1].setImageResource(R.drawable.kareenapro);
	    				break;
	    				case 5: ib[1].setImageResource(R.drawable.raveenapro);
	    				break;
	    				case 6: ib[1].setImageResource(R.drawable.riyapro);
	    				break;
	    				case 7: ib[1].setImageResource(R.drawable.tiapro);
	    				break;
	    				}
	    			windowImages[iImagePosition] = windowImages[iImagesNumber-1];
	    			imageNumbers[iImagePosition] = imageNumbers[iImagesNumber-1];
	    			iImagesNumber--;
					handler.postDelayed(new Runnable()
					{
						public void run()
						{
						if (iImagesNumber != 0)
							{
					        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
					        startActivityForResult(intent,1);
							}
						else
							{
		    				String sLevel = "" + tvLevel.getText();
		    				int iLevel = Integer.parseInt(sLevel);
		    				generate(iLevel);
							}
						}
					}, 1000);
	    			}
	    			else
	    			{
	    				ib[1].setImageResource(R.drawable.wrong);
	    			}
	    		}
    		}
    	});
		// Version for index 2, imageButton3. Because each listener repeats the logic with its
		// index written in, a change to one must be made in all sixteen.
		ib[2].setOnClickListener(new View.OnClickListener()
    	{
    		public void onClick(View v)
    		{
    			if (bButtonEnabled && ib[2].getTag().toString().contains("0"))
    			{
    			ib[2].setTag("1");
    			for (int i=0; i<iWindowsNumber; i++)
    				{
    				// Only the first iWindowsNumber entries are searched, so a 2 left beyond them
    				// by an earlier, larger round does not count.
    				if (windowNumbers[i] == 2) 
    					{
    					bCorrectWindow = true;
    					break;
    					}
    				}
    			if (bCorrectWindow)
    			{
    			bCorrectWindow = false;
    			ib[2].setImageResource(R.drawable.open);
    			iCountdown--;
    			if (iCountdown == 0)
    				{
    				if (iImagesNumber != 0) 
    					{
    					// start chooser activity
    			        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
    			        startActivityForResult(intent, 1);
    					}
    				else
    					{
    					handler.postDelayed(new Runnable()
    					{
    						public void run()
    						{
    						String sLevel = "" + tvLevel.getText();
    						int iLevel = Integer.parseInt(sLevel);
    						generate(iLevel);
    						}
    					}, 1000);
    					}
    				}
    			}
    			else 
    			{
    				ib[2].setImageResource(R.drawable.wrong);
    				bButtonEnabled = false;
    			}
    			}
    			
    			if (bImageReady)
    			{
    				bImageReady = false;
    				for (int i=0; i<iImagesNumber; i++)
    				{
    					if (imageNumbers[i] == iImagePassed) iImagePosition = i;
    				}
	    		    if (windowImages[iImagePosition] == 2)
	    			{
	    				switch (iImagePassed)
	    				{
	    				case 0: ib[2].setImageResource(R.drawable.aishpro);
	    				break;
	    				case 1: ib[2].setImageResource(R.drawable.ameeshapro);
	    				break;
	    				case 2: ib[2].setImageResource(R.drawable.stephaniepro);
	    				break;
	    				case 3: ib[2].setImageResource(R.drawable.caterinapro);
	    				break;
	    				case 4: ib[2].setImageResource(R.drawable.kareenapro);
	    				break;
	    				case 5: ib[2].setImageResource(R.drawable.raveenapro);
	    				break;
	    				case 6: ib[2].setImageResource(R.drawable.riyapro);
	    				break;
	    				case 7: ib[2].setImageResource(R.drawable.tiapro);
	    				break;
	    				}
	    			windowImages[iImagePosition] = windowImages[iImagesNumber-1];
	    			imageNumbers[iImagePosition] = imageNumbers[iImagesNumber-1];
	    			iImagesNumber--;
					handler.postDelayed(new Runnable()
					{
						public void run()
						{
						if (iImagesNumber != 0)
							{
					        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
					        startActivityForResult(intent,1);
							}
						else
							{
		    				String sLevel = "" + tvLevel.getText();
		    				int iLevel = Integer.parseInt(sLevel);
		    				generate(iLevel);
							}
						}
					}, 1000);
	    			}
	    			else
	    			{
	    				ib[2].setImageResource(R.drawable.wrong);
	    			}
	    		}
    		}
    	});
		// Version for index 3, imageButton4; the recall check, countdown and face check match the
		// first listener.
		ib[3].setOnClickListener(new View.OnClickListener()
    	{
    		public void onClick(View v)
    		{
    			if (bButtonEnabled && ib[3].getTag().toString().contains("0"))
    			{
    			ib[3].setTag("1");
    			for (int i=0; i<iWindowsNumber; i++)
    				{
    				if (windowNumbers[i] == 3) 
    					{
    					bCorrectWindow = true;
    					break;
    					}
    				}
    			if (bCorrectWindow)
    			{
    			bCorrectWindow = false;
    			ib[3].setImageResource(R.drawable.open);
    			iCountdown--;
    			// The countdown is shared by all buttons; e.g. at level 10, with eight windows,
    			// this branch is reached on the eighth distinct correct click, whichever button
    			// takes it.
    			if (iCountdown == 0)
    				{
    				if (iImagesNumber != 0) 
    					{
    					// start chooser activity
    			        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
    			        startActivityForResult(intent, 1);
    					}
    				else
    					{
    					handler.postDelayed(new Runnable()
    					{
    						public void run()
    						{
    						String sLevel = "" + tvLevel.getText();
    						int iLevel = Integer.parseInt(sLevel);
    						generate(iLevel);
    						}
    					}, 1000);
    					}
    				}
    			}
    			else 
    			{
    				ib[3].setImageResource(R.drawable.wrong);
    				bButtonEnabled = false;
    			}
    			}
    			
    			if (bImageReady)
    			{
    				bImageReady = false;
    				for (int i=0; i<iImagesNumber; i++)
    				{
    					if (imageNumbers[i] == iImagePassed) iImagePosition = i;
    				}
	    		    if (windowImages[iImagePosition] == 3)
	    			{
	    				switch (iImagePassed)
	    				{
	    				case 0: ib[3].setImageResource(R.drawable.aishpro);
	    				break;
	    				case 1: ib[3].setImageResource(R.drawable.ameeshapro);
	    				break;
	    				case 2: ib[3].setImageResource(R.drawable.stephaniepro);
	    				break;
	    				case 3: ib[3].setImageResource(R.drawable.caterinapro);
	    				break;
	    				case 4: ib[3].setImageResource(R.drawable.kareenapro);
	    				break;
	    				case 5: ib[3].setImageResource(R.drawable.raveenapro);
	    				break;
	    				case 6: ib[3].setImageResource(R.drawable.riyapro);
	    				break;
	    				case 7: ib[3].setImageResource(R.drawable.tiapro);
	    				break;
	    				}
	    			windowImages[iImagePosition] = windowImages[iImagesNumber-1];
	    			imageNumbers[iImagePosition] = imageNumbers[iImagesNumber-1];
	    			iImagesNumber--;
					handler.postDelayed(new Runnable()
					{
						public void run()
						{
						if (iImagesNumber != 0)
							{
					        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
					        startActivityForResult(intent,1);
							}
						else
							{
		    				String sLevel = "" + tvLevel.getText();
		    				int iLevel = Integer.parseInt(sLevel);
		    				generate(iLevel);
							}
						}
					}, 1000);
	    			}
	    			else
	    			{
	    				ib[3].setImageResource(R.drawable.wrong);
	    			}
	    		}
    		}
    	});
		// Version for index 4, imageButton5.
		ib[4].setOnClickListener(new View.OnClickListener()
    	{
    		public void onClick(View v)
    		{
    			if (bButtonEnabled && ib[4].getTag().toString().contains("0"))
    			{
    			ib[4].setTag("1");
    			for (int i=0; i<iWindowsNumber; i++)
    				{
    				if (windowNumbers[i] == 4) 
    					{
    					bCorrectWindow = true;
    					break;
    					}
    				}
    			if (bCorrectWindow)
    			{
    			bCorrectWindow = false;
    			ib[4].setImageResource(R.drawable.open);
    			iCountdown--;
    			if (iCountdown == 0)
    				{
    				// At level 3 or 4 one face is still pending when the last window is found, so
    				// this branch opens the chooser rather than advancing the level.
    				if (iImagesNumber != 0) 
    					{
    					// start chooser activity
    			        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
    			        startActivityForResult(intent, 1);
    					}
    				else
    					{
    					handler.postDelayed(new Runnable()
    					{
    						public void run()
    						{
    						String sLevel = "" + tvLevel.getText();
    						int iLevel = Integer.parseInt(sLevel);
    						generate(iLevel);
    						}
    					}, 1000);
    					}
    				}
    			}
    			else 
    			{
    				ib[4].setImageResource(R.drawable.wrong);
    				bButtonEnabled = false;
    			}
    			}
    			
    			if (bImageReady)
    			{
    				bImageReady = false;
    				for (int i=0; i<iImagesNumber; i++)
    				{
    					if (imageNumbers[i] == iImagePassed) iImagePosition = i;
    				}
	    		    if (windowImages[iImagePosition] == 4)
	    			{
	    				switch (iImagePassed)
	    				{
	    				case 0: ib[4].setImageResource(R.drawable.aishpro);
	    				break;
	    				case 1: ib[4].setImageResource(R.drawable.ameeshapro);
	    				break;
	    				case 2: ib[4].setImageResource(R.drawable.stephaniepro);
	    				break;
	    				case 3: ib[4].setImageResource(R.drawable.caterinapro);
	    				break;
	    				case 4: ib[4].setImageResource(R.drawable.kareenapro);
	    				break;
	    				case 5: ib[4].setImageResource(R.drawable.raveenapro);
	    				break;
	    				case 6: ib[4].setImageResource(R.drawable.riyapro);
	    				break;
	    				case 7: ib[4].setImageResource(R.drawable.tiapro);
	    				break;
	    				}
	    			windowImages[iImagePosition] = windowImages[iImagesNumber-1];
	    			imageNumbers[iImagePosition] = imageNumbers[iImagesNumber-1];
	    			iImagesNumber--;
					handler.postDelayed(new Runnable()
					{
						public void run()
						{
						if (iImagesNumber != 0)
							{
					        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
					        startActivityForResult(intent,1);
							}
						else
							{
		    				String sLevel = "" + tvLevel.getText();
		    				int iLevel = Integer.parseInt(sLevel);
		    				generate(iLevel);
							}
						}
					}, 1000);
	    			}
	    			else
	    			{
	    				ib[4].setImageResource(R.drawable.wrong);
	    			}
	    		}
    		}
    	});
		// Version for index 5, imageButton6.
		ib[5].setOnClickListener(new View.OnClickListener()
    	{
    		public void onClick(View v)
    		{
    			if (bButtonEnabled && ib[5].getTag().toString().contains("0"))
    			{
    			ib[5].setTag("1");
    			for (int i=0; i<iWindowsNumber; i++)
    				{
    				if (windowNumbers[i] == 5) 
    					{
    					bCorrectWindow = true;
    					break;
    					}
    				}
    			if (bCorrectWindow)
    			{
    			bCorrectWindow = false;
    			ib[5].setImageResource(R.drawable.open);
    			iCountdown--;
    			if (iCountdown == 0)
    				{
    				if (iImagesNumber != 0) 
    					{
    					// start chooser activity
    			        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
    			        startActivityForResult(intent, 1);
    					}
    				else
    					{
    					handler.postDelayed(new Runnable()
    					{
    						public void run()
    						{
    						// The text was set by generate when this round began, so the next
    						// generate call shows that value plus one.
    						String sLevel = "" + tvLevel.getText();
    						int iLevel = Integer.parseInt(sLevel);
    						generate(iLevel);
    						}
    					}, 1000);
    					}
    				}
    			}
    			else 
    			{
    				ib[5].setImageResource(R.drawable.wrong);
    				bButtonEnabled = false;
    			}
    			}
    			
    			if (bImageReady)
    			{
    				bImageReady = false;
    				for (int i=0; i<iImagesNumber; i++)
    				{
    					if (imageNumbers[i] == iImagePassed) iImagePosition = i;
    				}
	    		    if (windowImages[iImagePosition] == 5)
	    			{
	    				switch (iImagePassed)
	    				{
	    				case 0: ib[5].setImageResource(R.drawable.aishpro);
	    				break;
	    				case 1: ib[5].setImageResource(R.drawable.ameeshapro);
	    				break;
	    				case 2: ib[5].setImageResource(R.drawable.stephaniepro);
	    				break;
	    				case 3: ib[5].setImageResource(R.drawable.caterinapro);
	    				break;
	    				case 4: ib[5].setImageResource(R.drawable.kareenapro);
	    				break;
	    				case 5: ib[5].setImageResource(R.drawable.raveenapro);
	    				break;
	    				case 6: ib[5].setImageResource(R.drawable.riyapro);
	    				break;
	    				case 7: ib[5].setImageResource(R.drawable.tiapro);
	    				break;
	    				}
	    			windowImages[iImagePosition] = windowImages[iImagesNumber-1];
	    			imageNumbers[iImagePosition] = imageNumbers[iImagesNumber-1];
	    			iImagesNumber--;
					handler.postDelayed(new Runnable()
					{
						public void run()
						{
						if (iImagesNumber != 0)
							{
					        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
					        startActivityForResult(intent,1);
							}
						else
							{
		    				String sLevel = "" + tvLevel.getText();
		    				int iLevel = Integer.parseInt(sLevel);
		    				generate(iLevel);
							}
						}
					}, 1000);
	    			}
	    			else
	    			{
	    				ib[5].setImageResource(R.drawable.wrong);
	    			}
	    		}
    		}
    	});
		// Version for index 6, imageButton7.
		ib[6].setOnClickListener(new View.OnClickListener()
    	{
    		public void onClick(View v)
    		{
    			if (bButtonEnabled && ib[6].getTag().toString().contains("0"))
    			{
    			ib[6].setTag("1");
    			for (int i=0; i<iWindowsNumber; i++)
    				{
    				if (windowNumbers[i] == 6) 
    					{
    					bCorrectWindow = true;
    					break;
    					}
    				}
    			if (bCorrectWindow)
    			{
    			bCorrectWindow = false;
    			ib[6].setImageResource(R.drawable.open);
    			iCountdown--;
    			if (iCountdown == 0)
    				{
    				if (iImagesNumber != 0) 
    					{
    					// start chooser activity
    			        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
    			        startActivityForResult(intent, 1);
    					}
    				else
    					{
    					handler.postDelayed(new Runnable()
    					{
    						public void run()
    						{
    						String sLevel = "" + tvLevel.getText();
    						int iLevel = Integer.parseInt(sLevel);
    						generate(iLevel);
    						}
    					}, 1000);
    					}
    				}
    			}
    			else 
    			{
    				ib[6].setImageResource(R.drawable.wrong);
    				bButtonEnabled = false;
    			}
    			}
    			
    			if (bImageReady)
    			{
    				bImageReady = false;
    				for (int i=0; i<iImagesNumber; i++)
    				{
    					// If no slot matched, iImagePosition would keep its previous value, but
    					// bImageReady is set only after a match, so a fresh position is found
    					// here.
    					if (imageNumbers[i] == iImagePassed) iImagePosition = i;
    				}
	    		    if (windowImages[iImagePosition] == 6)
	    			{
	    				switch (iImagePassed)
	    				{
	    				case 0: ib[6].setImageResource(R.drawable.aishpro);
	    				break;
	    				case 1: ib[6].setImageResource(R.drawable.ameeshapro);
	    				break;
	    				case 2: ib[6].setImageResource(R.drawable.stephaniepro);
	    				break;
	    				case 3: ib[6].setImageResource(R.drawable.caterinapro);
	    				break;
	    				case 4: ib[6].setImageResource(R.drawable.kareenapro);
	    				break;
	    				case 5: ib[6].setImageResource(R.drawable.raveenapro);
	    				break;
	    				case 6: ib[6].setImageResource(R.drawable.riyapro);
	    				break;
	    				case 7: ib[6].setImageResource(R.drawable.tiapro);
	    				break;
	    				}
	    			windowImages[iImagePosition] = windowImages[iImagesNumber-1];
	    			imageNumbers[iImagePosition] = imageNumbers[iImagesNumber-1];
	    			iImagesNumber--;
					handler.postDelayed(new Runnable()
					{
						public void run()
						{
						if (iImagesNumber != 0)
							{
					        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
					        startActivityForResult(intent,1);
							}
						else
							{
		    				String sLevel = "" + tvLevel.getText();
		    				int iLevel = Integer.parseInt(sLevel);
		    				generate(iLevel);
							}
						}
					}, 1000);
	    			}
	    			else
	    			{
	    				ib[6].setImageResource(R.drawable.wrong);
	    			}
	    		}
    		}
    	});
		// Version for index 7, imageButton8.
		ib[7].setOnClickListener(new View.OnClickListener()
    	{
    		public void onClick(View v)
    		{
    			if (bButtonEnabled && ib[7].getTag().toString().contains("0"))
    			{
    			ib[7].setTag("1");
    			for (int i=0; i<iWindowsNumber; i++)
    				{
    				if (windowNumbers[i] == 7) 
    					{
    					bCorrectWindow = true;
    					break;
    					}
    				}
    			if (bCorrectWindow)
    			{
    			bCorrectWindow = false;
    			ib[7].setImageResource(R.drawable.open);
    			iCountdown--;
    			if (iCountdown == 0)
    				{
    				if (iImagesNumber != 0) 
    					{
    					// start chooser activity
    			        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
    			        startActivityForResult(intent, 1);
    					}
    				else
    					{
    					handler.postDelayed(new Runnable()
    					{
    						public void run()
    						{
    						String sLevel = "" + tvLevel.getText();
    						int iLevel = Integer.parseInt(sLevel);
    						generate(iLevel);
    						}
    					}, 1000);
    					}
    				}
    			}
    			else 
    			{
    				ib[7].setImageResource(R.drawable.wrong);
    				bButtonEnabled = false;
    			}
    			}
    			
    			if (bImageReady)
    			{
    				bImageReady = false;
    				for (int i=0; i<iImagesNumber; i++)
    				{
    					if (imageNumbers[i] == iImagePassed) iImagePosition = i;
    				}
	    		    if (windowImages[iImagePosition] == 7)
	    			{
	    				switch (iImagePassed)
	    				{
	    				case 0: ib[7].setImageResource(R.drawable.aishpro);
	    				break;
	    				case 1: ib[7].setImageResource(R.drawable.ameeshapro);
	    				break;
	    				case 2: ib[7].setImageResource(R.drawable.stephaniepro);
	    				break;
	    				case 3: ib[7].setImageResource(R.drawable.caterinapro);
	    				break;
	    				case 4: ib[7].setImageResource(R.drawable.kareenapro);
	    				break;
	    				case 5: ib[7].setImageResource(R.drawable.raveenapro);
	    				break;
	    				case 6: ib[7].setImageResource(R.drawable.riyapro);
	    				break;
	    				case 7: ib[7].setImageResource(R.drawable.tiapro);
	    				break;
	    				}
	    			// With one face left, iImagesNumber-1 equals iImagePosition, so the copy
	    			// writes the slot onto itself and the count becomes 0, which sends the timer
	    			// below to generate.
	    			windowImages[iImagePosition] = windowImages[iImagesNumber-1];
	    			imageNumbers[iImagePosition] = imageNumbers[iImagesNumber-1];
	    			iImagesNumber--;
					handler.postDelayed(new Runnable()
					{
						public void run()
						{
						if (iImagesNumber != 0)
							{
					        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
					        startActivityForResult(intent,1);
							}
						else
							{
		    				String sLevel = "" + tvLevel.getText();
		    				int iLevel = Integer.parseInt(sLevel);
		    				generate(iLevel);
							}
						}
					}, 1000);
	    			}
	    			else
	    			{
	    				ib[7].setImageResource(R.drawable.wrong);
	    			}
	    		}
    		}
    	});
		// Version for index 8, imageButton9.
		ib[8].setOnClickListener(new View.OnClickListener()
    	{
    		public void onClick(View v)
    		{
    			if (bButtonEnabled && ib[8].getTag().toString().contains("0"))
    			{
    			ib[8].setTag("1");
    			for (int i=0; i<iWindowsNumber; i++)
    				{
    				// Window indexes run 0 to 15, so each button compares against its own array
    				// index; here 8 means the view imageButton9.
    				if (windowNumbers[i] == 8) 
    					{
    					bCorrectWindow = true;
    					break;
    					}
    				}
    			if (bCorrectWindow)
    			{
    			bCorrectWindow = false;
    			ib[8].setImageResource(R.drawable.open);
    			iCountdown--;
    			if (iCountdown == 0)
    				{
    				if (iImagesNumber != 0) 
    					{
    					// start chooser activity
    			        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
    			        startActivityForResult(intent, 1);
    					}
    				else
    					{
    					handler.postDelayed(new Runnable()
    					{
    						public void run()
    						{
    						String sLevel = "" + tvLevel.getText();
    						int iLevel = Integer.parseInt(sLevel);
    						generate(iLevel);
    						}
    					}, 1000);
    					}
    				}
    			}
    			else 
    			{
    				ib[8].setImageResource(R.drawable.wrong);
    				bButtonEnabled = false;
    			}
    			}
    			
    			if (bImageReady)
    			{
    				bImageReady = false;
    				for (int i=0; i<iImagesNumber; i++)
    				{
    					if (imageNumbers[i] == iImagePassed) iImagePosition = i;
    				}
	    		    if (windowImages[iImagePosition] == 8)
	    			{
	    				switch (iImagePassed)
	    				{
	    				case 0: ib[8].setImageResource(R.drawable.aishpro);
	    				break;
	    				case 1: ib[8].setImageResource(R.drawable.ameeshapro);
	    				break;
	    				case 2: ib[8].setImageResource(R.drawable.stephaniepro);
	    				break;
	    				case 3: ib[8].setImageResource(R.drawable.caterinapro);
	    				break;
	    				case 4: ib[8].setImageResource(R.drawable.kareenapro);
	    				break;
	    				case 5: ib[8].setImageResource(R.drawable.raveenapro);
	    				break;
	    				case 6: ib[8].setImageResource(R.drawable.riyapro);
	    				break;
	    				case 7: ib[8].setImageResource(R.drawable.tiapro);
	    				break;
	    				}
	    			windowImages[iImagePosition] = windowImages[iImagesNumber-1];
	    			imageNumbers[iImagePosition] = imageNumbers[iImagesNumber-1];
	    			iImagesNumber--;
					handler.postDelayed(new Runnable()
					{
						public void run()
						{
						if (iImagesNumber != 0)
							{
					        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
					        startActivityForResult(intent,1);
							}
						else
							{
		    				String sLevel = "" + tvLevel.getText();
		    				int iLevel = Integer.parseInt(sLevel);
		    				generate(iLevel);
							}
						}
					}, 1000);
	    			}
	    			else
	    			{
	    				ib[8].setImageResource(R.drawable.wrong);
	    			}
	    		}
    		}
    	});
		// Version for index 9, imageButton10.
		ib[9].setOnClickListener(new View.OnClickListener()
    	{
    		public void onClick(View v)
    		{
    			if (bButtonEnabled && ib[9].getTag().toString().contains("0"))
    			{
    			ib[9].setTag("1");
    			for (int i=0; i<iWindowsNumber; i++)
    				{
    				if (windowNumbers[i] == 9) 
    					{
    					bCorrectWindow = true;
    					break;
    					}
    				}
    			if (bCorrectWindow)
    			{
    			bCorrectWindow = false;
    			ib[9].setImageResource(R.drawable.open);
    			iCountdown--;
    			if (iCountdown == 0)
    				{
    				if (iImagesNumber != 0) 
    					{
    					// start chooser activity
    			        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
    			        startActivityForResult(intent, 1);
    					}
    				else
    					{
    					handler.postDelayed(new Runnable()
    					{
    						public void run()
    						{
    						String sLevel = "" + tvLevel.getText();
    						int iLevel = Integer.parseInt(sLevel);
    						generate(iLevel);
    						}
    					}, 1000);
    					}
    				}
    			}
    			else 
    			{
    				ib[9].setImageResource(R.drawable.wrong);
    				bButtonEnabled = false;
    			}
    			}
    			
    			if (bImageReady)
    			{
    				bImageReady = false;
    				for (int i=0; i<iImagesNumber; i++)
    				{
    					if (imageNumbers[i] == iImagePassed) iImagePosition = i;
    				}
	    		    // Compares the chosen face's window, not the face itself: with windowImages
	    		    // {9,3} and face in slot 0, only this button shows it.
	    		    if (windowImages[iImagePosition] == 9)
	    			{
	    				switch (iImagePassed)
	    				{
	    				case 0: ib[9].setImageResource(R.drawable.aishpro);
	    				break;
	    				case 1: ib[9].setImageResource(R.drawable.ameeshapro);
	    				break;
	    				case 2: ib[9].setImageResource(R.drawable.stephaniepro);
	    				break;
	    				case 3: ib[9].setImageResource(R.drawable.caterinapro);
	    				break;
	    				case 4: ib[9].setImageResource(R.drawable.kareenapro);
	    				break;
	    				case 5: ib[9].setImageResource(R.drawable.raveenapro);
	    				break;
	    				case 6: ib[9].setImageResource(R.drawable.riyapro);
	    				break;
	    				case 7: ib[9].setImageResource(R.drawable.tiapro);
	    				break;
	    				}
	    			windowImages[iImagePosition] = windowImages[iImagesNumber-1];
	    			imageNumbers[iImagePosition] = imageNumbers[iImagesNumber-1];
	    			iImagesNumber--;
					handler.postDelayed(new Runnable()
					{
						public void run()
						{
						if (iImagesNumber != 0)
							{
					        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
					        startActivityForResult(intent,1);
							}
						else
							{
		    				String sLevel = "" + tvLevel.getText();
		    				int iLevel = Integer.parseInt(sLevel);
		    				generate(iLevel);
							}
						}
					}, 1000);
	    			}
	    			else
	    			{
	    				ib[9].setImageResource(R.drawable.wrong);
	    			}
	    		}
    		}
    	});
		// Version for index 10, imageButton11.
		ib[10].setOnClickListener(new View.OnClickListener()
    	{
    		public void onClick(View v)
    		{
    			if (bButtonEnabled && ib[10].getTag().toString().contains("0"))
    			{
    			ib[10].setTag("1");
    			for (int i=0; i<iWindowsNumber; i++)
    				{
    				if (windowNumbers[i] == 10) 
    					{
    					bCorrectWindow = true;
    					break;
    					}
    				}
    			if (bCorrectWindow)
    			{
    			bCorrectWindow = false;
    			// The open image replaces the closed one so counted windows stay visibly marked
    			// for the rest of the round.
    			ib[10].setImageResource(R.drawable.open);
    			iCountdown--;
    			if (iCountdown == 0)
    				{
    				if (iImagesNumber != 0) 
    					{
    					// start chooser activity
    			        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
    			        startActivityForResult(intent, 1);
    					}
    				else
    					{
    					handler.postDelayed(new Runnable()
    					{
    						public void run()
    						{
    						String sLevel = "" + tvLevel.getText();
    						int iLevel = Integer.parseInt(sLevel);
    						generate(iLevel);
    						}
    					}, 1000);
    					}
    				}
    			}
    			else 
    			{
    				ib[10].setImageResource(R.drawable.wrong);
    				bButtonEnabled = false;
    			}
    			}
    			
    			if (bImageReady)
    			{
    				bImageReady = false;
    				for (int i=0; i<iImagesNumber; i++)
    				{
    					if (imageNumbers[i] == iImagePassed) iImagePosition = i;
    				}
	    		    if (windowImages[iImagePosition] == 10)
	    			{
	    				switch (iImagePassed)
	    				{
	    				case 0: ib[10].setImageResource(R.drawable.aishpro);
	    				break;
	    				case 1: ib[10].setImageResource(R.drawable.ameeshapro);
	    				break;
	    				case 2: ib[10].setImageResource(R.drawable.stephaniepro);
	    				break;
	    				case 3: ib[10].setImageResource(R.drawable.caterinapro);
	    				break;
	    				case 4: ib[10].setImageResource(R.drawable.kareenapro);
	    				break;
	    				case 5: ib[10].setImageResource(R.drawable.raveenapro);
	    				break;
	    				case 6: ib[10].setImageResource(R.drawable.riyapro);
	    				break;
	    				case 7: ib[10].setImageResource(R.drawable.tiapro);
	    				break;
	    				}
	    			windowImages[iImagePosition] = windowImages[iImagesNumber-1];
	    			imageNumbers[iImagePosition] = imageNumbers[iImagesNumber-1];
	    			iImagesNumber--;
					handler.postDelayed(new Runnable()
					{
						public void run()
						{
						if (iImagesNumber != 0)
							{
					        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
					        startActivityForResult(intent,1);
							}
						else
							{
		    				String sLevel = "" + tvLevel.getText();
		    				int iLevel = Integer.parseInt(sLevel);
		    				generate(iLevel);
							}
						}
					}, 1000);
	    			}
	    			else
	    			{
	    				ib[10].setImageResource(R.drawable.wrong);
	    			}
	    		}
    		}
    	});
		// Version for index 11, imageButton12.
		ib[11].setOnClickListener(new View.OnClickListener()
    	{
    		public void onClick(View v)
    		{
    			if (bButtonEnabled && ib[11].getTag().toString().contains("0"))
    			{
    			ib[11].setTag("1");
    			for (int i=0; i<iWindowsNumber; i++)
    				{
    				if (windowNumbers[i] == 11) 
    					{
    					bCorrectWindow = true;
    					break;
    					}
    				}
    			if (bCorrectWindow)
    			{
    			bCorrectWindow = false;
    			ib[11].setImageResource(R.drawable.open);
    			iCountdown--;
    			if (iCountdown == 0)
    				{
    				if (iImagesNumber != 0) 
    					{
    					// start chooser activity
    			        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
    			        startActivityForResult(intent, 1);
    					}
    				else
    					{
    					handler.postDelayed(new Runnable()
    					{
    						public void run()
    						{
    						String sLevel = "" + tvLevel.getText();
    						int iLevel = Integer.parseInt(sLevel);
    						generate(iLevel);
    						}
    					}, 1000);
    					}
    				}
    			}
    			else 
    			{
    				ib[11].setImageResource(R.drawable.wrong);
    				// Clearing the flag here stops further recall counting; a pending face choice
    				// is still checked by the block below.
    				bButtonEnabled = false;
    			}
    			}
    			
    			if (bImageReady)
    			{
    				bImageReady = false;
    				for (int i=0; i<iImagesNumber; i++)
    				{
    					if (imageNumbers[i] == iImagePassed) iImagePosition = i;
    				}
	    		    if (windowImages[iImagePosition] == 11)
	    			{
	    				switch (iImagePassed)
	    				{
	    				case 0: ib[11].setImageResource(R.drawable.aishpro);
	    				break;
	    				case 1: ib[11].setImageResource(R.drawable.ameeshapro);
	    				break;
	    				case 2: ib[11].setImageResource(R.drawable.stephaniepro);
	    				break;
	    				case 3: ib[11].setImageResource(R.drawable.caterinapro);
	    				break;
	    				case 4: ib[11].setImageResource(R.drawable.kareenapro);
	    				break;
	    				case 5: ib[11].setImageResource(R.drawable.raveenapro);
	    				break;
	    				case 6: ib[11].setImageResource(R.drawable.riyapro);
	    				break;
	    				case 7: ib[11].setImageResource(R.drawable.tiapro);
	    				break;
	    				}
	    			windowImages[iImagePosition] = windowImages[iImagesNumber-1];
	    			imageNumbers[iImagePosition] = imageNumbers[iImagesNumber-1];
	    			iImagesNumber--;
					handler.postDelayed(new Runnable()
					{
						public void run()
						{
						if (iImagesNumber != 0)
							{
					        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
					        startActivityForResult(intent,1);
							}
						else
							{
		    				String sLevel = "" + tvLevel.getText();
		    				int iLevel = Integer.parseInt(sLevel);
		    				generate(iLevel);
							}
						}
					}, 1000);
	    			}
	    			else
	    			{
	    				ib[11].setImageResource(R.drawable.wrong);
	    			}
	    		}
    		}
    	});
		// Version for index 12, imageButton13.
		ib[12].setOnClickListener(new View.OnClickListener()
    	{
    		public void onClick(View v)
    		{
    			if (bButtonEnabled && ib[12].getTag().toString().contains("0"))
    			{
    			ib[12].setTag("1");
    			for (int i=0; i<iWindowsNumber; i++)
    				{
    				if (windowNumbers[i] == 12) 
    					{
    					bCorrectWindow = true;
    					break;
    					}
    				}
    			if (bCorrectWindow)
    			{
    			bCorrectWindow = false;
    			ib[12].setImageResource(R.drawable.open);
    			iCountdown--;
    			if (iCountdown == 0)
    				{
    				if (iImagesNumber != 0) 
    					{
    					// start chooser activity
    			        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
    			        startActivityForResult(intent, 1);
    					}
    				else
    					{
    					handler.postDelayed(new Runnable()
    					{
    						public void run()
    						{
    						String sLevel = "" + tvLevel.getText();
    						int iLevel = Integer.parseInt(sLevel);
    						generate(iLevel);
    						}
    					}, 1000);
    					}
    				}
    			}
    			else 
    			{
    				ib[12].setImageResource(R.drawable.wrong);
    				bButtonEnabled = false;
    			}
    			}
    			
    			if (bImageReady)
    			{
    				bImageReady = false;
    				for (int i=0; i<iImagesNumber; i++)
    				{
    					// Only slots below iImagesNumber are scanned, so faces already matched and
    					// swapped out past the count are ignored.
    					if (imageNumbers[i] == iImagePassed) iImagePosition = i;
    				}
	    		    if (windowImages[iImagePosition] == 12)
	    			{
	    				switch (iImagePassed)
	    				{
	    				case 0: ib[12].setImageResource(R.drawable.aishpro);
	    				break;
	    				case 1: ib[12].setImageResource(R.drawable.ameeshapro);
	    				break;
	    				case 2: ib[12].setImageResource(R.drawable.stephaniepro);
	    				break;
	    				case 3: ib[12].setImageResource(R.drawable.caterinapro);
	    				break;
	    				case 4: ib[12].setImageResource(R.drawable.kareenapro);
	    				break;
	    				case 5: ib[12].setImageResource(R.drawable.raveenapro);
	    				break;
	    				case 6: ib[12].setImageResource(R.drawable.riyapro);
	    				break;
	    				case 7: ib[12].setImageResource(R.drawable.tiapro);
	    				break;
	    				}
	    			windowImages[iImagePosition] = windowImages[iImagesNumber-1];
	    			imageNumbers[iImagePosition] = imageNumbers[iImagesNumber-1];
	    			iImagesNumber--;
					handler.postDelayed(new Runnable()
					{
						public void run()
						{
						if (iImagesNumber != 0)
							{
					        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
					        startActivityForResult(intent,1);
							}
						else
							{
		    				String sLevel = "" + tvLevel.getText();
		    				int iLevel = Integer.parseInt(sLevel);
		    				generate(iLevel);
							}
						}
					}, 1000);
	    			}
	    			else
	    			{
	    				ib[12].setImageResource(R.drawable.wrong);
	    			}
	    		}
    		}
    	});
		// Version for index 13, imageButton14.
		ib[13].setOnClickListener(new View.OnClickListener()
    	{
    		public void onClick(View v)
    		{
    			if (bButtonEnabled && ib[13].getTag().toString().contains("0"))
    			{
    			ib[13].setTag("1");
    			for (int i=0; i<iWindowsNumber; i++)
    				{
    				if (windowNumbers[i] == 13) 
    					{
    					bCorrectWindow = true;
    					break;
    					}
    				}
    			if (bCorrectWindow)
    			{
    			bCorrectWindow = false;
    			ib[13].setImageResource(R.drawable.open);
    			iCountdown--;
    			if (iCountdown == 0)
    				{
    				if (iImagesNumber != 0) 
    					{
    					// start chooser activity
    			        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
    			        startActivityForResult(intent, 1);
    					}
    				else
    					{
    					handler.postDelayed(new Runnable()
    					{
    						public void run()
    						{
    						String sLevel = "" + tvLevel.getText();
    						int iLevel = Integer.parseInt(sLevel);
    						generate(iLevel);
    						}
    					}, 1000);
    					}
    				}
    			}
    			else 
    			{
    				ib[13].setImageResource(R.drawable.wrong);
    				bButtonEnabled = false;
    			}
    			}
    			
    			if (bImageReady)
    			{
    				bImageReady = false;
    				for (int i=0; i<iImagesNumber; i++)
    				{
    					if (imageNumbers[i] == iImagePassed) iImagePosition = i;
    				}
	    		    if (windowImages[iImagePosition] == 13)
	    			{
	    				switch (iImagePassed)
	    				{
	    				case 0: ib[13].setImageResource(R.drawable.aishpro);
	    				break;
	    				case 1: ib[13].setImageResource(R.drawable.ameeshapro);
	    				break;
	    				case 2: ib[13].setImageResource(R.drawable.stephaniepro);
	    				break;
	    				case 3: ib[13].setImageResource(R.drawable.caterinapro);
	    				break;
	    				case 4: ib[13].setImageResource(R.drawable.kareenapro);
	    				break;
	    				case 5: ib[13].setImageResource(R.drawable.raveenapro);
	    				break;
	    				case 6: ib[13].setImageResource(R.drawable.riyapro);
	    				break;
	    				case 7: ib[13].setImageResource(R.drawable.tiapro);
	    				break;
	    				}
	    			windowImages[iImagePosition] = windowImages[iImagesNumber-1];
	    			imageNumbers[iImagePosition] = imageNumbers[iImagesNumber-1];
	    			// After the decrement, slots from iImagesNumber onward are stale copies and
	    			// are never read as live.
	    			iImagesNumber--;
					handler.postDelayed(new Runnable()
					{
						public void run()
						{
						if (iImagesNumber != 0)
							{
					        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
					        startActivityForResult(intent,1);
							}
						else
							{
		    				String sLevel = "" + tvLevel.getText();
		    				int iLevel = Integer.parseInt(sLevel);
		    				generate(iLevel);
							}
						}
					}, 1000);
	    			}
	    			else
	    			{
	    				ib[13].setImageResource(R.drawable.wrong);
	    			}
	    		}
    		}
    	});
		// Version for index 14, imageButton15.
		ib[14].setOnClickListener(new View.OnClickListener()
    	{
    		public void onClick(View v)
    		{
    			if (bButtonEnabled && ib[14].getTag().toString().contains("0"))
    			{
    			ib[14].setTag("1");
    			for (int i=0; i<iWindowsNumber; i++)
    				{
    				if (windowNumbers[i] == 14) 
    					{
    					bCorrectWindow = true;
    					break;
    					}
    				}
    			if (bCorrectWindow)
    			{
    			bCorrectWindow = false;
    			ib[14].setImageResource(R.drawable.open);
    			iCountdown--;
    			if (iCountdown == 0)
    				{
    				if (iImagesNumber != 0) 
    					{
    					// start chooser activity
    			        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
    			        // Request code 1 is what onActivityResult handles; any other code would be
    			        // ignored there.
    			        startActivityForResult(intent, 1);
    					}
    				else
    					{
    					handler.postDelayed(new Runnable()
    					{
    						public void run()
    						{
    						String sLevel = "" + tvLevel.getText();
    						int iLevel = Integer.parseInt(sLevel);
    						generate(iLevel);
    						}
    					}, 1000);
    					}
    				}
    			}
    			else 
    			{
    				ib[14].setImageResource(R.drawable.wrong);
    				bButtonEnabled = false;
    			}
    			}
    			
    			if (bImageReady)
    			{
    				bImageReady = false;
    				for (int i=0; i<iImagesNumber; i++)
    				{
    					if (imageNumbers[i] == iImagePassed) iImagePosition = i;
    				}
	    		    if (windowImages[iImagePosition] == 14)
	    			{
	    				switch (iImagePassed)
	    				{
	    				case 0: ib[14].setImageResource(R.drawable.aishpro);
	    				break;
	    				case 1: ib[14].setImageResource(R.drawable.ameeshapro);
	    				break;
	    				case 2: ib[14].setImageResource(R.drawable.stephaniepro);
	    				break;
	    				case 3: ib[14].setImageResource(R.drawable.caterinapro);
	    				break;
	    				case 4: ib[14].setImageResource(R.drawable.kareenapro);
	    				break;
	    				case 5: ib[14].setImageResource(R.drawable.raveenapro);
	    				break;
	    				case 6: ib[14].setImageResource(R.drawable.riyapro);
	    				break;
	    				case 7: ib[14].setImageResource(R.drawable.tiapro);
	    				break;
	    				}
	    			windowImages[iImagePosition] = windowImages[iImagesNumber-1];
	    			imageNumbers[iImagePosition] = imageNumbers[iImagesNumber-1];
	    			iImagesNumber--;
					handler.postDelayed(new Runnable()
					{
						public void run()
						{
						if (iImagesNumber != 0)
							{
					        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
					        startActivityForResult(intent,1);
							}
						else
							{
		    				String sLevel = "" + tvLevel.getText();
		    				int iLevel = Integer.parseInt(sLevel);
		    				generate(iLevel);
							}
						}
					}, 1000);
	    			}
	    			else
	    			{
	    				ib[14].setImageResource(R.drawable.wrong);
	    			}
	    		}
    		}
    	});
		// Version for index 15, imageButton16, the highest window nos can draw, since it picks
		// from 0 to 15.
		ib[15].setOnClickListener(new View.OnClickListener()
    	{
    		public void onClick(View v)
    		{
    			if (bButtonEnabled && ib[15].getTag().toString().contains("0"))
    			{
    			ib[15].setTag("1");
    			for (int i=0; i<iWindowsNumber; i++)
    				{
    				if (windowNumbers[i] == 15) 
    					{
    					bCorrectWindow = true;
    					break;
    					}
    				}
    			if (bCorrectWindow)
    			{
    			bCorrectWindow = false;
    			ib[15].setImageResource(R.drawable.open);
    			iCountdown--;
    			if (iCountdown == 0)
    				{
    				if (iImagesNumber != 0) 
    					{
    					// start chooser activity
    			        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
    			        startActivityForResult(intent, 1);
    					}
    				else
    					{
    					handler.postDelayed(new Runnable()
    					{
    						public void run()
    						{
    						String sLevel = "" + tvLevel.getText();
    						int iLevel = Integer.parseInt(sLevel);
    						generate(iLevel);
    						}
    					}, 1000);
    					}
    				}
    			}
    			else 
    			{
    				ib[15].setImageResource(R.drawable.wrong);
    				bButtonEnabled = false;
    			}
    			}
    			
    			if (bImageReady)
    			{
    				bImageReady = false;
    				for (int i=0; i<iImagesNumber; i++)
    				{
    					if (imageNumbers[i] == iImagePassed) iImagePosition = i;
    				}
	    		    if (windowImages[iImagePosition] == 15)
	    			{
	    				switch (iImagePassed)
	    				{
	    				case 0: ib[15].setImageResource(R.drawable.aishpro);
	    				break;
	    				case 1: ib[15].setImageResource(R.drawable.ameeshapro);
	    				break;
	    				case 2: ib[15].setImageResource(R.drawable.stephaniepro);
	    				break;
	    				case 3: ib[15].setImageResource(R.drawable.caterinapro);
	    				break;
	    				case 4: ib[15].setImageResource(R.drawable.kareenapro);
	    				break;
	    				case 5: ib[15].setImageResource(R.drawable.raveenapro);
	    				break;
	    				case 6: ib[15].setImageResource(R.drawable.riyapro);
	    				break;
	    				case 7: ib[15].setImageResource(R.drawable.tiapro);
	    				break;
	    				}
	    			windowImages[iImagePosition] = windowImages[iImagesNumber-1];
	    			imageNumbers[iImagePosition] = imageNumbers[iImagesNumber-1];
	    			iImagesNumber--;
					handler.postDelayed(new Runnable()
					{
						public void run()
						{
						if (iImagesNumber != 0)
							{
					        Intent intent = new Intent(MemoryWindow.this,ChooseActivity.class);
					        startActivityForResult(intent,1);
							}
						else
							{
		    				String sLevel = "" + tvLevel.getText();
		    				int iLevel = Integer.parseInt(sLevel);
		    				generate(iLevel);
							}
						}
					}, 1000);
	    			}
	    			else
	    			{
	    				ib[15].setImageResource(R.drawable.wrong);
	    			}
	    		}
    		}
    	});
		
	}
	
    /**
     * Receives the face picked in ChooseActivity and decides whether the next window click should
     * check it against the windows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent)
    {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        int iImageIndex;

        // Cleared on every result, so a match from an earlier pick cannot carry over.
        bCorrectImage = false;
        switch (requestCode)
        { 
        // Only the chooser's code 1 is handled; any other code, or a result other than RESULT_OK
        // such as a cancel, leaves bImageReady false, so no face check follows.
        case 1:
            if (resultCode == RESULT_OK)
            { 
            	// A missing extra yields -1, which matches no face index and takes the else branch
            	// below.
            	iImageIndex = imageReturnedIntent.getIntExtra("index", -1);
            	iImagePassed = iImageIndex;
            	// Only live slots below iImagesNumber count, since matched faces were swapped out
            	// past it; e.g. imageNumbers {4,2,2} with count 2 and pick 2 matches at slot 1.
            	for (int i=0; i<iImagesNumber; i++)
            	{
            		if (imageNumbers[i] == iImageIndex)
            		{
            			bCorrectImage = true;
            		}
            	}
            	if (bCorrectImage)
            	{
            		// The face is pending; the next window click runs the face check in that
            		// button's listener.
            		bImageReady = true;
    				TextView tvMsg = (TextView)findViewById(R.id.textViewMessage);
    				tvMsg.setText("Select Window with Chosen Face");
            	}
            	else 
            	{
    				final ImageButton[] ib = { (ImageButton)findViewById(R.id.imageButton1),(ImageButton)findViewById(R.id.imageButton2),
    						   (ImageButton)findViewById(R.id.imageButton3),(ImageButton)findViewById(R.id.imageButton4),
    						   (ImageButton)findViewById(R.id.imageButton5),(ImageButton)findViewById(R.id.imageButton6),
    						   (ImageButton)findViewById(R.id.imageButton7),(ImageButton)findViewById(R.id.imageButton8),
    						   (ImageButton)findViewById(R.id.imageButton9),(ImageButton)findViewById(R.id.imageButton10),
    						   (ImageButton)findViewById(R.id.imageButton11),(ImageButton)findViewById(R.id.imageButton12),
    						   (ImageButton)findViewById(R.id.imageButton13),(ImageButton)findViewById(R.id.imageButton14),
    						   (ImageButton)findViewById(R.id.imageButton15),(ImageButton)findViewById(R.id.imageButton16) };
            		// A face that is not pending marks the window of the first live slot as wrong
            		// and sets the count to 0; no timer or chooser follows, so the round stops
            		// here until Restart.
            		ib[windowImages[0]].setImageResource(R.drawable.wrong);
            		iImagesNumber = 0;
            	}
            } 
        }
    } 
	
	
	/**
	 * Draws n distinct window indexes from 0 to 15 with a partial Fisher–Yates shuffle, stores
	 * them in windowNumbers and sets iWindowsNumber to n. n must be at most 8, as ret and
	 * windowNumbers hold eight entries; entries past n keep their older values.
	 */
	private void nos(int n)
	{
		int[] ret = { -1, -1, -1, -1, -1, -1, -1, -1 };
        int[] windows = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 };
        int i = 0;
        int temp = 0;//current element to be added
        for (i=0; i < n; i++)
        	{
          	  Random randomno = new Random();
          	  //generate a random number
          	  temp = randomno.nextInt(16-i);
          	  // The live pool is windows[0..15-i]; the draw takes one value from it and the next
          	  // line moves the pool's last entry into the gap, so no index is drawn twice. E.g. a
          	  // first draw of 5 gives ret[0] 5 and windows[5] 15; at i 1 the pool is 0 to 14 and a
          	  // draw of 5 now yields 15.
          	  ret[i] = windows[temp];
          	  //replace ith element with a previously added element
          	  windows[temp] = windows[15 - i];
          	  //copy the ith element to removed element
          	  windows[15 - i] = ret[i];
        	}
        // Readers look only at the first iWindowsNumber entries, so the count must match what is
        // copied below.
        iWindowsNumber = n;
        for (i=0; i<n; i++)
        {
        	windowNumbers[i] = ret[i];
        }
	}
	/**
	 * Draws n distinct face indexes from 0 to 7 the same way and pairs the i-th with
	 * windowNumbers[iWindowsNumber-1-i], so faces go on the last n chosen windows. Call it after
	 * nos; n must not exceed iWindowsNumber, or that index goes negative, and must be at most 8.
	 */
	private void images(int n)
	{
		int[] ret = { -1, -1, -1, -1, -1, -1, -1, -1 };
        int[] ret2 = { -1, -1, -1, -1, -1, -1, -1, -1 };
        int[] images = { 0, 1, 2, 3, 4, 5, 6, 7 };
        int i = 0;
        int temp = 0; // current element to be added
        for (i=0; i < n; i++)
        	{
        	  Random randomno = new Random();
        	  // generate a random number
        	  temp = randomno.nextInt(8 - i);
        	  ret[i] = images[temp];
        	  // replace ith element with a previously added element
        	  images[temp] = images[7 - i];
        	  // Position 7-i lies outside the pool of later draws, images[0..6-i], so what is
        	  // written there is never drawn again and the draws stay distinct.
        	  images[7 - i] = images[i];
        	  // E.g. iWindowsNumber 5, windowNumbers {8,2,14,6,1}, n 2: ret2 becomes {1,6}, so the
        	  // two faces sit on windows 1 and 6.
        	  ret2[i] = windowNumbers[iWindowsNumber-1-i];
        	}
        // The live slot count is set to n, and only the first n slots of both arrays are
        // overwritten below.
        iImagesNumber = n;
        for (i=0; i<n; i++)
        {
        	windowImages[i] = ret2[i];
        	imageNumbers[i] = ret[i];
        }

	}
	
	/**
	 * Shows face iImage (0 to 7) on window iWin (0 to 15); another face value leaves the button
	 * unchanged, and an iWin outside 0 to 15 throws ArrayIndexOutOfBoundsException.
	 */
	private void generateImagesWindow(int iWin, int iImage)
	{
		final ImageButton[] ib = { (ImageButton)findViewById(R.id.imageButton1),(ImageButton)findViewById(R.id.imageButton2),
						   (ImageButton)findViewById(R.id.imageButton3),(ImageButton)findViewById(R.id.imageButton4),
						   (ImageButton)findViewById(R.id.imageButton5),(ImageButton)findViewById(R.id.imageButton6),
						   (ImageButton)findViewById(R.id.imageButton7),(ImageButton)findViewById(R.id.imageButton8),
						   (ImageButton)findViewById(R.id.imageButton9),(ImageButton)findViewById(R.id.imageButton10),
						   (ImageButton)findViewById(R.id.imageButton11),(ImageButton)findViewById(R.id.imageButton12),
						   (ImageButton)findViewById(R.id.imageButton13),(ImageButton)findViewById(R.id.imageButton14),
						   (ImageButton)findViewById(R.id.imageButton15),(ImageButton)findViewById(R.id.imageButton16) };
		switch (iImage)
		{
		case 0: ib[iWin].setImageResource(R.drawable.aishpro);
		break;
		case 1: ib[iWin].setImageResource(R.drawable.ameeshapro);
		break;
		case 2: ib[iWin].setImageResource(R.drawable.stephaniepro);
		break;
		case 3: ib[iWin].setImageResource(R.drawable.caterinapro);
		break;
		case 4: ib[iWin].setImageResource(R.drawable.kareenapro);
		break;
		case 5: ib[iWin].setImageResource(R.drawable.raveenapro);
		break;
		case 6: ib[iWin].setImageResource(R.drawable.riyapro);
		break;
		case 7: ib[iWin].setImageResource(R.drawable.tiapro);
		break;
		}
	}

	/**
	 * Sets up level iLevel+1: closes every window, updates the level, score and message, draws
	 * windows and faces for that level, shows them, and posts the reveal timer that hides them and
	 * opens the recall step. The delay grows with the level; above 20 nothing is drawn and only
	 * the win message is shown.
	 */
	private void generate(int iLevel)
	{
		final ImageButton[] ib = { (ImageButton)findViewById(R.id.imageButton1),(ImageButton)findViewById(R.id.imageButton2),
								   (ImageButton)findViewById(R.id.imageButton3),(ImageButton)findViewById(R.id.imageButton4),
								   (ImageButton)findViewById(R.id.imageButton5),(ImageButton)findViewById(R.id.imageButton6),
								   (ImageButton)findViewById(R.id.imageButton7),(ImageButton)findViewById(R.id.imageButton8),
								   (ImageButton)findViewById(R.id.imageButton9),(ImageButton)findViewById(R.id.imageButton10),
								   (ImageButton)findViewById(R.id.imageButton11),(ImageButton)findViewById(R.id.imageButton12),
								   (ImageButton)findViewById(R.id.imageButton13),(ImageButton)findViewById(R.id.imageButton14),
								   (ImageButton)findViewById(R.id.imageButton15),(ImageButton)findViewById(R.id.imageButton16) };
		// Clicks stay off while the round is being shown; only the reveal timer turns them back
		// on.
		bButtonEnabled = false;
		int i;
		for (i=0; i<16; i++)
		{
			ib[i].setImageResource(R.drawable.close);
		}
		int imageButtonsNumber = 0;
		int imagesNumber = 0;
		// The argument is the level just finished, so the shown level is one more; e.g.
		// generate(0) from Restart shows level 1.
		iLevel++;
		final TextView tvLevel = (TextView)findViewById(R.id.questionNumber);
		tvLevel.setText(""+iLevel);
		final TextView tvScore = (TextView) findViewById(R.id.tvScore);
		final TextView tvMsg = (TextView) findViewById(R.id.textViewMessage);
		tvMsg.setText("Observe open windows");
		// Score comes from the level alone: level 7 shows 70.
		tvScore.setText(""+iLevel*10);
		// Each case draws the windows and faces; the first windows-minus-faces entries are shown
		// open and the rest get faces. E.g. level 9: nos(7), images(4), three open windows at
		// windowNumbers[0..2] and faces on windowNumbers[3..6].
		switch(iLevel)
		{
		// Levels 1 and 2 have no faces, so images is not called and the chooser is never opened in
		// these rounds.
		case 1: nos(3);
		imageButtonsNumber = 3;
		for (i=0; i<imageButtonsNumber; i++) { ib[windowNumbers[i]].setImageResource(R.drawable.open); } 
		break;
		case 2: nos(4);
		imageButtonsNumber = 4;
		for (i=0; i<imageButtonsNumber; i++) { ib[windowNumbers[i]].setImageResource(R.drawable.open); } 
		break;
		// Cases that share a body, like 3 and 4, play the same layout with fresh random draws.
		case 3:
		case 4: nos(5);
		images(1);
		imageButtonsNumber = 5;
		imagesNumber = 1;
		for (i=0; i< imageButtonsNumber-1; i++) { ib[windowNumbers[i]].setImageResource(R.drawable.open); } 
		for (i=0; i<imagesNumber; i++) { generateImagesWindow(windowImages[i],imageNumbers[i]); }
		break;
		case 5:
		case 6: nos(6); 
		images(2);
		imageButtonsNumber = 6;
		imagesNumber = 2;
		for (i=0; i< imageButtonsNumber-2; i++) { ib[windowNumbers[i]].setImageResource(R.drawable.open); } 
		for (i=0; i<imagesNumber; i++) { generateImagesWindow(windowImages[i],imageNumbers[i]); }
		break;
		case 7:
		case 8: nos(6); 
		images(3);
		imageButtonsNumber = 6;
		imagesNumber = 3;
		for (i=0; i< imageButtonsNumber-3; i++) { ib[windowNumbers[i]].setImageResource(R.drawable.open); } 
		for (i=0; i<imagesNumber; i++) { generateImagesWindow(windowImages[i],imageNumbers[i]); }
		break;
		case 9: nos(7); 
		images(4);
		imageButtonsNumber = 7;
		imagesNumber = 4;
		for (i=0; i< imageButtonsNumber-4; i++) { ib[windowNumbers[i]].setImageResource(R.drawable.open); } 
		for (i=0; i<imagesNumber; i++) { generateImagesWindow(windowImages[i],imageNumbers[i]); }
		break;
		case 10: nos(8); 
		images(4);
		imageButtonsNumber = 8;
		imagesNumber = 4;
		for (i=0; i< imageButtonsNumber-4; i++) { ib[windowNumbers[i]].setImageResource(R.drawable.open); } 
		for (i=0; i<imagesNumber; i++) { generateImagesWindow(windowImages[i],imageNumbers[i]); }
		break;
		case 11: nos(8); 
		images(5);
		imageButtonsNumber = 8;
		imagesNumber = 5;
		for (i=0; i< imageButtonsNumber-5; i++) { ib[windowNumbers[i]].setImageResource(R.drawable.open); } 
		for (i=0; i<imagesNumber; i++) { generateImagesWindow(windowImages[i],imageNumbers[i]); }
		break;
		case 12:
		case 13: nos(8); 
		images(6);
		imageButtonsNumber = 8;
		imagesNumber = 6;
		for (i=0; i< imageButtonsNumber-6; i++) { ib[windowNumbers[i]].setImageResource(R.drawable.open); } 
		for (i=0; i<imagesNumber; i++) { generateImagesWindow(windowImages[i],imageNumbers[i]); }
		break;
		case 14: nos(8); 
		images(7);
		imageButtonsNumber = 8;
		imagesNumber = 7;
		for (i=0; i< imageButtonsNumber-7; i++) { ib[windowNumbers[i]].setImageResource(R.drawable.open); } 
		for (i=0; i<imagesNumber; i++) { generateImagesWindow(windowImages[i],imageNumbers[i]); }
		break;
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
		// Levels 15 to 20 put a face on all eight windows; the open-window loop bound is 0, so no
		// plain open window is shown.
		case 20: nos(8); 
		images(8);
		imageButtonsNumber = 8;
		imagesNumber = 8;
		for (i=0; i< imageButtonsNumber-8; i++) { ib[windowNumbers[i]].setImageResource(R.drawable.open); } 
		for (i=0; i<imagesNumber; i++) { generateImagesWindow(windowImages[i],imageNumbers[i]); }
		break;
		}
		// Each level falls into exactly one of the timer ranges below or the win branch: 1 to 4
		// wait 2 s, 5 to 8 wait 5 s, 9 to 10 wait 8 s, 11 waits 12 s, 12 to 13 wait 15 s, 14 to 20
		// wait 20 s.
		if (iLevel < 5) 
		{
		handler.postDelayed(new Runnable()
		{
			public void run()
			{
				// Closes every window, not only the chosen ones, and resets every tag to "0" so
				// each can be counted once in the recall step.
				for (int i=0; i<16; i++)
				{
					ib[i].setImageResource(R.drawable.close);
					ib[i].setTag("0");
				}
				// iWindowsNumber is read when the timer runs; Restart removes this timer before
				// resetting the fields, so it cannot fire against the reset state.
				iCountdown = iWindowsNumber;
				bButtonEnabled = true;
				bCorrectWindow = false;
				tvMsg.setText("Select Open Windows");
			}
		}, 2000);
		}
		// Levels 5 to 8 show two or three faces and keep the round visible for five seconds.
		if (iLevel > 4 && iLevel < 9) 
		{
		handler.postDelayed(new Runnable()
		{
			public void run()
				{
					for (int i=0; i<16; i++)
					{
						ib[i].setImageResource(R.drawable.close);
						ib[i].setTag("0");
					}
					iCountdown = iWindowsNumber;
					bButtonEnabled = true;
					bCorrectWindow = false;
					tvMsg.setText("Select Open Windows");
				}
		}, 5000);
		}
		// Levels 9 and 10 show four faces among seven or eight windows for eight seconds.
		if (iLevel > 8 && iLevel < 11) 
		{
		handler.postDelayed(new Runnable()
		{
			public void run()
				{
					for (int i=0; i<16; i++)
					{
						ib[i].setImageResource(R.drawable.close);
						ib[i].setTag("0");
					}
					iCountdown = iWindowsNumber;
					bButtonEnabled = true;
					bCorrectWindow = false;
					tvMsg.setText("Select Open Windows");
				}
		}, 8000);
		}
		// Only level 11 falls in this range: five faces, shown for twelve seconds.
		if (iLevel > 10 && iLevel < 12) 
		{
		handler.postDelayed(new Runnable()
		{
			public void run()
				{
					for (int i=0; i<16; i++)
					{
						ib[i].setImageResource(R.drawable.close);
						ib[i].setTag("0");
					}
					iCountdown = iWindowsNumber;
					bButtonEnabled = true;
					bCorrectWindow = false;
					tvMsg.setText("Select Open Windows");
				}
		}, 12000);
		}
		// Levels 12 and 13 show six faces for fifteen seconds.
		if (iLevel > 11 && iLevel < 14) 
		{
		handler.postDelayed(new Runnable()
		{
			public void run()
				{
					for (int i=0; i<16; i++)
					{
						ib[i].setImageResource(R.drawable.close);
						ib[i].setTag("0");
					}
					iCountdown = iWindowsNumber;
					bButtonEnabled = true;
					bCorrectWindow = false;
					tvMsg.setText("Select Open Windows");
				}
		}, 15000);
		}
		// Levels 14 to 20 show seven or eight faces for twenty seconds.
		if (iLevel > 13 && iLevel < 21) 
		{
		handler.postDelayed(new Runnable()
		{
			public void run()
				{
					for (int i=0; i<16; i++)
					{
						ib[i].setImageResource(R.drawable.close);
						ib[i].setTag("0");
					}
					iCountdown = iWindowsNumber;
					bButtonEnabled = true;
					bCorrectWindow = false;
					tvMsg.setText("Select Open Windows");
				}
		}, 20000);
		}
		// Past level 20 the switch matches no case and no reveal timer is posted, so clicks stay
		// disabled and every window stays closed.
		if (iLevel > 20) 
		{
			tvMsg.setText("***You WIN***");
		}
	}

	/**
	 * Returning true makes the inflated menu show.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	

	/**
	 * Reports the activity start to Google Analytics through EasyTracker; it pairs with the
	 * activityStop call in onStop.
	 */
	@Override
	public void onStart()
	{
	    super.onStart();
	    EasyTracker.getInstance(this).activityStart(this);
	}

	/**
	 * Ends the Analytics tracking of this screen that onStart began.
	 */
	@Override
	public void onStop()
	{
	    super.onStop();
	    EasyTracker.getInstance(this).activityStop(this);
	}
	
	/**
	 * Sends one timing hit through the EasyTracker instance that onStart and onStop use; the
	 * caller decides what loadTime measures, while the other fields are fixed.
	 */
	public void onLoad(long loadTime)
	{
		  Tracker easyTracker = EasyTracker.getInstance(this);

		  // MapBuilder.createTiming() sets up the parameters of a Timing hit.
		  easyTracker.send(MapBuilder
		      .createTiming("resources", // Timing category (required)
		                    loadTime,             // Timing interval in milliseconds (required)
		                    "high scores",   // Timing name 
		                    null)            // Timing label 
		      .build()
		  );
		}

	
}
