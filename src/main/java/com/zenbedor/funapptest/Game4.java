/*
 * Runs a memory game: 30 random digits from 1 to 9 are drawn when the activity is built, and at
 * level n generate flashes the buttons for the first n digits, which the player must then press
 * back in order. All round state except the digits lives as text in hidden TextViews: a state flag
 * (0 ignores presses, 1 accepts them), the level, and the index of the next expected digit. The
 * nine click handlers and the timer callbacks read and write those views. A correct press moves
 * the index on, and finishing a level raises it, locks input and schedules generate one second
 * later. A wrong press shows the score and goes to BrainGame after two seconds. onStart and onStop
 * report the activity to Google Analytics.
 */
package com.zenbedor.funapptest;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

import java.util.Random;

/**
 * The digit sequence is the only field; every other value of a round is kept in layout views, so
 * any change to play must keep those views in step.
 */
public class Game4 extends Activity {

	//randomly generate random 30 number between 1-9
		final int[] iNo= thirty();	

	/**
	 * Wires the nine digit buttons and the exit button, resets the hidden views to level 1, index
	 * 0 and locked, and starts the first playback; after that it only registers listeners, so play
	 * begins when generate's timer finishes.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game4);
		// b[k] stands for digit k+1; the listeners and generate both rely on that offset of one.
		final Button[] b=new Button[9];
		b[0] = (Button) findViewById(R.id.button1);
		b[1] = (Button) findViewById(R.id.button2);
		b[2] = (Button) findViewById(R.id.button3);
		b[3] = (Button) findViewById(R.id.button4);
		b[4] = (Button) findViewById(R.id.button5);
		b[5] = (Button) findViewById(R.id.button6);
		b[6] = (Button) findViewById(R.id.button7);
		b[7] = (Button) findViewById(R.id.button8);
		b[8] = (Button) findViewById(R.id.button9);

		Button bExit = (Button) findViewById(R.id.buttonExit);
		final TextView tvLevel = (TextView) findViewById(R.id.game4Level);
		final TextView tvNumber = (TextView) findViewById(R.id.game4Number);
		final TextView tvState = (TextView) findViewById(R.id.state);
		final TextView tvCurrent = (TextView) findViewById(R.id.current);
		final TextView tvTemp = (TextView) findViewById(R.id.textViewTemp);
		final TextView tvScore = (TextView) findViewById(R.id.score);
		
		// A light-gray MULTIPLY filter is the idle look; the green and red marks later replace it,
		// and it is put back the same way.
		for (int i=0 ; i < 9 ; i++){
	    	b[i].getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
	    }	
		
		// This Handler, created on the main thread, carries every delayed step: the 200 ms reset
		// after a green flash, the 1000 ms pause before the next playback and the 2000 ms pause
		// before leaving after a loss; the exit button clears all of them at once.
		Handler handler= new Handler(); 
				
		// State 0 makes the listeners ignore presses until the first playback ends; level 1 and
		// index 0 are also the values the wrong-press branch restores.
		tvState.setText("0");
		tvLevel.setText("1");
		tvCurrent.setText("0");
		// generate overwrites this with the playback length in milliseconds before each round.
		tvTemp.setText("100");
		// These views serve only as storage; tvScore is the one made visible, and only when a game
		// ends.
		tvState.setVisibility(View.INVISIBLE);
		tvLevel.setVisibility(View.INVISIBLE);
		tvCurrent.setVisibility(View.INVISIBLE);
		tvNumber.setVisibility(View.INVISIBLE);
		tvTemp.setVisibility(View.INVISIBLE);
		tvScore.setVisibility(View.INVISIBLE);
		// Joins the 30 digits without separators, so digits 4, 1, 9 start the text as "419".
		String sNumber="";
		for(int i=0;i<30;i++)
			sNumber=sNumber+iNo[i];
		tvNumber.setText(sNumber);
		
    	// tvLevel was just set to "1", so the first call plays back a single digit.
    	String sLevel= ""+tvLevel.getText();
		final int iLevel=Integer.parseInt(sLevel);
		
		generate(iLevel);//function is written at the end
		
/*****************************************************************************************************************************/		
 
//listener for the button
b[0].setOnClickListener(new OnClickListener(){
				// Handles digit 1; the eight listeners below repeat these steps for their own
				// button and digit. Presses do nothing while state is 0, which covers playback and
				// the pauses after a level or a loss.
				@Override
				public void onClick(View v) {
					// Each view is parsed as an int, which holds because every text written to
					// tvState, tvLevel and tvCurrent in this class is an integer.
					String sState= ""+tvState.getText();
					int iState=Integer.parseInt(sState);
			
			if (iState==1){
				
				String sLevel= ""+tvLevel.getText();
				int iLevel=Integer.parseInt(sLevel);
				
				String sCurrent= ""+tvCurrent.getText();
				int iCurrent=Integer.parseInt(sCurrent);
			
		// iCurrent returns to 0 as soon as it reaches iLevel, so this guard holds in normal play
		// and keeps iNo[iCurrent] within the 30 entries, because input stays locked once the level
		// passes 30.
		if(iCurrent<iLevel){	
					//if the button is clicked in right time
					if(iNo[iCurrent]==1){
						
						// Correct press: the next expected index is stored and the button turns
						// green, and the posted runnable turns it gray again 200 ms later.
						iCurrent=iCurrent+1;
						tvCurrent.setText(""+iCurrent);
						b[0].getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
						handler.postDelayed(new Runnable(){		
					    @Override
						public void run(){
							b[0].getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
							}
							
						}, 200);
						// Level done. For example, at level 3 the third correct press makes
						// iCurrent 3, so the level becomes 4, the index goes back to 0 and state
						// goes to 0, which ignores presses until the next playback finishes.
						if(iCurrent==iLevel){
							iLevel=iLevel+1;
							iCurrent=0;
							iState=0;
							tvLevel.setText(""+iLevel);
							tvCurrent.setText(""+iCurrent);
							tvState.setText(""+iState);
							// The runnable reads tvLevel when it runs a second later and passes
							// that value to generate, which needs tvLevel and its argument to
							// agree.
							handler.postDelayed(new Runnable(){		
							    @Override
								public void run(){
							    	String sLevel= ""+tvLevel.getText();
									int iLevel=Integer.parseInt(sLevel);
									generate(iLevel);}
							    }, 1000); 
						}
					}
					
					else{	
						// Wrong digit: state, level and index go back to their starting values,
						// and state 0 also ignores any further presses before leaving.
						tvState.setText("0");
						tvLevel.setText("1");
						tvCurrent.setText("0");
						tvScore.setVisibility(View.VISIBLE);
						// The score counts fully completed levels, so a miss during level 3 shows
						// 2.
						iLevel=iLevel-1;
						tvScore.setTextSize(24);
						tvScore.setTextColor(Color.BLUE);
						tvScore.setText("Your score: "+iLevel);
						// No gray reset is posted for the red mark; it stays until the activity is
						// left 2000 ms later.
						b[0].getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
						handler.postDelayed(new Runnable(){		
						    @Override
							public void run(){
						    	// With FLAG_ACTIVITY_CLEAR_TOP, a BrainGame already in the task is
						    	// brought forward and the activities above it are finished.
						    	Intent intentEnd = new Intent(Game4.this, BrainGame.class);
								intentEnd.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intentEnd);
								}
						    }, 2000);
					}
				}
			}
		}});

