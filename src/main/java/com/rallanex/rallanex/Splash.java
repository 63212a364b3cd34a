/*
 * Launch screen that sets up app-wide helpers, applies the stored theme and logo, asks the server
 * for the current Android version, and then routes the user onward. onCreate stops early on a
 * non-production API. Otherwise RefreshOrder(INITLAISE) calls CheckIsLatestVersion, which runs
 * GetSystemVersionInfo off the main thread. Its onPostExecute compares the server's build code
 * with the installed one. It then shows an error or update dialog, or calls LoadSplash, which
 * waits three seconds on its own thread and opens the sign-in page when a username is stored or
 * the new-user page otherwise. onCreate, onResume and LoadSplash all read settings from the
 * RallanexSettings preferences file.
 */
package com.rallanex.rallanex;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.AssetsHelper;
import com.rallanex.rallanex.base.CookieHelper;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.constant.StatisticKeys;
import com.rallanex.rallanex.debug.DebugConfig;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.signin.SignIn_New_To_Rallanex;
import com.rallanex.rallanex.signin.SignIn_SignIn;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.statistic.PerformanceStatistic;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.DialogUtils;
import com.rallanex.rallanex.util.EnvironmentHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.json.JSONObject;

public class Splash extends AppCompatActivity implements IStatisticPage {
	
	/**
	 * Delay in milliseconds that LoadSplash sleeps before choosing the next page.
	 */
	public static final int LoadingMiliSeconds = 3000;
	public static final int loadingSeconds = 3;
	public String strLatestVersion;
	public LatestVersion LatestVersion;
	private static final String TAG = "splash";
	// =========================================
	// Synchronous Process Control

	public enum REFRESH_ORDER {INITLAISE, PRECOMPLETED, COMPLETED}
	/**
	 * Current step of the start-up sequence. It begins as COMPLETED, and RefreshOrder moves it
	 * through the other values.
	 */
	public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;
	// =========================================


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// EnvironmentHelper is initialised first because the production check further down reads
		// its state and API name.
		EnvironmentHelper.getInstance().init(getApplicationContext());
		EventStatistic.getInstance(this).logPageViewEvent(getPageName());

		implementGoogleMapsWorkaroundFix();

		DebugConfig.initIfNeed();
		PerformanceStatistic.getInstance().initConfig(getApplication());
		FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
		// Crash reporting is switched on explicitly at every launch.
		firebaseCrashlytics.setCrashlyticsCollectionEnabled(true);
		CookieHelper.getInstance().init();
		AssetsHelper.getInstance().init(getApplicationContext());

		Session.InRunningMode = "Is running";

		/*
		 * Splash page
		 */
		setContentView(R.layout.splash);

		// A mismatched production environment shows a dialog that cannot be cancelled, then
		// returns before RefreshOrder. The version check and navigation never start, so the app
		// stays on this screen.
		if (!EnvironmentHelper.getInstance().isProductionEnvironmentCorrect()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Invalid Production App!");
			builder.setMessage("API is "+EnvironmentHelper.getInstance().getApiName()+" now").setCancelable(false);
			builder.create().show();
			return;
		}

		try
		{
			// Mode 0 is MODE_PRIVATE. The same file name is read again in onResume and LoadSplash.
			SharedPreferences variables = Splash.this.getSharedPreferences("RallanexSettings", 0);

			ImageView rallanexLogo = (ImageView) findViewById(R.id.imageViewLogo);

			// On devices before Lollipop the logo saturation step and the stored preference are
			// skipped, and the light theme is used.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			{
				Common.setPictureSaturation(0f, this, rallanexLogo, R.drawable.splash_scale200_purple);

				//Set the theme from user preferences
				if(variables != null && variables.contains("AppTheme"))
				{
					// An empty stored value falls back to LightTheme. A non-empty value matching
					// none of the three names leaves the theme unchanged.
					String strTheme = variables.getString("AppTheme", "");
					if (strTheme != null && strTheme.length() > 0)
					{
						if(strTheme.equals("ThemeLight"))
						{
							setTheme(R.style.LightTheme);
						}

						else if(strTheme.equals("ThemeDark"))
						{
							setTheme(R.style.DarkTheme);
						}

						else if(strTheme.equals("ThemeIHG"))
						{
							setTheme(R.style.IHGTheme);
						}
					}

					else
					{
						setTheme(R.style.LightTheme);
					}
				}

				else
				{
					setTheme(R.style.LightTheme);
				}
			}

