// Stand-in for Lassi (Lassi builder): builds the Intent that opens the stand-in media picker.
package com.lassi.presentation.builder;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.lassi.domain.media.LassiOption;
import com.lassi.domain.media.MediaType;
import com.lassi.presentation.cropper.CropImageView;
import com.lassi.presentation.picker.LassiPickerActivity;

/**
 * The picker lists gallery media only and returns the files as they are: the camera, cropping,
 * flipping, rotating and compression options are accepted and not applied.
 */
public class Lassi {

    private final Intent intent;

    public Lassi(Context context) {
        intent = new Intent(context, LassiPickerActivity.class);
    }

    public Lassi with(LassiOption option) {
        return this;
    }

    public Lassi setMaxCount(int maxCount) {
        intent.putExtra(LassiPickerActivity.EXTRA_MAX_COUNT, maxCount);
        return this;
    }

    public Lassi setGridSize(int gridSize) {
        intent.putExtra(LassiPickerActivity.EXTRA_GRID_SIZE, gridSize);
        return this;
    }

    public Lassi setMediaType(MediaType mediaType) {
        intent.putExtra(LassiPickerActivity.EXTRA_MEDIA_TYPE, mediaType);
        return this;
    }

    public Lassi setCompressionRation(int compressionRatio) {
        return this;
    }

    /** Shortest video listed, in seconds. */
    public Lassi setMinTime(long seconds) {
        intent.putExtra(LassiPickerActivity.EXTRA_MIN_TIME, seconds);
        return this;
    }

    /** Longest video listed, in seconds. */
    public Lassi setMaxTime(long seconds) {
        intent.putExtra(LassiPickerActivity.EXTRA_MAX_TIME, seconds);
        return this;
    }

    /** File extensions listed, e.g. "mp4"; all when not set. */
    public Lassi setSupportedFileTypes(String... extensions) {
        intent.putExtra(LassiPickerActivity.EXTRA_FILE_TYPES, extensions);
        return this;
    }

    public Lassi setStatusBarColor(@ColorRes int color) {
        intent.putExtra(LassiPickerActivity.EXTRA_STATUS_BAR_COLOR, color);
        return this;
    }

    public Lassi setToolbarResourceColor(@ColorRes int color) {
        intent.putExtra(LassiPickerActivity.EXTRA_TOOLBAR_COLOR, color);
        return this;
    }

    public Lassi setProgressBarColor(@ColorRes int color) {
        intent.putExtra(LassiPickerActivity.EXTRA_PROGRESS_COLOR, color);
        return this;
    }

    /** Shown in a cell until its thumbnail is loaded. */
    public Lassi setPlaceHolder(@DrawableRes int placeHolder) {
        intent.putExtra(LassiPickerActivity.EXTRA_PLACEHOLDER, placeHolder);
        return this;
    }

    /** Shown in a cell whose thumbnail cannot be loaded. */
    public Lassi setErrorDrawable(@DrawableRes int errorDrawable) {
        intent.putExtra(LassiPickerActivity.EXTRA_ERROR_DRAWABLE, errorDrawable);
        return this;
    }

    public Lassi setCropType(CropImageView.CropShape cropShape) {
        return this;
    }

    public Lassi setCropAspectRatio(int x, int y) {
        return this;
    }

    public Lassi enableFlip() {
        return this;
    }

    public Lassi enableRotate() {
        return this;
    }

    public Intent build() {
        return intent;
    }
}
