// Stand-in for Lassi (LassiOption): where media may come from.
package com.lassi.domain.media;

public enum LassiOption {
    CAMERA_AND_GALLERY
}
