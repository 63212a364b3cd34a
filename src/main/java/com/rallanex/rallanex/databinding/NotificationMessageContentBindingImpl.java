/*
 * Connects one NotificationMessage to the notification_message_content views. Only its two click
 * handlers are bound, and no observable fields are used. Setting the model ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then clears the bits under the lock and
 * points button10 and imageButton6 at listener objects that call the model's cmdOpenApp and
 * cmdBack.
 */
package com.rallanex.rallanex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallanex.rallanex.R;

public class NotificationMessageContentBindingImpl extends NotificationMessageContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views referenced only by id get slots 3 to 6 of the 7-slot array from mapBindings; slots
        // 0 to 2 come from binding tags.
        sViewsWithIds.put(R.id.textView13, 3);
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.lLayoutSuperfundsContentNotNull, 5);
        sViewsWithIds.put(R.id.listViewNotificationMessages, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mNotificationmessageCmdBackAndroidViewViewOnClickListener;
    /**
     * Both listener fields start null, are created on the first pass with a model, and are then
     * reused with their target replaced.
     */
    private OnClickListenerImpl1 mNotificationmessageCmdOpenAppAndroidViewViewOnClickListener;

    public NotificationMessageContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the 7-slot view array that the private constructor
        // casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NotificationMessageContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots are used, which is why onFieldChange below never requests a rebind.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ListView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // The binding tags are cleared once the views are found; setRootTag ties this binding to
        // the root view.
        this.button10.setTag(null);
        this.imageButton6.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the only mask in executeBindings, 0x3, includes it,
                // so the next pass rebinds both listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 27, the id also passed to notifyPropertyChanged, is accepted. Other ids
        // return false, and an object of another type makes the cast throw ClassCastException.
        if (27 == variableId) {
            setNotificationmessage((com.rallanex.rallanex.notification.NotificationMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotificationmessage(@Nullable com.rallanex.rallanex.notification.NotificationMessage Notificationmessage) {
        this.mNotificationmessage = Notificationmessage;
        synchronized(this) {
            // Bit 0x1 marks a new model. Together with 0x2 it forms the 0x3 mask that
            // executeBindings tests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no registered fields, so no change notification can mark this binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a model set during this
            // pass sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rallanex.rallanex.notification.NotificationMessage notificationmessage = mNotificationmessage;
        OnClickListenerImpl notificationmessageCmdBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 notificationmessageCmdOpenAppAndroidViewViewOnClickListener = null;

        // Example: after setNotificationmessage the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // the listeners are rebuilt. With a null model they stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (notificationmessage != null) {
                    // read notificationmessage::cmdBack
                    notificationmessageCmdBackAndroidViewViewOnClickListener = (((mNotificationmessageCmdBackAndroidViewViewOnClickListener == null) ? (mNotificationmessageCmdBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mNotificationmessageCmdBackAndroidViewViewOnClickListener).setValue(notificationmessage));
                    // read notificationmessage::cmdOpenApp
                    notificationmessageCmdOpenAppAndroidViewViewOnClickListener = (((mNotificationmessageCmdOpenAppAndroidViewViewOnClickListener == null) ? (mNotificationmessageCmdOpenAppAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mNotificationmessageCmdOpenAppAndroidViewViewOnClickListener).setValue(notificationmessage));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model both buttons get a null listener, which clears any earlier
            // handler.
            this.button10.setOnClickListener(notificationmessageCmdOpenAppAndroidViewViewOnClickListener);
            this.imageButton6.setOnClickListener(notificationmessageCmdBackAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards back clicks to the model. setValue returns null for a null model so no listener is
     * installed; otherwise it returns this for reuse.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.notification.NotificationMessage value;
        public OnClickListenerImpl setValue(com.rallanex.rallanex.notification.NotificationMessage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.cmdBack(view); 
        }
    }
    /**
     * Same scheme for open-app clicks, which go to cmdOpenApp.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.notification.NotificationMessage value;
        public OnClickListenerImpl1 setValue(com.rallanex.rallanex.notification.NotificationMessage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.cmdOpenApp(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notificationmessage
        flag 1 (0x2L): null
    flag mapping end*/
}
