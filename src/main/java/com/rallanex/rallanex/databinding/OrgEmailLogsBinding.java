/*
 * Keeps direct references to the views of the org_email_logs layout, together with the EmailLogs
 * object bound to them. The views are a search field, a back button, a progress layout, a
 * sticky-header list and a text view. The static inflate and bind factories resolve the layout
 * through ViewDataBinding and return a subclass instance, and that subclass implements
 * setEmaillogs. Callers inflate or bind first, then hand over an EmailLogs instance; getEmaillogs
 * returns the last one set, or null before any is set.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.orgstructure.EmailLogs;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public abstract class OrgEmailLogsBinding extends ViewDataBinding {
  @NonNull
  public final SearchView etStaffMenuSearchText;

  @NonNull
  public final ImageButton ibtnStaffCurrentlyClockedInHeaderBack;

  @NonNull
  public final ProgressBarLayout progressBarLayout;

  @NonNull
  public final StickyListHeadersListView stickyListViewEmailLogs;

  @NonNull
  public final TextView textView43;

  /**
   * Written only by the subclass's setEmaillogs, so it stays null until that runs.
   */
  @Bindable
  protected EmailLogs mEmaillogs;

  /**
   * The subclass passes in views it has already cast from its mapped view array; the field count
   * goes to ViewDataBinding unchanged.
   */
  protected OrgEmailLogsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchView etStaffMenuSearchText, ImageButton ibtnStaffCurrentlyClockedInHeaderBack,
      ProgressBarLayout progressBarLayout, StickyListHeadersListView stickyListViewEmailLogs,
      TextView textView43) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etStaffMenuSearchText = etStaffMenuSearchText;
    this.ibtnStaffCurrentlyClockedInHeaderBack = ibtnStaffCurrentlyClockedInHeaderBack;
    this.progressBarLayout = progressBarLayout;
    this.stickyListViewEmailLogs = stickyListViewEmailLogs;
    this.textView43 = textView43;
  }

  public abstract void setEmaillogs(@Nullable EmailLogs emaillogs);

  @Nullable
  public EmailLogs getEmaillogs() {
    return mEmaillogs;
  }

  @NonNull
  public static OrgEmailLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component from DataBindingUtil, so most callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrgEmailLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.org_email_logs and returns its binding; attachToRoot decides whether the
    // new tree is added to root.
    return ViewDataBinding.<OrgEmailLogsBinding>inflateInternal(inflater, R.layout.org_email_logs, root, attachToRoot, component);
  }

  @NonNull
  public static OrgEmailLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrgEmailLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the tree comes back detached for the caller to place.
    return ViewDataBinding.<OrgEmailLogsBinding>inflateInternal(inflater, R.layout.org_email_logs, null, false, component);
  }

  @NonNull
  public static OrgEmailLogsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrgEmailLogsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an org_email_logs layout.
    return (OrgEmailLogsBinding)bind(component, view, R.layout.org_email_logs);
  }
}
