// Stand-in for Lassi (its media picker screen): a grid of the device's images or videos; returns the picked files.
package com.lassi.presentation.picker;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.LruCache;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lassi.data.media.MiMedia;
import com.lassi.domain.media.MediaType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LassiPickerActivity extends Activity {

    /** Result extra: ArrayList of MiMedia, in the order they were picked. */
    public static final String SELECTED_MEDIA = "selected_media";

    public static final String EXTRA_MAX_COUNT = "lassi.max_count";
    public static final String EXTRA_GRID_SIZE = "lassi.grid_size";
    public static final String EXTRA_MEDIA_TYPE = "lassi.media_type";
    public static final String EXTRA_MIN_TIME = "lassi.min_time";
    public static final String EXTRA_MAX_TIME = "lassi.max_time";
    public static final String EXTRA_FILE_TYPES = "lassi.file_types";
    public static final String EXTRA_STATUS_BAR_COLOR = "lassi.status_bar_color";
    public static final String EXTRA_TOOLBAR_COLOR = "lassi.toolbar_color";
    public static final String EXTRA_PROGRESS_COLOR = "lassi.progress_color";
    public static final String EXTRA_PLACEHOLDER = "lassi.placeholder";
    public static final String EXTRA_ERROR_DRAWABLE = "lassi.error_drawable";

    private static final int PERMISSION_REQUEST = 7301;

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Loaded thumbnails, up to an eighth of the heap. */
    private final LruCache<Long, Bitmap> thumbnails = new LruCache<Long, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(Long key, Bitmap value) {
            return value.getByteCount();
        }
    };
    /** Items whose thumbnail is being loaded or could not be loaded. */
    private final Set<Long> loading = new HashSet<>();
    private final Set<Long> failed = new HashSet<>();

    private final List<Item> items = new ArrayList<>();
    private final List<Item> picked = new ArrayList<>();

    private MediaType mediaType;
    private int maxCount;
    private int gridSize;
    private int accentColor;
    private int placeholder;
    private int errorDrawable;

    private TextView title;
    private ProgressBar progress;
    private BaseAdapter adapter;

    private static final class Item {
        final long id;
        final Uri uri;
        final String path;

        Item(long id, Uri uri, String path) {
            this.id = id;
            this.uri = uri;
            this.path = path;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mediaType = intent.hasExtra(EXTRA_MEDIA_TYPE)
                ? (MediaType) intent.getSerializableExtra(EXTRA_MEDIA_TYPE) : MediaType.IMAGE;
        maxCount = Math.max(1, intent.getIntExtra(EXTRA_MAX_COUNT, 1));
        gridSize = Math.max(1, intent.getIntExtra(EXTRA_GRID_SIZE, 3));
        placeholder = intent.getIntExtra(EXTRA_PLACEHOLDER, 0);
        errorDrawable = intent.getIntExtra(EXTRA_ERROR_DRAWABLE, 0);
        accentColor = color(EXTRA_TOOLBAR_COLOR, Color.DKGRAY);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(color(EXTRA_STATUS_BAR_COLOR, Color.BLACK));
        }
        setContentView(buildLayout());
        String permission = readPermission();
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[] {permission}, PERMISSION_REQUEST);
        } else {
            loadMedia();
        }
    }

    @Override
    protected void onDestroy() {
        worker.shutdownNow();
        super.onDestroy();
    }

    private int color(String extra, int fallback) {
        int res = getIntent().getIntExtra(extra, 0);
        return res == 0 ? fallback : getResources().getColor(res, getTheme());
    }

    private String readPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            return mediaType == MediaType.VIDEO ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_MEDIA_IMAGES;
        }
        return Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadMedia();
        } else {
            progress.setVisibility(View.GONE);
            title.setText("No permission to read media");
        }
    }

    private View buildLayout() {
        float density = getResources().getDisplayMetrics().density;
        int padding = Math.round(16 * density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        title = new TextView(this);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setBackgroundColor(accentColor);
        title.setPadding(padding, padding, padding, padding);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        progress = new ProgressBar(this);
        if (Build.VERSION.SDK_INT >= 21) {
            progress.setIndeterminateTintList(ColorStateList.valueOf(color(EXTRA_PROGRESS_COLOR, accentColor)));
        }
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(progress, progressParams);

        // One flat grid of all matching files, without the album folder list that the real Lassi
        // picker shows first.
        GridView grid = new GridView(this);
        grid.setNumColumns(gridSize);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(items.get(position)));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        if (maxCount > 1) {
            Button done = new Button(this);
            done.setText(android.R.string.ok);
            done.setOnClickListener(v -> finishWithPicked());
            root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        showTitle();
        return root;
    }

    private void showTitle() {
        title.setText(String.format(Locale.getDefault(), "%s %d/%d",
                mediaType == MediaType.VIDEO ? "Videos" : "Photos", picked.size(), maxCount));
    }

    private void toggle(Item item) {
        if (picked.remove(item)) {
            adapter.notifyDataSetChanged();
            showTitle();
            return;
        }
        if (picked.size() >= maxCount) {
            Toast.makeText(this, "At most " + maxCount, Toast.LENGTH_SHORT).show();
            return;
        }
        picked.add(item);
        if (maxCount == 1) {
            finishWithPicked();
            return;
        }
        adapter.notifyDataSetChanged();
        showTitle();
    }

    private void finishWithPicked() {
        ArrayList<MiMedia> result = new ArrayList<>();
        for (Item item : picked) {
            result.add(new MiMedia(item.path));
        }
        setResult(RESULT_OK, new Intent().putExtra(SELECTED_MEDIA, result));
        finish();
    }

    /** Queries MediaStore off the main thread, newest first, keeping the requested file types and durations. */
    private void loadMedia() {
        boolean video = mediaType == MediaType.VIDEO;
        Uri collection = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] fileTypes = getIntent().getStringArrayExtra(EXTRA_FILE_TYPES);
        long minMillis = getIntent().getLongExtra(EXTRA_MIN_TIME, 0) * 1000;
        long maxMillis = getIntent().getLongExtra(EXTRA_MAX_TIME, 0) * 1000;
        String[] projection = video
                ? new String[] {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.Video.VideoColumns.DURATION}
                : new String[] {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
        worker.execute(() -> {
            List<Item> found = new ArrayList<>();
            try (Cursor cursor = getContentResolver().query(collection, projection, null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    String path = cursor.getString(1);
                    if (path == null || !hasType(path, fileTypes)) {
                        continue;
                    }
                    if (video) {
                        long duration = cursor.getLong(2);
                        if (duration < minMillis || (maxMillis > 0 && duration > maxMillis)) {
                            continue;
                        }
                    }
                    found.add(new Item(id, ContentUris.withAppendedId(collection, id), path));
                }
            }
            mainHandler.post(() -> {
                items.clear();
                items.addAll(found);
                progress.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            });
        });
    }

    private static boolean hasType(String path, String[] fileTypes) {
        if (fileTypes == null || fileTypes.length == 0) {
            return true;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        for (String type : fileTypes) {
            if (lower.endsWith("." + type.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    private Bitmap loadThumbnail(Item item, int size) {
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                return getContentResolver().loadThumbnail(item.uri, new Size(size, size), null);
            }
            return mediaType == MediaType.VIDEO
                    ? MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), item.id, MediaStore.Video.Thumbnails.MINI_KIND, null)
                    : MediaStore.Images.Thumbnails.getThumbnail(getContentResolver(), item.id, MediaStore.Images.Thumbnails.MINI_KIND, null);
        } catch (Exception e) {
            return null;
        }
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = parent.getWidth() / gridSize;
            ImageView cell = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(LassiPickerActivity.this);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Item item = items.get(position);
            boolean selected = picked.contains(item);
            int frame = selected ? Math.round(4 * getResources().getDisplayMetrics().density) : 0;
            cell.setPadding(frame, frame, frame, frame);
            cell.setBackgroundColor(selected ? accentColor : Color.TRANSPARENT);
            cell.setTag(item);
            Bitmap cached = thumbnails.get(item.id);
            if (cached != null || failed.contains(item.id)) {
                showThumbnail(cell, cached);
                return cell;
            }
            cell.setImageResource(placeholder);
            if (loading.add(item.id)) {
                worker.execute(() -> {
                    Bitmap bitmap = loadThumbnail(item, Math.max(size, 96));
                    mainHandler.post(() -> {
                        loading.remove(item.id);
                        if (bitmap == null) {
                            failed.add(item.id);
                        } else {
                            thumbnails.put(item.id, bitmap);
                        }
                        if (cell.getTag() == item) {
                            showThumbnail(cell, bitmap);
                        }
                    });
                });
            }
            return cell;
        }

        private void showThumbnail(ImageView cell, Bitmap bitmap) {
            if (bitmap != null) {
                cell.setImageBitmap(bitmap);
            } else {
                cell.setImageResource(errorDrawable);
            }
        }
    }
}