//next 8 buttons listener
b[1].setOnClickListener(new OnClickListener(){
				// Same steps as the digit-1 listener, for b[1] and digit 2.
				@Override
				public void onClick(View v) {
					String sState= ""+tvState.getText();
					int iState=Integer.parseInt(sState);
			
			if (iState==1){
				
				String sLevel= ""+tvLevel.getText();
				int iLevel=Integer.parseInt(sLevel);
				
				String sCurrent= ""+tvCurrent.getText();
				int iCurrent=Integer.parseInt(sCurrent);
			
		if(iCurrent<iLevel){	
					
					if(iNo[iCurrent]==2){
						
						// Only the button slot and the digit compared differ from the first
						// listener, so a rule change must be made in all nine.
						iCurrent=iCurrent+1;
						tvCurrent.setText(""+iCurrent);
						b[1].getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
						handler.postDelayed(new Runnable(){		
					    @Override
						public void run(){
							b[1].getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
							}
							
						}, 200);
						if(iCurrent==iLevel){
							iLevel=iLevel+1;
							iCurrent=0;
							iState=0;
							tvLevel.setText(""+iLevel);
							tvCurrent.setText(""+iCurrent);
							tvState.setText(""+iState);
							handler.postDelayed(new Runnable(){		
							    @Override
								public void run(){
							    	String sLevel= ""+tvLevel.getText();
									int iLevel=Integer.parseInt(sLevel);
									generate(iLevel);}
							    }, 1000); 
						}
					}
					
					else{	
						tvState.setText("0");
						tvLevel.setText("1");
						tvCurrent.setText("0");
						tvScore.setVisibility(View.VISIBLE);
						iLevel=iLevel-1;
						tvScore.setTextSize(24);
						tvScore.setTextColor(Color.BLUE);
						tvScore.setText("Your score: "+iLevel);
						b[1].getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
						handler.postDelayed(new Runnable(){		
						    @Override
							public void run(){
						    	Intent intentEnd = new Intent(Game4.this, BrainGame.class);
								intentEnd.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
						    	startActivity(intentEnd);
								}
						    }, 2000);
					}
				}
			}
		}});
			
