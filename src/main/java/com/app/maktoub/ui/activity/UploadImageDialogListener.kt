package com.app.maktoub.ui.activity

import com.app.maktoub.utils.DialogListener
import com.app.maktoub.utils.ProgressDialogUtils
import com.app.maktoub.utils.getImageFilePart
import java.io.File

/**
 * Answers the "send this image?" dialog of ChatActivity. Yes uploads imageFile as the "image"
 * part of imageChat; the chat screen's upload observer then sends the returned URL over the
 * socket and hides the progress. No only closes the dialog, which closes itself.
 */
class UploadImageDialogListener(
    private val imageFile: File,
    private val activity: ChatActivity
) : DialogListener {

    override fun onPositiveButton() {
        ProgressDialogUtils.showProgress(activity, false)
        activity.viewModel.uploadImage(getImageFilePart("image", imageFile))
    }

    override fun onNegativeButton() {
    }
}
