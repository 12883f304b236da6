// Stand-in for Lassi (MiMedia): one picked file, returned in the result's "selected_media" list.
package com.lassi.data.media;

import java.io.Serializable;

public class MiMedia implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String path;

    public MiMedia(String path) {
        this.path = path;
    }

    /** Absolute path of the file on the device. */
    public String getPath() {
        return path;
    }
}
