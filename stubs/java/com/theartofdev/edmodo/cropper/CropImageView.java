/*
 * A stand-in for CropImageView of the Android Image Cropper library
 * (com.theartofdev.edmodo:android-image-cropper), which no registry serves: only the members the
 * app calls, the guideline modes that CropImage's builder takes.
 */
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }
}
