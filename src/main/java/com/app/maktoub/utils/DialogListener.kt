/*
 * Receives the positive and negative button taps from the dialog that AlertDialogBuilder shows.
 */
package com.app.maktoub.utils

interface DialogListener {
    fun onPositiveButton()
    fun onNegativeButton()
}