b[2].setOnClickListener(new OnClickListener(){
				// Same steps for b[2] and digit 3.
				@Override
				public void onClick(View v) {
					String sState= ""+tvState.getText();
					int iState=Integer.parseInt(sState);
			
			if (iState==1){
				
				String sLevel= ""+tvLevel.getText();
				int iLevel=Integer.parseInt(sLevel);
				
				String sCurrent= ""+tvCurrent.getText();
				int iCurrent=Integer.parseInt(sCurrent);
			
		if(iCurrent<iLevel){	
					
					if(iNo[iCurrent]==3){
						
						iCurrent=iCurrent+1;
						tvCurrent.setText(""+iCurrent);
						b[2].getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
						handler.postDelayed(new Runnable(){		
					    @Override
						public void run(){
							b[2].getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
							}
							
						}, 200);
						if(iCurrent==iLevel){
							iLevel=iLevel+1;
							iCurrent=0;
							iState=0;
							tvLevel.setText(""+iLevel);
							tvCurrent.setText(""+iCurrent);
							tvState.setText(""+iState);
							handler.postDelayed(new Runnable(){		
							    @Override
								public void run(){
							    	String sLevel= ""+tvLevel.getText();
									int iLevel=Integer.parseInt(sLevel);
									generate(iLevel);}
							    }, 1000); 
						}
					}
					
					else{	
						tvState.setText("0");
						tvLevel.setText("1");
						tvCurrent.setText("0");
						tvScore.setVisibility(View.VISIBLE);
						iLevel=iLevel-1;
						tvScore.setTextSize(24);
						tvScore.setTextColor(Color.BLUE);
						tvScore.setText("Your score: "+iLevel);
						b[2].getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
						handler.postDelayed(new Runnable(){		
						    @Override
							public void run(){
						    	Intent intentEnd = new Intent(Game4.this, BrainGame.class);
								intentEnd.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
						    	startActivity(intentEnd);
								}
						    }, 2000);
					}
				}
			}
		}});

b[3].setOnClickListener(new OnClickListener(){
	// Same steps for b[3] and digit 4.
	@Override
	public void onClick(View v) {
		String sState= ""+tvState.getText();
		int iState=Integer.parseInt(sState);

if (iState==1){
	
	String sLevel= ""+tvLevel.getText();
	int iLevel=Integer.parseInt(sLevel);
	
	String sCurrent= ""+tvCurrent.getText();
	int iCurrent=Integer.parseInt(sCurrent);

if(iCurrent<iLevel){	
	
	if(iNo[iCurrent]==4){
		
		iCurrent=iCurrent+1;
		tvCurrent.setText(""+iCurrent);
		b[3].getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
		handler.postDelayed(new Runnable(){		
	    @Override
		public void run(){
			b[3].getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
			}
			
		}, 200);
		if(iCurrent==iLevel){
			iLevel=iLevel+1;
			iCurrent=0;
			iState=0;
			tvLevel.setText(""+iLevel);
			tvCurrent.setText(""+iCurrent);
			tvState.setText(""+iState);
			handler.postDelayed(new Runnable(){		
			    @Override
				public void run(){
			    	String sLevel= ""+tvLevel.getText();
					int iLevel=Integer.parseInt(sLevel);
					generate(iLevel);}
			    }, 1000); 
		}
	}
	
	else{	
		tvState.setText("0");
		tvLevel.setText("1");
		tvCurrent.setText("0");
		tvScore.setVisibility(View.VISIBLE);
		iLevel=iLevel-1;
		tvScore.setTextSize(24);
		tvScore.setTextColor(Color.BLUE);
		tvScore.setText("Your score: "+iLevel);
		b[3].getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
		handler.postDelayed(new Runnable(){		
		    @Override
			public void run(){
		    	Intent intentEnd = new Intent(Game4.this, BrainGame.class);
				intentEnd.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
		    	startActivity(intentEnd);
				}
		    }, 2000);
	}
}
}
}});		

