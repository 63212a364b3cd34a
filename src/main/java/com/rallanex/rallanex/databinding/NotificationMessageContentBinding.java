/*
 * Defines the typed handle for the notification_message_content layout. It holds public final
 * references to six of its views, the bound NotificationMessage in mNotificationmessage, and
 * static factories that inflate the layout or attach to an existing view. Each factory without a
 * component argument fetches DataBindingUtil's default component and forwards to its deprecated
 * overload, which asks ViewDataBinding to inflate or bind this layout id. The subclass supplies
 * the abstract setter, which must store the model and schedule a rebind.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.notification.NotificationMessage;

public abstract class NotificationMessageContentBinding extends ViewDataBinding {
  @NonNull
  public final Button button10;

  @NonNull
  public final ImageButton imageButton6;

  @NonNull
  public final LinearLayout lLayoutSuperfundsContentNotNull;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ListView listViewNotificationMessages;

  @NonNull
  public final TextView textView13;

  @Bindable
  protected NotificationMessage mNotificationmessage;

  /**
   * Takes views the subclass has already located; _localFieldCount is the number of observable
   * slots the subclass registers.
   */
  protected NotificationMessageContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button10, ImageButton imageButton6,
      LinearLayout lLayoutSuperfundsContentNotNull, LinearLayout linearLayout,
      ListView listViewNotificationMessages, TextView textView13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button10 = button10;
    this.imageButton6 = imageButton6;
    this.lLayoutSuperfundsContentNotNull = lLayoutSuperfundsContentNotNull;
    this.linearLayout = linearLayout;
    this.listViewNotificationMessages = listViewNotificationMessages;
    this.textView13 = textView13;
  }

  public abstract void setNotificationmessage(@Nullable NotificationMessage notificationmessage);

  @Nullable
  public NotificationMessage getNotificationmessage() {
    // Null until a message is set, or after null is passed to the setter.
    return mNotificationmessage;
  }

  @NonNull
  public static NotificationMessageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationMessageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // returned root view.
    return ViewDataBinding.<NotificationMessageContentBinding>inflateInternal(inflater, R.layout.notification_message_content, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationMessageContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationMessageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationMessageContentBinding>inflateInternal(inflater, R.layout.notification_message_content, null, false, component);
  }

  @NonNull
  public static NotificationMessageContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationMessageContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a notification_message_content layout for the base bind to
    // yield this type.
    return (NotificationMessageContentBinding)bind(component, view, R.layout.notification_message_content);
  }
}
