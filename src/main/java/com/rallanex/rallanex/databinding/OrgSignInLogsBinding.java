/*
 * Keeps direct references to the views of the org_sign_in_logs layout, together with the
 * SignInLogs object bound to them. The views are a search field, a back button, a progress layout,
 * a sticky-header list and a text view. The static inflate and bind factories resolve that layout
 * through ViewDataBinding and return a subclass instance, which implements setSigninlogs. Callers
 * inflate or bind first, then supply a SignInLogs instance; getSigninlogs returns the last one
 * set, or null before any is set.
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
import com.rallanex.rallanex.orgstructure.SignInLogs;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public abstract class OrgSignInLogsBinding extends ViewDataBinding {
  @NonNull
  public final SearchView etStaffMenuSearchText;

  @NonNull
  public final ImageButton ibtnStaffCurrentlyClockedInHeaderBack;

  @NonNull
  public final ProgressBarLayout progressBarLayout;

  @NonNull
  public final StickyListHeadersListView stickyListViewSignInLogs;

  @NonNull
  public final TextView textView43;

  /**
   * Written only by the subclass's setSigninlogs, so it stays null until that runs.
   */
  @Bindable
  protected SignInLogs mSigninlogs;

  /**
   * Receives views already cast by the subclass from its mapped array; the field count is passed
   * on to ViewDataBinding as is.
   */
  protected OrgSignInLogsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchView etStaffMenuSearchText, ImageButton ibtnStaffCurrentlyClockedInHeaderBack,
      ProgressBarLayout progressBarLayout, StickyListHeadersListView stickyListViewSignInLogs,
      TextView textView43) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etStaffMenuSearchText = etStaffMenuSearchText;
    this.ibtnStaffCurrentlyClockedInHeaderBack = ibtnStaffCurrentlyClockedInHeaderBack;
    this.progressBarLayout = progressBarLayout;
    this.stickyListViewSignInLogs = stickyListViewSignInLogs;
    this.textView43 = textView43;
  }

  public abstract void setSigninlogs(@Nullable SignInLogs signinlogs);

  @Nullable
  public SignInLogs getSigninlogs() {
    return mSigninlogs;
  }

  @NonNull
  public static OrgSignInLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrgSignInLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.org_sign_in_logs and returns its binding; attachToRoot controls whether
    // the tree is added to root.
    return ViewDataBinding.<OrgSignInLogsBinding>inflateInternal(inflater, R.layout.org_sign_in_logs, root, attachToRoot, component);
  }

  @NonNull
  public static OrgSignInLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrgSignInLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated tree comes back detached.
    return ViewDataBinding.<OrgSignInLogsBinding>inflateInternal(inflater, R.layout.org_sign_in_logs, null, false, component);
  }

  @NonNull
  public static OrgSignInLogsBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrgSignInLogsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an org_sign_in_logs layout.
    return (OrgSignInLogsBinding)bind(component, view, R.layout.org_sign_in_logs);
  }
}