b[4].setOnClickListener(new OnClickListener(){
				// Same steps for b[4] and digit 5.
				@Override
				public void onClick(View v) {
					String sState= ""+tvState.getText();
					int iState=Integer.parseInt(sState);
			
			if (iState==1){
				
				String sLevel= ""+tvLevel.getText();
				int iLevel=Integer.parseInt(sLevel);
				
				String sCurrent= ""+tvCurrent.getText();
				int iCurrent=Integer.parseInt(sCurrent);
			
		if(iCurrent<iLevel){	
					
					if(iNo[iCurrent]==5){
						
						// A repeated digit such as 5, 5 needs two presses of this button, each one
						// matched against the next index.
						iCurrent=iCurrent+1;
						tvCurrent.setText(""+iCurrent);
						b[4].getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
						handler.postDelayed(new Runnable(){		
					    @Override
						public void run(){
							b[4].getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
							}
							
						}, 200);
						if(iCurrent==iLevel){
							iLevel=iLevel+1;
							iCurrent=0;
							iState=0;
							tvLevel.setText(""+iLevel);
							tvCurrent.setText(""+iCurrent);
							tvState.setText(""+iState);
							handler.postDelayed(new Runnable(){		
							    @Override
								public void run(){
							    	String sLevel= ""+tvLevel.getText();
									int iLevel=Integer.parseInt(sLevel);
									generate(iLevel);}
							    }, 1000); 
						}
					}
					
					else{	
						tvState.setText("0");
						tvLevel.setText("1");
						tvCurrent.setText("0");
						tvScore.setVisibility(View.VISIBLE);
						iLevel=iLevel-1;
						tvScore.setTextSize(24);
						tvScore.setTextColor(Color.BLUE);
						tvScore.setText("Your score: "+iLevel);
						b[4].getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
						handler.postDelayed(new Runnable(){		
						    @Override
							public void run(){
						    	Intent intentEnd = new Intent(Game4.this, BrainGame.class);
								intentEnd.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
						    	startActivity(intentEnd);
								}
						    }, 2000);
					}
				}
			}
		}});

b[5].setOnClickListener(new OnClickListener(){
				// Same steps for b[5] and digit 6.
				@Override
				public void onClick(View v) {
					String sState= ""+tvState.getText();
					int iState=Integer.parseInt(sState);
			
			if (iState==1){
				
				String sLevel= ""+tvLevel.getText();
				int iLevel=Integer.parseInt(sLevel);
				
				String sCurrent= ""+tvCurrent.getText();
				int iCurrent=Integer.parseInt(sCurrent);
			
		if(iCurrent<iLevel){	
					
					if(iNo[iCurrent]==6){
						
						iCurrent=iCurrent+1;
						tvCurrent.setText(""+iCurrent);
						b[5].getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
						handler.postDelayed(new Runnable(){		
					    @Override
						public void run(){
							b[5].getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
							}
							
						}, 200);
						if(iCurrent==iLevel){
							iLevel=iLevel+1;
							iCurrent=0;
							iState=0;
							tvLevel.setText(""+iLevel);
							tvCurrent.setText(""+iCurrent);
							tvState.setText(""+iState);
							handler.postDelayed(new Runnable(){		
							    @Override
								public void run(){
							    	String sLevel= ""+tvLevel.getText();
									int iLevel=Integer.parseInt(sLevel);
									generate(iLevel);}
							    }, 1000); 
						}
					}
					
					else{	
						tvState.setText("0");
						tvLevel.setText("1");
						tvCurrent.setText("0");
						tvScore.setVisibility(View.VISIBLE);
						iLevel=iLevel-1;
						tvScore.setTextSize(24);
						tvScore.setTextColor(Color.BLUE);
						tvScore.setText("Your score: "+iLevel);
						b[5].getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
						handler.postDelayed(new Runnable(){		
						    @Override
							public void run(){
						    	Intent intentEnd = new Intent(Game4.this, BrainGame.class);
								intentEnd.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
						    	startActivity(intentEnd);
								}
						    }, 2000);
					}
				}
			}
		}});

