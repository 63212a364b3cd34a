package com.rallanex.rallanex.staff;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.CommonGlobal;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.classes.stickyheaderlist.StickyListHeadersListView;
import com.rallanex.rallanex.home.Home_Menu;
import com.rallanex.rallanex.model.extendeddetails.ExtendedDetail;
import com.rallanex.rallanex.util.UserRoleHelper;
import java.util.ArrayList;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/*
 * Component showing a staff member's extended details: the refresh sequence,
 * cascading visibility of extended details, the details list and its
 * listeners, and saving of changed details.
 */
public class StaffDetailsComponent extends RelativeLayout {

	//region Enum

	public enum REFRESH_ORDER {
		INITLAISE,
		LOAD_DETAILS,
		WAIT_LOAD_CONTROLS,
		COMPLETED,
	}

	//endregion Enum

	//region Global Variables

	public DateTime _dtLastDateEffective = new DateTime(1901, 1, 1, 0, 0);
	public UUID _guidSelectedEmployeeUIDPrev = new UUID(0,0);

	public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;
	//endregion Global Variables

	//region Edit State

	public boolean UserRoleGreaterThanCSU = false;
	public boolean CanEditTemplates = false;
	public ExtendedDetail SelectedExtendedDetail;
	public boolean EditModeIsModifing = false;
	public boolean EditModeRequireApprove = false;
	public boolean EditModeRequireChecked = false;
	public int nDone = 0;
	public int nChangesToSave = 0;
	public String strSaveAllErrors = "";

	//endregion

	//region Variables

	public UUID employeeUid;
	public String employeeName;
	public String filterText;
	private ImageButton btnHeaderBack;
	public String templateGroup;
	public String extendedDetailTemplateParentUniqueID;
	public boolean isPopup = false;
	public ArrayList<ExtendedDetail> ExtendedDetailItemsSource;
	protected Parcelable savedInstanceManagerState;
	StickyListHeadersListView staffDetailsListView;
	public StaffDetailsAdapter2 staff_details_adapter;
	View selectedCellView;
	//endregion Variables

	//region Controls

	private LinearLayout lLayoutStaffDetailsPhoto;
	public ProgressDialog loadingProgressDialog;
	public ProgressBarLayout progressBarLayout;

	//endregion Controls

	//region Initialize

	public void initStaffDetailComponent(UUID employeeUid, String employeeName, String templateGroup, String filterText,
			boolean isPopup, String extendedDetailTemplateParentUniqueID)
	{
		this.isPopup = isPopup;
		this.employeeUid = employeeUid;
		this.employeeName = employeeName;
		this.templateGroup = templateGroup;
		this.filterText = filterText;
		this.extendedDetailTemplateParentUniqueID = extendedDetailTemplateParentUniqueID;
		inflateStaffDetailComponent();
	}

	private void inflateStaffDetailComponent()
	{
		((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.staff_staff_details_components, this);
		onCreate();
	}

	/**
	 * Needs the context to be an Activity whose layout contains progressBarLayout, because the
	 * casts and the initialize call depend on it.
	 */
	public void onCreate()
	{
		//-- Create Progress Dialog
		loadingProgressDialog = new ProgressDialog((Activity) getContext(), R.style.TransparentProgressDialog);

		//-- Find ProgressLayout
		progressBarLayout = (ProgressBarLayout) ((Activity) getContext()).findViewById(R.id.progressBarLayout);
		progressBarLayout.initialize((ViewGroup)((Activity) getContext()).getWindow().getDecorView(), "Processing, please wait...");
		lLayoutStaffDetailsPhoto = (LinearLayout)findViewById(R.id.lLayoutStaffDetailsPhoto);

		Initialize();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Hides the soft keyboard when a touch is released or moved outside the focused EditText;
		// WebKit editors are excluded.
		View view = ((Activity) getContext()).getCurrentFocus();
		if (view != null && (event.getAction() == 1 || event.getAction() == 2)
				&& view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
			int[] scrcoords = new int[2];
			view.getLocationOnScreen(scrcoords);
			// Converts the raw screen point into the same parent coordinates used by getLeft,
			// getTop, getRight and getBottom before the bounds check.
			float x = event.getRawX() + view.getLeft() - scrcoords[0];
			float y = event.getRawY() + view.getTop() - scrcoords[1];

			if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom()){
				if (((Activity) getContext()).getWindow() != null && ((Activity) getContext()).getWindow().getDecorView() != null) {
					((InputMethodManager) ((Activity) getContext()).getSystemService(Context.INPUT_METHOD_SERVICE))
							.hideSoftInputFromWindow((((Activity) getContext()).getWindow().getDecorView().getWindowToken()), 0);
				}
			}
		}
		return super.dispatchTouchEvent(event);
	}