			else
			{
				setTheme(R.style.LightTheme);
			}

			/*
			 * Have we previously logged into the Rallanex App?
			 */
			if(variables != null && variables.contains("Username") && (variables.getString("Username","").contains("@hpay") || variables.getString("Username","").contains("@heritagehotels")))
			{
				//Assign the H-Pay logo
				getResources().getDrawable(R.drawable.logo_hpay);
				// Reached only when the stored username contains one of the two checked fragments,
				// which swaps in the alternative logo. The padding is 20 dp converted to pixels
				// with rounding: at density 2.0, 2.0 * 20 + 0.5 = 40.5, which truncates to 40 px
				// on each side.
				int nMargin = (int) (getResources().getDisplayMetrics().density * 20.0F + 0.5F);
				rallanexLogo.setPadding(nMargin, 0, nMargin, 0);
				Common.setPictureSaturation(0f, this, rallanexLogo, R.drawable.logo_hpay);
			}
		}

		catch(Exception ex)
		{
			// Any failure while reading preferences or adjusting the logo falls back to the light
			// theme instead of stopping start-up.
			setTheme(R.style.LightTheme);
			ex.printStackTrace();
		}

		if(getTheme() == null)
		{
			setTheme(R.style.LightTheme);
		}

		// Starts the asynchronous version check; navigation happens only after its result arrives.
		RefreshOrder(REFRESH_ORDER.INITLAISE);
	}

	@Override
	public String getPageName() {
		return StatisticKeys.PAGE_SPLASH;
	}

	/**
	 * Runs at most once per install, while the "fixed" flag is absent from its own preferences
	 * file. It deletes four cached data files from the app's files directory (two of them named
	 * with the package name) and then records the flag. File.delete returns false for a missing
	 * file, so a fresh install passes straight through. Any exception is swallowed and leaves the
	 * flag unset, so the deletion is tried again on the next launch.
	 */
	private void implementGoogleMapsWorkaroundFix()
	{
		try
		{
			SharedPreferences variables = getSharedPreferences("google_bug_154855417", 0);
			if(!variables.contains("fixed"))
			{
				File dir = getFilesDir();
				File file = new File(dir, "ZoomTables.data");
				file.delete();

				File file1 = new File(dir, "SavedClientParameters.data.cs");
				file1.delete();

				File file2 = new File(dir, "DATA_ServerControlledParametersManager.data."+getBaseContext().getPackageName());
				file2.delete();

				File file3 = new File(dir, "DATA_ServerControlledParametersManager.data.v1."+getBaseContext().getPackageName());
				file3.delete();

				variables.edit().putBoolean("fixed", true).apply();
			}
		}

		catch(Exception ex)
		{
			//Do nothing here
		}
	}

	/**
	 * Runs on every return to the screen. It resets the logo to the default image, reapplies a
	 * theme, and swaps in the alternative logo for matching usernames. Unlike onCreate, any stored
	 * AppTheme value other than ThemeLight, including an empty one, selects DarkTheme here. With
	 * no AppTheme key the theme is left as it is.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		ImageView rallanexLogo = (ImageView) findViewById(R.id.imageViewLogo);
		Common.setPictureSaturation(0f, this, rallanexLogo, R.drawable.splash_scale200_purple);

		SharedPreferences variables = Splash.this.getSharedPreferences("RallanexSettings", 0);

		//Set the theme from user preferences
		if(variables != null && variables.contains("AppTheme"))
		{
			String strTheme = variables.getString("AppTheme", "");
			if (strTheme != null && strTheme.length() > 0 && strTheme.equals("ThemeLight"))
			{
				setTheme(R.style.LightTheme);
			}

			else
			{
				setTheme(R.style.DarkTheme);
			}
		}

		/*
		 * Have we previously logged into the Rallanex App?
		 */
		if(variables != null && variables.contains("Username") && (variables.getString("Username","").contains("@hpay") || variables.getString("Username","").contains("@heritagehotels")))
		{
			//Assign the H-Pay logo
			rallanexLogo.setImageDrawable(getResources().getDrawable(R.drawable.logo_hpay));
			Common.setPictureSaturation(0f, this, rallanexLogo, R.drawable.logo_hpay);
			// Same 20 dp padding as in onCreate; at density 1.5 it is 1.5 * 20 + 0.5 = 30.5,
			// truncated to 30 px.
			int nMargin = (int) (getResources().getDisplayMetrics().density * 20.0F + 0.5F);
			rallanexLogo.setPadding(nMargin, 0, nMargin, 0);
		}
	}

	/**
	 * When the user comes back to a stopped instance, it finishes and restarts its own intent. The
	 * fresh Splash repeats onCreate, including the production and version checks.
	 */
	@Override
	public void onRestart()
	{
		super.onRestart();
		finish();
		//Call the activity creation again
		Intent activityLogin = getIntent();
		startActivity(activityLogin);
	}
	
	// ****************************************************************
	// Methods
	// ****************************************************************
	public void RefreshOrder(REFRESH_ORDER nOrder)
	{
		// INITLAISE advances straight to PRECOMPLETED and starts the version request. PRECOMPLETED
		// recurses once with COMPLETED, which ends the chain, and COMPLETED does nothing. Calling
		// with INITLAISE again would start another request.
		_nRefreshOrder = nOrder;
		
		switch (_nRefreshOrder)
		{
			case INITLAISE:
				_nRefreshOrder = REFRESH_ORDER.PRECOMPLETED;
				CheckIsLatestVersion();
				break;
			case PRECOMPLETED:
				RefreshOrder(_nRefreshOrder = REFRESH_ORDER.COMPLETED);
				break;
			case COMPLETED:
				break;
		}
	}

	public void CheckIsLatestVersion()
	{
		// The platform parameter is appended with no separator, so the returned base must already
		// end where a query parameter can follow.
		String apiCall = ApiBase.API_Authentication_GetSystemVersionInfo();

		apiCall += "strPlatform=android";

		// execute runs doInBackground on a worker thread and onPostExecute back on the main
		// thread.
		new GetSystemVersionInfo().execute(apiCall);
	}

	/**
	 * Sleeps LoadingMiliSeconds (3000 ms) on a new thread, then finishes this activity in either
	 * case. It opens SignIn_SignIn when a non-empty Username is stored and SignIn_New_To_Rallanex
	 * otherwise. An interrupt during the wait prints the trace and navigates nowhere. Each call
	 * starts its own thread, so every call leads to its own navigation.
	 */
	private void LoadSplash() {
		Thread thread = new Thread() {
			@Override
			public void run() {
				try {
					sleep(LoadingMiliSeconds);
					
					SharedPreferences variables = Splash.this.getSharedPreferences("RallanexSettings", 0);
				
					/*
					 * Have we previously logged into the Rallanex App?
					 */
					if(variables != null && variables.contains("Username") && !(variables.getString("Username","").length() == 0))
					{
						//Open the sign-in page
						Intent i = new Intent(getApplicationContext(), SignIn_SignIn.class);
						startActivity(i);
						
						//Finish this activity
						Splash.this.finish();
					}
					
					else
					{
						//Open the new-user page
						Intent i = new Intent(getApplicationContext(), SignIn_New_To_Rallanex.class);
						startActivity(i);
						
						//Finish this activity
						Splash.this.finish();
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		};
		thread.start();
	}
	
	private int getDisplayHeight() {
		return getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * Fetches the version record in the background and reacts on the main thread. AsyncTask makes
	 * the fields written in doInBackground visible to onPostExecute.
	 */
	public class GetSystemVersionInfo extends AsyncTask<String, Void, Boolean> {

		private CloudApi_spGeneric spGeneric;
		private String strErrorMessage = "";
		private ErrorCloudApi ExceptionFromCloudApi = null;

		private String strVersionMessage = "";
		/**
		 * Becomes Cancel when the server marks the update as forced. The dialog's negative button
		 * reads it to choose between continuing and exiting.
		 */
		private String strNegativeButtonText = "Later";

		@Override
		protected Boolean doInBackground(String... apiCall) {
			HttpsURLConnection urlConnection = null;
			BufferedReader reader = null;
			final GsonBuilder builder = new GsonBuilder();

			try {
				builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
				builder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());

				urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(apiCall[0]);
				urlConnection.connect();

				// Only status 200 reads a body. Any other status leaves the try without returning,
				// so the method ends with the generic connection message and false.
				int statusCode = urlConnection.getResponseCode();

				//200 represents HTTP OK
				if(statusCode ==  200) {
					BufferedInputStream in = new BufferedInputStream(
							urlConnection.getInputStream());

					reader = new BufferedReader(new InputStreamReader(
							in));
					CloudApi_CheckIsErrorObject check = new CloudApi_CheckIsErrorObject();

					check.StrJsonObject = "";
					check.IsErrorObject = false;

					try {

						//Read the response body
						StringBuilder sb = new StringBuilder();
						String line = "";
						while ((line = (reader.readLine())) != null) {
							sb.append(line);
						}
						check.StrJsonObject = sb.toString();
						// The raw body is kept even when it is not valid JSON. That parse failure
						// is ignored, and the body is then treated as a normal record.
						JSONObject json = new JSONObject(sb.toString());
						//An object with both status and message is an error object
						if(json.has("status") && json.has("message")) {
							check.IsErrorObject = true;
						}

					} catch (Exception e) {
						//No need to handle
					}

					// The DateTime and byte[] adapters registered above let Gson fill those field
					// types in both response models.
					Gson gson = builder.create();
					try {
						if(check.IsErrorObject) {
							try {
								ExceptionFromCloudApi = gson.fromJson(check.StrJsonObject, new TypeToken<ErrorCloudApi>() { }.getType());
							} catch(Exception ex) {
								ExceptionFromCloudApi = new ErrorCloudApi();
								ExceptionFromCloudApi.message = "There was a problem loading the data from server";
								ExceptionFromCloudApi.status = 204;
								ex.printStackTrace();
							}
							// An error object still counts as success, with its detail in
							// ExceptionFromCloudApi. If Gson cannot read it, a substitute with
							// status 204 and a generic message is used instead.
							return true;
						} else {
							spGeneric = gson.fromJson(check.StrJsonObject, new TypeToken<CloudApi_spGeneric>() { }.getType());
						}
					} catch(Exception ex) {

					}

					// Still true when Gson fails on a normal record. spGeneric then stays null,
					// and onPostExecute reports that the version could not be checked.
					return true;
				}
				
			} catch (MalformedURLException e) {
				e.printStackTrace();
				strErrorMessage = "ERROR: "+ e.getMessage();
				return false;

			} catch (IOException e) {
				e.printStackTrace();
				strErrorMessage = "ERROR: "+ e.getMessage();
				return false;
			}
			catch (Exception e)
			{
				e.printStackTrace();
				strErrorMessage = "ERROR: "+ e.getMessage();
				return false;
			}
			finally {
				// Disconnects on every path, including the returns inside the try.
				if (urlConnection != null) {
					urlConnection.disconnect();
				}
			}

			strErrorMessage = "There was a problem connecting to the server.";
			return false;

		}

		@Override
		protected void onPostExecute(Boolean result) {

			if (result) {
				// A server error is shown, and start-up continues through LoadSplash without
				// waiting for OK.
				if(ExceptionFromCloudApi != null) {
					if(ActivityUtil.isActivityNotAvailable(Splash.this)) return;
					AlertDialog.Builder builder = new AlertDialog.Builder(Splash.this);
					builder.setTitle("Error!");
					builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
							.setPositiveButton("OK", new DialogInterface.OnClickListener(){
								@Override
								public void onClick(DialogInterface dialog, int which) {
									//Close the dialog
								}
							});
					AlertDialog alert = builder.create();
					alert.show();
					LoadSplash();
					return;
				}
				// With no record the user sees an error and start-up stops here, since this path
				// never calls LoadSplash.
				if (spGeneric == null) {
					if(ActivityUtil.isActivityNotAvailable(Splash.this)) return;
					AlertDialog.Builder builder = new AlertDialog.Builder(Splash.this);
					builder.setTitle("Error!");
					builder.setMessage("Unable to checking your version.").setCancelable(false)
							.setPositiveButton("OK", new DialogInterface.OnClickListener(){
								@Override
								public void onClick(DialogInterface dialog, int which) {
									//Close the dialog
								}
							});
					AlertDialog alert = builder.create();
					alert.show();
					return;
				}
			// resultText carries the "user version;build code" pair, and errorMessage an optional
			// note for the dialog.
			strLatestVersion = spGeneric.resultText;
			strVersionMessage = spGeneric.errorMessage;

			// The prefix test ignores case. For example, "Force;Please update" gives the note
			// "Please update" and a Cancel button that ends the app.
			if(spGeneric.errorMessage.length() > 0 && spGeneric.errorMessage.toLowerCase().startsWith("force;"))
			{
				strNegativeButtonText = "Cancel";
				strVersionMessage = spGeneric.errorMessage.replace("Force;", "");
			}
				
				//Check against the version locally to see if we need to update 
				if(!strLatestVersion.isEmpty()) {
					
					/*
					 * Version[0] = Version for user
					 * Version[1] = Version for code
					 */
					String Version[] = strLatestVersion.split(";");
					
					//Not enough version parts?
					if(Version.length < 2)
					{
						// A value with no second part skips the comparison and continues start-up;
						// for example, "2.1;" splits into the single part "2.1".
						LoadSplash();
					}
					else
					{
						PackageInfo pInfo;
						// Stays 1 if the package lookup fails, so any server build code above 1
						// then asks for an update.
						int currentversion = 1;
						try {
							pInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
							String version = pInfo.versionName;
							// versionCode is compared with the second part. For "2.1;45", an
							// installed code of 40 is below 45, so the dialog offers version 2.1;
							// a code of 45 or more continues through LoadSplash.
							currentversion = pInfo.versionCode;
						}
						catch(Exception ex)
						{
							ex.printStackTrace();
						}
						
						//Test against the current version number
						if(currentversion < Integer.parseInt(Version[1]))
						{
							if(ActivityUtil.isActivityNotAvailable(Splash.this)) return;
							AlertDialog.Builder builder = new AlertDialog.Builder(Splash.this);
							builder.setTitle("Rallanex App Update");
							builder.setMessage("Rallanex version "+Version[0]+" is available. \n"+strVersionMessage).setCancelable(false)
							
							.setPositiveButton("Update now", new DialogInterface.OnClickListener(){
								//Click the button
								@Override
								public void onClick(DialogInterface dialog, int which) {
									String url = "https://play.google.com/store/apps/details?id=com.rallanex.rallanex";
									Intent i = new Intent(Intent.ACTION_VIEW);
									i.setData(Uri.parse(url));
									// Opens the store page for this package in whatever app
									// handles the link. This button does not continue start-up.
									startActivity(i);
								}
							})
							
							.setNegativeButton(strNegativeButtonText, new DialogInterface.OnClickListener(){
								@Override
								public void onClick(DialogInterface dialog, int which) {
									if(strNegativeButtonText.equals("Later"))
									{
										LoadSplash();
									}
									
									else
									{
										// Only reached for a forced update; the process ends with
										// status 1.
										System.exit(1);
									}
								}
							});
							AlertDialog alert = builder.create();
							alert.show();
						}
						
						else
						{
							//Continue loading the app
							LoadSplash();
						}
					}
				}
				
				else
				{
					LoadSplash();
				}
				
			} else {
				// A false result covers exceptions and non-200 statuses. strErrorMessage is not
				// shown; the user gets a fixed connection message, and OK ends the process.
				if(ActivityUtil.isActivityNotAvailable(Splash.this)) return;
				AlertDialog.Builder builder = new AlertDialog.Builder(Splash.this);
				builder.setTitle("Oh no!");
				builder.setMessage("Please check your internet connection.").setCancelable(false)
						.setPositiveButton("OK", new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which) {
						System.exit(1);
					}
				});
				AlertDialog alert = builder.create();
				DialogUtils.showDialog(alert);
			}

		}

	}
   
}