b[6].setOnClickListener(new OnClickListener(){
				// Same steps for b[6] and digit 7.
				@Override
				public void onClick(View v) {
					String sState= ""+tvState.getText();
					int iState=Integer.parseInt(sState);
			
			if (iState==1){
				
				String sLevel= ""+tvLevel.getText();
				int iLevel=Integer.parseInt(sLevel);
				
				String sCurrent= ""+tvCurrent.getText();
				int iCurrent=Integer.parseInt(sCurrent);
			
		if(iCurrent<iLevel){	
					
					if(iNo[iCurrent]==7){
						
						iCurrent=iCurrent+1;
						tvCurrent.setText(""+iCurrent);
						b[6].getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
						handler.postDelayed(new Runnable(){		
					    @Override
						public void run(){
							b[6].getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
							}
							
						}, 200);
						if(iCurrent==iLevel){
							iLevel=iLevel+1;
							iCurrent=0;
							iState=0;
							tvLevel.setText(""+iLevel);
							tvCurrent.setText(""+iCurrent);
							tvState.setText(""+iState);
							handler.postDelayed(new Runnable(){		
							    @Override
								public void run(){
							    	String sLevel= ""+tvLevel.getText();
									int iLevel=Integer.parseInt(sLevel);
									generate(iLevel);}
							    }, 1000); 
						}
					}
					
					else{	
						tvState.setText("0");
						tvLevel.setText("1");
						tvCurrent.setText("0");
						tvScore.setVisibility(View.VISIBLE);
						iLevel=iLevel-1;
						tvScore.setTextSize(24);
						tvScore.setTextColor(Color.BLUE);
						tvScore.setText("Your score: "+iLevel);
						b[6].getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
						handler.postDelayed(new Runnable(){		
						    @Override
							public void run(){
						    	Intent intentEnd = new Intent(Game4.this, BrainGame.class);
								intentEnd.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
						    	startActivity(intentEnd);
								}
						    }, 2000);
					}
				}
			}
		}});

b[7].setOnClickListener(new OnClickListener(){
				// Same steps for b[7] and digit 8.
				@Override
				public void onClick(View v) {
					String sState= ""+tvState.getText();
					int iState=Integer.parseInt(sState);
			
			if (iState==1){
				
				String sLevel= ""+tvLevel.getText();
				int iLevel=Integer.parseInt(sLevel);
				
				String sCurrent= ""+tvCurrent.getText();
				int iCurrent=Integer.parseInt(sCurrent);
			
		if(iCurrent<iLevel){	
					
					if(iNo[iCurrent]==8){
						
						iCurrent=iCurrent+1;
						tvCurrent.setText(""+iCurrent);
						b[7].getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
						handler.postDelayed(new Runnable(){		
					    @Override
						public void run(){
							b[7].getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
							}
							
						}, 200);
						if(iCurrent==iLevel){
							iLevel=iLevel+1;
							iCurrent=0;
							iState=0;
							tvLevel.setText(""+iLevel);
							tvCurrent.setText(""+iCurrent);
							tvState.setText(""+iState);
							handler.postDelayed(new Runnable(){		
							    @Override
								public void run(){
							    	String sLevel= ""+tvLevel.getText();
									int iLevel=Integer.parseInt(sLevel);
									generate(iLevel);}
							    }, 1000); 
						}
					}
					
					else{	
						tvState.setText("0");
						tvLevel.setText("1");
						tvCurrent.setText("0");
						tvScore.setVisibility(View.VISIBLE);
						iLevel=iLevel-1;
						tvScore.setTextSize(24);
						tvScore.setTextColor(Color.BLUE);
						tvScore.setText("Your score: "+iLevel);
						b[7].getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
						handler.postDelayed(new Runnable(){		
						    @Override
							public void run(){
						    	Intent intentEnd = new Intent(Game4.this, BrainGame.class);
								intentEnd.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
						    	startActivity(intentEnd);
								}
						    }, 2000);
					}
				}
			}
		}});

