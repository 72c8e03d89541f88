/*
 * Runs a ten-question quiz inside one Android activity. Five parallel tables hold the question,
 * its answer and three wrong options for every question number and each of ten sets. onCreate
 * shows question 0 from a random set, and setOptions shuffles the four choices onto buttons A to
 * D. The current question index and set are stored as text in two hidden TextViews. Every click
 * reads them back, and a Runnable posted 200 ms after a correct answer moves them forward. A wrong
 * answer or a correct tenth answer disables the buttons and reveals an exit button leading to
 * IQTestActivity, while onStart and onStop report the activity to Google Analytics through
 * EasyTracker.
 */
package com.zenbedor.funapptest;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

import java.util.Random;

public class Game extends Activity {
	
	/**
	 * Prize text by question index. After a correct answer to question i, resultMsg[i] is shown.
	 * The first correct answer therefore shows entry 0, and the winning tenth answer shows entry 9
	 * with a win suffix appended by the click handlers.
	 */
	final String resultMsg[]= {"Congratulations, you have won 1 euro",
			           "Congratulations, you have won 2 euro",
			           "Congratulations, you have won 5 euro",
			           "Congratulations, you have won 10 euro",
			           "Congratulations, you have won 20 euro",
			           "Congratulations, you have won 50 euro",
			           "Congratulations, you have won 100 euro",
			           "Congratulations, you have won 200 euro",
			           "Congratulations, you have won 500 euro",
			           "Congratulations, you have won 1000 euro....Game Over",
			           "Congratulations, you have won 2000 euro",
			           "Congratulations, you have won 5000 euro",
			           "Congratulations, you have won 10000 euro",
			           "Congratulations, you have won 20000 euro",
			           "Congratulations, you have won 50000 euro....Game Over",
			           };
	
	/**
	 * Shown after a wrong answer, followed by a space and the correct answer text taken from
	 * answersMsg.
	 */
	final String wrongMsg="Sorry, wrong answer...correct answer was";
	/**
	 * Initial text of userMsg before any answer. The first prize or wrong-answer message replaces
	 * it.
	 */
	final String startMsg="Your prize money will be displayed here....You need to answer 10 questions correctly to win the game";
	final String playMsg="Please choose one of the above options";
	
