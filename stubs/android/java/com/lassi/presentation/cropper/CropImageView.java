// Stand-in for Lassi (CropImageView): only its crop shape is used, to configure the picker.
package com.lassi.presentation.cropper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {

    public enum CropShape {
        RECTANGLE
    }

    public CropImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