b[8].setOnClickListener(new OnClickListener(){
				// Same steps for b[8] and digit 9, the last button in the array.
				@Override
				public void onClick(View v) {
					String sState= ""+tvState.getText();
					int iState=Integer.parseInt(sState);
			
			if (iState==1){
				
				String sLevel= ""+tvLevel.getText();
				int iLevel=Integer.parseInt(sLevel);
				
				String sCurrent= ""+tvCurrent.getText();
				int iCurrent=Integer.parseInt(sCurrent);
			
		if(iCurrent<iLevel){	
					
					if(iNo[iCurrent]==9){
						
						iCurrent=iCurrent+1;
						tvCurrent.setText(""+iCurrent);
						b[8].getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
						handler.postDelayed(new Runnable(){		
					    @Override
						public void run(){
							b[8].getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
							}
							
						}, 200);
						if(iCurrent==iLevel){
							iLevel=iLevel+1;
							iCurrent=0;
							iState=0;
							tvLevel.setText(""+iLevel);
							tvCurrent.setText(""+iCurrent);
							tvState.setText(""+iState);
							handler.postDelayed(new Runnable(){		
							    @Override
								public void run(){
							    	String sLevel= ""+tvLevel.getText();
									int iLevel=Integer.parseInt(sLevel);
									generate(iLevel);}
							    }, 1000); 
						}
					}
					
					else{	
						// As in every listener, the level is reset to 1 before the score is
						// computed from the local iLevel, which still holds the level that was
						// lost.
						tvState.setText("0");
						tvLevel.setText("1");
						tvCurrent.setText("0");
						tvScore.setVisibility(View.VISIBLE);
						iLevel=iLevel-1;
						tvScore.setTextSize(24);
						tvScore.setTextColor(Color.BLUE);
						tvScore.setText("Your score: "+iLevel);
						b[8].getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
						handler.postDelayed(new Runnable(){		
						    @Override
							public void run(){
						    	Intent intentEnd = new Intent(Game4.this, BrainGame.class);
								intentEnd.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
						    	startActivity(intentEnd);
								}
						    }, 2000);
					}
				}
			}
		}});

