/*
 * A header bar for staff screens that shows the selected employee's name, lets the user step to
 * the previous or next employee in a shared session list, and opens the staff menu. Calling
 * initialize drives RefreshOrder through its steps: it builds the navigation and date text from
 * Session, then inflates the layout and wires the click handlers. For roles where
 * UserRoleHelper.isUserRoleGreaterThanAEU is true, LoadEmployees starts an AsyncTask that fetches
 * the employee list, keeps those whose node end date is still ahead, and stores it in
 * Session.EmployeesItemsSource. Choosing an employee, by arrow click or by falling back to the
 * first list entry, writes it into both the Clone0 fields and NavigationDetails of Session and
 * then recreates the hosting Activity, so the screen rebuilds around the new selection. The view's
 * Context must be an Activity, since each navigation path casts it to one.
 */
package com.rallanex.rallanex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.EmployeeSearchItem;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.classes.SpEmployeeCombo;
import com.rallanex.rallanex.staff.StaffMenu;
import com.rallanex.rallanex.util.UserRoleHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;

public class StaffHeader extends RelativeLayout {
    public static final String TAG = "StaffHeader";
    public String SHOW_CALENDAR = "SHOW_CALENDAR";
    //region declare
    protected String _strNavigationFrameKey = "";
    /**
     * Current step of the RefreshOrder state machine; it starts at COMPLETED, so no step is
     * pending until initialize or RefreshOrder is called.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;
    /**
     * Exposes a Boolean that determines whether end user is able to switch to other employees using previous/next buttons on staff header
     */
    public boolean IsChangeEmployeeEnable = true;
    public String PageTitle = "";
    public boolean ShowStaffControls = false;
    public boolean ShowDateControls = false;
    public boolean HasPageMenu = false;
    public boolean ShowQuickSearch = false;
    //endregion declare

    //region Lifecycle
    public StaffHeader(Context context) {
        super(context);
    }

    public StaffHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StaffHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    //endregion Lifecycle
    //region method
    public void initHeader() {
        // RefreshOrder calls this once waitControDatalsLoaded allows it; each call inflates
        // staff_header into this view and wires the listeners.
        inflateHeader();
    }

    /**
     * View references assigned by inflateHeader; setHeaderTitle, setEnableSwitch,
     * setEnablePreviousNext and onPostExecute dereference them, so those calls need the header to
     * be inflated first.
     */
    private TextView tvStaffHeaderTitle;
    private ImageView imStaffHeaderPrevious;
    private ImageView imStaffHeaderNext;
    private ImageView imStaffHeaderSwitch;
    public String QucikSearchText = "";
    /**
     * Built by updateNavigationText and copied into the title view during inflation.
     */
    public String NavigationText = "";
    public String DateText = "";
    private LinearLayout lLayoutStaffHeader;
    private LinearLayout lLayoutStaffHeaderName;

