/*
 * Exposes the views of the device-registration sign-in layout as final fields and a
 * SignIn_RegisterDevice model as a bindable variable. Its setter is left abstract, so a subclass
 * decides how a new model reaches the views. The static inflate and bind factories either build an
 * instance from a LayoutInflater or attach one to a view that is already inflated. Every overload
 * ends in inflateInternal or bind with R.layout.signin_register_device, and uses the default
 * binding component when none is passed.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.signin.SignIn_RegisterDevice;

/**
 * Base binding for the signin_register_device layout; holds references to views that have ids plus the
 * bindable SignIn_RegisterDevice variable, and the Impl subclass attaches the date of birth click listener.
 */
public abstract class SigninRegisterDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnRegisterDeviceHeaderBack;

  @NonNull
  public final Button btnRegisterDeviceNext;

  @NonNull
  public final EditText etRegisterDevicePhoneDigits;

  @NonNull
  public final ImageView imUserName;

  @NonNull
  public final ProgressBarLayout progressBarLayout;

  @NonNull
  public final TextView tvRegisterDeviceDOB;

  @NonNull
  public final TextView tvRegisterDeviceUserName;

  /**
   * Holds the model last passed to the setter; it is null until then, and the getter returns it
   * unchanged.
   */
  @Bindable
  protected SignIn_RegisterDevice mSignInRegisterDevice;

  /**
   * localFieldCount tells the base class how many observable slots the subclass will register. The
   * view arguments must arrive in the parameter order below.
   */
  protected SigninRegisterDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnRegisterDeviceHeaderBack, Button btnRegisterDeviceNext,
      EditText etRegisterDevicePhoneDigits, ImageView imUserName, ProgressBarLayout progressBarLayout,
      TextView tvRegisterDeviceDOB, TextView tvRegisterDeviceUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegisterDeviceHeaderBack = btnRegisterDeviceHeaderBack;
    this.btnRegisterDeviceNext = btnRegisterDeviceNext;
    this.etRegisterDevicePhoneDigits = etRegisterDevicePhoneDigits;
    this.imUserName = imUserName;
    this.progressBarLayout = progressBarLayout;
    this.tvRegisterDeviceDOB = tvRegisterDeviceDOB;
    this.tvRegisterDeviceUserName = tvRegisterDeviceUserName;
  }

  public abstract void setSignInRegisterDevice(@Nullable SignIn_RegisterDevice SignInRegisterDevice);

  @Nullable
  public SignIn_RegisterDevice getSignInRegisterDevice() {
    return mSignInRegisterDevice;
  }

  @NonNull
  public static SigninRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.signin_register_device and attaches it to root only when attachToRoot is
   * true; the three-argument overload calls this with the default component.
   */
  @Deprecated
  @NonNull
  public static SigninRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SigninRegisterDeviceBinding>inflateInternal(inflater, R.layout.signin_register_device, root, attachToRoot, component);
  }

  @NonNull
  public static SigninRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and false, so the returned view tree is not attached and gets no
   * layout parameters from a container.
   */
  @Deprecated
  @NonNull
  public static SigninRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SigninRegisterDeviceBinding>inflateInternal(inflater, R.layout.signin_register_device, null, false, component);
  }

  @NonNull
  public static SigninRegisterDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  @Deprecated
  @NonNull
  public static SigninRegisterDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (SigninRegisterDeviceBinding)bind(component, view, R.layout.signin_register_device);
  }
}