	/**
	 * Question text indexed as [question index][set]. Each row has ten entries because the set is
	 * drawn with nextInt(10). One cell here, the same cell in answersMsg and the same cell in the
	 * three option tables together form one question, so all five tables must keep the same shape
	 * and order.
	 */
	final String[][] questionsMsg = {{
			"Who is the owner of Facebook",
			"Which Astronomical body is closest to Earth",
			"Which of the following is a star",
			"Which of the following is a satellite",
			"Which of these animals lays eggs",
			"Who is the owner of Facebook",
			"Which Astronomical body is closest to Earth",
			"Which of the following is a star",
			"Which of the following is a satellite",
			"Which of these animals lays eggs"},

	{
		"Which of these terms applies to the whale",
		"Who is credited with discovering gravity",
		"What is used to measure atmospheric pressure",
		"What is the capital of Ireland",
		"Who discovered law of photoelectric effect",
		"Which of these terms applies to the whale",
		"Who is credited with discovering gravity",
		"What is used to measure atmospheric pressure",
		"What is the capital of Ireland",
		"Who discovered law of photoelectric effect"
	},
	{
		"What is the name of the fluid found in a thermometer",
		"What is the smallest planet in our solar system",
		"Which of these creatures shed its skin",
		"In Snooker, what colour of ball is worth seven points",
		"Which animal runs the fastest",
		"What is the name of the fluid found in a thermometer",
		"What is the smallest planet in our solar system",
		"Which of these creatures shed its skin",
		"In Snooker, what colour of ball is worth seven points",
		"Which animal runs the fastest"		
	},
	{
		"Who discovered Telescope",
		"Who discovered light bulb",
		"How many hours are in a day?",
		"What can you hear when a bell rings in a vaccum",
		"Who has played maximum cricket test matches",
		"Who discovered Telescope",
		"Who discovered light bulb",
		"How many hours are in a day?",
		"What can you hear when a bell rings in a vaccum",
		"Who has played maximum cricket test matches"		
	},	
	{
		"Most sixes in a career in test cricket",
		"Most sixes in a career in odi cricket",
		"Most sixes in a career in t20 cricket",
		"After how many years does Halley comet returns",
		"What nuclear explosions take place inside Sun",
		"Most sixes in a career in test cricket",
		"Most sixes in a career in odi cricket",
		"Most sixes in a career in t20 cricket",
		"After how many years does Halley comet returns",
		"What nuclear explosions take place inside Sun"
	},
	{
		"What is the world's fastest bird?",
		"Which is the largest state in the United States?",
		"King Tut (Tutankhamen) was born in which country?", 
		"What is Krakatau?",
		"On which continent would you find a Tasmanian Devil?",
		"What is the world's fastest bird?",
		"Which is the largest state in the United States?",
		"King Tut (Tutankhamen) was born in which country?", 
		"What is Krakatau?",
		"On which continent would you find a Tasmanian Devil?"
	},
	{
		"Which animal has the strongest jaws",
		"Google was founded in what year",
		"How long does light take to travel from Sun to Earth",
		"1 is what",
		"Who won UEFA Euro Cup 2004",
		"Which animal has the strongest jaws",
		"Google was founded in what year",
		"How long does light take to travel from Sun to Earth",
		"1 is what",
		"Who won UEFA Euro Cup 2004"
	},
	{
		"Who is the owner of Google",
		"Sir William Rowan Hamilton invented",
		"Who is the founder of Google",
		"Sir William Rowan Hamilton studied at",
		"What year was Android first initialized",
		"Who is the owner of Google",
		"Sir William Rowan Hamilton invented",
		"Who is the founder of Google",
		"Sir William Rowan Hamilton studied at",
		"What year was Android first initialized"
	},
	{
		"Universe is constantly",
		"Which of the following is not a fundamental force of nature", 
		"What is the temperature of Outer Space",
		"Which of following 4 Jupiter\'s moon is surrounded by ice",
		"How many litres of blood is there in human body",
		"Universe is constantly",
		"Which of the following is not a fundamental force of nature", 
		"What is the temperature of Outer Space",
		"Which of following 4 Jupiter\'s moon is surrounded by ice",
		"How many litres of blood is there in human body"
	},
	{
		"How much weight can a single stend of human hair hold",
		"What part of human body is incapable of feeling pain",
		"The cure to methanol poisoning is",
		"What does a person think if suffering from CAPGRAS syndrome", 
		"What is ratio between bacterial and human cells in a healthy human body",
		"How much weight can a single stend of human hair hold",
		"What part of human body is incapable of feeling pain",
		"The cure to methanol poisoning is", 
		"What does a person think if suffering from CAPGRAS syndrome",
		"What is ratio between bacterial and human cells in a healthy human body"
	},
	{
		"Who is the owner of Google",
		"Who is the owner of Google",
		"Who is the owner of Google",
		"Who is the owner of Google",
		"Who is the owner of Google",
		"Who is the owner of Google",
		"Who is the owner of Google",
		"Who is the owner of Google",
		"Who is the owner of Google",
		"Who is the owner of Google"
	},
	{
		"Sir William Rowan Hamilton invented",
		"Sir William Rowan Hamilton invented",
		"Sir William Rowan Hamilton invented",
		"Sir William Rowan Hamilton invented",
		"Sir William Rowan Hamilton invented",
		"Sir William Rowan Hamilton invented",
		"Sir William Rowan Hamilton invented",
		"Sir William Rowan Hamilton invented",
		"Sir William Rowan Hamilton invented",
		"Sir William Rowan Hamilton invented"
	},
	{
		"Who is the founder of Google",
		"Who is the founder of Google",
		"Who is the founder of Google",
		"Who is the founder of Google",
		"Who is the founder of Google",
		"Who is the founder of Google",
		"Who is the founder of Google",
		"Who is the founder of Google",
		"Who is the founder of Google",
		"Who is the founder of Google"
	},
	{
		"Sir William Rowan Hamilton studied at",
		"Sir William Rowan Hamilton studied at",
		"Sir William Rowan Hamilton studied at",
		"Sir William Rowan Hamilton studied at",
		"Sir William Rowan Hamilton studied at",
		"Sir William Rowan Hamilton studied at",
		"Sir William Rowan Hamilton studied at",
		"Sir William Rowan Hamilton studied at",
		"Sir William Rowan Hamilton studied at",
		"Sir William Rowan Hamilton studied at"
	},
	{
		"What year was Android first initialized",
		"Who won football 2010 world cup",
		"What blood group is universal donnar",
		"Madrid is capital of which country", 
		"How many litres of blood is there in human body",
		"How much weight can a single stend of human hair hold",
		"What part of human body is incapable of feeling pain",
		"The cure to methanol poisoning is",
		"What does a person think if suffering from CAPGRAS syndrome",
		"What is ratio between bacterial and human cells in a healthy human body"
	}	
	};
	
