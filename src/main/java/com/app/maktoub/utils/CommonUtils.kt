package com.app.maktoub.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.Editable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.constant.IntentConstant
import com.google.gson.Gson
import java.io.File
import java.net.URLConnection
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

// Small helpers shared by the screens: toasts, form fields, multipart parts and screen switches.

/**
 * One Gson shared by the helpers that parse error bodies, such as ErrorUtil.forceLogout.
 */
val gsonInstance = Gson()

fun showToast(message: String?, context: Context?) {
    // A null message or a detached caller (null context) shows nothing.
    if (message != null && context != null) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

@JvmName("showToastOf")
fun String?.showToast(context: Context?) = showToast(this, context)

/**
 * The text of a form field without surrounding blanks, so " a@b.co " validates as "a@b.co".
 */
@JvmName("getStringOf")
fun TextView.getString(): String = text.toString().trim()

fun getString(view: TextView): String = view.getString()

/**
 * Named for the check it makes, but true means the value is present. A blank value toasts
 * message and returns false.
 */
fun isValueEmpty(value: String, message: String, context: Context): Boolean {
    if (value.isBlank()) {
        showToast(message, context)
        return false
    }
    return true
}

@JvmName("isValueEmptyOf")
fun String.isValueEmpty(message: String, context: Context) = isValueEmpty(this, message, context)

fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)

fun hideVisibility(view: View) {
    view.visibility = View.GONE
}

/**
 * A file part named name. The content type comes from the file's extension, for example
 * "video/mp4" for clip.mp4; an unknown extension is sent as application/octet-stream.
 */
fun getMultipartData(name: String, file: File): MultipartBody.Part {
    val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
    return MultipartBody.Part.createFormData(name, file.name, file.asRequestBody(type.toMediaTypeOrNull()))
}

fun File.getMultipartData(name: String): MultipartBody.Part = getMultipartData(name, this)

fun getImageFilePart(name: String, file: File): MultipartBody.Part =
    MultipartBody.Part.createFormData(name, file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))

/**
 * Same as BaseActivity.setImagePicassoPlaceHolder; a null path loads nothing and keeps the
 * placeholder.
 */
fun setImagePicassoPlaceHolder(context: Context?, view: ImageView?, path: String?, placeholder: Drawable?) {
    BaseActivity.setImagePicassoPlaceHolder(context, view, path ?: "", placeholder)
}

/**
 * The activity instances passed to these functions only name the screen to open; they are never
 * shown themselves.
 */
@JvmName("switchActivityFrom")
fun Context.switchActivity(activity: Activity) {
    startActivity(Intent(this, activity.javaClass))
}

fun switchActivity(context: Context, activity: Activity) = context.switchActivity(activity)

fun switchActivity(fragment: Fragment, activity: Activity) {
    fragment.startActivity(Intent(fragment.requireContext(), activity.javaClass))
}

/**
 * Opens the screen and closes every screen of the current task below it, so Back leaves the app.
 */
fun switchActivityWithFinishAffinity(current: Activity, activity: Activity) {
    current.startActivity(Intent(current, activity.javaClass))
    current.finishAffinity()
}

/**
 * The map travels as the "map_over_intent" extra, which the opened screen reads back.
 */
fun switchActivityWithIntent(context: Context, activity: Activity, map: HashMap<String, String>) {
    context.startActivity(Intent(context, activity.javaClass).putExtra(IntentConstant.MAP_OVER_INTENT, map))
}

fun switchStartActivityForResultWithIntent(
    current: Activity, activity: Activity, map: HashMap<String, String>, requestCode: Int
) {
    current.startActivityForResult(
        Intent(current, activity.javaClass).putExtra(IntentConstant.MAP_OVER_INTENT, map), requestCode
    )
}
