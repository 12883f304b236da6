/*
 * Converts density-independent (dp) and scale-independent (sp) sizes to whole pixels using the
 * context's display metrics, and turns a millisecond timestamp into display text. Every conversion
 * truncates toward zero, so 10dp at density 2.625 gives 26.25 and returns 26.
 */
package com.seldenix.ui.custom.otp

import android.content.Context
import android.text.format.DateUtils
import android.util.TypedValue
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Utils {


    /**
     * Scales by display density; the Float overload below does the same without the Int
     * conversion.
     */
    internal fun getPixels(context: Context, valueInDp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            valueInDp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }


    internal fun getPixels(context: Context, valueInDp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            valueInDp,
            context.resources.displayMetrics
        ).toInt()
    }


    /**
     * Scales by the sp factor, which also follows the user's font size setting.
     */
    internal fun getPixelsSp(context: Context, valueInSp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            valueInSp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }


    internal fun getPixelsSp(context: Context, valueInSp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            valueInSp,
            context.resources.displayMetrics
        ).toInt()
    }


    /**
     * @param time current time in millisecond
     * @return String format of time in format - `hh:mm aaa` for today or `dd/MM/yy` otherwise
     */
    internal fun getCurrentTime(time: Long): String {
        // Despite its name, this holds a Date set to the given milliseconds.
        val calendar = Date()
        calendar.time = time
        // Whether the time counts as today is judged in the device's default time zone.
        return if (DateUtils.isToday(time)) {
            // Twelve-hour clock with an AM/PM marker, in the default locale.
            SimpleDateFormat("hh:mm aaa", Locale.getDefault()).format(calendar)
        } else {
            SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(calendar)
        }
    }

}
