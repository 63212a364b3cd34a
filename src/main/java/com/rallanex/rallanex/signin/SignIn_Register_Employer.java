/*
 * Shows the employer-registration screen with an upcoming-feature image. On creation it loads its
 * layout, logs a page view under getPageName(), looks up its two views, passes saturation 0 for
 * the image and attaches the back button's listener. Both the on-screen back button and the system
 * Back key open the new-to-Rallanex screen, but only the system Back key finishes this activity.
 */
package com.rallanex.rallanex.signin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.RallanexBase;
import com.rallanex.rallanex.constant.StatisticKeys;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;

public class SignIn_Register_Employer extends RallanexBase implements IStatisticPage {

	public Button btnRegisterEmployerBack;
	public ImageView imageViewUpcomingFeature;
	
	/**
	 * The same key is passed to the page-view event logged in onCreate.
	 */
	@Override
	public String getPageName()	{
		return StatisticKeys.PAGE_SIGNIN_REGISTER_EMPLOYER;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{		
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.signin_register_employer);
        
        //Log page view
        EventStatistic.getInstance(this).logPageViewEvent(getPageName());
      
        // The lookups must come after setContentView; before it, findViewById finds no views.
        imageViewUpcomingFeature = (ImageView)findViewById(R.id.imageViewUpcomingFeature);
        btnRegisterEmployerBack = (Button)findViewById(R.id.btnRegisterEmployerBack);
       
        Common.setPictureSaturation((float) 0, this, imageViewUpcomingFeature, R.drawable.upcoming_feature);
        
        // The listener is attached only after btnRegisterEmployerBack is assigned; attaching it
        // earlier would dereference null.
        LoadListeners();
	}
	
	@Override
	public void onBackPressed()
	{
	    // Back always opens the new-to-Rallanex screen and finishes this one, so it does not stay
	    // on the stack.
	    Intent intent = new Intent(getApplicationContext(), SignIn_New_To_Rallanex.class);
	    startActivity(intent);
	    finish();
	}
	
	private void LoadListeners() {
		onClickbtnRegisterEmployerBack();
	}
	
	private void onClickbtnRegisterEmployerBack() {
		btnRegisterEmployerBack.setOnClickListener(new View.OnClickListener() 
		{			
			public void onClick(View view) 
			{
			    // Unlike onBackPressed, this does not call finish(), so this screen stays on the
			    // back stack beneath the new one.
			    Intent intent = new Intent(getApplicationContext(), SignIn_New_To_Rallanex.class);
			    startActivity(intent);
			}
		});					
	}
}
