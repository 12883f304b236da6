package com.app.maktoub.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File

/**
 * Opens the system picker for a photo (or a video when isShowVideo is set) and hands the pick to
 * the callback as a file copied into the app's cache, with the picked Uri. Screens forward every
 * onActivityResult here; only this picker's request code is acted on. One pick is pending at a
 * time: a new selectImage replaces the previous callback.
 */
object ImagePickerUtil {

    private const val REQUEST_PICK_MEDIA = 4501

    private var appContext: Context? = null
    private var folder = ""
    private var callback: ((File, Uri?) -> Unit)? = null

    /**
     * The picked file is stored under cache/folder. isForCrope and isMultiple are accepted for the
     * callers' sake: the pick is returned uncropped, and only one item is returned.
     */
    fun selectImage(
        activity: Activity,
        callback: (File, Uri?) -> Unit,
        folder: String,
        isShowVideo: Boolean,
        isForCrope: Boolean,
        isMultiple: Boolean
    ) {
        this.appContext = activity.applicationContext
        this.folder = folder
        this.callback = callback
        val intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
        if (isShowVideo) {
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        } else {
            intent.type = "image/*"
        }
        activity.startActivityForResult(intent, REQUEST_PICK_MEDIA)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_PICK_MEDIA) return
        val context = appContext
        val onPicked = callback
        callback = null
        val uri = data?.data
        // A cancelled pick, or one without a Uri, does not call back.
        if (resultCode != Activity.RESULT_OK || uri == null || context == null || onPicked == null) return
        try {
            onPicked(copyToCache(context, uri), uri)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies the picked content to cache/folder/<time>.<extension>; the extension follows the
     * content type, "jpg" when it is unknown.
     */
    private fun copyToCache(context: Context, uri: Uri): File {
        val type = context.contentResolver.getType(uri)
        val extension = type?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) } ?: "jpg"
        val dir = File(context.cacheDir, folder).apply { mkdirs() }
        val file = File(dir, "${System.currentTimeMillis()}.$extension")
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        return file
    }
}
