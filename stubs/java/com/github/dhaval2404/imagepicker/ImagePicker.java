/*
 * A stand-in for the ImagePicker library (com.github.dhaval2404:imagepicker), which no registry
 * serves: only the members the app calls. start() asks the device for an image with
 * ACTION_GET_CONTENT under REQUEST_CODE; getFile() gives the chosen image as a File. The compress
 * and size limits ride along as extras; the image itself is used as chosen.
 */
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class ImagePicker {

    public static final int REQUEST_CODE = 2404;

    public static final String EXTRA_FILE_PATH = "extra.file_path";
    public static final String EXTRA_IMAGE_MAX_SIZE = "extra.image_max_size";
    public static final String EXTRA_MAX_WIDTH = "extra.max_width";
    public static final String EXTRA_MAX_HEIGHT = "extra.max_height";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public Builder with(Activity activity) {
            return new Builder(activity);
        }

        /** The picked image: the result's file path extra, else the path of its data URI. */
        public File getFile(Intent data) {
            if (data == null) {
                return null;
            }
            String path = data.getStringExtra(EXTRA_FILE_PATH);
            if (path == null) {
                Uri uri = data.getData();
                path = (uri != null) ? uri.getPath() : null;
            }
            return (path != null) ? new File(path) : null;
        }
    }

    public static class Builder {
        private final Activity activity;
        private int maxSizeKb = 0;
        private int maxWidth = 0;
        private int maxHeight = 0;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder compress(int maxSize) {
            this.maxSizeKb = maxSize;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            this.maxWidth = width;
            this.maxHeight = height;
            return this;
        }

        public void start() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(EXTRA_IMAGE_MAX_SIZE, maxSizeKb);
            intent.putExtra(EXTRA_MAX_WIDTH, maxWidth);
            intent.putExtra(EXTRA_MAX_HEIGHT, maxHeight);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
