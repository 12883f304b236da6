/*
 * Shows a two-button Android alert dialog and passes each button tap to a DialogListener; both
 * buttons also close the dialog.
 */
package com.app.maktoub.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

class AlertDialogBuilder {

    fun showDefaultDialog(
        context: Context, title: String, message: String, btnPositiveText: String, btnNegativeText: String,
        dialogListener: DialogListener
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(
                btnPositiveText,
                DialogInterface.OnClickListener { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    dialogListener.onPositiveButton()
                })
            .setNegativeButton(btnNegativeText,
                DialogInterface.OnClickListener { dialogInterface, _ ->
                    dialogListener.onNegativeButton()
                    // The negative button calls the listener before dismissing, the reverse of the
                    // positive button, so the dialog is still open while onNegativeButton runs.
                    dialogInterface?.dismiss()
                }).show()
    }
}
