package com.app.maktoub.profile;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The device's pictures as MediaStore lists them to the media picker: PNG files made for a test. */
public class Gallery extends ContentProvider {
    private static final List<File> PICTURES = new ArrayList<>();

    /** Puts pictures of these widths in the gallery, which the user lets the app read; returns their files. */
    static List<File> holding(int... widths) throws Exception {
        PICTURES.clear();
        for (int width : widths) {
            PICTURES.add(picture(width, width / 2 + 1));
        }
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        return new ArrayList<>(PICTURES);
    }

    /** A PNG file of that size in the app's files, as a camera would leave it. */
    static File picture(int width, int height) throws Exception {
        File file = File.createTempFile("picture", ".png", RuntimeEnvironment.getApplication().getFilesDir());
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA});
        for (int i = 0; i < PICTURES.size(); i++) {
            cursor.addRow(new Object[] {i + 1L, PICTURES.get(i).getAbsolutePath()});
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
