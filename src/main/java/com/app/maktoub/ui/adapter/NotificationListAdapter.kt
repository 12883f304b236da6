/*
 * Lists notifications with their message, sender image and a short time label, and hands the
 * tapped Notification to a NotificationListener. notifyData replaces the list when offset is 0 and
 * appends otherwise, then redraws all rows. parseDateToddMMyyyy turns the server timestamp into a
 * clock time for items from today, or a day-and-month label for older ones.
 */
package com.app.maktoub.ui.adapter

import android.content.Context
import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.maktoub.R
import com.app.maktoub.ui.listener.NotificationListener
import com.app.maktoub.ui.model.Notification
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class NotificationListAdapter(
    private val context: Context,
    private val mList: ArrayList<Notification>,
    private val langCode: String,
    private val listener: NotificationListener
) : RecyclerView.Adapter<NotificationListAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_notification, parent, false)
        )

    /**
     * Offset 0 starts over; any other offset appends a further page to the rows already held.
     */
    fun notifyData(mList: List<Notification>, offset: Int) {
        if (offset == 0)
            this.mList.clear()
        this.mList.addAll(mList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val notification = mList[position]

        holder.itemView.findViewById<TextView>(R.id.txtNotification).text = notification.message
        holder.itemView.findViewById<TextView>(R.id.txtNotificationTime).text =
            parseDateToddMMyyyy(notification.createdAt)
        // Right-align the message for Arabic
        if (langCode == "ar") {
            holder.itemView.findViewById<TextView>(R.id.txtNotification).gravity = Gravity.END
        } else {
            holder.itemView.findViewById<TextView>(R.id.txtNotification).gravity = Gravity.START
        }

        holder.itemView.setOnClickListener {
            listener.onNotificationClicked(notification)
        }

        // Sender image, with the notification icon shown while loading and when the load fails.
        Glide.with(context)
            .load(notification.senderImage)
            .placeholder(R.drawable.ic_notification_item)
            .error(R.drawable.ic_notification_item)
            .into(holder.itemView.findViewById<CircleImageView>(R.id.imgNotificationType))
    }

    override fun getItemCount(): Int = mList.size

    /**
     * Returns text in the form "hh:mm a" or "dd MMM"; any exception while parsing yields an empty
     * string.
     */
    fun parseDateToddMMyyyy(time: String): String {
        return try {
            // Expects UTC timestamps with milliseconds and a literal Z, e.g. T14:05:30.250Z; input
            // without milliseconds fails to parse and so gives an empty string.
            val inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            val inputFormat = SimpleDateFormat(inputPattern, Locale.US)
            // The Z is matched only as text, so the zone is set here; without it the time would be
            // read as local time.
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date: Date = inputFormat.parse(time)

            // Today's notifications show the time, older ones the day and month
            if (DateUtils.isToday(date.time)) {
                // Output formats use the device's default time zone, so 14:05 UTC reads as 02:05
                // PM on a UTC device and as 04:05 PM at UTC+2, and isToday also checks against the
                // local day.
                val outputPattern = "hh:mm a"
                val outputFormat = SimpleDateFormat(outputPattern, Locale.US)
                outputFormat.format(date)
            } else {
                // Older items show the day and an abbreviated English month, such as 07 Mar,
                // because Locale.US is fixed.
                val outputPattern = "dd MMM"
                val outputFormat = SimpleDateFormat(outputPattern, Locale.US)
                outputFormat.format(date)
            }
        } catch (e: java.lang.Exception) {
            ""
        }
    }
}
