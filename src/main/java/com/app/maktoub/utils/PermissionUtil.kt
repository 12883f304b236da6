package com.app.maktoub.utils

import android.content.pm.PackageManager
import android.util.Log

/**
 * Receives the permission results the screens forward from onRequestPermissionsResult. The
 * screens ask for camera and storage through Dexter before opening ImagePickerUtil, so a refusal
 * seen here is only logged.
 */
class PermissionUtil {

    companion object {
        private const val TAG = "PermissionUtil"

        fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            permissions.forEachIndexed { index, permission ->
                if (grantResults.getOrNull(index) != PackageManager.PERMISSION_GRANTED) {
                    Log.w(TAG, "request $requestCode: $permission not granted")
                }
            }
        }
    }
}
