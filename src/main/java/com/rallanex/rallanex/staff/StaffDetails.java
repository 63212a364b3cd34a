/*
 * An Android screen that shows one staff member's details and profile photo for the employee held
 * in Session.EmployeeUniqueIDClone0. When that id is set and non-zero, onCreate calls Initialize,
 * which drives RefreshOrder through the REFRESH_ORDER steps. INITLAISE wires listeners and works
 * out edit rights, then LOAD_DETAILS starts the photo request and leaves the state at
 * WAIT_LOAD_CONTROLS. When the photo task finishes, or its error dialog is dismissed, it calls
 * RefreshOrder again; that loads the details component and ends at COMPLETED. _nRefreshOrder is
 * the state the step methods and the tasks share. A separate task fetches a default effective date
 * into _dtLastDateEffective.
 */
package com.rallanex.rallanex.staff;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffHeader;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.ExtendedDetailsBase;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.home.Home_Menu;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.classes.SpEmployeePhoto;
import com.rallanex.rallanex.model.classes.SpEmployeePhotoStringType;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.UserRoleHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * getPageName, from IStatisticPage, supplies the name that onCreate logs as a page view.
 */
public class StaffDetails extends ExtendedDetailsBase implements IStatisticPage {
    /**
     * Current step of the load sequence. It starts at COMPLETED, and the async tasks resume
     * RefreshOrder only when it reads WAIT_LOAD_CONTROLS. A late callback after the sequence has
     * finished therefore does nothing.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;
    public boolean ShowDeletedHistory = false;
    public boolean HasProfilePic = false;
    public boolean UserRoleGreaterThanCSU = false;
    public boolean CanEditTemplates = false;
    public boolean EditModeIsModifing = false;
    public boolean EditModeRequireApprove = false;
    public boolean EditModeRequireChecked = false;
    /**
     * Set to the current activity in the LOAD_DETAILS step. Because it is static, it is shared by
     * every instance and holds whichever StaffDetails most recently reached that step.
     */
    public static Context staffDetailsContext;
    StaffDetailsComponent staffDetailsComponent;
    /**
     * Written by SpGetEmployeePhoto on its background thread and read in its onPostExecute to
     * build the profile image.
     */
    public SpEmployeePhoto spEmployeePhoto;
    private LinearLayout lLayoutStaffDetailsItemPopWindow;
    private LinearLayout lLayoutHistoryDetail;
    private LinearLayout lLayoutDateEffective;
    /**
     * Default effective date. The 1901-01-01 midnight value is what it holds until
     * GetDateEffectiveDefaultCompleted parses a server date, and LOAD_DETAILS puts it back when
     * the selected employee changes.
     */
    public DateTime _dtLastDateEffective = new DateTime(1901, 1, 1, 0, 0);
    private LinearLayout lLayoutStaffDetailsItemTemplateDescription;
    private LinearLayout lLayoutStaffDetailsItemTemplateComment;
    private MaterialSpinner spStaffDetailsItemTemplateValue;
    private MaterialSpinner spStaffDetailsItemTemplateLabel;
    private Button btnStaffDetailsItemDelete;
    private Button btnStaffDetailsItemApprove;
    private Button btnStaffDetailsItemCancel;
    private Button btnStaffDetailsItemCheck;
    private TextView tvStaffDetailsItemDateEffective;
    private Button btnStaffDetailsItemSave;
    private EditText etStaffDetailsItemTemplateValue;
    private TextView tvStaffDetailsItemTemplateValue;
    private EditText etStaffDetailsItemTemplateValuePassword;
    private TextView tvStaffDetailsItemTemplateValuePassword;
    private TextView tvStaffDetailsItemTemplateName;
    private EditText etStaffDetailsItemTemplateDescription;
    private EditText etStaffDetailsItemTemplateComment;
    private EditText etStaffDetailsItemTemplateHistory;
    private TextView tvNoStaffDetailHistoryText;
    private LinearLayout lLayoutStaffDetailsItemContent;
    /**
     * Last selected employee seen by the LOAD_DETAILS step, used to decide whether
     * _dtLastDateEffective must be reset.
     */
    public UUID _guidSelectedEmployeeUIDPrev = new UUID(0, 0);
    private LinearLayout lLayoutStaffDetailsPhoto;
    private ImageButton btnHeaderBack;
    private ImageView imgStaffDetailProfile;
    private TextView noResultsTextView;
    private ImageButton imageButtonStaffDetailPopUpBack;
    private HorizontalScrollView svStaffDetailHistory;
    private Switch swHistoryShowDelete;
    private TextView tvReadOnlyText;

