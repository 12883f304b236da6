/*
 * Shows and hides one shared, borderless progress dialog that is kept in a singleton field.
 * showProgress builds a dialog from the custom progress layout and stores it, and hideProgress
 * dismisses it and clears the field. Exceptions from either call are swallowed.
 */
package com.app.maktoub.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import com.app.maktoub.R


object ProgressDialogUtils {
    /**
     * Non-null from showProgress until hideProgress. A dialog the user cancels stays referenced
     * here until the next showProgress replaces it.
     */
    private var mDialog: Dialog? = null
    fun showProgress(context: Context?, cancelable: Boolean) {
        try {

            // Returning early keeps repeated calls from stacking a second dialog over the one
            // already visible.
            if (mDialog != null && mDialog!!.isShowing) {
                return
            }

            if (context == null) return
            mDialog = Dialog(context)
            if (cancelable) {
                // keep the screen behind undimmed and the dialog touchable
                mDialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                mDialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
            // Android requires this window feature to be requested before setContentView.
            mDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            mDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mDialog!!.setContentView(R.layout.custom_progress_dailog)
            mDialog!!.setCancelable(cancelable)
            mDialog!!.setCanceledOnTouchOutside(cancelable)
            mDialog!!.show()
        } catch (e: Exception) {
        }
    }

    fun hideProgress() {
        try {
            if (mDialog != null && mDialog!!.isShowing) {
                mDialog?.dismiss()
                // Clearing the field makes the next showProgress build a fresh dialog.
                mDialog = null
            }
        } catch (e: Exception) {
        }
    }
}