    private void inflateHeader() {
        //region inflate
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's views to this RelativeLayout, which is
        // why the findViewById calls below are made on this.
        inflater.inflate(R.layout.staff_header, this);
        //endregion inflate
        lLayoutStaffHeader = (LinearLayout) this.findViewById(R.id.lLayoutStaffHeader);
        lLayoutStaffHeaderName = (LinearLayout) this.findViewById(R.id.lLayoutStaffHeaderName);
        tvStaffHeaderTitle = (TextView) this.findViewById(R.id.tvStaffHeaderTitle);
        // The title shows NavigationText as computed before inflation; without a prior initialize
        // it holds whatever the field already contains, an empty string at first.
        tvStaffHeaderTitle.setText(NavigationText);
        imStaffHeaderPrevious = (ImageView) this.findViewById(R.id.imStaffHeaderPrevious);
        imStaffHeaderNext = (ImageView) this.findViewById(R.id.imStaffHeaderNext);
        imStaffHeaderSwitch = (ImageView) this.findViewById(R.id.imStaffHeaderSwitch);


        //region header name select
        imStaffHeaderPrevious.setVisibility(GONE);
        imStaffHeaderNext.setVisibility(GONE);
        imStaffHeaderSwitch.setVisibility(VISIBLE);
        // Tapping the name area opens StaffMenu; setEnableSwitch(false) disables this area and
        // hides the switch icon.
        lLayoutStaffHeaderName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //region intent
                Intent intent = new Intent(getContext(), StaffMenu.class);
                Activity class_reference = (Activity) getContext();
                class_reference.startActivity(intent);
                //endregion intent
            }
        });
        //endregion

        //region header next
        imStaffHeaderNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finds the selected employee by unique ID and, unless it is already last, selects
                // the following entry. With three employees and the selection at index 1, index 2
                // becomes selected; at index 2 nothing changes. A list of one entry or fewer skips
                // the search.
                if (Session.EmployeesItemsSource != null && Session.EmployeesItemsSource.size() > 1) {
                    for (SpEmployeeCombo employeeItem : Session.EmployeesItemsSource) {
                        if (employeeItem.EmployeeUniqueID.equals(Session.NavigationDetails.guidSelectedEmployeeUIDDefault)) {
                            // The for-each loop keeps no counter, so indexOf recovers the position
                            // of the matching item.
                            int nIndex = Session.EmployeesItemsSource.indexOf(employeeItem);
                            if (nIndex < Session.EmployeesItemsSource.size() - 1) {
                                // Clone0 fields and NavigationDetails are written together so they
                                // stay in step: updateNavigationText reads the Clone0 fields while
                                // the list lookups compare against NavigationDetails.
                                Session.EmployeeUniqueIDClone0 = Session.EmployeesItemsSource.get(nIndex + 1).EmployeeUniqueID;
                                // The reference suffix is stripped from the display name: with
                                // reference "42", a name "Name (42)" loses " (42)" and becomes
                                // "Name".
                                Session.EmployeeNameClone0 = Session.EmployeesItemsSource.get(nIndex + 1).EmployeeName.replace(" (" + Session.EmployeesItemsSource.get(nIndex + 1).EmployeeReferenceNo + ")", "");
                                Session.EmployeeReferenceNoClone0 = Session.EmployeesItemsSource.get(nIndex + 1).EmployeeReferenceNo;
                                Session.EmployeeEmailAddressClone0 = Session.EmployeesItemsSource.get(nIndex + 1).EmployeeEmailAddress;
                                Session.NavigationDetails.guidSelectedEmployeeUIDDefault = Session.EmployeesItemsSource.get(nIndex + 1).EmployeeUniqueID;
                                Session.NavigationDetails.strSelectedEmployeeNameDefault = Session.EmployeesItemsSource.get(nIndex + 1).EmployeeName.replace(" (" + Session.EmployeesItemsSource.get(nIndex + 1).EmployeeReferenceNo + ")", "");
                                Session.NavigationDetails.strSelectedEmployeeReferenceNoDefault = Session.EmployeesItemsSource.get(nIndex + 1).EmployeeReferenceNo;
                                Session.NavigationDetails.strEmailAddress = Session.EmployeesItemsSource.get(nIndex + 1).EmployeeEmailAddress;
                                Activity class_reference = (Activity) getContext();
                                // Recreating the Activity rebuilds the screen, and with it this
                                // header, around the newly selected employee.
                                class_reference.recreate();
                            }
                            // The search stops at the first match whether or not the selection
                            // moved, so reaching the end of the list leaves it unchanged.
                            break;
                        }
                    }
                }
            }
        });
        //endregion

        //region header previous
        imStaffHeaderPrevious.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the next handler: the entry before the selection is chosen, and at
                // index 0 nothing changes. With three employees and the selection at index 2,
                // index 1 becomes selected.
                if (Session.EmployeesItemsSource != null && Session.EmployeesItemsSource.size() > 1) {
                    for (SpEmployeeCombo employeeItem : Session.EmployeesItemsSource) {
                        if (employeeItem.EmployeeUniqueID.equals(Session.NavigationDetails.guidSelectedEmployeeUIDDefault)) {
                            int nIndex = Session.EmployeesItemsSource.indexOf(employeeItem);
                            if (nIndex > 0) {
                                Session.EmployeeUniqueIDClone0 = Session.EmployeesItemsSource.get(nIndex - 1).EmployeeUniqueID;
                                Session.EmployeeNameClone0 = Session.EmployeesItemsSource.get(nIndex - 1).EmployeeName.replace(" (" + Session.EmployeesItemsSource.get(nIndex - 1).EmployeeReferenceNo + ")", "");
                                Session.EmployeeReferenceNoClone0 = Session.EmployeesItemsSource.get(nIndex - 1).EmployeeReferenceNo;
                                Session.EmployeeEmailAddressClone0 = Session.EmployeesItemsSource.get(nIndex - 1).EmployeeEmailAddress;
                                Session.NavigationDetails.guidSelectedEmployeeUIDDefault = Session.EmployeesItemsSource.get(nIndex - 1).EmployeeUniqueID;
                                Session.NavigationDetails.strSelectedEmployeeNameDefault = Session.EmployeesItemsSource.get(nIndex - 1).EmployeeName.replace(" (" + Session.EmployeesItemsSource.get(nIndex - 1).EmployeeReferenceNo + ")", "");
                                Session.NavigationDetails.strSelectedEmployeeReferenceNoDefault = Session.EmployeesItemsSource.get(nIndex - 1).EmployeeReferenceNo;
                                Session.NavigationDetails.strEmailAddress = Session.EmployeesItemsSource.get(nIndex - 1).EmployeeEmailAddress;
                                Activity class_reference = (Activity) getContext();
                                class_reference.recreate();
                            }
                            break;
                        }
                    }
                }
            }
        });
        //endregion

        //region navigation details
        if (Session.NavigationDetails == null) {
            //region intent
            Intent intent = new Intent(getContext(), Splash.class);
            // Missing navigation details send the user to the Splash activity; the method does not
            // return here, and the role check below guards against the same null.
            Activity class_reference = (Activity) getContext();
            class_reference.startActivity(intent);
            //endregion intent
        }
        //endregion navigation details

        //region check userole
        if (Session.NavigationDetails != null) {
            // The header row is shown and the employee list fetched only for roles above AEU;
            // other roles get the row hidden. When strUserRole is null, neither happens and the
            // row keeps its layout visibility.
            if (Session.NavigationDetails.strUserRole != null) {
                if (UserRoleHelper.isUserRoleGreaterThanAEU()) {
                    lLayoutStaffHeader.setVisibility(View.VISIBLE);
                    LoadEmployees();
                } else {
                    lLayoutStaffHeader.setVisibility(GONE);
                }
            }
        }
        //endregion check userole
    }

    /**
     * initialise the staff header
     */
    public void initialize() {

        // Starting at INITLAISE runs every step in one call, as long as waitControDatalsLoaded
        // returns true.
        RefreshOrder(REFRESH_ORDER.INITLAISE);
    }

    /**
     * for initialise or refresh the header control
     * @param nReqCommand the refresh step to run
     */
    public void RefreshOrder(REFRESH_ORDER nReqCommand) {
        // Each step sets the next state and calls itself again. INITLAISE clears quick search,
        // seeds the calendar date and date text, then moves to WAITINGCONTROLDATALOADED, which
        // inflates the header and moves to COMPLETED, which does nothing. If
        // waitControDatalsLoaded returns false the state stays at WAITINGCONTROLDATALOADED, so
        // calling RefreshOrder with that state later resumes from there.
        _nRefreshOrder = nReqCommand;
        switch (_nRefreshOrder) {
            case INITLAISE:
                _nRefreshOrder = REFRESH_ORDER.WAITINGCONTROLDATALOADED;
                QuickSearchEmployeesItemsSource = null;
                DateCalendarControl = Session.dtViewingStartClone0;
                // The pattern "MMM dd" gives a short month name and a two-digit day, so
                // single-digit days get a leading zero. Both viewing dates in Session must be set
                // before this runs.
                DateText = Session.dtViewingStartClone0.toString("MMM dd") + " - " + Session.dtViewingEndClone0.toString("MMM dd");
                // When both Clone0 name fields are set, this also rebuilds DateText in the same
                // format and sets NavigationText.
                this.updateNavigationText();
                RefreshOrder(_nRefreshOrder);
                break;
            case WAITINGCONTROLDATALOADED:
                //check employee and teams is loaded
                if (!waitControDatalsLoaded())
                    return;

                //refresh the ui
                initHeader();
                //complete
                _nRefreshOrder = REFRESH_ORDER.COMPLETED;
                RefreshOrder(_nRefreshOrder);
                break;
            case COMPLETED:
                break;
        }
    }

    /**
     * get called when destory
     */
    public void cleanupViewModel() {
        // Clears the list before dropping the reference; both steps are skipped when it is already
        // null.
        if (QuickSearchEmployeesItemsSource != null) {
            QuickSearchEmployeesItemsSource.clear();
            QuickSearchEmployeesItemsSource = null;
        }
    }

    /**
     * Reset to null at each INITLAISE step and cleared by cleanupViewModel.
     */
    public ObservableArrayList<EmployeeSearchItem> QuickSearchEmployeesItemsSource;
    public EmployeeSearchItem SelectedEmployeeSearchItem;

    /**
     * The shared list is emptied before the request, so until the task finishes the arrow handlers
     * find at most zero entries and do nothing. The query sends the session, the manager, the
     * selected employee for AEU roles or new UUID(0, 0) otherwise, and "True" when the customer
     * switches contain "-PFWT-".
     */
    private void LoadEmployees() {
        try {
            if (Session.EmployeesItemsSource != null && Session.EmployeesItemsSource.size() > 0) {
                Session.EmployeesItemsSource.clear();
            }

            //region request search
            final String strURL = ApiBase.API_Navigation_EmployeeComboGetRecords()
                    + "strSession=" + Session.SessionID
                    + "&clone=" + 1
                    + "&strManagerUniqueID=" + Session.NavigationDetails.guidSelectedManagerUIDDefault
                    + "&bAddAll=False"
                    + "&strEmployeeUniqueID=" + (UserRoleHelper.isUserRoleEqualAEU() ? Session.NavigationDetails.guidSelectedEmployeeUIDDefault : new UUID(0, 0))
                    + "&bPostFixWorkerType=" + ((Session.NavigationDetails.strCustomerSwitches.contains("-PFWT-") ? "True" : "False"));

            // The request runs off the UI thread, and its result comes back on the UI thread
            // through onPostExecute. An exception while building the URL is only printed, and then
            // no request is made.
            new EmployeeComboGetRecords().execute(strURL);
            //endregion
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //region get data
    public class EmployeeComboGetRecords extends AsyncTask<String, Void, Boolean> {
        /**
         * Set to a message whenever doInBackground returns false.
         */
        private String strErrorMessage = "";
        /**
         * Set when the server replies with an error object; onPostExecute then leaves the list and
         * the views unchanged.
         */
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection conn = null;
            try {
                conn = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                conn.connect();
                if (conn.getResponseCode() == 200) {
                    BufferedInputStream inputStream = new BufferedInputStream(conn.getInputStream());
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

                    final GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls();
                    // The DateTime adapter lets Joda DateTime fields such as NodeEndDate be parsed
                    // from the JSON.
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    final Gson gson = builder.create();
                    // Reads the body and reports whether it is an error object, along with its
                    // JSON text; both branches below parse StrJsonObject.
                    CloudApi_CheckIsErrorObject jsonCheckIsErrorObject = Common.validateErrorObjectExist(bufferedReader);
                    try {
                        if (jsonCheckIsErrorObject.IsErrorObject == true) {
                            try {
                                java.lang.reflect.Type type = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                // If the error body cannot be parsed, a generic ErrorCloudApi with
                                // status 204 is used instead, so onPostExecute still sees an error
                                // and skips the update.
                                ExceptionFromCloudApi = gson.fromJson(jsonCheckIsErrorObject.StrJsonObject, type);
                            } catch (Exception error) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                error.printStackTrace();
                            }
                            return true;
                        }
                        //convert json json array to list
                        java.lang.reflect.Type listType = new TypeToken<ObservableArrayList<SpEmployeeCombo>>() {
                        }.getType();
                        // Assigns the newly parsed list to the shared session field, replacing the
                        // instance that LoadEmployees emptied.
                        Session.EmployeesItemsSource = gson.fromJson(jsonCheckIsErrorObject.StrJsonObject, listType);
                    } catch (Exception ex) {
                        // A parse failure is only printed and true is still returned; the session
                        // list then keeps its earlier value, such as the list emptied by
                        // LoadEmployees.
                        ex.printStackTrace();
                    }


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
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // Reached only when the response code is not 200.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean blnExecuted) {
            // Runs on the UI thread, so touching views here is allowed.
            if (blnExecuted) {
                if (ExceptionFromCloudApi != null)
                    return;
                if (Session.EmployeesItemsSource == null) {
                    return;
                }
                //region remove users who are leave company
                ObservableArrayList<SpEmployeeCombo> lstHideEmployeeForLeftCompany = new ObservableArrayList<>();
                if (Session.EmployeesItemsSource.size() > 0) {
                    for (SpEmployeeCombo employeeItem : Session.EmployeesItemsSource) {

                        if (employeeItem.NodeEndDate.isAfter(DateTime.now())) {
                            lstHideEmployeeForLeftCompany.add(employeeItem);
                        }
                    }
                }
                // The filtered list replaces the session list. If it is empty, the arrows stay
                // hidden and no fallback selection is made.
                Session.EmployeesItemsSource = lstHideEmployeeForLeftCompany;
                //endregion

                //region set navigation text
                boolean IsCloneEmployeeExistInUserEmployee = false;
                // When the selection is found, both arrows are shown, then next is hidden at the
                // last index and previous at index 0. With four employees and the selection at
                // index 3, only previous stays visible; with a single employee, both are hidden.
                for (SpEmployeeCombo employeeItem : Session.EmployeesItemsSource) {

                    if (Session.NavigationDetails.guidSelectedEmployeeUIDDefault.equals(employeeItem.EmployeeUniqueID)) {
                        IsCloneEmployeeExistInUserEmployee = true;
                        imStaffHeaderPrevious.setVisibility(VISIBLE);
                        imStaffHeaderNext.setVisibility(VISIBLE);
                        int nIndex = Session.EmployeesItemsSource.indexOf(employeeItem);
                        if (nIndex == Session.EmployeesItemsSource.size() - 1) {
                            imStaffHeaderNext.setVisibility(GONE);

                        }
                        if (nIndex == 0) {
                            imStaffHeaderPrevious.setVisibility(GONE);
                        }
                        break;
                    }
                }
                // If the selected employee is not in the filtered list, the first entry becomes
                // the selection and the Activity recreates, which runs the header and this load
                // again.
                if (!IsCloneEmployeeExistInUserEmployee) {
                    if (Session.EmployeesItemsSource != null && Session.EmployeesItemsSource.size() > 0) {
                        Session.EmployeeUniqueIDClone0 = Session.EmployeesItemsSource.get(0).EmployeeUniqueID;
                        Session.EmployeeNameClone0 = Session.EmployeesItemsSource.get(0).EmployeeName.replace(" (" + Session.EmployeesItemsSource.get(0).EmployeeReferenceNo + ")", "");
                        Session.EmployeeReferenceNoClone0 = Session.EmployeesItemsSource.get(0).EmployeeReferenceNo;
                        Session.EmployeeEmailAddressClone0 = Session.EmployeesItemsSource.get(0).EmployeeEmailAddress;
                        Session.NavigationDetails.guidSelectedEmployeeUIDDefault = Session.EmployeesItemsSource.get(0).EmployeeUniqueID;
                        Session.NavigationDetails.strSelectedEmployeeNameDefault = Session.EmployeesItemsSource.get(0).EmployeeName.replace(" (" + Session.EmployeesItemsSource.get(0).EmployeeReferenceNo + ")", "");
                        Session.NavigationDetails.strSelectedEmployeeReferenceNoDefault = Session.EmployeesItemsSource.get(0).EmployeeReferenceNo;
                        Session.NavigationDetails.strEmailAddress = Session.EmployeesItemsSource.get(0).EmployeeEmailAddress;
                        Activity class_reference = (Activity) getContext();
                        class_reference.recreate();
                    }
                }
                //endregion
                if(IsChangeEmployeeEnable==false){
                    // This check runs last, so it overrides the visibility chosen above; calling
                    // setEnablePreviousNext(false) before the task ends keeps both arrows hidden.
                    imStaffHeaderNext.setVisibility(GONE);
                    imStaffHeaderPrevious.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * NavigationText becomes the employee name when the reference number is non-empty and "" when
     * it is empty; for reference "42" the name is used. If either Clone0 field is null, both texts
     * keep their earlier values.
     */
    protected void updateNavigationText() {

        //region check date
        if (Session.EmployeeReferenceNoClone0 != null && Session.EmployeeNameClone0 != null) {
            NavigationText = Session.EmployeeReferenceNoClone0.length() == 0 ? "" : Session.EmployeeNameClone0;
            //region view calendar
            DateText = Session.dtViewingStartClone0.toString("MMM dd") + " - " + Session.dtViewingEndClone0.toString("MMM dd");
            //endregion view calandar
        }
        //endregion
    }

    //region set text
    public void setHeaderTitle(String strTitle) {
        // Replaces the title set from NavigationText during inflation; the header must be inflated
        // first.
        tvStaffHeaderTitle.setText(strTitle);
    }

    /**
     * Controls both the switch icon and whether the name area reacts to taps, which is what opens
     * StaffMenu.
     */
    public void setEnableSwitch(boolean blnSwitch) {
        if (blnSwitch == true) {
            imStaffHeaderSwitch.setVisibility(View.VISIBLE);
            lLayoutStaffHeaderName.setEnabled(true);
        } else {
            imStaffHeaderSwitch.setVisibility(View.GONE);
            lLayoutStaffHeaderName.setEnabled(false);
        }
    }

    public void setEnablePreviousNext(boolean blnSwitch) {
        // The flag is stored so that a later onPostExecute also respects it; passing true shows
        // both arrows without checking the list position.
        IsChangeEmployeeEnable = blnSwitch;
        if (blnSwitch == true) {
            imStaffHeaderPrevious.setVisibility(View.VISIBLE);
            imStaffHeaderNext.setVisibility(View.VISIBLE);
        } else {
            imStaffHeaderPrevious.setVisibility(View.GONE);
            imStaffHeaderNext.setVisibility(View.GONE);
        }
    }
    //endregion set text
    //endregion get data

    protected boolean waitControDatalsLoaded() {
        // Hook for subclasses: returning false stops RefreshOrder before inflation and leaves it
        // at WAITINGCONTROLDATALOADED.
        return true;
    }

    /**
     * Holds the time of construction until the INITLAISE step replaces it with the session's
     * viewing start.
     */
    public DateTime DateCalendarControl = DateTime.now();

    /**
     * Steps of RefreshOrder, run in the declared order: INITLAISE, WAITINGCONTROLDATALOADED, then
     * COMPLETED.
     */
    public enum REFRESH_ORDER {
        INITLAISE,
        WAITINGCONTROLDATALOADED,
        COMPLETED,
    }
    //endregion method
}
