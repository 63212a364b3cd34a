/*
 * Serves as the entry screen for users who are not signed in. It styles the two logo images, swaps
 * in an alternate logo when the stored username matches either of two domain fragments, and wires
 * three tappable rows that open employee registration, employer registration or sign-in. onCreate
 * ends by calling RefreshOrder with INITLAISE, which moves through PRECOMPLETED to COMPLETED and
 * attaches the listeners on the way. Back sends the user to the home screen instead of a previous
 * activity, and a tap outside a focused text field hides the soft keyboard.
 */
package com.rallanex.rallanex.signin;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.RallanexBase;
import com.rallanex.rallanex.constant.StatisticKeys;
import com.rallanex.rallanex.statistic.IStatisticPage;

public class SignIn_New_To_Rallanex extends RallanexBase implements IStatisticPage {
	
	private LinearLayout layoutRegisterEmployee;
	private LinearLayout layoutRegisterEmployer;
	private LinearLayout layoutSignIn;

	private ImageView imageLogoPhoto;
	private ImageView imageLogoText;

	@Override
	public String getPageName() {
		return StatisticKeys.PAGE_SIGNIN_NEW_TO_RALLANEX;
	}

	//Constants
	/*Private Constants for this Activity (this screen)*/
	public enum REFRESH_ORDER 
	{
		INITLAISE,
		PRECOMPLETED, 
		COMPLETED
	};
	/**
	 * Holds the last stage given to RefreshOrder; it starts at COMPLETED and is COMPLETED again
	 * once the INITLAISE chain in onCreate has run.
	 */
	public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.signin_new_to_rallanex);
		
		imageLogoPhoto = (ImageView) findViewById(R.id.imageLogoPhoto);
		imageLogoText = (ImageView) findViewById(R.id.imageLogoText);
		// These calls run before the username check, so when the alternate logo applies it
		// replaces the image just set on imageLogoPhoto.
		Common.setPictureSaturation((float) 0.0,this,imageLogoText,R.drawable.zambiontextpurple);
		Common.setPictureSaturation((float) 0.0,this,imageLogoPhoto,R.drawable.rallanex_logo_250);
		
	    // Check if the stored Username belongs to one of the listed domains -> display the alternate logo
	    SharedPreferences settings = getSharedPreferences("RallanexSettings", MODE_PRIVATE);
		if ( settings != null && settings.contains("Username") ) {
			if ( settings.getString("Username", "").contains("@hpay") || settings.getString("Username", "").contains("@heritagehotels") ) {
				Drawable d = getResources().getDrawable(R.drawable.logo_hpay);
				imageLogoPhoto.setImageDrawable(d);
				// INVISIBLE rather than GONE hides the text logo but keeps its space in the
				// layout, so the other views do not shift.
				imageLogoText.setVisibility(View.INVISIBLE);
			}
		}

		RefreshOrder(REFRESH_ORDER.INITLAISE);
	}

	//Overrides
	@Override
    public void onBackPressed() {
		try {
		    Intent intent = new Intent(Intent.ACTION_MAIN);
		    intent.addCategory(Intent.CATEGORY_HOME);
		    // This activity is not finished here, so the app can come back to this same screen
		    // later.
		    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    startActivity(intent);
		}
	    catch (Exception ex) {
	    	ex.printStackTrace();
		}
    }
	
	@Override
	   public boolean dispatchTouchEvent(MotionEvent ev) {
	  // Only finger-up and move events are checked for hiding the keyboard; every other action
	  // goes straight to normal dispatch.
	  if (ev.getAction() != MotionEvent.ACTION_UP && ev.getAction() != MotionEvent.ACTION_MOVE) {
	      return super.dispatchTouchEvent(ev);
	   }
	   View v = getCurrentFocus();
	   if (v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
	      int scrcoords[] = new int[2];
	      v.getLocationOnScreen(scrcoords);
	      // Subtracting the view's screen position turns the raw touch into view-local
	      // coordinates, and adding getLeft and getTop moves them into the parent's frame used by
	      // the bounds test: a field at screen x 100 with getLeft 20 and width 200 has right 220,
	      // so a raw x of 350 gives 350 + 20 - 100 = 270, which is outside.
	      float x = ev.getRawX() + v.getLeft() - scrcoords[0];
	      float y = ev.getRawY() + v.getTop() - scrcoords[1];

	      // Hide the keyboard when touching outside the focused text field
	      if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
	         ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
	                 this.getWindow().getDecorView().getApplicationWindowToken(), 0);
	   }
	   // The event is always passed on, so hiding the keyboard never swallows the touch.
	   return super.dispatchTouchEvent(ev);
	}

	//Methods
	//RefreshOrder - Initlaize the  screen
	public void RefreshOrder(REFRESH_ORDER nRefreshOrder)
	{
		// Each stage calls the next: INITLAISE attaches the listeners and recurses with
		// PRECOMPLETED, which recurses with COMPLETED, which does nothing, so one INITLAISE call
		// runs the whole chain.
		_nRefreshOrder = nRefreshOrder;
		switch(_nRefreshOrder)
		{
			case INITLAISE:
			{
				//FIRST - REFRESHING WHOLE SCREEN FROM FRESH...
				_nRefreshOrder = REFRESH_ORDER.PRECOMPLETED;

				//Initlaise Listeners
				loadListeners();

				RefreshOrder(_nRefreshOrder);
			}
			break;

			case PRECOMPLETED:
			{
				RefreshOrder(_nRefreshOrder = REFRESH_ORDER.COMPLETED);
			}
			break;

			case COMPLETED:
			{
				//Completed...
			}
			break;
		}
	}
	
	/**
	 * Must run after setContentView, because each helper finds its row with findViewById.
	 */
	private void loadListeners()
	{
		//Initlaise Listeners
		onClickbtnRegisterEmployee();
		onClickbtnRegisterEmployer();
		onClickbtnSignin();
	}

	private void onClickbtnRegisterEmployee() {
		//This method handles when a user clicks the Register Employee option
		layoutRegisterEmployee = (LinearLayout) findViewById(R.id.layoutRegisterEmployee);
		layoutRegisterEmployee.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{	
				// This activity is not finished, so pressing back on the registration screen
				// returns here; the other two rows behave the same way.
				Intent nIntentSignIn = new Intent(getApplicationContext(), SignIn_Register_Employee.class);
				startActivity(nIntentSignIn);
			}
		});
	}
	
	private void onClickbtnRegisterEmployer() {
		//This method handles when a user clicks the Register Employer option
		layoutRegisterEmployer = (LinearLayout) findViewById(R.id.layoutRegisterEmployer);
		layoutRegisterEmployer.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{	
				Intent nIntentSignIn = new Intent(getApplicationContext(), SignIn_Register_Employer.class);
				startActivity(nIntentSignIn);
			}
		});
	}

	private void onClickbtnSignin() {
		//This method handles when a user clicks the Sign in button
		layoutSignIn = (LinearLayout) findViewById(R.id.layoutSignIn);
		layoutSignIn.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{	
				Intent nIntentSignIn = new Intent(getApplicationContext(), SignIn_SignIn.class);
				startActivity(nIntentSignIn);
			}
		});
	}
}
