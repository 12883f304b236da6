/*
 * Displays a chat history as a RecyclerView list. Each row is classed as the current user's own
 * message or the other party's by comparing its senderId with the stored user id. getItemViewType
 * picks the row kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * it by message type: plain text, an image loaded with Glide that opens full screen on tap, a
 * video row, or a question whose options are shown by a nested ChatOptionsAdapter. Binding also
 * sets a top margin from the previous row's sender and a time label from the view holders' date
 * parser, and adds a read-state icon on own messages only. The list is only read by index here,
 * never changed.
 */
package com.app.maktoub.ui.adapter

import android.content.Context
import android.content.Intent
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.maktoub.R
import com.app.maktoub.ui.activity.ChatActivity
import com.app.maktoub.ui.activity.FullImageActivity
import com.app.maktoub.ui.model.ChatResponse
import com.app.maktoub.utils.SharedPrefUtil
import com.app.maktoub.utils.UserInfo
import com.bumptech.glide.Glide

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * langCode is checked only when laying out image rows; context serves inflation, resources, Glide
 * and starting activities.
 */
class ChatMessageBulletAdapter(
    private val context: Context,
    val list: List<ChatResponse.ChatHistoryResponse>,
    val receiverName: String, private val langCode: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes: getItemViewType returns one of these two, and onCreateViewHolder and
     * onBindViewHolder branch on them.
     */
    val SENDER = 0x01//1
    val RECEIVER = 0x02//2
    /**
     * Built once from the adapter's context and reused for every inflated row.
     */
    val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * A row is SENDER when its senderId equals UserInfo's user id converted to a string; every
     * other row is RECEIVER.
     */
    override fun getItemViewType(position: Int): Int {
        if (list[position].senderId == UserInfo.getUserid(context).toString()) {
            return SENDER
        } else {
            return RECEIVER
        }
    }

    /**
     * Layouts are inflated with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == SENDER) {
            val view: View = layoutInflater.inflate(R.layout.item_single_you, parent, false)
            return SenderViewHolder(view)
        } else if (viewType == RECEIVER) {
            val view: View = layoutInflater.inflate(R.layout.item_single_other, parent, false)
            return ReceiverViewHolder(view)
        }
        // Any view type other than the two codes falls back to the sender layout.
        val view: View = layoutInflater.inflate(R.layout.item_single_you, parent, false)
        return SenderViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

  /**
   * Rows are recycled, so each type branch sets again the visibility of the views it handles
   * rather than relying on the inflated defaults.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      val message = list[position]
      // Own message: the cast holds because onCreateViewHolder builds a SenderViewHolder for this
      // type.
      if (holder.itemViewType == SENDER) {//Sender
          val vtHolder: SenderViewHolder = holder as SenderViewHolder
          val msgTextView = vtHolder.view.findViewById<TextView>(R.id.messageTextView)
          val imgUploaded = vtHolder.view.findViewById<ImageView>(R.id.imgUploaded)
          val questionType = vtHolder.view.findViewById<ConstraintLayout>(R.id.questionType)
          val edtQuestion = vtHolder.view.findViewById<TextView>(R.id.edtQuestion)
          val rvOptions = vtHolder.view.findViewById<RecyclerView>(R.id.rv_options)

          // The comparisons need lowercase type names such as text, image and video; a row whose
          // type matches no branch keeps whatever visibility its recycled views had.
          if (message.messageType == "TEXT".lowercase(Locale.getDefault())) {
              imgUploaded.visibility = View.GONE
              questionType.visibility = View.GONE
              msgTextView.visibility = View.VISIBLE
              msgTextView.text = message.message
          } else if (message.messageType == "IMAGE".lowercase(Locale.ROOT)) {
              imgUploaded.visibility = View.VISIBLE
              msgTextView.visibility = View.GONE
              questionType.visibility = View.GONE
              val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                  RelativeLayout.LayoutParams.WRAP_CONTENT,
                  RelativeLayout.LayoutParams.WRAP_CONTENT
              )
              // Margins are left r2sdp, top and bottom 2 raw pixels, right r4sdp; the receiver
              // side swaps left and right.
              val r2sdp = context.resources.getDimensionPixelOffset(R.dimen._2sdp)
              val r4sdp = context.resources.getDimensionPixelOffset(R.dimen._4sdp)
              if (langCode == "ar") {
                  params.setMargins(r2sdp, 2, r4sdp, 2)
                  imgUploaded.layoutParams = params
              } else {
                  params.setMargins(r2sdp, 2, r4sdp, 2)
                  imgUploaded.layoutParams = params
              }


              // Tapping opens FullImageActivity, passing the message field, which is also Glide's
              // image source, under the extra key image.
              imgUploaded.setOnClickListener {
                  val intent = Intent(context, FullImageActivity::class.java)
                  intent.putExtra("image", message.message)
                  context.startActivity(intent)
              }

              // override(300, 500) has Glide decode the image at 300 by 500 pixels rather than at
              // the view's size.
              Glide.with(context)
                  .load(message.message)
                  .override(300, 500)
                  .into(imgUploaded)
          } else if (message.messageType == "VIDEO".lowercase(Locale.ROOT)) {
              msgTextView.visibility = View.GONE
              questionType.visibility = View.GONE
          } else if (message.messageType == ChatActivity.MessageType.Question.toString()) {
              msgTextView.visibility = View.GONE
              imgUploaded.visibility = View.GONE
              questionType.visibility = View.VISIBLE

              // Only the first questionData entry is shown; its options and the message's answerId
              // go to a new ChatOptionsAdapter, which highlights the chosen option. With an empty
              // questionData, the question text and option list keep their earlier content.
              if(message.questionData.isNotEmpty()){
                  edtQuestion.text = message.questionData[0].question
                  rvOptions.layoutManager = LinearLayoutManager(context)
                    rvOptions.adapter =  ChatOptionsAdapter(message.questionData[0].optionData,message.answerId)
              }
          }

          // The timer text is set after the type branches, for every row, as on the receiver side.
          val senderTimerTextView = vtHolder.view.findViewById<TextView>(R.id.messageTimer)
          // A timestamp that cannot be parsed gives an empty label.
          senderTimerTextView.text = vtHolder.parseDateToddMMyyyy(message.timeStamp)

          // Top spacing is in raw pixels: 30 when the previous row's senderId differs from
          // SharedPrefUtil's userMongoId, and 20 when it matches or for the first row. For
          // example, an own message right after one from the other user gets 30.
          val layoutParams = LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT
          )
          if (position > 0) {
              val prevBullet = list[(position - 1)]
              if (!prevBullet.senderId.equals(SharedPrefUtil.getInstance(context).userMongoId)) {
                  layoutParams.topMargin=30
              }else{
                  layoutParams.topMargin=20
              }
              vtHolder.view.layoutParams = layoutParams
          }else{
              layoutParams.topMargin=20
              vtHolder.view.layoutParams = layoutParams
          }
          // UNREAD shows the delivered icon and READ the read icon at the end of the timer text.
          // Any other status clears the icons, so a recycled row does not keep an icon from an
          // earlier message.
          when(message.status){
              "UNREAD" -> {
                  val msgTimerTextView = vtHolder.view.findViewById<TextView>(R.id.messageTimer)
                  msgTimerTextView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.img_delivered,0)
              }"READ" -> {
                  val msgTimerTextView = vtHolder.view.findViewById<TextView>(R.id.messageTimer)
                  msgTimerTextView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.img_read,0)
              }
              else->{
                  val msgTimerTextView = vtHolder.view.findViewById<TextView>(R.id.messageTimer)
                  msgTimerTextView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
              }
          }
      } else {
          // Other party's message: every non-SENDER type reaches this branch, so the cast relies
          // on onCreateViewHolder having built a ReceiverViewHolder.
          val vtHolder: ReceiverViewHolder = holder as ReceiverViewHolder
          val txtMessage = vtHolder.view.findViewById<TextView>(R.id.txtMessage)
          val imgUploaded = vtHolder.view.findViewById<ImageView>(R.id.imgUploaded)
          val questionType = vtHolder.view.findViewById<ConstraintLayout>(R.id.questionType)
          val edtQuestion = vtHolder.view.findViewById<TextView>(R.id.edtQuestion)
          val rvOptions = vtHolder.view.findViewById<RecyclerView>(R.id.rv_options)

          // Same type branches as the sender side, applied to the receiver layout, whose text view
          // is txtMessage.
          if (message.messageType == "TEXT".lowercase(Locale.getDefault())) {
              imgUploaded.visibility = View.GONE
              txtMessage.visibility = View.VISIBLE
              questionType.visibility = View.GONE
              txtMessage.text = message.message
          } else if (message.messageType == "IMAGE".lowercase(Locale.ROOT)) {
              imgUploaded.visibility = View.VISIBLE
              txtMessage.visibility = View.GONE
              questionType.visibility = View.GONE
              //open full screen
              imgUploaded.setOnClickListener {
                  val intent = Intent(context, FullImageActivity::class.java)
                  intent.putExtra("image", message.message)
                  context.startActivity(intent)
              }
              val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                  RelativeLayout.LayoutParams.WRAP_CONTENT,
                  RelativeLayout.LayoutParams.WRAP_CONTENT
              )
              val r2sdp = context.resources.getDimensionPixelOffset(R.dimen._2sdp)
              val r4sdp = context.resources.getDimensionPixelOffset(R.dimen._4sdp)
              if (langCode == "ar") {
                  params.setMargins(r4sdp, 2, r2sdp, 2)
                  imgUploaded.layoutParams = params
              } else {
                  params.setMargins(r4sdp, 2, r2sdp, 2)
                  imgUploaded.layoutParams = params
              }
              Glide.with(context).load(message.message).override(300, 500).into(imgUploaded)
          } else if (message.messageType == "VIDEO".lowercase(Locale.ROOT)) {
              txtMessage.visibility = View.GONE
              questionType.visibility = View.GONE
          } else if (message.messageType == ChatActivity.MessageType.Question.toString()) {
              txtMessage.visibility = View.GONE
              imgUploaded.visibility = View.GONE
              questionType.visibility = View.VISIBLE
              if(message.questionData.isNotEmpty()){
                  edtQuestion.text = message.questionData[0].question
                  rvOptions.layoutManager = LinearLayoutManager(context)
                  rvOptions.adapter =  ChatOptionsAdapter(message.questionData[0].optionData,message.answerId)
              }

          }

          val layoutParams = LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT
          )
          // This mirrors the sender rule: 30 pixels when the previous row's senderId equals
          // userMongoId, and 20 otherwise or at position 0.
          if (position > 0) {
              val prevBullet = list[(position - 1)]
              if (prevBullet.senderId.equals(SharedPrefUtil.getInstance(context).userMongoId)) {
                  layoutParams.topMargin=30
              }else{
                  layoutParams.topMargin=20
              }
              vtHolder.view.layoutParams = layoutParams
          }else{
              layoutParams.topMargin=20
              vtHolder.view.layoutParams = layoutParams
          }

          // Receiver rows get the time label but no read-state icon.
          val msgTimerTextView = vtHolder.view.findViewById<TextView>(R.id.messageTimer)
          msgTimerTextView.text = vtHolder.parseDateToddMMyyyy(message.timeStamp)
      }

    }

    /**
     * Holder for own-message rows; onBindViewHolder looks up the row's views by id on each bind
     * rather than caching them.
     */
    class SenderViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Parses a UTC timestamp with milliseconds and a literal Z. If the instant falls on the
         * device's current day, it returns the time as hh:mm a; otherwise it returns the day and
         * short month, both in the device's default time zone. For example,
         * 2021-12-01T06:45:45.605Z on a device set to UTC, viewed on a later day, gives 01 Dec.
         */
        fun parseDateToddMMyyyy(time: String): String {
            // "2021-12-01T06:45:45.605Z"
            try {
                var inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                val outputPattern = "dd MMM"
                val inputFormat = SimpleDateFormat(inputPattern, Locale.US)
                inputFormat.timeZone = TimeZone.getTimeZone("UTC")
                val outputFormat = SimpleDateFormat(outputPattern, Locale.US)
                // parse throws ParseException on a mismatched string, and the !! turns a null
                // result into an exception; the catch below turns both into an empty string.
                val date: Date? = inputFormat.parse(time)
                if (DateUtils.isToday(date!!.time)) {
                    val outputPattern1 = "hh:mm a"
                    return SimpleDateFormat(outputPattern1, Locale.US).format(date)
                } else {
                    return outputFormat.format(date)
                }
            } catch (e:Exception){
                return ""
            }
        }
    }

    /**
     * Holder for the other party's rows; its parser matches SenderViewHolder's and gives the same
     * output for the same input.
     */
    class ReceiverViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun parseDateToddMMyyyy(time: String): String {
            // "2021-12-01T06:45:45.605Z"
            try {
                var inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                val outputPattern = "dd MMM"
                val inputFormat = SimpleDateFormat(inputPattern, Locale.US)
                inputFormat.timeZone = TimeZone.getTimeZone("UTC")
                val outputFormat = SimpleDateFormat(outputPattern, Locale.US)
                val date: Date? = inputFormat.parse(time)
                if (DateUtils.isToday(date!!.time)) {
                    val outputPattern1 = "hh:mm a"
                    return SimpleDateFormat(outputPattern1, Locale.US).format(date)
                } else {
                    return outputFormat.format(date)
                }
            } catch (e:Exception){
                return ""
            }
        }
    }


}