	public void Initialize()
	{
		RefreshOrder(REFRESH_ORDER.INITLAISE);
	}

	public void RefreshStaffDetails()
	{
		RefreshOrder(REFRESH_ORDER.LOAD_DETAILS);
	}

	/**
	 * Drives the load sequence as a small state machine: INITLAISE resets state and moves on to
	 * LOAD_DETAILS, LOAD_DETAILS starts the requests and parks in WAIT_LOAD_CONTROLS, and
	 * WAIT_LOAD_CONTROLS only advances to COMPLETED once the item source holds at least one
	 * detail.
	 */
	public void RefreshOrder(REFRESH_ORDER nOrder)
	{
		_nRefreshOrder = nOrder;

		switch (_nRefreshOrder)
		{
			case INITLAISE:

				this.ExtendedDetailItemsSource = null;
				// The next state is stored before the recursive call, so INITLAISE always
				// continues straight into LOAD_DETAILS.
				this._nRefreshOrder = REFRESH_ORDER.LOAD_DETAILS;

				loadListeners();

				// Role and security flags are read once per initialisation; CanEditTemplates needs
				// payroll-processor or HR-superuser rights, a role of at least CSU, and access to
				// /Staff/StaffDetails that is not read-only.
				UserRoleGreaterThanCSU = UserRoleHelper.isUserRoleGreaterThanOrEqualToCSU();
				CanEditTemplates = (Class_Security.SecurityIsPayrollProcessor() || Class_Security.SecurityIsHRSuperuser() ) &&
						UserRoleHelper.isUserRoleGreaterThanOrEqualToCSU() &&
						!Class_Security.SecurityHasAccessIsReadOnly("/Staff/StaffDetails");

				RefreshOrder(this._nRefreshOrder);
				break;
			case LOAD_DETAILS:

				// The state is set before the requests start, so a later call with
				// WAIT_LOAD_CONTROLS finds the sequence already waiting.
				this._nRefreshOrder = REFRESH_ORDER.WAIT_LOAD_CONTROLS;

				// When the selected employee differs from the one last loaded, the last effective
				// date goes back to its 1901-01-01 starting value and the new employee is
				// remembered.
				if (Session.NavigationDetails.guidSelectedEmployeeUIDDefault != this._guidSelectedEmployeeUIDPrev)
				{
					this._dtLastDateEffective = new DateTime(1901, 1, 1, 0, 0, 0);
					this._guidSelectedEmployeeUIDPrev = Session.NavigationDetails.guidSelectedEmployeeUIDDefault;
				}

				LoadDateEffectiveDefault();
				LoadStaffDetails();
				break;
			case WAIT_LOAD_CONTROLS:
				// A null or empty item source leaves the state at WAIT_LOAD_CONTROLS, so the list
				// is not built and this case has to be entered again after the details arrive.
				if (ExtendedDetailItemsSource != null && ExtendedDetailItemsSource.size() > 0)
				{
					this._nRefreshOrder = REFRESH_ORDER.COMPLETED;
					SetStaffDetails();
					RefreshOrder(this._nRefreshOrder);
				}
				break;
		}
	}

