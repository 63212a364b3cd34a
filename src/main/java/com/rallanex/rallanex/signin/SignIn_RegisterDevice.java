/*
 * Collects the answers needed to register this device for the stored username: a date of birth
 * chosen in a date picker and phone-number digits typed by the user. onCreate binds the layout,
 * finds the views and runs RefreshOrder, which attaches the Next and header-back listeners and
 * reads the username from shared preferences, leaving through default back handling with the saved
 * password blanked if the username is missing or empty. Next runs Validate, which checks the
 * digits and the device's ANDROID_ID, builds a query URL and hands it to RegisterNewDevice. That
 * task calls the server off the UI thread; an empty string in reply opens the sign-in screen, and
 * any other text or failure is shown in a dialog.
 */
package com.rallanex.rallanex.signin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import cn.qqtheme.framework.util.ScreenUtils;

import com.google.gson.Gson;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.RallanexBase;
import com.rallanex.rallanex.classes.commonpicker.CommonDatePicker;
import com.rallanex.rallanex.constant.StatisticKeys;
import com.rallanex.rallanex.databinding.SigninRegisterDeviceBinding;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.Calendar;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SignIn_RegisterDevice extends RallanexBase implements IStatisticPage {

	private TextView tvRegisterDeviceUserName;
	private TextView tvRegisterDeviceDOB;
	private EditText etRegisterDevicePhoneDigits;

	private Button btnRegisterDeviceNext;
	private ImageButton btnRegisterDeviceHeaderBack;

	/**
	 * Read from preferences in RefreshOrder and sent URL-encoded as strUserName.
	 */
	public String UserName;
	/**
	 * Starts as 1 January 1990 at the current time of day; a date chosen in ChangeDOB replaces it
	 * with a midnight value, and Validate zeroes the time before sending.
	 */
	public DateTime DOB;
	public String PhoneDigits;
	/**
	 * Written by RegisterNewDevice on its background thread and read in onPostExecute; an empty
	 * string means the server accepted the registration.
	 */
	public String ErrorText;

	@Override
	public String getPageName() {
		return StatisticKeys.PAGE_SIGNIN_REGISTERDEVICE;
	}

	//Constants
	/*Private Constants for this Activity (this screen)*/
	public enum REFRESH_ORDER 
	{
		INITLAISE,
		PRECOMPLETED, 
		COMPLETED
	};
	private REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;

	//Overrides
	@Override
	public void onBackPressed() {
		// Opens the entry screen and finishes, so this screen is not left underneath it.
		Intent nIntentSignIn = new Intent(getApplicationContext(), SignIn_New_To_Rallanex.class);
		startActivity(nIntentSignIn);
		finish();
	}

	@Override
	public void onRestart() {
		super.onRestart();
			// Each return from the stopped state finishes and relaunches with the original intent,
			// so onCreate and RefreshOrder run again and the username is read afresh.
			finish(); 
			startActivity(getIntent());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.signin_register_device);

		EventStatistic.getInstance(this).logPageViewEvent(this.getPageName());

		SigninRegisterDeviceBinding binding = DataBindingUtil.setContentView(this, R.layout.signin_register_device);
		loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);

		progressBarLayout = (ProgressBarLayout) findViewById(R.id.progressBarLayout);
		progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());

		// Hands this activity to the generated binding so the layout's expressions can reach its
		// public members.
		binding.setSignInRegisterDevice(this);
		tvRegisterDeviceDOB = (TextView) findViewById(R.id.tvRegisterDeviceDOB);
		tvRegisterDeviceUserName = (TextView) findViewById(R.id.tvRegisterDeviceUserName);
		etRegisterDevicePhoneDigits = (EditText) findViewById(R.id.etRegisterDevicePhoneDigits);
		btnRegisterDeviceNext = (Button) findViewById(R.id.btnRegisterDeviceNext);
		btnRegisterDeviceHeaderBack = (ImageButton) findViewById(R.id.btnRegisterDeviceHeaderBack);


		ImageView imLeaveType = (ImageView) findViewById(R.id.imUserName);
		Common.setPictureSaturation((float) 0.0,this,imLeaveType,R.drawable.profilepic);

		RefreshOrder(REFRESH_ORDER.INITLAISE);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() != MotionEvent.ACTION_UP && ev.getAction() != MotionEvent.ACTION_MOVE) {
			return super.dispatchTouchEvent(ev);
		}
		View v = getCurrentFocus();
		if (v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
			int scrcoords[] = new int[2];
			v.getLocationOnScreen(scrcoords);
			float x = ev.getRawX() + v.getLeft() - scrcoords[0];
			float y = ev.getRawY() + v.getTop() - scrcoords[1];

			// Hide the keyboard when touching outside the focused text field
			if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
				((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
						this.getWindow().getDecorView().getApplicationWindowToken(), 0);
		}
		return super.dispatchTouchEvent(ev);
	}

	//Methods
	//RefreshOrder - Initlaize the  screen
	public void RefreshOrder(REFRESH_ORDER nRefreshOrder)
	{
		// Stages chain as INITLAISE, then PRECOMPLETED, then COMPLETED, but INITLAISE can return
		// early: with no usable username it exits without recursing, leaving the field at
		// PRECOMPLETED with the listeners already attached.
		_nRefreshOrder = nRefreshOrder;
		switch(_nRefreshOrder)
		{
		case INITLAISE:
		{
			//FIRST - REFRESHING WHOLE SCREEN FROM FRESH...
			_nRefreshOrder = REFRESH_ORDER.PRECOMPLETED;

			//Initlaise Listeners
			loadListeners();

			//Retreive Data
			SharedPreferences settings = getSharedPreferences("RallanexSettings", MODE_PRIVATE);
			if ( settings != null && !settings.contains("Username") ) {
				// No stored username, reset the password and go back
				SharedPreferences.Editor editor2 = settings.edit();
				editor2.putString("Password", "");
				editor2.apply();
				// super.onBackPressed runs the default back handling, not this class's override,
				// so the entry screen is not opened here.
				super.onBackPressed();
				return;
			}

			UserName = settings.getString("Username", "");
			tvRegisterDeviceUserName.setText(UserName);

			if ( UserName.toString().length() == 0 ) {
				// Stored username is empty, reset the password and go back
				SharedPreferences.Editor editor2 = settings.edit();
				editor2.putString("Password", "");
				editor2.apply();
				super.onBackPressed();
				return;
			}

			// Calendar.getInstance keeps the current time of day; only year, month (0 is January)
			// and day are set.
			Calendar mCal = Calendar.getInstance();
			mCal.set( Calendar.YEAR, 1990 );
			mCal.set( Calendar.MONTH, 0 );
			mCal.set( Calendar.DAY_OF_MONTH, 1 );
			DOB = new DateTime( mCal.getTime() );

			ErrorText = "";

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

	private void loadListeners()
	{
		//Initlaise Listeners
		onClickbtnNext();
		onClickbtnHeaderBack();
	}

	private void onClickbtnHeaderBack() {
		// onClickbtnHeaderBack - This method handles when a user clicks the Back Button
		btnRegisterDeviceHeaderBack.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// The saved password is blanked before the sign-in screen opens; this activity is
				// not finished, so it stays beneath it.
				SharedPreferences settings3 = getSharedPreferences("RallanexSettings", MODE_PRIVATE);
				SharedPreferences.Editor editor3 = settings3.edit();
				editor3.putString("Password", "");
				editor3.apply();

				Intent nIntentSignIn = new Intent(getApplicationContext(), SignIn_SignIn.class);
				startActivity(nIntentSignIn);
			}
		});
	}

	private void onClickbtnNext() {
		// onClickbtnNext - This method handles when a user clicks the Next Button
		btnRegisterDeviceNext.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Validate();
			}
		});
	}

	private void Validate() {
		//Checking valid data...
		if ( etRegisterDevicePhoneDigits.getText() == null ) {
			etRegisterDevicePhoneDigits.setText("");
		} else {
			etRegisterDevicePhoneDigits.getText().toString().trim();
		}
		// An empty field stops here with a dialog, and no request is made.
		if ( etRegisterDevicePhoneDigits.getText().toString().length() == 0 ) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Oh no!");
			builder.setMessage("Please enter in the last 4 digits of your phone number.")
			.setCancelable(false)
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
			return;
		}

		// Else Continue...

		String strAndroidID = Settings.Secure.getString(getBaseContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		// A null ANDROID_ID also stops the request, because that value is sent as strDeviceID.
		if ( strAndroidID == null ) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Oh no!");
			builder.setMessage("We are unable to sign you into Rallanex as your device name cannot be determined. Please try rebooting your device and try again.")
			.setCancelable(false)
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
			return;
		}

		// Start Validating the Sign in...
		DateTime dtDOB = DOB.withTime(0,0,0,0);

		// With the default date, this yields 1990-01-01 00:00:00.
		DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
		String dtDOBString = dtDOB.toString(fmt);

		this.PhoneDigits = etRegisterDevicePhoneDigits.getText().toString();
	    String phoneDigits = etRegisterDevicePhoneDigits.getText().toString();

	    String strUrl = ApiBase.API_Authentication_RegisterNewDevice();

		// The username (its @ kept) and phone digits are URL encoded; the other values are appended as they are.
		// The base URL is expected to end ready for parameters.
		strUrl = strUrl + "strUserName=" + Uri.encode(this.UserName, "@");
		strUrl = strUrl + "&strDeviceID=" + strAndroidID;
		strUrl = strUrl + "&strDeviceName=" + model;
		strUrl = strUrl + "&dtDOBAnswer=" + dtDOBString;
		strUrl = strUrl + "&strPhoneDigitsAnswers=" + Uri.encode(phoneDigits);
		// The request runs asynchronously; Validate returns at once, and the result is handled in
		// RegisterNewDevice.onPostExecute.
		new RegisterNewDevice().execute(strUrl);
		return;
	}

	/**
	 * OnClickChangeDOB 
	 * Opens the date picker to change the date of birth.
	 * @param view
	 *
	 */
	public void OnClickChangeDOB(View view)
	{
		// Has the View-argument form of a click handler and only delegates to ChangeDOB.
		ChangeDOB();
		return;
	}
	
	private void ChangeDOB() {
		// Show a date picker to choose the date of birth
		CommonDatePicker picker = new CommonDatePicker(this, 0);

		// Years 1890 to 2020 are offered, and the picker opens on 1990/1/1 each time rather than
		// on the current DOB.
		picker.setRange(1890, 2020);
		picker.setSelectedItem(1990,1,1);
		picker.setOnDatePickListener(new CommonDatePicker.OnYearMonthDayPickListener() {
		    @Override
		    public void onDatePicked(String year, String month, String day) {
		    	//Date Picked (2014-04-02) - YEAR = 2014  AND MONTH = 04 AND DAY = 02
		    	DateTime datetimeRTNAccumulation = new DateTime().withYear(Integer.parseInt(year)).withMonthOfYear(Integer.parseInt(month)).withDayOfMonth(Integer.parseInt(day)).withTime(0,0,0,0);
		    	
		    	// The chosen midnight value is what Validate later formats and sends.
		    	DOB = datetimeRTNAccumulation;

		    	tvRegisterDeviceDOB.setText(DOB.toString(DateTimeFormat.forPattern("yyyy-MM-dd")));
		    }
		});
		
	    DisplayMetrics metrics = ScreenUtils.displayMetrics(this);
	    int width = metrics.widthPixels;
	    int height = metrics.heightPixels;
	    // In landscape, the picker is sized from the shorter side: a 1920 by 1080 screen gives a
	    // 1080 by 540 picker, while portrait keeps the default size.
	    if (width > height) {
		    picker.setSize(height, height / 2);
	    }
	    picker.show();
	    
		return;
	}

	/**
	 * Takes one argument, the full request URL, and returns true only when a 200 reply was read;
	 * the server's text travels in the outer ErrorText field, and transport failures travel in
	 * strRegisterNewDeviceErrorMessage.
	 */
	public class RegisterNewDevice extends AsyncTask<String, Void, Boolean> {

		private String strRegisterNewDeviceErrorMessage = "";

		/**
		 * Runs on the UI thread before the request starts, so the progress bar is up while the
		 * call is pending.
		 */
		protected void onPreExecute() { 
			progressBarLayout.setProgressText("Registering the device...");
			progressBarLayout.showProgressBar();
		}

		protected Boolean doInBackground(String ... args) {

			Boolean bSuccess = false;

			HttpsURLConnection connection = null;

			String UrlArg1 = args[0];

			try {

				//
				// Start preparing the connection for WebService...
				//
				connection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(UrlArg1);
				connection.connect();


				// Any status other than 200 is treated as a failure with a fixed message, and the
				// body is not read.
				if ( connection.getResponseCode() == HttpsURLConnection.HTTP_OK ) {

					// Proceed with reading response from WebService (results)...
					//
					BufferedInputStream in           = new BufferedInputStream(connection.getInputStream());
					BufferedReader reader            = new BufferedReader(new InputStreamReader(in));
					Gson gson = new Gson(); 
					// The body is parsed as a JSON string: "" gives an empty ErrorText (success),
					// a quoted message gives that message, a JSON null gives null, and a JSON
					// object throws and is caught below as a failure.
					ErrorText = gson.fromJson(reader, String.class);


					bSuccess = true;

				}
				else {
					strRegisterNewDeviceErrorMessage = "There was a problem connecting to the server.";
				}

			} catch (MalformedURLException e) {
				// Each exception becomes "ERROR: " plus its message; a null message shows as
				// "ERROR: null".
				strRegisterNewDeviceErrorMessage = "ERROR: " + e.getMessage();
				e.printStackTrace();
			} catch (IOException e) {
				strRegisterNewDeviceErrorMessage = "ERROR: " + e.getMessage();
				e.printStackTrace();
			} catch (Exception e) {
				strRegisterNewDeviceErrorMessage = "ERROR: " + e.getMessage();
				e.printStackTrace();
			} finally {
				if ( connection != null ) {
					// Releases the connection whether the call succeeded or threw.
					connection.disconnect();
				}
			}

			return bSuccess;
		}
		
		protected void onPostExecute(Boolean bSuccess) {
			if ( bSuccess ) {
				progressBarLayout.hideProgressBar();
				// If the body was JSON null, ErrorText is null here and neither branch runs.
				if ( ErrorText != null && ErrorText.length() == 0 ) {
					// Success
					Intent nIntentSignIn = new Intent(getApplicationContext(), SignIn_SignIn.class);
					// Copies the Password extra from the intent that opened this screen; if that
					// intent had none, the extra is put as null.
					nIntentSignIn.putExtra("Password", getIntent().getStringExtra("Password"));
					startActivity(nIntentSignIn);
				} else if ( ErrorText != null && !ErrorText.isEmpty() ) {
					AlertDialog.Builder builder = new AlertDialog.Builder(SignIn_RegisterDevice.this);
					builder.setTitle("Oh no!");
					builder.setMessage(ErrorText)
					.setCancelable(false)
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
						}
					});
					AlertDialog alert = builder.create();
					alert.show();
				}
			} else {
				// On a transport failure or a non-200 response the progress bar is hidden
				// before this dialog appears.
				progressBarLayout.hideProgressBar();
				AlertDialog.Builder builder = new AlertDialog.Builder(SignIn_RegisterDevice.this);
				builder.setTitle("Oh no!");
				builder.setMessage(strRegisterNewDeviceErrorMessage)
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
				});
				AlertDialog alert = builder.create();
				alert.show();
			}
		}
	}
}