bExit.setOnClickListener(new OnClickListener(){
	@Override
	public void onClick(View v) {
		// A pending level change or return to BrainGame must not fire after leaving.
		handler.removeCallbacksAndMessages(null);
		// Goes to NumbersGameActivity with the same flags, whereas a lost game goes to BrainGame.
		Intent intentEnd = new Intent(Game4.this, NumbersGameActivity.class);
		intentEnd.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
    	startActivity(intentEnd);
		} //closing onClick
});
	} //end of oncreate	
	/**
	 * Plays back the first iLevel digits of iNo and then sets state to 1 so the listeners accept
	 * presses. tvLevel must hold iLevel before the call, because the timer callbacks read the
	 * level from that view and not from the parameter.
	 */
	private void generate(int iLevel){
		
		// All 30 digits were repeated: the game is won, and input stays locked.
		if(iLevel>iNo.length){
			// With 30 digits this branch runs at level 31, reached just after level 30 is
			// completed; the listener has already set state to 0, and nothing here sets it back.
			TextView tvScore = (TextView) findViewById(R.id.score);
			tvScore.setVisibility(View.VISIBLE);
			tvScore.setText("Your score: "+iNo.length);
			return;
		}
		// The buttons are looked up again because the array in onCreate is local to that method.
		final Button[] b=new Button[9];
		b[0] = (Button) findViewById(R.id.button1);
		b[1] = (Button) findViewById(R.id.button2);
		b[2] = (Button) findViewById(R.id.button3);
		b[3] = (Button) findViewById(R.id.button4);
		b[4] = (Button) findViewById(R.id.button5);
		b[5] = (Button) findViewById(R.id.button6);
		b[6] = (Button) findViewById(R.id.button7);
		b[7] = (Button) findViewById(R.id.button8);
		b[8] = (Button) findViewById(R.id.button9);
		
	final TextView tvTemp = (TextView) findViewById(R.id.textViewTemp);
	
	// Two 250 ms slots per digit, one lit and one gray, so level 3 gives 1500 ms.
	int milliseconds=iLevel*250*2;

	// The playback length is kept in the hidden tvTemp view.
	tvTemp.setText(""+milliseconds);
	
		// Ticks every 250 ms for iLevel*500 ms. For level 2 (1000 ms), the first tick comes at once
		// with iSecond 4 and lights nothing; ticks with iSecond 3, 2 and 1 light index 0 green, gray
		// it, then light index 1 green. onFinish grays that last one.
		new CountDownTimer(milliseconds, 250) {

		     public void onTick(long millisUntilFinished) {
		    	 final TextView tvLevel = (TextView) findViewById(R.id.game4Level);
		    	 String sLevel= ""+tvLevel.getText();
		    	 final int iLevel=Integer.parseInt(sLevel);
		    	 // The cast applies to millisUntilFinished before the division, so the integer
		    	 // division floors: 999 gives 3.
		    	 int iSecond=(int)millisUntilFinished/250;
		    	 
		      // Slot 0 is skipped because onFinish grays every button anyway, and so is slot
		      // 2*iLevel, the tick that start() gives at once with the full time left: it maps to
		      // no digit.
		      if(iSecond!=0 && iSecond<2*iLevel)
		      {
		    	  // Digit k (counted from 0) lights at iSecond 2*(iLevel-k)-1 and grays at
		    	  // 2*(iLevel-k)-2, and the final -1 maps digit d to b[d-1]. At level 1, iSecond 1
		    	  // lights b[iNo[0]-1], and onFinish grays it.
		    	  if(iSecond%2==0)
		    		  b[iNo[iLevel-iSecond/2-1]-1].getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
		    	  else
		    		  b[iNo[iLevel-iSecond/2-1]-1].getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
		      }
		     }

		     // Grays all nine buttons, which also covers the last digit because it has no gray
		     // slot of its own, and then sets state to 1 so presses are accepted.
		     public void onFinish() {
		    for (int i=0 ; i < 9 ; i++){
		    	b[i].getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);}
		    final TextView tvLevel = (TextView) findViewById(R.id.game4Level);	
		    final TextView tvState = (TextView) findViewById(R.id.state);
			
			String sLevel= ""+tvLevel.getText();
			final int iLevel=Integer.parseInt(sLevel);
			tvLevel.setText(""+iLevel);
			tvState.setText("1");
		     }
		  }.start();
	}

/**
 * Draws each of the 30 values with nextInt(9)+1, which is uniform from 1 to 9. It runs once per
 * activity instance during field initialization, so the sequence is fixed for the whole game and
 * each level reveals a longer prefix of it. The array length also sets the last level that
 * generate will play.
 */
private int[] thirty()/*function to generate random 30 number 1-9*/{
	Random randomno = new Random();int i;
	int[] ret30 = {1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
	for (i=0;i<30;i++)
	ret30[i]=randomno.nextInt(9)+1;
		return ret30;
		}		

	/**
	 * Inflates the game4 menu resource; returning true lets the menu be shown.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.game4, menu);
		return true;
	}
	
	/**
	 * Reports the start of this activity to Google Analytics through EasyTracker; onStop reports
	 * the matching stop, so the two calls must stay paired.
	 */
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
	 * Builds a timing hit with category "resources", loadTime as the interval, the name "high
	 * scores" and a null label, then sends it through the EasyTracker instance.
	 */
	public void onLoad(long loadTime) {
	    // Sends a load timing hit to Google Analytics
	    Tracker easyTracker = EasyTracker.getInstance(this);

	    easyTracker.send(MapBuilder
	      .createTiming("resources",
	                    loadTime,
	                    "high scores",
	                    null)
	                   .build()
	    );
	}

}
