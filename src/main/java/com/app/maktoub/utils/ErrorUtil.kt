package com.app.maktoub.utils

import android.content.Context
import android.content.Intent
import android.util.Log
import com.app.maktoub.network.response.ApiError
import com.app.maktoub.network.response.HttpStatus
import com.app.maktoub.ui.activity.WelcomeActivity
import com.app.maktoub.ui.model.ErrorResponse
import com.google.gson.Gson
import java.net.ConnectException
import java.net.SocketTimeoutException
import retrofit2.HttpException
import retrofit2.Response

/**
 * Utility class, which handle displaying error based on api call
 */
object ErrorUtil {

    val TAG: String = ErrorUtil::class.java.simpleName

    /**
     * Handle general errors raised by network calls
     */
    fun handlerGeneralError(context: Context?, throwable: Throwable) {
        Log.e(TAG, "Error: " + throwable.message)
        throwable.printStackTrace()
        // Errors are always logged, even without a context; only the dialog or logout needs one.
        if (context == null) return

        if (throwable is HttpException) {
            try {
                when (throwable.code()) {
                    // 402 is swallowed: no dialog and no logout.
                    402 -> {
                        return
                    }
                    401 -> {
                        // 401 ends the session: the server message is toasted and the task
                        // restarts at WelcomeActivity.
                        forceLogout(context,throwable)
                        return
                    }
                    else -> ErrorDialog.displayError(context, throwable)
                }
            } catch (e: Exception) {
                // Any failure while showing the error falls back to the generic message.
                ErrorDialog.somethingWentWrong(context)
                e.printStackTrace()
            }
        } else if (throwable is ConnectException) {
            ErrorDialog.displayError(context, throwable)
        } else if (throwable is SocketTimeoutException) {
            ErrorDialog.displayError(context, throwable)
        } else {
            ErrorDialog.somethingWentWrong(context)
        }

    }

    private fun forceLogout(context: Context, exception: HttpException) {
        val response = exception.response()
        // string() consumes the error body, so it can be read only once.
        val errorBody = response?.errorBody()?.string()
        val errorResponse = gsonInstance.fromJson(
            errorBody, ErrorResponse::class.java
        )
        errorResponse?.message?.let { showToast(it, context) }
        val intent = Intent(context, WelcomeActivity::class.java)
        // CLEAR_TASK takes effect only with NEW_TASK; together they drop the whole back stack, so
        // Back cannot return to earlier screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    /**
     * This function read failed retrofit error response.
     * If error json object contains a non-blank `message` field,
     * then that value is returned, otherwise the response message.
     * If both are blank or any exception occurred in above process, then find error by [HttpStatus] code.
     *
     * @param response [Response] which contains data about failed response from server.
     * @return string message that describes an error.
     * @see HttpStatus For list of all HTTP statuses, check description [HttpStatus] class
     */
    fun getError(response: Response<*>): String? {
        var errorMessage = ""

        try {
            response.errorBody()?.let {
                // charStream consumes the body; a parse failure goes to the catch and then to the
                // status lookup.
                val error: ApiError = Gson().fromJson(it.charStream(), ApiError::class.java)
                if (error.message.isNullOrBlank().not()) {
                    errorMessage = error.message!!
                }
            }

            if (errorMessage.isBlank()) {
                // Falls back to the HTTP reason phrase.
                response.message()?.let { errorMessage = it }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Example: a body of {"message":""}, an empty reason phrase and code 404 yield the
        // description HttpStatus gives for 404.
        if (errorMessage.isBlank()) {
            val status = HttpStatus.getByCode(response.code())
            errorMessage = status.description
        }

        return errorMessage
    }

}