    /**
     * Only attaches the listener; loadListeners calls it in both the normal and the no-employee
     * paths so the back button always works.
     */
    private void onClickbtnHeaderBack() {
        btnHeaderBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                OnBack();
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.staff_staff_details);
        // Logs the page view under the name from getPageName before any data is loaded.
        EventStatistic.getInstance(this).logPageViewEvent(getPageName());

        loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);
        progressBarLayout = (ProgressBarLayout) findViewById(R.id.progressBarLayout);
        progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());

        lLayoutStaffDetailsPhoto = (LinearLayout) findViewById(R.id.lLayoutStaffDetailsPhoto);

        btnHeaderBack = (ImageButton) findViewById(R.id.btnStaffDetailsHeaderBack);

        imgStaffDetailProfile = (ImageView) findViewById(R.id.imgStaffDetailProfile);

        noResultsTextView = findViewById(R.id.staff_detail_no_result_txt);

        StaffHeader mStaffHeader = findViewById(R.id.staffDetailsStaffHeader);

        mStaffHeader.initialize();

        setTvNavigationDepartmentName();

        // Without an employee id the screen makes no requests at all. It still wires the listeners
        // so back navigation and the photo tap work, and it shows the no-results text instead of
        // details.
        if (Session.EmployeeUniqueIDClone0 != null && !Session.EmployeeUniqueIDClone0.equals(new UUID(0, 0))) {
            noResultsTextView.setVisibility(View.GONE);
            Initialize();
        } else {
            loadListeners();
            noResultsTextView.setVisibility(View.VISIBLE);
        }
    }

    //closes keyboard when clicking outside of field
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a focused EditText can have the soft keyboard open, so other focus targets skip the
        // hit test.
        View view = getCurrentFocus();

        if (view instanceof EditText) {
            int scrcoords[] = new int[2];
            view.getLocationOnScreen(scrcoords);
            // Turns the raw screen touch into the view's parent coordinates. For example, a field
            // with left 20 whose screen x is 120 sits at parent offset 100; a tap at raw x 50
            // gives 50 + 20 - 120 = -50. That is less than left 20, so the tap is outside and the
            // keyboard is hidden.
            float x = event.getRawX() + view.getLeft() - scrcoords[0];
            float y = event.getRawY() + view.getTop() - scrcoords[1];

            // Checked on finger-up and on move, so dragging outside the field also closes the
            // keyboard.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) {
                if (!view.getClass().getName().startsWith("android.webkit.")) {
                    if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom()) {
                        if (getWindow() != null && getWindow().getDecorView() != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                        }
                    }
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Coming back to this screen, for example from StaffChangePhoto, replaces the activity
        // with a fresh copy from the same intent. onCreate then reruns the whole load sequence and
        // shows the new photo.
        finish();
        startActivity(getIntent());
    }

    /**
     * Steps run in declaration order; COMPLETED has no case in RefreshOrder, so passing it only
     * records the state.
     */
    public enum REFRESH_ORDER {
        INITLAISE, LOAD_DETAILS, WAIT_LOAD_CONTROLS, COMPLETED
    }

    public void Initialize() {
        RefreshOrder(REFRESH_ORDER.INITLAISE);
    }

    public void RefreshStaffDetails() {
        RefreshOrder(REFRESH_ORDER.LOAD_DETAILS);
    }

    /**
     * State machine for loading. Synchronous steps call it again recursively, while LOAD_DETAILS
     * stops after starting the photo request, and the task's callback makes the next call.
     */
    public void RefreshOrder(REFRESH_ORDER nStartOrder) {
        _nRefreshOrder = nStartOrder;
        boolean isEditAllowed = true;

        switch (_nRefreshOrder) {
            case INITLAISE:
                _nRefreshOrder = REFRESH_ORDER.LOAD_DETAILS;
                loadListeners();
                UserRoleGreaterThanCSU = UserRoleHelper.isUserRoleGreaterThanOrEqualToCSU();

                // Editing needs payroll-processor or HR-superuser security, a role of CSU or
                // above, and no read-only access to the "/Staff/StaffDetails" path. All three must
                // hold.
                isEditAllowed = ((Class_Security.SecurityIsPayrollProcessor() || Class_Security.SecurityIsHRSuperuser()) && UserRoleHelper.isUserRoleGreaterThanOrEqualToCSU() && !Class_Security.SecurityHasAccessIsReadOnly("/Staff/StaffDetails"));
                CanEditTemplates = isEditAllowed;

                RefreshOrder(_nRefreshOrder);
                break;
            case LOAD_DETAILS:
                // The state is advanced before the request starts, so the photo callback finds
                // WAIT_LOAD_CONTROLS and knows to continue.
                _nRefreshOrder = REFRESH_ORDER.WAIT_LOAD_CONTROLS;
                if (Session.NavigationDetails != null) {
                    // A change of selected employee drops the remembered effective date so it is
                    // not carried over to another person.
                    if (Session.NavigationDetails.guidSelectedEmployeeUIDDefault != _guidSelectedEmployeeUIDPrev) {
                        _dtLastDateEffective = new DateTime(1901, 1, 1, 0, 0, 0);
                        _guidSelectedEmployeeUIDPrev = Session.NavigationDetails.guidSelectedEmployeeUIDDefault;
                    }
                }

                staffDetailsContext = StaffDetails.this;

                // Returns as soon as the request is queued; the rest of the sequence runs from
                // SpGetEmployeePhoto.onPostExecute.
                LoadEmployeePhoto();
                break;
            case WAIT_LOAD_CONTROLS:
                // Details are loaded only after the photo step has finished, whether it succeeded
                // or failed. After that the state is marked COMPLETED.
                LoadStaffDetails();
                _nRefreshOrder = REFRESH_ORDER.COMPLETED;
                RefreshOrder(_nRefreshOrder);
                break;
        }
    }


    /**
     * Clears HasProfilePic first, so the flag is true only when this request produces a decodable
     * image.
     */
    private void LoadEmployeePhoto() {
        HasProfilePic = false;

        UUID uidNull = new UUID(0, 0);
        // Without a non-zero session employee id, the request is sent with the string form of new
        // UUID(0, 0).
        String sUniqID = uidNull.toString();

        if (Session.EmployeeUniqueIDClone0 != null && !Session.EmployeeUniqueIDClone0.equals(new UUID(0, 0))) {
            sUniqID = Session.EmployeeUniqueIDClone0.toString();
        }

        // The clone=1 parameter and the session id are appended to the photo endpoint prefix from
        // ApiBase.
        String strURL = ApiBase.API_Staff_spGetEmployeePhoto() + "strSession=" + Session.SessionID + "&clone=1&strEmployeeUniqueID=" + sUniqID;
        SpGetEmployeePhoto loadEmployeePhoto = this.new SpGetEmployeePhoto();
        loadEmployeePhoto.execute(strURL);
    }

    private void LoadDateEffectiveDefault() {
        // Users at AEU role or below get no request, and _dtLastDateEffective keeps its current
        // value.
        if (UserRoleHelper.isUserRoleLessThanOrEqualToAEU()) {
            return;
        }

        // Uses Common.getSelectedEmployeeUID rather than the clone id that the photo request uses.
        String strURL = ApiBase.API_ExtendedDetails_GetDateEffectiveDefault() + "strSession=" + Session.SessionID + "&clone=1&strEmployeeUniqueID=" + Common.getSelectedEmployeeUID();
        GetDateEffectiveDefaultCompleted loadDateEffective = this.new GetDateEffectiveDefaultCompleted();
        loadDateEffective.execute(strURL);
    }

    /**
     * Fetches the default effective date. doInBackground returns true for any HTTP 200, including
     * a server error object, and false for other statuses or exceptions, with strErrorMessage set.
     * onPostExecute tells the true cases apart by whether ExceptionFromCloudApi was filled.
     */
    public class GetDateEffectiveDefaultCompleted extends AsyncTask<String, Void, Boolean> {
        private CloudApi_spGeneric spGeneric;
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... p) {
            HttpsURLConnection conn = null;
            Boolean bResult = false;

            try {
                conn = RallanexUrlConnectionFactory.httpGet().getUrlConnection(p[0]);
                conn.connect();

                InputStream in;
                int status;

                status = conn.getResponseCode();

                if (status == 200) {
                    in = new BufferedInputStream(conn.getInputStream());
                    BufferedReader jsonStream = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();
                    // The error flag decides whether StrJsonObject is parsed as an ErrorCloudApi
                    // or as the expected CloudApi_spGeneric.
                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(jsonStream);
                    try {
                        if (checkIsErrorObject.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception ex) {
                                // An error object that cannot be parsed is replaced by a generic
                                // message with status 204, so a dialog is still shown.
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                            // Returning true here marks the request as complete; the error travels
                            // in ExceptionFromCloudApi instead of the result flag.
                            return true;
                        }
                        spGeneric = gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                        }.getType());
                    } catch (Exception ex) {}
                    bResult = true;
                } else {
                    strErrorMessage = "There was a problem connecting to the server.";
                }
            } catch (MalformedURLException ex) {
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();
            } catch (IOException ex) {
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();
            } catch (Exception ex) {
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }

            return bResult;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                if (ExceptionFromCloudApi != null) {
                    // Hides the progress bar before the server's message is shown.
                    progressBarLayout.hideProgressBar();
                    //Builds the message for the pop up
                    AlertDialog.Builder builder = new AlertDialog.Builder(StaffDetails.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });

                    //Show the pop up
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }

                // A missing payload or a non-empty errorMessage ends the callback silently,
                // leaving the previous date and not resuming the sequence.
                if (spGeneric == null) {
                    return;
                }

                //Error
                if (spGeneric != null && spGeneric.errorMessage.length() > 0) {
                    return;
                }

                try {
                    // resultText must match yyyy-MM-dd HH:mm:ss. If parsing throws, the previous
                    // value is kept and the code still goes on to the resume check.
                    _dtLastDateEffective = DateTime.parse(spGeneric.resultText, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Continues the load sequence only if it is waiting for this result.
                if (_nRefreshOrder.equals(REFRESH_ORDER.WAIT_LOAD_CONTROLS)) {
                    RefreshOrder(_nRefreshOrder);
                }
            } else {
                //Builds the message for the pop up
                AlertDialog.Builder builder = new AlertDialog.Builder(StaffDetails.this);
                // Transport failures show strErrorMessage, which holds either the non-200 message
                // or "ERROR: " plus the exception text.
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });

                //Show the pop up
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    private void loadListeners() {
        onClickbtnHeaderBack();

        imgStaffDetailProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The photo screen opens for roles above AEU, or when the navigation details'
                // customer switches contain "-CUPP-". For anyone else the tap does nothing.
                if (UserRoleHelper.isUserRoleGreaterThanAEU() || (Session.NavigationDetails != null && Session.NavigationDetails.strCustomerSwitches.contains("-CUPP-"))) {
                    Intent moveToStaffChangePhoto = new Intent(getApplicationContext(), StaffChangePhoto.class);
                    startActivity(moveToStaffChangePhoto);
                }
            }
        });
    }

    private void OnBack() {
        // The flag is cleared before navigating, so only the first back press after a manager
        // change goes to Home_Menu; later ones use normal back handling.
        if (Session.IsManagerChanged) {
            Session.IsManagerChanged = false;
            startActivity(new Intent(getApplicationContext(), Home_Menu.class));
        } else {
            onBackPressed();
        }
    }

    public void OnClickAdd() {
    }

    public void LoadStaffDetails() {
        if (staffDetailsComponent == null) {
            // The component is taken from the inflated layout. It is given the session employee id
            // and an empty template type, both as fields and as arguments to
            // initStaffDetailComponent.
            StaffDetailsComponent component = (StaffDetailsComponent) findViewById(R.id.staffDetailMainPage);

            //set parameters for retrieving employee details
            component.employeeUid = Session.EmployeeUniqueIDClone0;
            component.extDetailTemplateType = "";

            //initialize the staff details
            component.initStaffDetailComponent(Session.EmployeeUniqueIDClone0, "", "", "", true, null);
        }
    }

    /**
     * Fetches the employee photo and shows it as a circle, or a placeholder when there is no
     * image. On success, and on the OK button of the error dialog, it resumes RefreshOrder if it
     * is waiting. A server error object is shown the same way and also resumes on OK.
     */
    public class SpGetEmployeePhoto extends AsyncTask<String, Void, Boolean> {
        private String strspGetEmployeePhotoErrorMessage = "";
        private SpEmployeePhotoStringType spEmployeePhotoStringType = null;
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... p) {
            HttpsURLConnection conn = null;
            Boolean bResult = false;

            try {
                conn = RallanexUrlConnectionFactory.httpGet().getUrlConnection(p[0]);
                conn.connect();

                InputStream in;
                int status;

                status = conn.getResponseCode();

                if (status == 200) {
                    in = new BufferedInputStream(conn.getInputStream());
                    BufferedReader jsonStream = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    // Turns the base64 text in the response into the byte array that employeeImage
                    // holds, which BitmapFactory then decodes.
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    Gson gson = gsonBuilder.create();
                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(jsonStream);
                    try {
                        if (checkIsErrorObject.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                            return true;
                        }
                        // Stores into the outer activity's spEmployeePhoto field, not into a task
                        // field.
                        spEmployeePhoto = gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<SpEmployeePhoto>() {
                        }.getType());
                    } catch (Exception ex) {}
                    bResult = true;
                } else {
                    strspGetEmployeePhotoErrorMessage = "There was a problem connecting to the server.";
                }
            } catch (MalformedURLException ex) {
                ex.printStackTrace();
                strspGetEmployeePhotoErrorMessage = "ERROR: " + ex.getMessage();
            } catch (IOException ex) {
                ex.printStackTrace();
                strspGetEmployeePhotoErrorMessage = "ERROR: " + ex.getMessage();
            } catch (Exception ex) {
                ex.printStackTrace();
                strspGetEmployeePhotoErrorMessage = "ERROR: " + ex.getMessage();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }

            return bResult;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                if (ExceptionFromCloudApi != null) {
                    // Show the server message, then resume loading once it is dismissed so the
                    // details still appear without a photo.
                    if (ActivityUtil.isActivityNotAvailable(StaffDetails.this)) {
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(StaffDetails.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Dismissing the dialog continues the sequence, so the details
                                    // still load without a photo.
                                    if (_nRefreshOrder.equals(REFRESH_ORDER.WAIT_LOAD_CONTROLS)) {
                                        RefreshOrder(_nRefreshOrder);
                                    }
                                }
                            });
                    builder.create().show();
                    return;
                }
                // Null when there is no payload, no image bytes, or bytes that BitmapFactory
                // cannot decode; each of these shows the placeholder.
                Bitmap primaryImage = (spEmployeePhoto != null && spEmployeePhoto.employeeImage != null) ? BitmapFactory.decodeByteArray(spEmployeePhoto.employeeImage, 0, spEmployeePhoto.employeeImage.length) : null;
                if (primaryImage != null) {
                    HasProfilePic = true;

                    // Centre-crops to a square whose side is the shorter edge; for example, a
                    // 300×400 photo becomes 300×300.
                    int width = Math.min(primaryImage.getWidth(), primaryImage.getHeight());
                    Bitmap squareImage = ThumbnailUtils.extractThumbnail(primaryImage, width, width);

                    //Create a new image bitmap and attach a brand new canvas to it
                    Bitmap tempBitmap = android.graphics.Bitmap.createBitmap(squareImage.getWidth(), squareImage.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas tempCanvas = new Canvas(tempBitmap);

                    //Draw the bitmap onto the new canvas through an oval mask
                    Paint paint = new Paint();

                    Rect rect = new Rect(0, 0, squareImage.getWidth(), squareImage.getHeight());
                    RectF rectf = new RectF(rect);

                    paint.setAntiAlias(true);
                    paint.setDither(true);
                    paint.setFilterBitmap(true);

                    // The canvas is first cleared to fully transparent. The filled oval then marks
                    // the pixels to keep; only its opacity matters, not its colour.
                    tempCanvas.drawARGB(0, 0, 0, 0);
                    paint.setColor(Color.RED);
                    tempCanvas.drawOval(rectf, paint);

                    paint.setColor(Color.BLUE);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(4.0f);

                    // SRC_IN draws the photo only where the oval already has coverage, which gives
                    // a circular picture with transparent corners.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    tempCanvas.drawBitmap(squareImage, rect, rect, paint);

                    Resources res = StaffDetails.this.getResources();

                    Bitmap src = squareImage;

                    //Create the roundedBitmap
                    RoundedBitmapDrawableFactory.create(res, src);

                    //Create your BitmapDrawable
                    BitmapDrawable enterImage = new BitmapDrawable(res, tempBitmap);

                    //Set the new bitmap drawable to the imageview
                    imgStaffDetailProfile.setImageDrawable(enterImage);
                } else {
                    try {
                        // The themed placeholder is chosen only on Lollipop or later, when the
                        // "RallanexSettings" preferences contain AppTheme. A theme name that
                        // contains "ihg", in any case, selects the ihg_profilepic_add drawable by
                        // resource name.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            SharedPreferences settings = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);

                            if (settings != null && settings.contains("AppTheme")) {
                                String defaultValue = "";
                                String appTheme = settings.getString("AppTheme", defaultValue);

                                if (appTheme != null && appTheme.toLowerCase().contains("ihg")) {
                                    int resID = getResources().getIdentifier("@drawable/ihg_profilepic_add", null, getPackageName());
                                    Drawable drawable = getResources().getDrawable(resID);
                                    imgStaffDetailProfile.setImageDrawable(drawable);
                                } else {
                                    // Every other case uses profilepic_add through
                                    // Common.setPictureSaturation with 0 as the first argument.
                                    Common.setPictureSaturation(0, StaffDetails.this, imgStaffDetailProfile, R.drawable.profilepic_add);
                                }
                            } else {
                                Common.setPictureSaturation(0, StaffDetails.this, imgStaffDetailProfile, R.drawable.profilepic_add);
                            }
                        } else {
                            Common.setPictureSaturation(0, StaffDetails.this, imgStaffDetailProfile, R.drawable.profilepic_add);
                        }
                    } catch (Exception ex) {
                        // Any failure while choosing the themed placeholder falls back to the
                        // default one.
                        Common.setPictureSaturation(0, StaffDetails.this, imgStaffDetailProfile, R.drawable.profilepic_add);
                    }
                }

                // Runs after either the photo or a placeholder is set, and continues the sequence
                // if it is waiting.
                if (_nRefreshOrder.equals(REFRESH_ORDER.WAIT_LOAD_CONTROLS)) {
                    RefreshOrder(_nRefreshOrder);
                }
            } else {
                // Transport failures show the connection message; as with server errors, the
                // sequence resumes only when OK is pressed.
                if (ActivityUtil.isActivityNotAvailable(StaffDetails.this)) {
                    return;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(StaffDetails.this);
                builder.setTitle("Error!");
                builder.setMessage(strspGetEmployeePhotoErrorMessage).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (_nRefreshOrder.equals(REFRESH_ORDER.WAIT_LOAD_CONTROLS)) {
                                    RefreshOrder(_nRefreshOrder);
                                }
                            }
                        });

                //Show the pop up
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    @Override
    public String getPageName() {
        // Fixed name used by onCreate when it logs the page view.
        return "pg_staff_details";
    }
}
