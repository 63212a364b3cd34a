/*
 * Overlays a loading spinner with text and, while shown, blocks touch input to the hosting
 * Activity's window. initialize must run first: it inflates the layout into this view, keeps it
 * hidden, sets the text and installs a four-colour rotating drawable. showProgressBar makes the
 * view visible, sets the window not touchable and schedules a hide after 40 seconds;
 * hideProgressBar hides it and restores touch. Each show stamps a new UUID, so only the timeout
 * from the latest show can hide the view. The context must be an Activity, since several methods
 * cast it.
 */
package com.rallanex.rallanex;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jpardogo.android.googleprogressbar.library.NexusRotationCrossDrawable;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.UUID;

public class ProgressBarLayout extends RelativeLayout {

    public static final String TAG = "ProgressBarLayout";
    /**
     * Stamp of the most recent showProgressBar call; the delayed hide compares its own copy
     * against this.
     */
    public UUID ProgressLoadingUID;
    private RelativeLayout mainLayout;
    private LinearLayout lLayoutLoadingBar;
    private TextView tvLoadingText;
    ViewGroup viewGroup;
    public ProgressBar progressLoading;
    public AVLoadingIndicatorView progressLoadingtTwo;
    public String LoadingText = "Loading...";
    public String DefaultLoadingText="";

    /**
     * After initialize this ends as COMPLETED; the other values are only stored.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;

    public ProgressBarLayout(Context context) {
        super(context);
    }

    public ProgressBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ProgressBarLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * These four colours, in this order, are passed to the spinner drawable built in
     * initializeProgressBar.
     */
    private int[] getProgressDrawableColors() {
        return new int[]{
                getResources().getColor(R.color.blue),
                getResources().getColor(R.color.studio),
                getResources().getColor(R.color.whiteLilac),
                getResources().getColor(R.color.cherryPie)
        };
    }

    public void initialize(ViewGroup activity) {
        try {
            RefreshOrder(REFRESH_ORDER.INITLAISE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initialize(ViewGroup activity, String DefaultText) {
        try {
            DefaultLoadingText=DefaultText;
            RefreshOrder(REFRESH_ORDER.INITLAISE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * INITLAISE switches to COMPLETED before building the view, then recurses once with COMPLETED,
     * which does nothing, so the recursion stops after one step.
     */
    public void RefreshOrder(REFRESH_ORDER order) {
        _nRefreshOrder = order;

        switch (_nRefreshOrder) {
            case INITLAISE:
                _nRefreshOrder = REFRESH_ORDER.COMPLETED;
                initializeProgressBar();
                RefreshOrder(_nRefreshOrder);
                break;
            case WAITINGCONTROLDATALOADED:
                break;
            case COMPLETED:
                break;
        }
    }

    public void clearLoadingText() {
        // Resets the text field to "Loading..." unless it is empty; an empty string stays empty.
        // The text view is not updated here.
        if (LoadingText.length() > 0) {
            String defaultText = "Loading...";
            if (!LoadingText.equals(defaultText)) {
                LoadingText = defaultText;
            }
        }

    }

    public void initializeProgressBar() {
        setVisibility(GONE);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.progress_bar_layout, this);

        tvLoadingText = (TextView) findViewById(R.id.tvLoadingText);
        lLayoutLoadingBar = (LinearLayout) findViewById(R.id.lLayoutLoadingBar);
        progressLoading = (ProgressBar) findViewById(R.id.progressLoading);

        viewGroup = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();

        // A default text given to initialize wins over "Loading...". For example, "Saving..." is
        // shown as soon as the view is built.
        if (DefaultLoadingText.length()>0){
            LoadingText=DefaultLoadingText;
        }else{
            LoadingText="Loading...";
        }

        tvLoadingText.setText(LoadingText);


        Drawable indeterminateDrawable = new NexusRotationCrossDrawable.Builder(getContext())
                .colors(getProgressDrawableColors())
                .build();

        progressLoading.setIndeterminateDrawable(indeterminateDrawable);


    }

    private void disableEnableControls(boolean enable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            if (child instanceof ViewGroup) {
                disableEnableControls(enable, (ViewGroup) child);
            }
        }
    }

    public void showProgressBar() {
        try {

            ProgressLoadingUID = UUID.randomUUID();
            viewGroup = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();


            // Showing the view also sets FLAG_NOT_TOUCHABLE on the window, so no part of the
            // screen takes touches until hideProgressBar clears it.
            setVisibility(View.VISIBLE);

            ((Activity)getContext()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            // Final copy of the stamp for the timer. If showProgressBar runs at 0s and again at
            // 10s, the first timer fires at 40s, sees a different stamp and does nothing. The
            // second timer hides the view at 50s if it is still visible.
            final UUID uidProgressLoading = ProgressLoadingUID;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                @Override
                public void run() {
                    try {
                        if (uidProgressLoading.equals(ProgressLoadingUID)) {
                            if (getVisibility() == VISIBLE) {
                                hideProgressBar();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 40000); //time before cancelling the progress bar


        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgressBar() {
        try {


            setVisibility(View.GONE);
            ((Activity)getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void setProgressText(String Message) {
        LoadingText = Message;
        // tvLoadingText is only set by initializeProgressBar, so this needs initialize to have
        // run.
        tvLoadingText.setText(Message);
    }

    public void setLoadingBarAlpha(String Message) {
        // The argument is ignored; the bar's alpha is always set to 0.85.
        lLayoutLoadingBar.setAlpha(.85f);
    }

    public void setLayoutAlpha(String Message) {
    }

    public enum REFRESH_ORDER {

        INITLAISE,

        WAITINGCONTROLDATALOADED,

        COMPLETED,
    }

}
