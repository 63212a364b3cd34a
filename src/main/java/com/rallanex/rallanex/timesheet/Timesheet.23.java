package com.rallanex.rallanex.timesheet;

import android.content.DialogInterface;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.timesheet.TimesheetOTPrompt;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.DialogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;

public class Timesheet extends StaffBaseTab implements IStatisticPage {
	public ObservableArrayList<TimesheetOTPrompt> TimesheetOTPromptsItemsSource;
	public ObservableBoolean RequiresTimesheetChaining = new ObservableBoolean(false);
	public ObservableBoolean UseRosteredTime = new ObservableBoolean(false);

	/**
	 * Fetches the OT prompt list from the URL in strings[0] on a background thread. onPostExecute
	 * then runs on the UI thread and either shows an error dialog or enables the prompt.
	 */
	public class OTPromptQuery extends AsyncTask<String, Void, Boolean> {
		private String strErrorMessage = "";
		private ErrorCloudApi ExceptionFromCloudApi = null;

		@Override
		protected Boolean doInBackground(String... strings) {
			HttpsURLConnection urlConnection = null;
			try {
				// strings[0] must hold the full request URL. Any further arguments are ignored.
				urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(strings[0]);
				urlConnection.connect();
				//Verify whether the http response was valid
				int responseCode = urlConnection.getResponseCode();
				if (responseCode == HttpURLConnection.HTTP_OK) {
					InputStream in = new BufferedInputStream(urlConnection.getInputStream());
					//reading the values from the inputstream
					BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
					//Setting gson to a new Gson object which will enable it to work with the json.
					GsonBuilder gBuilder = new GsonBuilder();
					// Nulls are kept when serializing, and DateTime fields go through the Joda
					// converter. Without that adapter, Gson could not map the DateTime fields of
					// the models.
					gBuilder.serializeNulls();
					gBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
					Gson gson = gBuilder.create();

					// The body is inspected once to decide whether it is an error object. Its text
					// is kept in StrJsonObject, so both branches below parse that string rather
					// than the reader.
					CloudApi_CheckIsErrorObject cloudApiCheckIsErrorObject = validateErrorObjectExist(bufferedReader);
					try {
						// The error branch must come first. An error body parsed as the expected
						// type would give a wrong or empty result instead of the server's message.
						if (cloudApiCheckIsErrorObject.IsErrorObject) {
							try {
								Type type = new TypeToken<ErrorCloudApi>() {
								}.getType();
								ExceptionFromCloudApi = gson.fromJson(cloudApiCheckIsErrorObject.StrJsonObject, type);
							} catch (Exception ex) {
								// If the error body itself cannot be parsed, a generic error with
								// status 204 is built. ExceptionFromCloudApi is then still
								// non-null, so the UI shows a message instead of treating the call
								// as a success.
								ExceptionFromCloudApi = new ErrorCloudApi();
								ExceptionFromCloudApi.message = "There was a problem loading the data from server";
								ExceptionFromCloudApi.status = HttpsURLConnection.HTTP_NO_CONTENT;
								ex.printStackTrace();
							}
							return true;
						}
						Type type = new TypeToken<ObservableArrayList<TimesheetOTPrompt>>() {
						}.getType();
						TimesheetOTPromptsItemsSource = gson.fromJson(cloudApiCheckIsErrorObject.StrJsonObject, type);
					} catch (Exception ex) {
					}
					// Returning true here only means a 200 response was read. If the list could
					// not be parsed, the exception is swallowed and TimesheetOTPromptsItemsSource
					// keeps its previous value, which onPostExecute checks for null.
					return true;
				}
			} catch (MalformedURLException ex) {
				ex.printStackTrace();
				strErrorMessage = "ERROR: " + ex.getMessage();
				return false;
			} catch (IOException ex) {
				ex.printStackTrace();
				strErrorMessage = "ERROR: " + ex.getMessage();
				return false;
			} catch (Exception ex) {
				ex.printStackTrace();
				strErrorMessage = "ERROR: " + ex.getMessage();
				return false;
			} finally {
				if (urlConnection != null) {
					urlConnection.disconnect();
				}

			}
			// Reached only when the response code is not HTTP_OK. Every 200 response returns true
			// above, and every exception returns false from its catch, so this message covers only
			// non-OK status codes.
			strErrorMessage = "There was a problem connecting to the server.";
			return false;

		}