	/**
	 * Sets showCascading for every detail, first in the item source and then in the adapter's
	 * list. A detail with no linked cascading template, or one linked to the all-zero UUID, is
	 * always shown. Otherwise it is shown only when the linked detail's value matches one of the
	 * semicolon-separated answers. For example, the answer "A; B;" yields "A", "B" and an empty
	 * entry that is skipped, so a value of "B" shows the detail.
	 */
	private void setShowCascadingItems() {

		if(ExtendedDetailItemsSource!=null && ExtendedDetailItemsSource.size()>0)
		{
			for (ExtendedDetail detail : ExtendedDetailItemsSource) {
				if(detail.extendedDetailTemplateLinkedExtendedDetailTemplateCascadingUniqueID != null && !detail.extendedDetailTemplateLinkedExtendedDetailTemplateCascadingUniqueID.equals(new UUID(0, 0)))
				{
					for (ExtendedDetail cascadingDetail : ExtendedDetailItemsSource) {
						if(cascadingDetail.extendedDetailTemplateUniqueID.equals(detail.extendedDetailTemplateLinkedExtendedDetailTemplateCascadingUniqueID))
						{
							// For a Multilist parent, any selected value may match any answer.
							// With no selected values the detail stays hidden.
							if(cascadingDetail.dataType.equals("Multilist")) {
								detail.showCascading = false;
								if (cascadingDetail.extendedDetailItemMultiselectValue != null) {
									// This break only ends the inner loop over answers; the
									// remaining selected values are still checked, though the
									// result stays true.
									for (String s1 : cascadingDetail.extendedDetailItemMultiselectValue) {
										for (String s2 : detail.extendedDetailTemplateLinkedExtendedDetailTemplateCascadingAnswer.split(";")) {
											if (s2.trim().length() > 0 && s1.equals(s2.trim())) {
												detail.showCascading = true;
												break;
											}
										}
									}
								}
							}
							else {
								detail.showCascading = false;
								for (String s : detail.extendedDetailTemplateLinkedExtendedDetailTemplateCascadingAnswer.split(";")) {
									if (s.trim().length() > 0 && cascadingDetail.extendedDetailItemValue.equals(s.trim())) {
										detail.showCascading = true;
										break;
									}
								}
							}
							// Only the first detail whose template ID matches is used as the
							// parent.
							break;
						}
					}
				}
				else
				{
					detail.showCascading = true;
				}
			}
		}
		if(staff_details_adapter!=null && staff_details_adapter.objects!=null && staff_details_adapter.objects.size()>0)
		{
			for (ExtendedDetail detail : staff_details_adapter.objects) {
				if(detail.extendedDetailTemplateLinkedExtendedDetailTemplateCascadingUniqueID != null && !detail.extendedDetailTemplateLinkedExtendedDetailTemplateCascadingUniqueID.equals(new UUID(0, 0)))
				{
					for (ExtendedDetail cascadingDetail : staff_details_adapter.objects) {
						if(cascadingDetail.extendedDetailTemplateUniqueID.equals(detail.extendedDetailTemplateLinkedExtendedDetailTemplateCascadingUniqueID))
						{
							if(cascadingDetail.dataType.equals("Multilist")) {
								detail.showCascading = false;
								if (cascadingDetail.extendedDetailItemMultiselectValue != null) {
									for (String s1 : cascadingDetail.extendedDetailItemMultiselectValue) {
										for (String s2 : detail.extendedDetailTemplateLinkedExtendedDetailTemplateCascadingAnswer.split(";")) {
											if (s2.trim().length() > 0 && s1.equals(s2.trim())) {
												detail.showCascading = true;
												break;
											}
										}
									}
								}
							}
							else {
								detail.showCascading = false;
								for (String s : detail.extendedDetailTemplateLinkedExtendedDetailTemplateCascadingAnswer.split(";")) {
									if (s.trim().length() > 0 && cascadingDetail.extendedDetailItemValue.equals(s.trim())) {
										detail.showCascading = true;
										break;
									}
								}
							}
							break;
						}
					}
				}
				else
				{
					detail.showCascading = true;
				}
			}
			// The adapter is refreshed only when it already holds items, so visibility changes
			// reach the rows on screen.
			staff_details_adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Builds a new adapter on every call, then restores any scroll state saved by an earlier item
	 * click so the list does not jump back to the top.
	 */
	public void SetStaffDetails() {
		if (ExtendedDetailItemsSource != null) {
			setShowCascadingItems();
			staff_details_adapter = new StaffDetailsAdapter2((Activity) getContext(), R.layout.staff_staff_details_item, ExtendedDetailItemsSource);
			staffDetailsListView = ((StickyListHeadersListView) findViewById(R.id.stickyListViewStaffDetails));

			staffDetailsListView.setDrawingListUnderStickyHeader(true);
			staffDetailsListView.setAreHeadersSticky(true);

			staffDetailsListView.setOnScrollListener(new AbsListView.OnScrollListener() {
				private int mLastFirstVisibleItem;
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
					// Below API 21 the photo header is hidden while scrolling down past item 4 and
					// shown again once the list is back at its very top; from API 21 on, nested
					// scrolling is enabled instead.
					if(Build.VERSION.SDK_INT < 21) {
						if (mLastFirstVisibleItem < firstVisibleItem && mLastFirstVisibleItem > 4)
							lLayoutStaffDetailsPhoto.setVisibility(View.GONE);
						if (mLastFirstVisibleItem > firstVisibleItem
								&& (staffDetailsListView.getChildCount() <= 0
								|| staffDetailsListView.getFirstVisiblePosition() <= 0 && staffDetailsListView.getChildAt(0).getTop() >= 0)) {
							lLayoutStaffDetailsPhoto.setVisibility(View.VISIBLE);
						}
						mLastFirstVisibleItem = firstVisibleItem;
					}
				}
			});


			staffDetailsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Each click starts from cleared edit-mode flags and a cleared selection on
					// every item, so only one detail is selected at a time.
					EditModeIsModifing = false;
					EditModeRequireApprove = false;
					EditModeRequireChecked = false;
					ExtendedDetail E = (ExtendedDetail) parent.getItemAtPosition(position);

					if(staff_details_adapter!=null) {
						for (ExtendedDetail e : staff_details_adapter.objects) {
							e.isSelected = false;
						}
					}

					try {
						// The scroll state is saved here because SetStaffDetails recreates the
						// adapter, and that state is reapplied afterwards.
						savedInstanceManagerState = staffDetailsListView.onSaveInstanceState();
					}
					catch (Exception ex) {
						ex.printStackTrace();
					}

					staffDetailsListView.setSelector(R.drawable.button_secondary_disabled);
					staffDetailsListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

					staff_details_adapter.notifyDataSetChanged();
					selectedCellView = view;
					setSelectedExtendedDetail(E);
				}
			});

