/*
 * A stand-in for CropImage of the Android Image Cropper library
 * (com.theartofdev.edmodo:android-image-cropper), which no registry serves: only the members the
 * app calls. start() hands the image to the device's crop action under
 * CROP_IMAGE_ACTIVITY_REQUEST_CODE; getActivityResult() reads the cropped image back, or the
 * image given when the crop returns none.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    public static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The crop's result; null when the intent carries no image. */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        Uri uri = data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT);
        if (uri == null) {
            uri = data.getData();
        }
        if (uri == null) {
            uri = data.getParcelableExtra(CROP_IMAGE_EXTRA_SOURCE);
        }
        return (uri != null) ? new ActivityResult(uri) : null;
    }

    public static final class ActivityBuilder {
        private final Uri source;
        private CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
        private String title = "";

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        public ActivityBuilder setActivityTitle(CharSequence title) {
            this.title = String.valueOf(title);
            return this;
        }

        /**
         * The library opens its own crop screen; this needs an app on the device for the crop
         * action, or startActivityForResult throws.
         */
        public void start(Activity activity) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(source, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("return-data", false);
            intent.putExtra(Intent.EXTRA_TITLE, title);
            intent.putExtra("guidelines", guidelines.name());
            intent.putExtra(CROP_IMAGE_EXTRA_SOURCE, source);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
