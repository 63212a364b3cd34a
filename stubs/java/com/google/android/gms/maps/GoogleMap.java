// Stand-in for Google Maps' com.google.android.gms.maps.GoogleMap. Written for this project; not Google's
// code. It keeps its markers, its camera and its listeners, and draws no map. A marker's info window is
// the view the InfoWindowAdapter gives (else a plain title), shown in the map fragment's view; a tap on it
// goes to the OnInfoWindowClickListener, as on the real map.
package com.google.android.gms.maps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws no map; the marker-click listener is stored but never called, as nothing here taps a
 * marker.
 */
public class GoogleMap implements Marker.InfoWindowHost {

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final ViewGroup mContainer;
    private final List<Marker> mMarkers = new ArrayList<>();
    private CameraPosition mCameraPosition = new CameraPosition(new LatLng(0, 0), 2f);
    private InfoWindowAdapter mInfoWindowAdapter;
    private OnMarkerClickListener mOnMarkerClickListener;
    private OnInfoWindowClickListener mOnInfoWindowClickListener;
    private boolean mMyLocationEnabled;
    private View mInfoWindow;

    GoogleMap(ViewGroup container) {
        mContainer = container;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        mMarkers.add(marker);
        return marker;
    }

    /** Removes every marker, and the info window shown. */
    public void clear() {
        mMarkers.clear();
        hideInfoWindow();
    }

    public void animateCamera(CameraUpdate update) {
        // The camera takes the position at once instead of animating there.
        mCameraPosition = update.position;
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only stored; Play services throws SecurityException here when the app holds no location
        // permission.
        mMyLocationEnabled = enabled;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        mInfoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        mOnInfoWindowClickListener = listener;
    }

    @Override
    public void showInfoWindow(final Marker marker) {
        if (!mMarkers.contains(marker) || mContainer == null) {
            return;
        }
        View window = null;
        if (mInfoWindowAdapter != null) {
            window = mInfoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = mInfoWindowAdapter.getInfoContents(marker);
            }
        }
        if (window == null) {
            if (marker.getTitle() == null) {
                return;
            }
            // The default window shows the title only, without the snippet that Play services adds
            // below it.
            TextView title = new TextView(mContainer.getContext());
            title.setText(marker.getTitle());
            window = title;
        }
        hideInfoWindow();
        window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnInfoWindowClickListener != null) {
                    mOnInfoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        mInfoWindow = window;
        mContainer.addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }

    private void hideInfoWindow() {
        if (mInfoWindow != null && mContainer != null) {
            mContainer.removeView(mInfoWindow);
        }
        mInfoWindow = null;
    }
}
