/*
 * Binds a LeaveCalendar model to the leave calendar screen. The constructor locates nineteen
 * views, some by id through a static table and the rest by their binding tags, and then marks
 * everything dirty. Changes arrive in two ways: through setLeavecalendar for the whole model, and
 * through onFieldChange for six observable fields on it. Both only set bits in mDirtyFlags and
 * request a rebind. executeBindings then snapshots and clears those bits, recomputes only the
 * values whose bits are set, and pushes visibility, the date caption, click listeners and spinner
 * selection listeners onto the views. Apart from its initial value, mDirtyFlags is only read and
 * written inside synchronized(this) blocks.
 */
package com.rallanex.rallanex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.R;

/**
 * Bits of mDirtyFlags: 0x1 CanFilterEmployees, 0x2 SelectedLeaveCalendarItemDate, 0x4
 * CanFilterLeaveLedgers, 0x8 CanApplyForLeave, 0x10 CanFilterDepartments, 0x20
 * ShowSelectedDayDetails, 0x40 a new model from setLeavecalendar, and 0x80 invalidateAll. Every
 * mask tested in executeBindings includes 0x40 and 0x80, so a new model or a full invalidation
 * refreshes every bound view.
 */
public class LeaveLeaveCalendarBindingImpl extends LeaveLeaveCalendarBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null tells mapBindings that this layout has no included layouts to resolve.
    sIncludes = null;
    // Views found by id are stored at slots 10 to 18 of the bindings array. Slots 0 to 9 are
    // filled from the views' binding tags, which is why the constructor clears the tags on all ten
    // of those views afterwards.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textView112, 10);
    sViewsWithIds.put(R.id.tvNavigationDepartmentName, 11);
    sViewsWithIds.put(R.id.lLayoutLeaveActivityStaffHeader, 12);
    sViewsWithIds.put(R.id.leaveActivityStaffHeader, 13);
    sViewsWithIds.put(R.id.horizontalScrollView3, 14);
    sViewsWithIds.put(R.id.lLayoutLeaveActivityActionHeader, 15);
    sViewsWithIds.put(R.id.calendarViewLeaveCalendar, 16);
    sViewsWithIds.put(R.id.listViewLeaveCalendarItemDetails, 17);
    sViewsWithIds.put(R.id.progressBarLayout, 18);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Button whose clicks call cmdApplyForLeave and whose visibility follows CanApplyForLeave.
   */
  @NonNull
  private final android.widget.Button mboundView3;
  /**
   * LinearLayout that is VISIBLE only while ShowSelectedDayDetails is true, and GONE otherwise.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView7;
  /**
   * ImageButton whose clicks call cmdLeaveDetailsBack.
   */
  @NonNull
  private final android.widget.ImageButton mboundView8;
  // variables
  @Nullable
  private OnClickListenerImpl mLeavecalendarCmdLeaveDetailsBackAndroidViewViewOnClickListener;
  /**
   * Each listener object is created once and reused across rebinds. A binding pass only repoints
   * it at the current model with setValue.
   */
  @Nullable
  private OnClickListenerImpl1 mLeavecalendarCmdShowYearPickerAndroidViewViewOnClickListener;
  @Nullable
  private OnClickListenerImpl2 mLeavecalendarCmdBackAndroidViewViewOnClickListener;
  @Nullable
  private OnClickListenerImpl3 mLeavecalendarCmdApplyForLeaveAndroidViewViewOnClickListener;

  public LeaveLeaveCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree into an array of 19 slots, indices 0 to 18, which the
    // private constructor unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private LeaveLeaveCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 is the number of observable slots registered with updateRegistration, ids 0 to 5, matching
    // the cases in onFieldChange. For example, slot 6 is the employees spinner, 4 the leave ledger
    // spinner, 5 the manager spinner, and 1 and 2 the two header image buttons.
    super(bindingComponent, root, 6
        , (com.rallanex.rallanex.classes.calendarpicker.CalendarPickerView) bindings[16]
        , (android.widget.HorizontalScrollView) bindings[14]
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[12]
        , (com.rallanex.rallanex.StaffHeader) bindings[13]
        , (android.widget.ListView) bindings[17]
        , (com.rallanex.rallanex.ProgressBarLayout) bindings[18]
        , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[6]
        , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[4]
        , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[5]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        );
    // Clears the tags that were used to locate the bound views, so those views no longer carry a
    // binding tag once mapped.
    this.imageButton11.setTag(null);
    this.imageButton12.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.Button) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView7 = (android.widget.LinearLayout) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.ImageButton) bindings[8];
    this.mboundView8.setTag(null);
    this.spLeaveCalendarEmployeesItemsSource.setTag(null);
    this.spLeaveCalendarLeaveLedgerListItemsSource.setTag(null);
    this.spLeaveCalendarManagerItemsSource.setTag(null);
    this.textView95.setTag(null);
    // Associates this binding with the root view so it can be retrieved from that view later.
    setRootTag(root);
    // Replaces the all-ones initial value of mDirtyFlags with the 0x80 bit and schedules the first
    // pass, so views are populated even if setLeavecalendar is never called. With a null model,
    // every optional view then becomes GONE, all listeners are null, and the caption reads the
    // prefix followed by "null".
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is a plain assignment, not an OR: any pending bits are subsumed, because 0x80 is in
        // every mask that executeBindings tests.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, whether from a model swap, an observable change or invalidateAll, means a
        // binding pass has not yet run. With no included layouts, there are no child bindings to
        // ask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 25 is the binding id of the leavecalendar variable
    if (25 == variableId) {
      setLeavecalendar((com.rallanex.rallanex.leave.LeaveCalendar) variable);
    }
    else {
      // Any other id returns false, so a generic caller learns that this layout has no such
      // variable.
      variableSet = false;
    }
    return variableSet;
  }

  public void setLeavecalendar(@Nullable com.rallanex.rallanex.leave.LeaveCalendar Leavecalendar) {
    // The field is written before the dirty bit is set, so the pass scheduled below reads the new
    // model.
    this.mLeavecalendar = Leavecalendar;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    // Notifies observers of this binding that property 25 changed; this is separate from
    // scheduling the views' own update.
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings, 0 to 5. Returning
    // true asks the base class to rebind, and false ignores the event. Unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeLeavecalendarCanFilterEmployees((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeLeavecalendarSelectedLeaveCalendarItemDate((androidx.databinding.ObservableField<org.joda.time.DateTime>) object, fieldId);
      case 2 :
        return onChangeLeavecalendarCanFilterLeaveLedgers((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeLeavecalendarCanApplyForLeave((androidx.databinding.ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeLeavecalendarCanFilterDepartments((androidx.databinding.ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeLeavecalendarShowSelectedDayDetails((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLeavecalendarCanFilterEmployees(androidx.databinding.ObservableBoolean LeavecalendarCanFilterEmployees, int fieldId) {
    // fieldId 0 is the whole-object notification that ObservableBoolean and ObservableField send
    // from set(). Any other id is ignored, so no bit is set and no rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLeavecalendarSelectedLeaveCalendarItemDate(androidx.databinding.ObservableField<org.joda.time.DateTime> LeavecalendarSelectedLeaveCalendarItemDate, int fieldId) {
    // Same rule; bit 0x2 causes only the date caption to be recomputed, plus whatever else is
    // already dirty.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLeavecalendarCanFilterLeaveLedgers(androidx.databinding.ObservableBoolean LeavecalendarCanFilterLeaveLedgers, int fieldId) {
    // Bit 0x4 refreshes only the leave ledger spinner's visibility.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLeavecalendarCanApplyForLeave(androidx.databinding.ObservableBoolean LeavecalendarCanApplyForLeave, int fieldId) {
    // Bit 0x8 refreshes only the apply-for-leave Button's visibility.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLeavecalendarCanFilterDepartments(androidx.databinding.ObservableBoolean LeavecalendarCanFilterDepartments, int fieldId) {
    // Bit 0x10 refreshes only the manager spinner's visibility.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLeavecalendarShowSelectedDayDetails(androidx.databinding.ObservableBoolean leavecalendarShowSelectedDayDetails, int fieldId) {
    // Bit 0x20 refreshes only the selected-day details layout's visibility.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the bits under the lock means a change that arrives during this pass
    // sets fresh bits and triggers another pass, instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableBoolean leavecalendarCanFilterEmployees = null;
    boolean leavecalendarCanFilterEmployeesGet = false;
    int leavecalendarCanFilterEmployeesViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableField<org.joda.time.DateTime> leavecalendarSelectedLeaveCalendarItemDate = null;
    org.joda.time.DateTime leavecalendarSelectedLeaveCalendarItemDateJavaLangObjectNull = null;
    java.lang.String leavecalendarSelectedLeaveCalendarItemDateToStringPatternStringDdMMYyyy = null;
    androidx.databinding.ObservableBoolean leavecalendarCanFilterLeaveLedgers = null;
    boolean leavecalendarCanFilterLeaveLedgersGet = false;
    int leavecalendarCanFilterLeaveLedgersViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableBoolean leavecalendarCanApplyForLeave = null;
    boolean leavecalendarCanApplyForLeaveGet = false;
    int leavecalendarCanApplyForLeaveViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableBoolean leavecalendarCanFilterDepartments = null;
    boolean leavecalendarCanFilterDepartmentsGet = false;
    int leavecalendarCanFilterDepartmentsViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableBoolean leavecalendarShowSelectedDayDetails = null;
    boolean leavecalendarShowSelectedDayDetailsGet = false;
    int leavecalendarShowSelectedDayDetailsViewVISIBLEViewGONE = 0;
    // Read once, so the whole pass uses the same model even if setLeavecalendar runs meanwhile.
    com.rallanex.rallanex.leave.LeaveCalendar leavecalendar = mLeavecalendar;
    OnClickListenerImpl leavecalendarCmdLeaveDetailsBackAndroidViewViewOnClickListener = null;
    OnClickListenerImpl1 leavecalendarCmdShowYearPickerAndroidViewViewOnClickListener = null;
    OnClickListenerImpl2 leavecalendarCmdBackAndroidViewViewOnClickListener = null;
    OnClickListenerImpl3 leavecalendarCmdApplyForLeaveAndroidViewViewOnClickListener = null;
    com.jaredrummler.materialspinner.MaterialSpinner.OnItemSelectedListener<com.rallanex.rallanex.model.cloudmodel.WorkTypeLegend> leavecalendarOnChangeSelectedLeaveLedgerList = null;
    com.jaredrummler.materialspinner.MaterialSpinner.OnItemSelectedListener<com.rallanex.rallanex.model.classes.SpEmployeeCombo> leavecalendarOnChangeSelectedEmployee = null;
    com.jaredrummler.materialspinner.MaterialSpinner.OnItemSelectedListener<com.rallanex.rallanex.model.Model_spManagerCombo> leavecalendarOnChangeSelectedManager = null;

    // 0xff covers all eight input bits. The higher bits are only ever set on the local copy,
    // further down.
    if ((dirtyFlags & 0xffL) != 0) {


        // Runs when CanFilterEmployees changed (0x1), the model changed (0x40) or everything was
        // invalidated (0x80). updateRegistration moves the slot-0 listener from the previously
        // watched observable to this one, or drops it when null, so later set() calls reach
        // onChangeLeavecalendarCanFilterEmployees.
        if ((dirtyFlags & 0xc1L) != 0) {
                if (leavecalendar != null) {
                    // read leavecalendar.CanFilterEmployees
                    leavecalendarCanFilterEmployees = leavecalendar.CanFilterEmployees;
                }
                updateRegistration(0, leavecalendarCanFilterEmployees);


                if (leavecalendarCanFilterEmployees != null) {
                    // read leavecalendar.CanFilterEmployees.get()
                    leavecalendarCanFilterEmployeesGet = leavecalendarCanFilterEmployees.get();
                }
            // Records which branch was taken in the local copy only; mDirtyFlags itself is not
            // touched here.
            if((dirtyFlags & 0xc1L) != 0) {
                if(leavecalendarCanFilterEmployeesGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


            // read leavecalendar.CanFilterEmployees.get() ? View.VISIBLE : View.GONE
            leavecalendarCanFilterEmployeesViewVISIBLEViewGONE = ((leavecalendarCanFilterEmployeesGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // If the model, the observable or its value is null, the concatenation below yields the
        // prefix followed by "null". Otherwise the date is formatted as a two-digit day, two-digit
        // month and four-digit year separated by slashes.
        if ((dirtyFlags & 0xc2L) != 0) {



                if (leavecalendar != null) {
                    // read leavecalendar.SelectedLeaveCalendarItemDate
                    leavecalendarSelectedLeaveCalendarItemDate = leavecalendar.SelectedLeaveCalendarItemDate;
                }
                updateRegistration(1, leavecalendarSelectedLeaveCalendarItemDate);


                if (leavecalendarSelectedLeaveCalendarItemDate != null) {
                    // read leavecalendar.SelectedLeaveCalendarItemDate.get()
                    leavecalendarSelectedLeaveCalendarItemDateJavaLangObjectNull = leavecalendarSelectedLeaveCalendarItemDate.get();
                }


                if (leavecalendarSelectedLeaveCalendarItemDateJavaLangObjectNull != null) {
                    // read leavecalendar.SelectedLeaveCalendarItemDate.get().toString("dd/MM/yyyy")
                    leavecalendarSelectedLeaveCalendarItemDateToStringPatternStringDdMMYyyy = leavecalendarSelectedLeaveCalendarItemDateJavaLangObjectNull.toString(org.joda.time.format.DateTimeFormat.forPattern("dd/MM/yyyy"));
                }


                // read ("Leave calendar details as at ") + (leavecalendar.SelectedLeaveCalendarItemDate.get().toString("dd/MM/yyyy"))
                leavecalendarSelectedLeaveCalendarItemDateToStringPatternStringDdMMYyyy = ("Leave calendar details as at ") + (leavecalendarSelectedLeaveCalendarItemDateToStringPatternStringDdMMYyyy);
        }
        // CanFilterLeaveLedgers decides whether the leave ledger spinner is VISIBLE or GONE. A
        // null model or observable counts as false.
        if ((dirtyFlags & 0xc4L) != 0) {
                if (leavecalendar != null) {
                    // read leavecalendar.CanFilterLeaveLedgers
                    leavecalendarCanFilterLeaveLedgers = leavecalendar.CanFilterLeaveLedgers;
                }
                updateRegistration(2, leavecalendarCanFilterLeaveLedgers);


                if (leavecalendarCanFilterLeaveLedgers != null) {
                    // read leavecalendar.CanFilterLeaveLedgers.get()
                    leavecalendarCanFilterLeaveLedgersGet = leavecalendarCanFilterLeaveLedgers.get();
                }
            if((dirtyFlags & 0xc4L) != 0) {
                if(leavecalendarCanFilterLeaveLedgersGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


            // read leavecalendar.CanFilterLeaveLedgers.get() ? View.VISIBLE : View.GONE
            leavecalendarCanFilterLeaveLedgersViewVISIBLEViewGONE = ((leavecalendarCanFilterLeaveLedgersGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // CanApplyForLeave decides whether the Button in slot 3 is VISIBLE or GONE.
        if ((dirtyFlags & 0xc8L) != 0) {
                if (leavecalendar != null) {
                    // read leavecalendar.CanApplyForLeave
                    leavecalendarCanApplyForLeave = leavecalendar.CanApplyForLeave;
                }
                updateRegistration(3, leavecalendarCanApplyForLeave);


                if (leavecalendarCanApplyForLeave != null) {
                    // read leavecalendar.CanApplyForLeave.get()
                    leavecalendarCanApplyForLeaveGet = leavecalendarCanApplyForLeave.get();
                }
            if((dirtyFlags & 0xc8L) != 0) {
                if(leavecalendarCanApplyForLeaveGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // read leavecalendar.CanApplyForLeave.get() ? View.VISIBLE : View.GONE
            leavecalendarCanApplyForLeaveViewVISIBLEViewGONE = ((leavecalendarCanApplyForLeaveGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // CanFilterDepartments, not a manager flag, decides whether the manager spinner is VISIBLE
        // or GONE.
        if ((dirtyFlags & 0xd0L) != 0) {
                if (leavecalendar != null) {
                    // read leavecalendar.CanFilterDepartments
                    leavecalendarCanFilterDepartments = leavecalendar.CanFilterDepartments;
                }
                updateRegistration(4, leavecalendarCanFilterDepartments);


                if (leavecalendarCanFilterDepartments != null) {
                    // read leavecalendar.CanFilterDepartments.get()
                    leavecalendarCanFilterDepartmentsGet = leavecalendarCanFilterDepartments.get();
                }
            if((dirtyFlags & 0xd0L) != 0) {
                if(leavecalendarCanFilterDepartmentsGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read leavecalendar.CanFilterDepartments.get() ? View.VISIBLE : View.GONE
            leavecalendarCanFilterDepartmentsViewVISIBLEViewGONE = ((leavecalendarCanFilterDepartmentsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // ShowSelectedDayDetails decides whether the LinearLayout in slot 7 is VISIBLE or GONE.
        if ((dirtyFlags & 0xe0L) != 0) {
                if (leavecalendar != null) {
                    // read leavecalendar.ShowSelectedDayDetails
                    leavecalendarShowSelectedDayDetails = leavecalendar.ShowSelectedDayDetails;
                }
                updateRegistration(5, leavecalendarShowSelectedDayDetails);


                if (leavecalendarShowSelectedDayDetails != null) {
                    // read leavecalendar.ShowSelectedDayDetails.get()
                    leavecalendarShowSelectedDayDetailsGet = leavecalendarShowSelectedDayDetails.get();
                }
            if((dirtyFlags & 0xe0L) != 0) {
                if(leavecalendarShowSelectedDayDetailsGet) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


            // read leavecalendar.ShowSelectedDayDetails.get() ? View.VISIBLE : View.GONE
            leavecalendarShowSelectedDayDetailsViewVISIBLEViewGONE = ((leavecalendarShowSelectedDayDetailsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a model swap or full invalidation rebuilds listeners. The spinner callbacks are
        // plain fields on the model, not observables, so reassigning them on the same model has no
        // effect until setLeavecalendar or invalidateAll runs again. For a null model, setValue is
        // never called and every listener stays null.
        if ((dirtyFlags & 0xc0L) != 0) {

                // read ((leavecalendar) != (null)) ? (leavecalendar::cmdLeaveDetailsBack) : (null)
                leavecalendarCmdLeaveDetailsBackAndroidViewViewOnClickListener = (((leavecalendar) != (null)) ? (mLeavecalendarCmdLeaveDetailsBackAndroidViewViewOnClickListener == null ? (mLeavecalendarCmdLeaveDetailsBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLeavecalendarCmdLeaveDetailsBackAndroidViewViewOnClickListener).setValue(leavecalendar) : null);
                // read ((leavecalendar) != (null)) ? (leavecalendar::cmd_ShowYearPicker) : (null)
                leavecalendarCmdShowYearPickerAndroidViewViewOnClickListener = (((leavecalendar) != (null)) ? (mLeavecalendarCmdShowYearPickerAndroidViewViewOnClickListener == null ? (mLeavecalendarCmdShowYearPickerAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mLeavecalendarCmdShowYearPickerAndroidViewViewOnClickListener).setValue(leavecalendar) : null);
                // read ((leavecalendar) != (null)) ? (leavecalendar::cmdBack) : (null)
                leavecalendarCmdBackAndroidViewViewOnClickListener = (((leavecalendar) != (null)) ? (mLeavecalendarCmdBackAndroidViewViewOnClickListener == null ? (mLeavecalendarCmdBackAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mLeavecalendarCmdBackAndroidViewViewOnClickListener).setValue(leavecalendar) : null);
                // read ((leavecalendar) != (null)) ? (leavecalendar::cmdApplyForLeave) : (null)
                leavecalendarCmdApplyForLeaveAndroidViewViewOnClickListener = (((leavecalendar) != (null)) ? (mLeavecalendarCmdApplyForLeaveAndroidViewViewOnClickListener == null ? (mLeavecalendarCmdApplyForLeaveAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mLeavecalendarCmdApplyForLeaveAndroidViewViewOnClickListener).setValue(leavecalendar) : null);
                if (leavecalendar != null) {
                    // read leavecalendar.onChangeSelectedLeaveLedgerList
                    leavecalendarOnChangeSelectedLeaveLedgerList = leavecalendar.onChangeSelectedLeaveLedgerList;
                }
                if (leavecalendar != null) {
                    // read leavecalendar.onChangeSelectedEmployee
                    leavecalendarOnChangeSelectedEmployee = leavecalendar.onChangeSelectedEmployee;
                }
                if (leavecalendar != null) {
                    // read leavecalendar.onChangeSelectedManager
                    leavecalendarOnChangeSelectedManager = leavecalendar.onChangeSelectedManager;
                }
        }
    }
    // imageButton11 is wired to cmdBack, imageButton12 to cmd_ShowYearPicker, the Button in slot 3
    // to cmdApplyForLeave and the ImageButton in slot 8 to cmdLeaveDetailsBack.
    if ((dirtyFlags & 0xc0L) != 0) {

      this.imageButton11.setOnClickListener(leavecalendarCmdBackAndroidViewViewOnClickListener);
      this.imageButton12.setOnClickListener(leavecalendarCmdShowYearPickerAndroidViewViewOnClickListener);
      this.mboundView3.setOnClickListener(leavecalendarCmdApplyForLeaveAndroidViewViewOnClickListener);
      this.mboundView8.setOnClickListener(leavecalendarCmdLeaveDetailsBackAndroidViewViewOnClickListener);
      this.spLeaveCalendarEmployeesItemsSource.setOnItemSelectedListener(leavecalendarOnChangeSelectedEmployee);
      this.spLeaveCalendarLeaveLedgerListItemsSource.setOnItemSelectedListener(leavecalendarOnChangeSelectedLeaveLedgerList);
      this.spLeaveCalendarManagerItemsSource.setOnItemSelectedListener(leavecalendarOnChangeSelectedManager);
    }
    // Each view update is gated by the same mask as its computation. This matters because the
    // local defaults to 0, which equals View.VISIBLE, so writing it ungated would show a view
    // whose flag was never read.
    if ((dirtyFlags & 0xc8L) != 0) {

      this.mboundView3.setVisibility(leavecalendarCanApplyForLeaveViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xe0L) != 0) {

      this.mboundView7.setVisibility(leavecalendarShowSelectedDayDetailsViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

      this.spLeaveCalendarEmployeesItemsSource.setVisibility(leavecalendarCanFilterEmployeesViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

      this.spLeaveCalendarLeaveLedgerListItemsSource.setVisibility(leavecalendarCanFilterLeaveLedgersViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

      this.spLeaveCalendarManagerItemsSource.setVisibility(leavecalendarCanFilterDepartmentsViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

      // The caption only changes when the date observable, the model or everything has been
      // invalidated.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView95, leavecalendarSelectedLeaveCalendarItemDateToStringPatternStringDdMMYyyy);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * The model to call. Rebinding repoints this one shared instance rather than creating a new
     * one.
     */
    private com.rallanex.rallanex.leave.LeaveCalendar value;
    public OnClickListenerImpl setValue(com.rallanex.rallanex.leave.LeaveCalendar value) {
      this.value = value;
      // Returning null for a null model lets a caller pass the result of setValue straight to
      // setOnClickListener and so clear the listener.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the clicked view to the model's cmdLeaveDetailsBack; the ImageButton in slot 8
      // triggers it.
      this.value.cmdLeaveDetailsBack(arg0); 
    }
  }
  /**
   * Same pattern as above, calling cmd_ShowYearPicker for clicks on imageButton12.
   */
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private com.rallanex.rallanex.leave.LeaveCalendar value;
    public OnClickListenerImpl1 setValue(com.rallanex.rallanex.leave.LeaveCalendar value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.cmd_ShowYearPicker(arg0); 
    }
  }
  /**
   * Same pattern as above, calling cmdBack for clicks on imageButton11.
   */
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
    private com.rallanex.rallanex.leave.LeaveCalendar value;
    public OnClickListenerImpl2 setValue(com.rallanex.rallanex.leave.LeaveCalendar value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.cmdBack(arg0); 
    }
  }
  /**
   * Same pattern as above, calling cmdApplyForLeave for clicks on the Button in slot 3.
   */
  public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
    private com.rallanex.rallanex.leave.LeaveCalendar value;
    public OnClickListenerImpl3 setValue(com.rallanex.rallanex.leave.LeaveCalendar value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.cmdApplyForLeave(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