	/**
	 * Correct answer for each [question][set] cell. The click handlers judge a choice by exact
	 * string equality between a button's text and this entry, so spelling and spacing must match
	 * the displayed option. If a wrong option in the same cell had identical text, tapping it
	 * would also count as correct.
	 */
	final String[][] answersMsg = {
			{
			"Mark Zuckerberg",
			"Moon",
			"Sun",
			"Moon",
			"Turtles",
			"Mark Zuckerberg",
			"Moon",
			"Sun",
			"Moon",
			"Turtles"
	},
	{
		"Mammal",
		"Newton",
		"Barometer",
		"Dublin",
		"Einstein",
		"Mammal",
		"Newton",
		"Barometer",
		"Dublin",
		"Einstein"
	},
	{
		"Mercury",
		"Mercury",
		"Snakes",
		"Black",
		"Cheetah",
		"Mercury",
		"Mercury",
		"Snakes",
		"Black",
		"Cheetah"
	},
	{
		"Galileo",
		"Edison",
		"24",
		"No Sound",
		"Tendulkar",
		"Galileo",
		"Edison",
		"24",
		"No Sound",
		"Tendulkar"			
	},
	{
		"Gilchrist",
		"Afridi",
		"McCullum",
		"75",
		"Fusion",
		"Gilchrist",
		"Afridi",
		"McCullum",
		"75",
		"Fusion"			
	},
	{
		"Peregrine falcon",
		"Alaska",
		"Egypt", 
		"A volcanic island", 
		"Australia",
		"Peregrine falcon",
		"Alaska",
		"Egypt", 
		"A volcanic island", 
		"Australia"
	},
	{
		"Hyena",
		"1998",
		"8m 20s", 
		"None", 
		"Greece",
		"Hyena",
		"1998",
		"8m 20s", 
		"None", 
		"Greece"
	},
	{
		"Larry Page", 
		"4-D",
		"Both",
		"Trinity",
		"2008", 
		"Larry Page", 
		"4-D",
		"Both",
		"Trinity",
		"2008"
	},
	{
		"Expanding",
		"Friction",
		"3 Kelvin",
		"Europa",
		"5 Litres", 
		"Expanding",
		"Friction",
		"3 Kelvin",
		"Europa",
		"5 Litres"
	},
	{
		"100 g",
		"Brain",
		"Drinking alchohol",
		"Loved ones replaced by imposter",
		"10:1", 
		"100 g",
		"Brain",
		"Drinking alchohol",
		"Loved ones replaced by imposter",
		"10:1"
	},
	{
		"Larry Page", 
		"Larry Page", 
		"Larry Page", 
		"Larry Page", 
		"Larry Page", 
		"Larry Page", 
		"Larry Page", 
		"Larry Page", 
		"Larry Page", 
		"Larry Page" 
	},
	{
		"4-D", 
		"4-D", 
		"4-D", 
		"4-D", 
		"4-D", 
		"4-D", 
		"4-D", 
		"4-D", 
		"4-D", 
		"4-D" 
	},
	{
		"Galileo",
		"Edison",
		"24",
		"No Sound",
		"Tendulkar", 
		"Both",
		"Both",
		"Both",
		"Both",
		"Both"
	},
	{
		"Trinity",
		"Trinity",
		"Trinity",
		"Trinity",
		"Trinity", 
		"Trinity",
		"Trinity",
		"Trinity",
		"Trinity",
		"Trinity"
	},
	{
		"2008", 
		"2008", 
		"2008", 
		"2008", 
		"5 L", 
		"100 g",
		"Brain",
		"Drinking alchohol",
		"Loved ones replaced by imposter",
		"10:1"
	}
	};
	/**
	 * First wrong choice for each cell, aligned with questionsMsg. setOptions reads it together
	 * with answersMsg.
	 */
	final String[][] option1Msg = {
			{
			"Steve Jobs",
			"Sun",
			"Mars",
			"Sun",
			"Rabbits",
			"Steve Jobs",
			"Sun",
			"Mars",
			"Sun",
			"Rabbits"
	},
	{
		"Fish",
		"Einstein",
		"Ammeter",
		"Galway",
		"Newton", 
		"Fish",
		"Einstein",
		"Ammeter",
		"Galway",
		"Newton"		
	},
	{
		"Uranium",
		"Mars",
		"Elks",
		"White",
		"Leopard",
		"Uranium",
		"Mars",
		"Elks",
		"White",
		"Leopard"		
	},
	{
		"Newton",
		"Newton",
		"36", 
		"Loud Sound",
		"Gavaskar",
		"Newton",
		"Newton",
		"36", 
		"Loud Sound",
		"Gavaskar"		
	},
	{
		"Tendulkar",
		"Tendulkar",
		"Gayle", 
		"50",
		"Fission",
		"Tendulkar",
		"Tendulkar",
		"Gayle", 
		"50",
		"Fission"		
	},
	{
		"Ostrich",
		"California",
		"Russia",
		" A River",
		"North America",
		"Ostrich",
		"California",
		"Russia", 
		" A River",
		"North America"
	},
	
	{
		"Tiger",
		"2000", 
		"Instantly",
		"Prime",
		"Germany", 
		"Tiger",
		"2000", 
		"Instantly",
		"Prime",
		"Germany"
	},
	{
		"Sergey Brin",  
		"3-D",
		"Larry Page",
		"Harvard",
		"2007", 
		"Sergey Brin",  
		"3-D",
		"Larry Page",
		"Harvard",
		"2007"
	},
	{
		"Contracting",
		"Electromagnetic",
		"0 Celcius",
		"Io",
		"10 Litres",
		"Contracting",
		"Electromagnetic",
		"0 Celcius",
		"Io",
		"10 Litres"
	},
	{
		"100 mg",
		"Kidney", 
		"Taking anti venom",
		"You feel lonely",
		"1:5", 
		"100 mg",
		"Kidney", 
		"Taking anti venom",
		"You feel lonely",
		"1:5"
	},
	{
		"Sergey Brin",  
		"Sergey Brin",  
		"Sergey Brin",  
		"Sergey Brin",  
		"Sergey Brin",  
		"Sergey Brin",  
		"Sergey Brin",  
		"Sergey Brin",  
		"Sergey Brin",  
		"Sergey Brin"	
	},
	{
		"3-D", 
		"3-D", 
		"3-D", 
		"3-D", 
		"3-D", 
		"3-D", 
		"3-D", 
		"3-D", 
		"3-D", 
		"3-D" 
	},
	{
		"Larry Page", 
		"Larry Page", 
		"Larry Page", 
		"Larry Page", 
		"Larry Page", 
		"Larry Page", 
		"Larry Page", 
		"Larry Page", 
		"Larry Page", 
		"Larry Page" 
	},
	{
		"Newton", 
		"Newton", 
		"36", 
		"Loud Sound", 
		"Gavaskar", 
		"Harvard", 
		"Harvard", 
		"Harvard", 
		"Harvard", 
		"Harvard" 
	},
	{
		"2007", 
		"2007", 
		"2007", 
		"2007", 
		"10 L", 
		"100 mg",
		"Kidney", 
		"Taking anti venom",
		"You feel lonely",
		"1:5"
	}
	};
	/**
	 * Second wrong choice for each cell, with the same [question][set] layout as option1Msg.
	 */
	final String[][] option2Msg = {
			{
			"Bill Gates",
			"Mars",
			"Earth",
			"Mars",
			"Elephants", 
			"Bill Gates",
			"Mars",
			"Earth",
			"Mars",
			"Elephants"
	},
	{
		"Reptile",
		"Galileo",
		"Dosimeter",
		"Limerick",
		"Galileo",
		"Reptile",
		"Galileo",
		"Dosimeter",
		"Limerick",
		"Galileo"	
	},
	{
		"Nitrogen",
		"Venus",
		"Elephants",
		"Blue",
		"Dear",
		"Nitrogen",
		"Venus",
		"Elephants",
		"Blue",
		"Dear"		
	},
	{
		"Einstein", 
		"Einstein", 
		"28",
		"Usual Sound", 
		"Border", 
		"Einstein", 
		"Einstein", 
		"28",
		"Usual Sound", 
		"Border"		
	},
	{
		"Ponting", 
		"Gilchrist", 
		"Yuvraj", 
		"85", 
		"Both", 
		"Ponting", 
		"Gilchrist", 
		"Yuvraj", 
		"85", 
		"Both"		
	},
	{
		"Pengiun",
		"Texas", 
		"Iran",
		"A Desert", 
		"South America",
		"Pengiun",
		"Texas", 
		"Iran",
		"A Desert", 
		"South America"
	},
	{
		"Lion",
		"2002",
		"1m", 
		"Composite",
		"France",
		"Lion",
		"2002",
		"1m", 
		"Composite",
		"France"
	},
	{
		"Both",
		"2-D",  
		"Sergey Brin",  
		"Oxford",
		"2006", 
		"Both",
		"2-D",  
		"Sergey Brin",  
		"Oxford",
		"2006"	
	},
	{
		"Both",  
		"Nuclear", 
		"0 Kelvin",
		"Ganymede", 
		"100 Litres",
		"Both",  
		"Nuclear", 
		"0 Kelvin",
		"Ganymede", 
		"100 Litres"
	},
	{
		"10 mg",
		"Liver",
		"Taking Antibiotics", 
		"Being super excited like a child",
		"1:20", 
		"10 mg",
		"Liver",
		"Taking Antibiotics", 
		"Being super excited like a child",
		"1:20"
	},
	{
		"Both",
		"Both", 
		"Both", 
		"Both", 
		"Both", 
		"Both", 
		"Both", 
		"Both", 
		"Both", 
		"Both" 
	},
	{
		"2-D", 
		"2-D", 
		"2-D", 
		"2-D", 
		"2-D", 
		"2-D", 
		"2-D", 
		"2-D", 
		"2-D", 
		"2-D" 
	},
	{
		"Sergey Brin", 
		"Sergey Brin", 
		"Sergey Brin", 
		"Sergey Brin", 
		"Sergey Brin", 
		"Sergey Brin", 
		"Sergey Brin", 
		"Sergey Brin", 
		"Sergey Brin", 
		"Sergey Brin" 
	},
	{
		"Einstein", 
		"Einstein", 
		"28",
		"Usual Sound", 
		"Border", 
		"Oxford",
		"Oxford",
		"Oxford",
		"Oxford",
		"Oxford"
	},
	{
		"2006",
		"2006", 
		"2006", 
		"2006", 
		"100 L", 
		"10 mg",
		"Liver",
		"Taking Antibiotics", 
		"Being super excited like a child",
		"1:20"
	}	};
	/**
	 * Third wrong choice for each cell, with the same layout. setOptions puts it in slot 3 before
	 * shuffling.
	 */
	final String[][] option3Msg = {
			{
			"Larry Page",
			"Jupiter",
			"Moon",
			"Earth",
			"Blue Whales", 
			"Larry Page",
			"Jupiter",
			"Moon",
			"Earth",
			"Blue Whales"
	},
	{
		"Marsupial",
		"Edison",
		"Thermometer",
		"Cork",
		"Edison",
		"Marsupial",
		"Edison",
		"Thermometer",
		"Cork",
		"Edison"	
	},
	{
		"Helium",
		"Jupiter",
		"Turtles", 
		"Red",
		"Horse",
		"Helium",
		"Jupiter",
		"Turtles", 
		"Red",
		"Horse"		
	},
	{
		"Edison", 
		"Galileo", 
		"7",
		"Vibrating Sound", 
		"Ponting", 
		"Edison", 
		"Galileo", 
		"7",
		"Vibrating Sound", 
		"Ponting"		
	},
	{
		"Jayasurya",  
		"Jayasurya",  
		"Afridi", 
		"100",
		"None", 
		"Jayasurya",  
		"Jayasurya",  
		"Afridi", 
		"100",
		"None"		
	},
	{
		"Road Runner",
		"Florida", 
		"Brazil",
		"A State",
		"Europe",
		"Road Runner",
		"Florida", 
		"Brazil",
		"A State",
		"Europe"
	},
	{
		"Panther",
		"2003", 
		"24m",
		"Both",
		"Italy",
		"Panther",
		"2003", 
		"24m",
		"Both",
		"Italy"
	},
	{
		"None",
		"1-D", 
		"None", 
		"MIT",
		"2009",
		"None",
		"1-D", 
		"None", 
		"MIT",
		"2009"	
	},
	{
		"None",  
		"Gravity", 
		"-3 Celcius",
		"Callisto", 
		"1 Kilo Litres",
		"None",  
		"Gravity", 
		"-3 Celcius",
		"Callisto", 
		"1 Kilo Litres"
	},
	{
		"1 kg",
		"Diaphragm",
		"Vitamin tablets", 
		"Believing that your partner is a cheater",
		"5:1", 
		"1 kg",
		"Diaphragm",
		"Vitamin tablets", 
		"Believing that your partner is a cheater",
		"5:1"	
	},
	{
		"None", 
		"None", 
		"None", 
		"None", 
		"None", 
		"None", 
		"None", 
		"None", 
		"None", 
		"None" 
	},
	{
		"1-D", 
		"1-D", 
		"1-D", 
		"1-D", 
		"1-D", 
		"1-D", 
		"1-D", 
		"1-D", 
		"1-D", 
		"1-D" 
	},
	{
		"Edison", 
		"Galileo", 
		"7",
		"Vibrating Sound", 
		"Ponting", 
		"None", 
		"None", 
		"None", 
		"None", 
		"None"
	},
	{
		"MIT",
		"MIT", 
		"MIT", 
		"MIT", 
		"MIT", 
		"MIT", 
		"MIT", 
		"MIT", 
		"MIT", 
		"MIT"
	},
	{
		"2009",
		"2009", 
		"2009", 
		"2009", 
		"1 KL", 
		"1 kg",
		"Diaphragm",
		"Vitamin tablets", 
		"Believing that your partner is a cheater",
		"5:1"	
	}
	};
	/**
	 * Builds the whole game. It shows the first question, then wires four answer listeners and an
	 * exit listener. The answer listeners share one Handler and the two hidden state views. The
	 * views are final locals so the anonymous listeners and Runnables can capture them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Activity requires super.onCreate to run before anything else here.
		super.onCreate(savedInstanceState);
		// The layout must be set before findViewById, or every lookup below returns null.
		setContentView(R.layout.activity_game);
		final Button buttonA=(Button)findViewById(R.id.a);
		final Button buttonB=(Button)findViewById(R.id.b);
		final Button buttonC=(Button)findViewById(R.id.c);
		final Button buttonD=(Button)findViewById(R.id.d);
		final Button exit=(Button)findViewById(R.id.buttonConfirm);
		final Button quesMsg=(Button)findViewById(R.id.ques);
		final  TextView qNo=(TextView)findViewById(R.id.serialNo);
		final  TextView setNo=(TextView)findViewById(R.id.setNo);
		final  TextView userMsg=(TextView)findViewById(R.id.textViewTemp);
		final  TextView chooseMsg=(TextView)findViewById(R.id.msgToUser);
		// Created on the main thread, so posted Runnables run on the UI thread and may update
		// views. All four listeners share this one instance, which lets each listener's
		// hasMessages guard block taps on any button while a question change is pending.
		final Handler handler = new Handler();	
		// The hidden qNo and setNo views hold the current question index and question set
		qNo.setText("0");
		setNo.setText("0");
		chooseMsg.setText(playMsg);
		userMsg.setText(startMsg);
		// These two views only carry state. GONE keeps them off screen and takes them out of the
		// layout.
		qNo.setVisibility(View.GONE);
		setNo.setVisibility(View.GONE);
		chooseMsg.setVisibility(View.GONE);
		// The exit button stays hidden until the game ends, either by a wrong answer or by a win.
		exit.setText("Exit");
		exit.setVisibility(View.GONE);
		// iQues starts at 0, the first question. iSet picks which of the ten variants of that
		// question is asked.
		int iSet, iQues=0;
		Random randomno = new Random();
        // nextInt(10) yields 0 to 9, one column of the tables. A new set is drawn again for every
        // later question.
        iSet = randomno.nextInt(10);
        // Stored so the click handlers can read the set back, because these local variables do not
        // outlive onCreate.
        setNo.setText(""+iSet); 
   	 	quesMsg.setText(questionsMsg[iQues][iSet]);
   	 	// tmpOptions holds the answer and three wrong options in random order, so the correct
   	 	// answer can land on any of the four buttons.
   	 	String[] tmpOptions=setOptions(iQues, iSet);
   	 	buttonA.setText(tmpOptions[0]);
		buttonB.setText(tmpOptions[1]);
		buttonC.setText(tmpOptions[2]);
		buttonD.setText(tmpOptions[3]);
		// A light-gray MULTIPLY filter is the neutral tint. Answer feedback replaces it with green
		// or red, and the advance step restores it.
		buttonA.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
		buttonB.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
		buttonC.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
		buttonD.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
	    buttonA.setOnClickListener(
   		        new View.OnClickListener() {
   		 public void onClick(View v) {
   		 	// While the next question is pending (a posted Runnable has what 0), a tap counts for
   		 	// nothing, so a question is neither skipped nor answered twice.
   		 	if(handler.hasMessages(0)) return;
   		 	// The current question and set are read back from the hidden views. Either onCreate or
   		 	// the previous advance Runnable wrote them.
   		 	int iQues=Integer.parseInt((String)qNo.getText());
   		 	int iSet=Integer.parseInt((String)setNo.getText());
   		 	// Concatenating with an empty string turns the CharSequence into a String, so equals
   		 	// compares text.
   		 	String sOption=""+buttonA.getText();
   		 	// Correctness goes by text, not by which slot setOptions used, so the shuffle needs no
   		 	// bookkeeping.
   		 	if(sOption.equals(answersMsg[iQues][iSet])) {
   		 		// Index 9 is the tenth question. A correct answer here wins, and no Runnable is
   		 		// posted, so the stored index never goes past 9.
   		 		if(iQues==9 ) {
	   		 		buttonA.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
	   		 		userMsg.setTextColor(Color.GREEN);
	   		 		// For example, at index 9 this shows resultMsg[9] followed by the win suffix.
	   		 		userMsg.setText(resultMsg[iQues]+"...You have Won the Game");
	   		 		// Disabling all four buttons ends input. The only action left is the exit
	   		 		// button revealed just after.
	   		 		buttonA.setEnabled(false);
					buttonB.setEnabled(false);
					buttonC.setEnabled(false);
					buttonD.setEnabled(false);
					exit.setVisibility(View.VISIBLE);
		        }
   		 		else {
   		 			buttonA.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
        			userMsg.setTextColor(Color.GREEN);
	   		 		// Prize for the question just answered: index 0 shows entry 0, and index 4
	   		 		// shows entry 4.
	   		 		userMsg.setText(resultMsg[iQues]);
	   		 	 	// The advance is delayed so the green feedback stays visible briefly before
	   		 	 	// the next question replaces it.
	   		 	 	Runnable runnable = new Runnable() {
	   		            public void run() {
		   		 			// Reads the state again rather than using the outer variables. The
		   		 			// guard has kept it unchanged since the click.
		   		 			int iQues=Integer.parseInt((String)qNo.getText());
	   		 				int iSet=Integer.parseInt((String)setNo.getText());
	   		 				// Only the tapped button was tinted green, so only it needs its gray
	   		 				// tint back.
	   		 				buttonA.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
		   		 			// This Runnable is posted only for indexes below 9, so the new index
		   		 			// is at most 9 and stays within every table. For example, after the
		   		 			// first correct answer qNo goes from 0 to 1.
		   		 			iQues++;
	   		 				Random randomno = new Random();
	   		 				// A fresh set for the new question, drawn independently of the
	   		 				// previous one.
	   		 				iSet = randomno.nextInt(10);
	   		 				qNo.setText(""+iQues);
	   		 				setNo.setText(""+iSet);
	   		 				quesMsg.setText(questionsMsg[iQues][iSet]);
	   		 				String[] tmpOptions=setOptions(iQues, iSet);
	   		 				buttonA.setText(tmpOptions[0]);
	   		 				buttonB.setText(tmpOptions[1]);
	   		 				buttonC.setText(tmpOptions[2]);
	   		 				buttonD.setText(tmpOptions[3]);
	   		 				// Only the colour resets here. userMsg keeps the prize text until the
	   		 				// next answer replaces it.
	   		 				userMsg.setTextColor(Color.BLACK);
	   		            } 
	   		          };
	   		          // For these 200 ms the queued Runnable makes hasMessages(0) true in all four
	   		          // listeners, so taps are ignored until the next question is on screen.
	   		          handler.postDelayed(runnable, 200);
   		 			}   		 			
   		 	}
   		 	else {
   		 	 	// A wrong choice is tinted red, and the message names the correct answer from the
   		 	 	// same cell.
   		 	 	buttonA.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
   		 	 	userMsg.setTextColor(Color.RED);
   		 	 	userMsg.setText(wrongMsg+" "+answersMsg[iQues][iSet]);
   		 	 	// A wrong answer ends the game the same way a win does: every answer button is
   		 	 	// disabled and exit is shown.
   		 	 	buttonA.setEnabled(false);
   		 	 	buttonB.setEnabled(false);
   		 	 	buttonC.setEnabled(false);
			 	buttonD.setEnabled(false);
			 	exit.setVisibility(View.VISIBLE);
   		 	}
   		 }
   		 });
	    // Same flow as buttonA's listener, with buttonB's text as the choice and buttonB as the
	    // button tinted and later reset.
	    buttonB.setOnClickListener(
   		        new View.OnClickListener() {
   		 public void onClick(View v) {
   		 	// Uses the same shared Handler as buttonA, so an advance posted by any button also
   		 	// blocks this one.
   		 	if(handler.hasMessages(0)) return;
   		 	int iQues=Integer.parseInt((String)qNo.getText());
		 	int iSet=Integer.parseInt((String)setNo.getText());
		 	String sOption=""+buttonB.getText();
		 	// Compared against the same answersMsg cell that buttonA would use, since the state
		 	// views are shared.
		 	if(sOption.equals(answersMsg[iQues][iSet])) {
   		 		if(iQues==9 ) {
	   		 		buttonB.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
	   		 		userMsg.setTextColor(Color.GREEN);
	   		 		userMsg.setText(resultMsg[iQues]+"...You have Won the Game");
	   		 		buttonA.setEnabled(false);
					buttonB.setEnabled(false);
					buttonC.setEnabled(false);
					buttonD.setEnabled(false);
					exit.setVisibility(View.VISIBLE);
		        }
   		 		else {
	   		 		buttonB.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
	   		 		userMsg.setTextColor(Color.GREEN);
	   		 		userMsg.setText(resultMsg[iQues]);
	   		 	 	Runnable runnable = new Runnable() {
	   		            public void run() {
		   		 			int iQues=Integer.parseInt((String)qNo.getText());
	   		 				int iSet=Integer.parseInt((String)setNo.getText());
	   		 				// Resets buttonB, the only button tinted green for this answer.
	   		 				buttonB.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
		   		 			iQues++;
	   		 				Random randomno = new Random();
	   		 				iSet = randomno.nextInt(10);
	   		 				qNo.setText(""+iQues);
	   		 				setNo.setText(""+iSet);
	   		 				quesMsg.setText(questionsMsg[iQues][iSet]);
	   		 				String[] tmpOptions=setOptions(iQues, iSet);
	   		 				buttonA.setText(tmpOptions[0]);
	   		 				buttonB.setText(tmpOptions[1]);
	   		 				buttonC.setText(tmpOptions[2]);
	   		 				buttonD.setText(tmpOptions[3]);
	   		 				userMsg.setTextColor(Color.BLACK);
	   		            } 
	   		          };
	   		          // Same 200 ms advance. The queued Runnable blocks all four listeners until
	   		          // it runs.
	   		          handler.postDelayed(runnable, 200);
   		 			}
		 	}
		 	else {
	   		 	buttonB.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
	   		 	userMsg.setTextColor(Color.RED);
	   		 	userMsg.setText(wrongMsg+" "+answersMsg[iQues][iSet]);
	   		 	// All four buttons are disabled, not only the tapped one, so no further answer can
	   		 	// be given.
	   		 	buttonA.setEnabled(false);
	   		 	buttonB.setEnabled(false);
	   		 	buttonC.setEnabled(false);
			 	buttonD.setEnabled(false);
			 	exit.setVisibility(View.VISIBLE);
		 	}
   		 }
   		 });
	    // Same flow again for buttonC, reading the shared question and set from the hidden views.
	    buttonC.setOnClickListener(
   		        new View.OnClickListener() {
   		 public void onClick(View v) {
   		 	if(handler.hasMessages(0)) return;
   		 	int iQues=Integer.parseInt((String)qNo.getText());
		 	int iSet=Integer.parseInt((String)setNo.getText());
		 	String sOption=""+buttonC.getText();
		 	if(sOption.equals(answersMsg[iQues][iSet])) {
   		 		if(iQues==9 ) {
	   		 		buttonC.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
	   		 		userMsg.setTextColor(Color.GREEN);
	   		 		userMsg.setText(resultMsg[iQues]+"...You have Won the Game");
	   		 		buttonA.setEnabled(false);
					buttonB.setEnabled(false);
					buttonC.setEnabled(false);
					buttonD.setEnabled(false);
					exit.setVisibility(View.VISIBLE);
		        }
   		 		else {
	   		 		buttonC.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
	   		 		userMsg.setTextColor(Color.GREEN);
	   		 		userMsg.setText(resultMsg[iQues]);
	   		 	 	Runnable runnable = new Runnable() {
	   		            public void run() {
		   		 			int iQues=Integer.parseInt((String)qNo.getText());
	   		 				int iSet=Integer.parseInt((String)setNo.getText());
	   		 				// Resets buttonC, the only button tinted green for this answer.
	   		 				buttonC.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
		   		 			iQues++;
	   		 				Random randomno = new Random();
	   		 				iSet = randomno.nextInt(10);
	   		 				qNo.setText(""+iQues);
	   		 				setNo.setText(""+iSet);
	   		 				quesMsg.setText(questionsMsg[iQues][iSet]);
	   		 				String[] tmpOptions=setOptions(iQues, iSet);
	   		 				buttonA.setText(tmpOptions[0]);
	   		 				buttonB.setText(tmpOptions[1]);
	   		 				buttonC.setText(tmpOptions[2]);
	   		 				buttonD.setText(tmpOptions[3]);
	   		 				userMsg.setTextColor(Color.BLACK);
	   		            } 
	   		          };
	   		          // Same 200 ms advance, during which every answer listener returns early.
	   		          handler.postDelayed(runnable, 200);
   		 			}
		 	}
		 	else {
	   		 	buttonC.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
	   		 	userMsg.setTextColor(Color.RED);
	   		 	userMsg.setText(wrongMsg+" "+answersMsg[iQues][iSet]);
	   		 	buttonA.setEnabled(false);
	   		 	buttonB.setEnabled(false);
	   		 	buttonC.setEnabled(false);
			 	buttonD.setEnabled(false);
			 	exit.setVisibility(View.VISIBLE);
		 	}
   		 }
   		 });
	    // Same flow for buttonD, the last of the four answer buttons.
	    buttonD.setOnClickListener(
   		        new View.OnClickListener() {
   		 public void onClick(View v) {
   		 	if(handler.hasMessages(0)) return;
   		 	int iQues=Integer.parseInt((String)qNo.getText());
		 	int iSet=Integer.parseInt((String)setNo.getText());
		 	String sOption=""+buttonD.getText();
		 	if(sOption.equals(answersMsg[iQues][iSet])) {
   		 		if(iQues==9 ) {
	   		 		buttonD.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
	   		 		userMsg.setTextColor(Color.GREEN);
	   		 		userMsg.setText(resultMsg[iQues]+"...You have Won the Game");
	   		 		buttonA.setEnabled(false);
					buttonB.setEnabled(false);
					buttonC.setEnabled(false);
					buttonD.setEnabled(false);
					exit.setVisibility(View.VISIBLE);
		        }
   		 		else {
	   		 		buttonD.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
	   		 		userMsg.setTextColor(Color.GREEN);
	   		 		userMsg.setText(resultMsg[iQues]);
	   		 	 	Runnable runnable = new Runnable() {
	   		            public void run() {
		   		 			int iQues=Integer.parseInt((String)qNo.getText());
	   		 				int iSet=Integer.parseInt((String)setNo.getText());
	   		 				// Resets buttonD, the only button tinted green for this answer.
	   		 				buttonD.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
		   		 			iQues++;
	   		 				Random randomno = new Random();
	   		 				iSet = randomno.nextInt(10);
	   		 				qNo.setText(""+iQues);
	   		 				setNo.setText(""+iSet);
	   		 				quesMsg.setText(questionsMsg[iQues][iSet]);
	   		 				String[] tmpOptions=setOptions(iQues, iSet);
	   		 				buttonA.setText(tmpOptions[0]);
	   		 				buttonB.setText(tmpOptions[1]);
	   		 				buttonC.setText(tmpOptions[2]);
	   		 				buttonD.setText(tmpOptions[3]);
	   		 				userMsg.setTextColor(Color.BLACK);
	   		            } 
	   		          };
	   		          // Same 200 ms advance, during which every answer listener returns early.
	   		          handler.postDelayed(runnable, 200);
   		 			}
		 	}
		 	else {
	   		 	buttonD.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
	   		 	userMsg.setTextColor(Color.RED);
	   		 	userMsg.setText(wrongMsg+" "+answersMsg[iQues][iSet]);
	   		 	buttonA.setEnabled(false);
	   		 	buttonB.setEnabled(false);
	   		 	buttonC.setEnabled(false);
			 	buttonD.setEnabled(false);
			 	exit.setVisibility(View.VISIBLE);
		 	}
   		 }
   		 });
	    // Visible only after a win or a wrong answer, this listener leaves the game for
	    // IQTestActivity.
	    exit.setOnClickListener(
		        new View.OnClickListener() {
		 public void onClick(View v) {
			 Intent intent = new Intent(Game.this, IQTestActivity.class);
			 // With FLAG_ACTIVITY_CLEAR_TOP, if IQTestActivity is already in the task, the
			 // activities above it, including this Game, are finished instead of a new copy being
			 // stacked on top.
			 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
		               Intent.FLAG_ACTIVITY_CLEAR_TOP);
			 startActivity(intent);
		 }
		 });
	}
	// Returns the answer and the three wrong options in shuffled order
	private String[] setOptions(int iQuestion, int iSetno){
		// Slot 0 starts with the correct answer, and slots 1 to 3 hold the three wrong options of
		// the same cell.
		String[] tmpOpt={answersMsg[iQuestion][iSetno],option1Msg[iQuestion][iSetno],option2Msg[iQuestion][iSetno],option3Msg[iQuestion][iSetno]};
		String temp;
		Random randomno = new Random();
		// A Fisher-Yates shuffle working from the end. A random slot in 0..3 is swapped into slot
		// 3, then one in 0..2 into slot 2, then one in 0..1 into slot 1, which makes each of the
		// 24 orders equally likely. The inequality checks only skip swapping a slot with itself.
		int iOpt = randomno.nextInt(4);
		if(iOpt!=3) {
			temp=tmpOpt[iOpt];
			tmpOpt[iOpt]=tmpOpt[3];
			tmpOpt[3]=temp;
		}
		// Worked example starting from [A,O1,O2,O3]. A 0 above gives [O3,O1,O2,A], a 1 here gives
		// [O3,O2,O1,A], and a 0 next gives [O2,O3,O1,A], so the answer lands on button D.
		iOpt = randomno.nextInt(3);
		if(iOpt!=2) {
			temp=tmpOpt[iOpt];
			tmpOpt[iOpt]=tmpOpt[2];
			tmpOpt[2]=temp;
		}
		iOpt = randomno.nextInt(2);
		if(iOpt!=1) {
			temp=tmpOpt[iOpt];
			tmpOpt[iOpt]=tmpOpt[1];
			tmpOpt[1]=temp;
		}
		// Callers read the result in button order, index 0 for A through index 3 for D.
		return tmpOpt;
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.game, menu);
		// Returning true makes the inflated menu be shown.
		return true;
	}
	@Override
	public void onStart() {
	  super.onStart();
	  // Reports this activity's start to Google Analytics. It pairs with activityStop in onStop,
	  // so the two calls must stay together.
	  EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
	  super.onStop();
	  // Closes the analytics pair begun in onStart, after the superclass has handled the stop.
	  EasyTracker.getInstance(this).activityStop(this);
	}
	/**
	 * Reports a load duration, given by the caller in milliseconds, as a Google Analytics timing
	 * hit.
	 */
	public void onLoad(long loadTime) {
		  // Create a timer appropriate for this event.
		  Tracker easyTracker = EasyTracker.getInstance(this);
		  // build() turns the timing fields into the parameter map that send passes to the
		  // tracker.
		  easyTracker.send(MapBuilder.createTiming(
		       // Timing category (required)
		       "resources", 
		       // Timing interval in milliseconds (required)
		       loadTime, 
		       // Timing name 
		       "high scores",
		       // Timing label
		       null).build());
	}
}
