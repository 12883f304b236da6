package com.app.maktoub.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import com.app.maktoub.R
import com.app.maktoub.databinding.DialogErrorBinding
import java.net.ConnectException
import java.net.SocketTimeoutException
import retrofit2.HttpException

/**
 * Shows the errors ErrorUtil routes here in the dialog_error popup, closed by its close text.
 * context must be able to show a window, so it has to be an activity.
 */
object ErrorDialog {

    /**
     * An HTTP error shows the server's message (see ErrorUtil.getError), a refused connection the
     * no-internet text, and anything else the generic text.
     */
    fun displayError(context: Context, throwable: Throwable) {
        val message = when (throwable) {
            is HttpException -> throwable.response()?.let { ErrorUtil.getError(it) }
            is ConnectException -> context.getString(R.string.error_no_internet_message)
            is SocketTimeoutException -> context.getString(R.string.error_no_internet_message)
            else -> null
        }
        show(context, if (message.isNullOrBlank()) context.getString(R.string.error_generic) else message)
    }

    fun somethingWentWrong(context: Context) {
        show(context, context.getString(R.string.error_generic))
    }

    private fun show(context: Context, message: String) {
        val binding = DialogErrorBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(binding.root)
        binding.tvTitle.text = message
        binding.tvClosePopup.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