			staffDetailsListView.setAdapter(staff_details_adapter);
			if(Build.VERSION.SDK_INT>=21) {
				ViewCompat.setNestedScrollingEnabled(staffDetailsListView, true);
			}

			if(savedInstanceManagerState!=null) {
				staffDetailsListView.onRestoreInstanceState(savedInstanceManagerState);
			}
		}
	}

	private void LoadDateEffectiveDefault() {
		// Roles at or below AEU never request the default effective date.
		if(UserRoleHelper.isUserRoleLessThanOrEqualToAEU()) return;

		String url = ApiBase.API_ExtendedDetails_GetDateEffectiveDefault() + "strSession=" + Session.SessionID +
				"&clone=1&strEmployeeUniqueID=" + employeeUid.toString();

		new GetDateEffectiveDefaultCompleted().execute(new String[]{url});
	}

	/**
	 * If the manager changed, the flag is reset and the home menu is opened so it reloads;
	 * otherwise the normal back navigation runs.
	 */
	private void OnBack() {
		if(Session.IsManagerChanged) {
			Session.IsManagerChanged = false;

			Intent i = new Intent(((Activity)getContext()).getApplicationContext(), Home_Menu.class);
			((Activity)getContext()).startActivity(i);
		}
		else {
			((Activity)getContext()).onBackPressed();
		}
	}


	/**
	 * Saves the selected detail only when it has changes. Without an effective date, the third
	 * character of requiresApproval is set to Y and the user is asked for the date; with one, it
	 * is set to N. This needs requiresApproval to be at least two characters long.
	 */
	public void cmd_EditModeSave() {

		if (SelectedExtendedDetail.hasChanges == false) return;

		//If the date is not set (blank)
		if (SelectedExtendedDetail.extendedDetailItemDateEffective == null) {

			SelectedExtendedDetail.requiresApproval =
					SelectedExtendedDetail.requiresApproval.substring(0, 2) + "Y";

			new AlertDialog.Builder((Activity) getContext())
					.setTitle("Oh no!")
					.setMessage("Please enter the EFFECTIVE DATE for the " + SelectedExtendedDetail.extendedDetailTemplateName + " detail")
					.setCancelable(false)
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) { }
					})
					.create().show();
			return;
		}


		SelectedExtendedDetail.requiresApproval = SelectedExtendedDetail.requiresApproval.substring(0, 2) + "N";

		// A Date detail sends its value as yyyy-MM-dd, or an empty string when no date is set.
		if (SelectedExtendedDetail.dataType.equals("Date")) {
			if (SelectedExtendedDetail.extendedDetailItemValueDate == null) {
				SelectedExtendedDetail.extendedDetailItemValue = "";
			}
			else {
				SelectedExtendedDetail.extendedDetailItemValue = SelectedExtendedDetail.extendedDetailItemValueDate.toString(DateTimeFormat.forPattern("yyyy-MM-dd"));
			}
		}
		else if (SelectedExtendedDetail.dataType.equals("Password") &&
				SelectedExtendedDetail.extendedDetailTemplateInternalName.equals("_PASSWORD")) {
			// Bump password creation date with each password reset
			SelectedExtendedDetail.extendedDetailItemDateEffective = DateTime.now();
		}

		// Format type U upper-cases the value, L lower-cases it and T applies proper case. This
		// runs after the Date conversion, so it also applies to the formatted date text.
		if (SelectedExtendedDetail.extendedDetailTemplateFormatType.equals("U")) {
			SelectedExtendedDetail.extendedDetailItemValue = SelectedExtendedDetail.extendedDetailItemValue.toUpperCase();
		} else if (SelectedExtendedDetail.extendedDetailTemplateFormatType.equals("L")) {
			SelectedExtendedDetail.extendedDetailItemValue = SelectedExtendedDetail.extendedDetailItemValue.toLowerCase();
		} else if (SelectedExtendedDetail.extendedDetailTemplateFormatType.equals("T")) {
			SelectedExtendedDetail.extendedDetailItemValue = CommonGlobal.ProperCase(SelectedExtendedDetail.extendedDetailItemValue);
		}

		// An all-zero item ID marks a detail that was never saved, so a random ID is assigned and
		// the saved row keeps that ID.
		if (SelectedExtendedDetail.extendedDetailItemUniqueID.equals(new UUID(0, 0))) // NEW RECORD
		{
			SelectedExtendedDetail.extendedDetailItemUniqueID = UUID.randomUUID();
		}

		String Url = Uri.parse(ApiBase.API_ExtendedDetails_ExtendedDetailsSave()).buildUpon()
				.appendQueryParameter("strSession", Session.SessionID)
				.appendQueryParameter("strManagerUniqueID", Session.NavigationDetails.guidSelectedManagerUIDDefault.toString())
				.appendQueryParameter("bIsNewParentRecord", "False")
				.appendQueryParameter("strExtendedDetailItemParentUniqueID", employeeUid.toString())
				.appendQueryParameter("bIsApprovingExtDetailsMode", String.valueOf(SelectedExtendedDetail.extendedDetailTemplateSwitches.contains("-RA-")))
				.appendQueryParameter("strExtendedDetailItemUniqueID", SelectedExtendedDetail.extendedDetailItemUniqueID.toString())
				.appendQueryParameter("strExtendedDetailTemplateUniqueID", SelectedExtendedDetail.extendedDetailTemplateUniqueID.toString())
				.appendQueryParameter("strExtendedDetailItemValue", SelectedExtendedDetail.extendedDetailItemValue)
				.appendQueryParameter("dtExtendedDetailItemDateEffective", SelectedExtendedDetail.extendedDetailItemDateEffective.toString(DateTimeFormat.forPattern("yyyy-MM-dd")))
				.appendQueryParameter("strExtendedDetailTemplateSwitches", SelectedExtendedDetail.extendedDetailTemplateSwitches)
				.appendQueryParameter("strComments", SelectedExtendedDetail.comments)
				.appendQueryParameter("strFieldName", SelectedExtendedDetail.fieldName)
				.appendQueryParameter("strExtendedDetailTemplateName", SelectedExtendedDetail.extendedDetailTemplateName)
				.appendQueryParameter("strExtendedDetailItemValueUID", SelectedExtendedDetail.extendedDetailItemValueUID != null ? SelectedExtendedDetail.extendedDetailItemValueUID.toString() : "")
				.appendQueryParameter("clone", "1")
				.appendQueryParameter("strTrace", "ad!")
				.build().toString();

		final String url = Url;
		// The progress bar is shown first, and the request starts 500 ms later on the main looper.
		progressBarLayout.setProgressText("Saving, please wait...");
		progressBarLayout.showProgressBar();

		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				new ExtendedDetailsSave().execute(new String[]{url});
			}
		}, 500);

	}
	//region Save All

	public void onSaveAll() {
		if (this.staff_details_adapter == null) return;
		ArrayList<ExtendedDetail> changedExtendedDetailItems = getChangedExtendedDetailItems();
		if(changedExtendedDetailItems.size()>0)
		{
			strSaveAllErrors = "";
			nChangesToSave = changedExtendedDetailItems.size();
			nDone = 0;
			for (ExtendedDetail item : changedExtendedDetailItems) {
				onSaveItem(item);
			}
		}
	}

	/**
	 * Sends all changed items in a single call instead of one request each; nothing happens if
	 * there is no adapter or no changes.
	 */
	public void onSaveAllExtendedDetails() {
		if (this.staff_details_adapter == null) return;
		ArrayList<ExtendedDetail> changedExtendedDetailItems = getChangedExtendedDetailItems();
		if(changedExtendedDetailItems.size()>0)
		{
			onSaveExtendedItems(changedExtendedDetailItems);
		}
	}
	//endregion Save All

	//region OnClick Events

	private void onClickbtnHeaderBack() {
		btnHeaderBack.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				OnBack();
			}
		});
	}

	//endregion OnClick Events

}