		@Override
		protected void onPostExecute(Boolean b) {
			// Here b is true for any 200 response. The cases are then split into three: a server
			// error object, a missing result, and a usable result.
			if (b) {
				if (ExceptionFromCloudApi != null) {
					// The progress bar is hidden only on the server-error path. The other paths
					// leave it as it is.
					progressBarLayout.hideProgressBar();
					// Checked before building the dialog, because showing a dialog for a finished
					// or destroyed activity is not allowed. The task may outlive the screen that
					// started it.
					if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
						return;
					}
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
					alertDialogBuilder.setTitle("Error!");
					alertDialogBuilder.setMessage(ExceptionFromCloudApi.message)
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
										}
									});
					AlertDialog alertDialog = alertDialogBuilder.create();
					DialogUtils.showDialog(alertDialog);
					return;
				}
				// Null means the list was never parsed from this response, or a previous null
				// value was kept.
				if (TimesheetOTPromptsItemsSource == null) {
					if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
						return;
					}
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
					alertDialogBuilder.setTitle("Error!");
					alertDialogBuilder.setMessage("Unable to load the OT Prompts")
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
										}
									});
					AlertDialog alertDialog = alertDialogBuilder.create();
					DialogUtils.showDialog(alertDialog);
					return;
				}

				// Reached only when there is no server error and the list is non-null. The list
				// may still be empty.
				EnableOTPPrompt();

				return;
			}
			// Path for false: an exception or a non-OK status. strErrorMessage was set in
			// doInBackground before it returned.
			if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
				return;
			}
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
			alertDialogBuilder.setTitle("Error!");
			alertDialogBuilder.setMessage(strErrorMessage)
					.setCancelable(false)
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
								}
							});
			AlertDialog alertDialog = alertDialogBuilder.create();
			DialogUtils.showDialog(alertDialog);

		}
	}

	/**
	 * Fetches whether timesheet chaining is required. A non-empty errorMessage from the server
	 * wins over resultText.
	 */
	public class CheckIfChainingModeQuery extends AsyncTask<String, Void, Boolean> {
		private String strErrorMessage = "";
		private ErrorCloudApi ExceptionFromCloudApi = null;

		@Override
		protected void onPreExecute() {
		}

		private CloudApi_spGeneric spGeneric;

		@Override
		protected Boolean doInBackground(String... strings) {
			HttpsURLConnection urlConnection = null;
			try {
				urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(strings[0]);
				urlConnection.connect();
				//Verify whether the http response was valid
				int responseCode = urlConnection.getResponseCode();
				if (responseCode == HttpURLConnection.HTTP_OK) {
					InputStream in = new BufferedInputStream(urlConnection.getInputStream());
					//reading the values from the inputstream
					BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
					//Setting gson to a new Gson object which will enable it to work with the json.
					GsonBuilder gBuilder = new GsonBuilder();
					gBuilder.serializeNulls();
					gBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
					Gson gson = gBuilder.create();

					CloudApi_CheckIsErrorObject cloudApiCheckIsErrorObject = validateErrorObjectExist(bufferedReader);
					try {
						// The error object is checked before the spGeneric parse, so a server
						// error is never read as a result.
						if (cloudApiCheckIsErrorObject.IsErrorObject) {
							try {
								Type type = new TypeToken<ErrorCloudApi>() {
								}.getType();
								ExceptionFromCloudApi = gson.fromJson(cloudApiCheckIsErrorObject.StrJsonObject, type);
							} catch (Exception ex) {
								ExceptionFromCloudApi = new ErrorCloudApi();
								ExceptionFromCloudApi.message = "There was a problem loading the data from server";
								ExceptionFromCloudApi.status = HttpsURLConnection.HTTP_NO_CONTENT;
								ex.printStackTrace();
							}
							return true;
						}
						Type type = new TypeToken<CloudApi_spGeneric>() {
						}.getType();
						spGeneric = gson.fromJson(cloudApiCheckIsErrorObject.StrJsonObject, type);
					} catch (Exception ex) {
					}
					// True only means a 200 response was read. If parsing failed, spGeneric stays
					// null and onPostExecute shows the chaining-mode error.
					return true;
				}
			} catch (MalformedURLException ex) {
				ex.printStackTrace();
				strErrorMessage = "ERROR: " + ex.getMessage();
				return false;
			} catch (IOException ex) {
				ex.printStackTrace();
				strErrorMessage = "ERROR: " + ex.getMessage();
				return false;
			} catch (Exception ex) {
				ex.printStackTrace();
				strErrorMessage = "ERROR: " + ex.getMessage();
				return false;
			} finally {
				if (urlConnection != null) {
					urlConnection.disconnect();
				}

			}
			strErrorMessage = "There was a problem connecting to the server.";
			return false;

		}

		@Override
		protected void onPostExecute(Boolean b) {
			if (b) {
				if (ExceptionFromCloudApi != null) {
					progressBarLayout.hideProgressBar();
					if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
						return;
					}
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
					alertDialogBuilder.setTitle("Error!");
					alertDialogBuilder.setMessage(ExceptionFromCloudApi.message)
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
										}
									});
					AlertDialog alertDialog = alertDialogBuilder.create();
					DialogUtils.showDialog(alertDialog);
					return;
				}
				if (spGeneric == null) {
					if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
						return;
					}
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
					alertDialogBuilder.setTitle("Error!");
					alertDialogBuilder.setMessage("Unable to check if the timesheet is chaining mode")
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
										}
									});
					AlertDialog alertDialog = alertDialogBuilder.create();
					DialogUtils.showDialog(alertDialog);
					return;
				}

				//Error Message
				if (spGeneric.errorMessage.length() > 0) {
					if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
						return;
					}
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
					alertDialogBuilder.setTitle("Error!");
					alertDialogBuilder.setMessage(spGeneric.errorMessage)
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
										}
									});
					AlertDialog alertDialog = alertDialogBuilder.create();
					DialogUtils.showDialog(alertDialog);
					return;
				}

				// Boolean.parseBoolean gives true only for "true" in any letter case, and false
				// for anything else, including null, so an unexpected resultText quietly turns
				// chaining off.
				RequiresTimesheetChaining = new ObservableBoolean(false);
				try {
					RequiresTimesheetChaining.set(Boolean.parseBoolean(spGeneric.resultText));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			} else {
				if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
					return;
				}
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
				alertDialogBuilder.setTitle("Error!");
				alertDialogBuilder.setMessage(strErrorMessage)
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
									}
								});
				AlertDialog alertDialog = alertDialogBuilder.create();
				DialogUtils.showDialog(alertDialog);
			}
		}
	}

	/**
	 * Fetches the use-rostered-time switch. The flow is the same as the chaining query, but it
	 * writes UseRosteredTime.
	 */
	public class TimesheetUseRosteredTimeQuery extends AsyncTask<String, Void, Boolean> {
		private String strErrorMessage = "";
		private ErrorCloudApi ExceptionFromCloudApi = null;

		@Override
		protected void onPreExecute() {
		}

		private CloudApi_spGeneric spGeneric;

		@Override
		protected Boolean doInBackground(String... strings) {
			HttpsURLConnection urlConnection = null;
			try {
				urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(strings[0]);
				urlConnection.connect();
				//Verify whether the http response was valid
				int responseCode = urlConnection.getResponseCode();
				if (responseCode == HttpURLConnection.HTTP_OK) {
					InputStream in = new BufferedInputStream(urlConnection.getInputStream());
					//reading the values from the inputstream
					BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
					//Setting gson to a new Gson object which will enable it to work with the json.
					GsonBuilder gBuilder = new GsonBuilder();
					gBuilder.serializeNulls();
					gBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
					Gson gson = gBuilder.create();

					CloudApi_CheckIsErrorObject cloudApiCheckIsErrorObject = validateErrorObjectExist(bufferedReader);
					try {
						if (cloudApiCheckIsErrorObject.IsErrorObject) {
							try {
								Type type = new TypeToken<ErrorCloudApi>() {
								}.getType();
								ExceptionFromCloudApi = gson.fromJson(cloudApiCheckIsErrorObject.StrJsonObject, type);
							} catch (Exception ex) {
								ExceptionFromCloudApi = new ErrorCloudApi();
								ExceptionFromCloudApi.message = "There was a problem loading the data from server";
								ExceptionFromCloudApi.status = HttpsURLConnection.HTTP_NO_CONTENT;
								ex.printStackTrace();
							}
							return true;
						}
						Type type = new TypeToken<CloudApi_spGeneric>() {
						}.getType();
						spGeneric = gson.fromJson(cloudApiCheckIsErrorObject.StrJsonObject, type);
					} catch (Exception ex) {
					}
					// True only means a 200 response was read. If parsing failed, spGeneric stays
					// null and onPostExecute shows the rostered-time error.
					return true;
				}
			} catch (MalformedURLException ex) {
				ex.printStackTrace();
				strErrorMessage = "ERROR: " + ex.getMessage();
				return false;
			} catch (IOException ex) {
				ex.printStackTrace();
				strErrorMessage = "ERROR: " + ex.getMessage();
				return false;
			} catch (Exception ex) {
				ex.printStackTrace();
				strErrorMessage = "ERROR: " + ex.getMessage();
				return false;
			} finally {
				if (urlConnection != null) {
					urlConnection.disconnect();
				}

			}
			strErrorMessage = "There was a problem connecting to the server.";
			return false;

		}

		@Override
		protected void onPostExecute(Boolean b) {
			if (b) {
				if (ExceptionFromCloudApi != null) {
					progressBarLayout.hideProgressBar();
					if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
						return;
					}
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
					alertDialogBuilder.setTitle("Error!");
					alertDialogBuilder.setMessage(ExceptionFromCloudApi.message)
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
										}
									});
					AlertDialog alertDialog = alertDialogBuilder.create();
					DialogUtils.showDialog(alertDialog);
					return;
				}
				if (spGeneric == null) {
					if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
						return;
					}
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
					alertDialogBuilder.setTitle("Error!");
					alertDialogBuilder.setMessage("Unable to get the use rostered time switch")
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
										}
									});
					AlertDialog alertDialog = alertDialogBuilder.create();
					DialogUtils.showDialog(alertDialog);
					return;
				}

				//Error Message
				if (spGeneric.errorMessage.length() > 0) {
					if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
						return;
					}
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
					alertDialogBuilder.setTitle("Error!");
					alertDialogBuilder.setMessage(spGeneric.errorMessage)
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
										}
									});
					AlertDialog alertDialog = alertDialogBuilder.create();
					DialogUtils.showDialog(alertDialog);
					return;
				}

				// Boolean.parseBoolean gives true only for "true" in any letter case, and false
				// for anything else, including null, so an unexpected resultText leaves rostered
				// time off.
				UseRosteredTime = new ObservableBoolean(false);
				try {
					UseRosteredTime.set(Boolean.parseBoolean(spGeneric.resultText));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			} else {
				if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
					return;
				}
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
				alertDialogBuilder.setTitle("Error!");
				alertDialogBuilder.setMessage(strErrorMessage)
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
									}
								});
				AlertDialog alertDialog = alertDialogBuilder.create();
				DialogUtils.showDialog(alertDialog);
			}
		}
	}

	/**
	 * Calls the restore-roster endpoint. On success nothing is changed locally; only failures are
	 * reported to the user.
	 */
	public class TimesheetRestoreRosterAsync extends AsyncTask<String, Void, Boolean> {
		private String strErrorMessage = "";
		private ErrorCloudApi ExceptionFromCloudApi = null;

		private CloudApi_spGeneric spGeneric;

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Boolean doInBackground(String... strings) {
			HttpsURLConnection urlConnection = null;
			try {
				urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(strings[0]);
				urlConnection.connect();
				//Verify whether the http response was valid
				int responseCode = urlConnection.getResponseCode();
				if (responseCode == HttpURLConnection.HTTP_OK) {
					InputStream in = new BufferedInputStream(urlConnection.getInputStream());
					//reading the values from the inputstream
					BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
					//Setting gson to a new Gson object which will enable it to work with the json.
					GsonBuilder gBuilder = new GsonBuilder();
					gBuilder.serializeNulls();
					gBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
					Gson gson = gBuilder.create();

					CloudApi_CheckIsErrorObject cloudApiCheckIsErrorObject = validateErrorObjectExist(bufferedReader);
					try {
						if (cloudApiCheckIsErrorObject.IsErrorObject) {
							try {
								Type type = new TypeToken<ErrorCloudApi>() {
								}.getType();
								ExceptionFromCloudApi = gson.fromJson(cloudApiCheckIsErrorObject.StrJsonObject, type);
							} catch (Exception ex) {
								ExceptionFromCloudApi = new ErrorCloudApi();
								ExceptionFromCloudApi.message = "There was a problem loading the data from server";
								ExceptionFromCloudApi.status = HttpsURLConnection.HTTP_NO_CONTENT;
								ex.printStackTrace();
							}
							return true;
						}
						Type type = new TypeToken<CloudApi_spGeneric>() {
						}.getType();
						spGeneric = gson.fromJson(cloudApiCheckIsErrorObject.StrJsonObject, type);
					} catch (Exception ex) {
					}
					// True only means a 200 response was read. If parsing failed, spGeneric stays
					// null and onPostExecute returns without any message.
					return true;
				}
			} catch (MalformedURLException ex) {
				ex.printStackTrace();
				strErrorMessage = "ERROR: " + ex.getMessage();
				return false;
			} catch (IOException ex) {
				ex.printStackTrace();
				strErrorMessage = "ERROR: " + ex.getMessage();
				return false;
			} catch (Exception ex) {
				ex.printStackTrace();
				strErrorMessage = "ERROR: " + ex.getMessage();
				return false;
			} finally {
				if (urlConnection != null) {
					urlConnection.disconnect();
				}

			}
			strErrorMessage = "There was a problem connecting to the server.";
			return false;

		}

		@Override
		protected void onPostExecute(Boolean b) {
			if (b) {
				if (ExceptionFromCloudApi != null) {
					progressBarLayout.hideProgressBar();
					if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
						return;
					}
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
					alertDialogBuilder.setTitle("Error!");
					alertDialogBuilder.setMessage(ExceptionFromCloudApi.message)
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
										}
									});
					AlertDialog alertDialog = alertDialogBuilder.create();
					DialogUtils.showDialog(alertDialog);
					return;
				}
				// Unlike the other queries, a missing or unparsable result ends here silently,
				// with no dialog shown.
				if (spGeneric == null) {
					return;
				}

				//Error Message
				if (spGeneric.errorMessage.length() > 0) {
					if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
						return;
					}
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
					alertDialogBuilder.setTitle("Error!");
					alertDialogBuilder.setMessage(spGeneric.errorMessage)
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
										}
									});
					AlertDialog alertDialog = alertDialogBuilder.create();
					DialogUtils.showDialog(alertDialog);
					return;
				}
			} else {
				if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
					return;
				}
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
				alertDialogBuilder.setTitle("Error!");
				alertDialogBuilder.setMessage(strErrorMessage)
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
									}
								});
				AlertDialog alertDialog = alertDialogBuilder.create();
				DialogUtils.showDialog(alertDialog);
			}
		}
	}
}
