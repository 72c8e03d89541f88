/*
 * Runs a face-memory game screen: each round shows a growing row of faces, hides one, and asks the
 * player to pick it from a row of choices. generate builds a round from a shuffled pool of face
 * numbers, draws the images, and posts a delayed task that replaces the hidden face with a
 * placeholder and shows the choice buttons. Each choice listener checks its own index against the
 * stored correct position, then either schedules the next round or ends the game. The fields carry
 * round state between generate, the delayed tasks and the listeners, and the shared handler lets
 * Restart cancel whatever is still pending. Activity start and stop are reported to the analytics
 * tracker.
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
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class MemoryFaces extends Activity {
	/**
	 * Option slot whose face is hidden this round, in 0..iOptions-1; set by generate and read by
	 * the reveal task and the correct-answer branch.
	 */
	int iHideImagePosition = 0;
	/**
	 * Index of the choice button that shows the hidden face; each choice listener compares its own
	 * fixed index with this.
	 */
	int iCorrectImagePosition = 0;
	/**
	 * Face number (1..20) that was hidden, used to redraw the option slot once the player answers
	 * correctly.
	 */
	int correctImage = 0;
	/**
	 * Face numbers 1..20 in shuffled order; the first iOptions entries are the faces shown, and
	 * entries 8..14 supply the distractors.
	 */
	ArrayList<Integer> numbers = new ArrayList<Integer>();
	/**
	 * Choice faces by slot: index 0 holds the correct face and 1..7 the distractors; the on-screen
	 * swap in generate does not reorder this list.
	 */
	ArrayList<Integer> answers = new ArrayList<Integer>();
	/**
	 * True only between the reveal and the first click, so each round accepts one guess; after a
	 * wrong guess it stays false until Restart starts a new round.
	 */
	boolean bUserReady = false;
	/**
	 * Starts at 0 and generate increments it before use, so the first round played is level 1.
	 */
	int iLevel = 0;
	/**
	 * Runs each round's reveal and next-level tasks; Restart drops the ones still pending.
	 */
	final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_memoryfaces);
		// oib holds the eight option buttons that show faces to remember; cib holds the eight
		// choice buttons the player taps.
		ImageButton oib[] = { 
				(ImageButton) findViewById(R.id.optionImage1),
				(ImageButton) findViewById(R.id.optionImage2),
				(ImageButton) findViewById(R.id.optionImage3),
				(ImageButton) findViewById(R.id.optionImage4),
				(ImageButton) findViewById(R.id.optionImage5),
				(ImageButton) findViewById(R.id.optionImage6),
				(ImageButton) findViewById(R.id.optionImage7),
				(ImageButton) findViewById(R.id.optionImage8) };
		final ImageButton cib[] = { 
				(ImageButton) findViewById(R.id.chooseImage1),
				(ImageButton) findViewById(R.id.chooseImage2),
				(ImageButton) findViewById(R.id.chooseImage3),
				(ImageButton) findViewById(R.id.chooseImage4),
				(ImageButton) findViewById(R.id.chooseImage5),
				(ImageButton) findViewById(R.id.chooseImage6),
				(ImageButton) findViewById(R.id.chooseImage7),
				(ImageButton) findViewById(R.id.chooseImage8) };
		// Backgrounds are set once here; generate only changes visibility and images.
		for (int i = 0; i < 8; i++) {
			oib[i].setBackgroundColor(Color.LTGRAY);
			cib[i].setBackgroundColor(Color.LTGRAY);
		}

		// Resets the game so the generate call below starts at level 1.
		numbers.clear();
		answers.clear();
		bUserReady = false;
		iLevel = 0;
		generate();

		// All eight choice listeners are identical except for the index compared with
		// iCorrectImagePosition, which matches the button's place in cib.
		cib[0].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TextView tvMsg = (TextView) findViewById(R.id.textViewMessage);

				// Clearing the flag first means a second tap, or a tap during the delay before the
				// next round, is ignored.
				if (bUserReady) {
					bUserReady = false;
					if (iCorrectImagePosition == 0) {
						tvMsg.setText("Correct Answer");
						// Puts the real face back in the slot that was showing the placeholder.
						setQuestionImage(iHideImagePosition, correctImage);

						// The 1000 ms pause leaves the restored face and message visible before
						// generate clears the board and raises the level.
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								generate();
							}
						}, 1000);
					} else {
						// bUserReady stays false here, so no choice responds again until Restart.
						tvMsg.setText("Wrong Answer - Game Over");
					}
				}

			}
		});

		cib[1].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TextView tvMsg = (TextView) findViewById(R.id.textViewMessage);

				if (bUserReady) {
					bUserReady = false;
					if (iCorrectImagePosition == 1) {
						tvMsg.setText("Correct Answer");
						setQuestionImage(iHideImagePosition, correctImage);

						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								generate();
							}
						}, 1000);
					} else {
						tvMsg.setText("Wrong Answer - Game Over");
					}
				}

			}
		});

		cib[2].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TextView tvMsg = (TextView) findViewById(R.id.textViewMessage);

				if (bUserReady) {
					bUserReady = false;
					if (iCorrectImagePosition == 2) {
						tvMsg.setText("Correct Answer");
						setQuestionImage(iHideImagePosition, correctImage);

						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								generate();
							}
						}, 1000);
					} else {
						tvMsg.setText("Wrong Answer - Game Over");
					}
				}

			}
		});

		cib[3].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TextView tvMsg = (TextView) findViewById(R.id.textViewMessage);

				if (bUserReady) {
					bUserReady = false;
					if (iCorrectImagePosition == 3) {
						tvMsg.setText("Correct Answer");
						setQuestionImage(iHideImagePosition, correctImage);

						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								generate();
							}
						}, 1000);
					} else {
						tvMsg.setText("Wrong Answer - Game Over");
					}
				}

			}
		});

		cib[4].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TextView tvMsg = (TextView) findViewById(R.id.textViewMessage);

				if (bUserReady) {
					bUserReady = false;
					if (iCorrectImagePosition == 4) {
						tvMsg.setText("Correct Answer");
						setQuestionImage(iHideImagePosition, correctImage);

						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								generate();
							}
						}, 1000);
					} else {
						tvMsg.setText("Wrong Answer - Game Over");
					}
				}

			}
		});

		cib[5].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TextView tvMsg = (TextView) findViewById(R.id.textViewMessage);

				if (bUserReady) {
					bUserReady = false;
					if (iCorrectImagePosition == 5) {
						tvMsg.setText("Correct Answer");
						setQuestionImage(iHideImagePosition, correctImage);

						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								generate();
							}
						}, 1000);
					} else {
						tvMsg.setText("Wrong Answer - Game Over");
					}
				}

			}
		});

		cib[6].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TextView tvMsg = (TextView) findViewById(R.id.textViewMessage);

				if (bUserReady) {
					bUserReady = false;
					if (iCorrectImagePosition == 6) {
						tvMsg.setText("Correct Answer");
						setQuestionImage(iHideImagePosition, correctImage);

						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								generate();
							}
						}, 1000);
					} else {
						tvMsg.setText("Wrong Answer - Game Over");
					}
				}

			}
		});

		cib[7].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TextView tvMsg = (TextView) findViewById(R.id.textViewMessage);

				if (bUserReady) {
					bUserReady = false;
					if (iCorrectImagePosition == 7) {
						tvMsg.setText("Correct Answer");
						setQuestionImage(iHideImagePosition, correctImage);

						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								generate();
							}
						}, 1000);
					} else {
						tvMsg.setText("Wrong Answer - Game Over");
					}
				}

			}
		});
		
		Button buttonRestart = (Button) findViewById(R.id.buttonRestart);
		buttonRestart.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Passing null removes every pending task on this handler, so a reveal or
				// next-round task from the abandoned round cannot fire into the new one.
				handler.removeCallbacksAndMessages(null);
				// generate increments first, so this restarts at level 1.
				iLevel = 0;
				generate();
			}
		});
		
		Button buttonInstructions = (Button) findViewById(R.id.buttonInstructions);
		buttonInstructions.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
                Intent intent = new Intent(MemoryFaces.this, FacesInstructions.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);				
			}
		});
	}

	/**
	 * Builds one round from scratch: shuffle, lay out faces, choose the hidden slot and the
	 * correct choice slot, then post the reveal. Callers must not leave an older reveal pending,
	 * because that task also sets bUserReady and draws the placeholder.
	 */
	private void generate() {
		ImageButton oib[] = { 
				(ImageButton) findViewById(R.id.optionImage1),
				(ImageButton) findViewById(R.id.optionImage2),
				(ImageButton) findViewById(R.id.optionImage3),
				(ImageButton) findViewById(R.id.optionImage4),
				(ImageButton) findViewById(R.id.optionImage5),
				(ImageButton) findViewById(R.id.optionImage6),
				(ImageButton) findViewById(R.id.optionImage7),
				(ImageButton) findViewById(R.id.optionImage8) };
		final ImageButton cib[] = { 
				(ImageButton) findViewById(R.id.chooseImage1),
				(ImageButton) findViewById(R.id.chooseImage2),
				(ImageButton) findViewById(R.id.chooseImage3),
				(ImageButton) findViewById(R.id.chooseImage4),
				(ImageButton) findViewById(R.id.chooseImage5),
				(ImageButton) findViewById(R.id.chooseImage6),
				(ImageButton) findViewById(R.id.chooseImage7),
				(ImageButton) findViewById(R.id.chooseImage8) };

		// Every round starts from empty lists, otherwise the index lookups below would read the
		// previous round's entries.
		numbers.clear();
		answers.clear();
		bUserReady = false;
		iHideImagePosition = 0;
		iCorrectImagePosition = 0;
		correctImage = 0;

		// Populate image numbers (1-20)
		for (int i = 0; i < 20; i++)
			numbers.add(i + 1);
		// Shuffling makes both the shown faces and the distractors random and all distinct.
		Collections.shuffle(numbers); // shuffle image numbers

		// Make all image buttons invisible
		for (int i = 0; i < 8; i++) {
			oib[i].setVisibility(View.INVISIBLE);
			cib[i].setVisibility(View.INVISIBLE);
		}

		// Increase levels
		iLevel++;
		// Option count equals the level, capped at the eight buttons; level 11 gives 8.
		int iOptions = (iLevel > 8) ? 8 : iLevel;

		// Make buttons visible based on level
		for (int i = 0; i < iOptions; i++) {
			oib[i].setVisibility(View.VISIBLE);
		}

		TextView tvLevel = (TextView) findViewById(R.id.questionNumber);
		tvLevel.setText("" + iLevel);

		TextView tvScore = (TextView) findViewById(R.id.tvScore);
		final TextView tvMsg = (TextView) findViewById(R.id.textViewMessage);
		
		tvMsg.setText("Remember the Faces");
		// Score is simply level times ten, e.g. level 4 shows 40.
		tvScore.setText("" + iLevel * 10);

		// set images
		for (int i = 0; i < iOptions; i++) {
			int imageOption = numbers.get(i);
			setQuestionImage(i, imageOption);
		}

		// Randomly choose 1 option to disappear
		Random randomno = new Random();
		// Only a visible option can be hidden: at level 3 the slot is 0, 1 or 2.
		iHideImagePosition = randomno.nextInt(iOptions);
		// Distractors come from indices 8..14, and shown faces only ever use indices 0..7, so no
		// distractor equals any face on screen or the correct one.
		answers.add(numbers.get(iHideImagePosition)); // get correct answer

		// Fill choices from unused images
		for (int i = 0; i < 7; i++)
			answers.add(numbers.get(i + 8));

		// set images on the buttons
		for (int i = 0; i < 8; i++) {
			int imageAnswer = answers.get(i);
			setAnswerImage(i, imageAnswer);
		}

		// determine correct image location
		int iVisible = (iLevel > 7) ? 8 : (iLevel + 1);
		iCorrectImagePosition = randomno.nextInt(iVisible);
		correctImage = answers.get(0);
		// swap images
		int replaceImage = answers.get(iCorrectImagePosition);
		setAnswerImage(0, replaceImage);
		setAnswerImage(iCorrectImagePosition, correctImage);
		
		// Viewing time by level: 1–5 gives 2 s, 6 gives 3 s, 7–8 gives 4 s, and 9 or more gives 3
		// s.
		int iTimings = 3;
		if (iLevel < 6)
			iTimings = 2;
		else
			if ((iLevel > 4) && (iLevel < 7))
				iTimings = 3;
			else
				if ((iLevel > 6) && (iLevel < 9))
					iTimings = 4;
				else
					iTimings = 3;
		// after x seconds:
		// 1. make the choice buttons visible
		// 2. replace the chosen image with the missing image
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Recomputes the same count as generate so that exactly the buttons that can hold
				// the correct face are shown.
				int iVisible = (iLevel > 7) ? 8 : (iLevel + 1);
				for (int i = 0; i < iVisible; i++)
					cib[i].setVisibility(View.VISIBLE);
				// Input opens only now, after the choices are visible, so taps during the viewing
				// time are ignored.
				bUserReady = true;
				// Number 21 maps to the placeholder image in setQuestionImage.
				setQuestionImage(iHideImagePosition, 21);
				tvMsg.setText("Choose the correct face");
			}
		}, iTimings * 1000);

	}

	/**
	 * Maps a face number to an option button: 1..20 pick a face drawable and 21 the placeholder,
	 * while any other number leaves the image unchanged. iButton must be 0..7 or the array access
	 * throws.
	 */
	private void setQuestionImage(int iButton, int iImage) {
		ImageButton oib[] = { 
				(ImageButton) findViewById(R.id.optionImage1),
				(ImageButton) findViewById(R.id.optionImage2),
				(ImageButton) findViewById(R.id.optionImage3),
				(ImageButton) findViewById(R.id.optionImage4),
				(ImageButton) findViewById(R.id.optionImage5),
				(ImageButton) findViewById(R.id.optionImage6),
				(ImageButton) findViewById(R.id.optionImage7),
				(ImageButton) findViewById(R.id.optionImage8) };
		switch (iImage) {
		case 1:
			oib[iButton].setImageResource(R.drawable.aish1);
			break;
		case 2:
			oib[iButton].setImageResource(R.drawable.ameesha1);
			break;
		case 3:
			oib[iButton].setImageResource(R.drawable.ayesha1);
			break;
		case 4:
			oib[iButton].setImageResource(R.drawable.caterina1);
			break;
		case 5:
			oib[iButton].setImageResource(R.drawable.gidian1);
			break;
		case 6:
			oib[iButton].setImageResource(R.drawable.gopi1);
			break;
		case 7:
			oib[iButton].setImageResource(R.drawable.kareena1);
			break;
		case 8:
			oib[iButton].setImageResource(R.drawable.katrina1);
			break;
		case 9:
			oib[iButton].setImageResource(R.drawable.klingsmann1);
			break;
		case 10:
			oib[iButton].setImageResource(R.drawable.messi1);
			break;
		case 11:
			oib[iButton].setImageResource(R.drawable.rajeev1);
			break;
		case 12:
			oib[iButton].setImageResource(R.drawable.raveena1);
			break;
		case 13:
			oib[iButton].setImageResource(R.drawable.reid1);
			break;
		case 14:
			oib[iButton].setImageResource(R.drawable.riya1);
			break;
		case 15:
			oib[iButton].setImageResource(R.drawable.rupa1);
			break;
		case 16:
			oib[iButton].setImageResource(R.drawable.sarvesh1);
			break;
		case 17:
			oib[iButton].setImageResource(R.drawable.stephanie1);
			break;
		case 18:
			oib[iButton].setImageResource(R.drawable.subhash1);
			break;
		case 19:
			oib[iButton].setImageResource(R.drawable.tia1);
			break;
		case 20:
			oib[iButton].setImageResource(R.drawable.vir1);
			break;
		case 21:
			oib[iButton].setImageResource(R.drawable.missing);
			break;
		}
	}

	/**
	 * Same mapping for the choice buttons, but without a placeholder case, so 21 or any other
	 * out-of-range number leaves the image as it was.
	 */
	private void setAnswerImage(int iButton, int iImage) {
		ImageButton cib[] = { 
				(ImageButton) findViewById(R.id.chooseImage1),
				(ImageButton) findViewById(R.id.chooseImage2),
				(ImageButton) findViewById(R.id.chooseImage3),
				(ImageButton) findViewById(R.id.chooseImage4),
				(ImageButton) findViewById(R.id.chooseImage5),
				(ImageButton) findViewById(R.id.chooseImage6),
				(ImageButton) findViewById(R.id.chooseImage7),
				(ImageButton) findViewById(R.id.chooseImage8) };
		switch (iImage) {
		case 1:
			cib[iButton].setImageResource(R.drawable.aish1);
			break;
		case 2:
			cib[iButton].setImageResource(R.drawable.ameesha1);
			break;
		case 3:
			cib[iButton].setImageResource(R.drawable.ayesha1);
			break;
		case 4:
			cib[iButton].setImageResource(R.drawable.caterina1);
			break;
		case 5:
			cib[iButton].setImageResource(R.drawable.gidian1);
			break;
		case 6:
			cib[iButton].setImageResource(R.drawable.gopi1);
			break;
		case 7:
			cib[iButton].setImageResource(R.drawable.kareena1);
			break;
		case 8:
			cib[iButton].setImageResource(R.drawable.katrina1);
			break;
		case 9:
			cib[iButton].setImageResource(R.drawable.klingsmann1);
			break;
		case 10:
			cib[iButton].setImageResource(R.drawable.messi1);
			break;
		case 11:
			cib[iButton].setImageResource(R.drawable.rajeev1);
			break;
		case 12:
			cib[iButton].setImageResource(R.drawable.raveena1);
			break;
		case 13:
			cib[iButton].setImageResource(R.drawable.reid1);
			break;
		case 14:
			cib[iButton].setImageResource(R.drawable.riya1);
			break;
		case 15:
			cib[iButton].setImageResource(R.drawable.rupa1);
			break;
		case 16:
			cib[iButton].setImageResource(R.drawable.sarvesh1);
			break;
		case 17:
			cib[iButton].setImageResource(R.drawable.stephanie1);
			break;
		case 18:
			cib[iButton].setImageResource(R.drawable.subhash1);
			break;
		case 19:
			cib[iButton].setImageResource(R.drawable.tia1);
			break;
		case 20:
			cib[iButton].setImageResource(R.drawable.vir1);
			break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	/**
	 * Paired with onStop so the tracker sees when the screen becomes visible and when it stops.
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
	 * Sends one timing hit with category "resources", name "high scores", no label and the given
	 * duration in milliseconds.
	 */
	public void onLoad(long loadTime) {
		Tracker tracker = EasyTracker.getInstance(this);

		tracker.send(MapBuilder.createTiming(// loadTime is in milliseconds
				"resources", loadTime, "high scores", null).build());
	}

}
