/*
 * Lists a question's answer options inside a chat row, labelling the first four A to D and
 * highlighting the option whose _id equals answerId. onCreateViewHolder stores the parent's
 * context in mContext, and onBindViewHolder reads it for drawables and colours, so binding relies
 * on creation having run first.
 */
package com.app.maktoub.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.maktoub.R
import com.app.maktoub.ui.model.OptionsData

/**
 * answerId is compared with each option's _id; an id that matches no option leaves every option
 * unhighlighted.
 */
class ChatOptionsAdapter(
    var list : ArrayList<OptionsData>,
    val answerId: String
): RecyclerView.Adapter<ChatOptionsAdapter.InterestedViewHolder>() {

   /**
    * Stays null until the first onCreateViewHolder call; the !! uses in binding depend on that
    * call having happened.
    */
   var  mContext : Context? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestedViewHolder {
        mContext = parent.context
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.adapter_option_item, parent, false)
        return ChatOptionsAdapter.InterestedViewHolder(view)
    }
    /**
     * Positions 4 and beyond get no letter, so their label keeps the layout's text or a recycled
     * row's text.
     */
    override fun onBindViewHolder(holder: InterestedViewHolder, position: Int) {
        val data = list[position]
        holder.itemView.findViewById<AppCompatTextView>(R.id.edtOptionA).text = data.option

        when(position){
            0->holder.itemView.findViewById<TextView>(R.id.tvOption).text = "A"
            1->holder.itemView.findViewById<TextView>(R.id.tvOption).text = "B"
            2->holder.itemView.findViewById<TextView>(R.id.tvOption).text = "C"
            3->holder.itemView.findViewById<TextView>(R.id.tvOption).text = "D"
        }

        // Both branches set the background and both text colours, so a recycled row never keeps
        // the previous option's highlight.
        if( data._id == answerId){
            holder.itemView.findViewById<ConstraintLayout>(R.id.cvOptionA).background = ResourcesCompat.getDrawable(mContext!!.resources,R.drawable.bg_question_answered,null)
            holder.itemView.findViewById<TextView>(R.id.tvOption).setTextColor(mContext!!.resources.getColor(R.color.ques_answered))
            holder.itemView.findViewById<AppCompatTextView>(R.id.edtOptionA).setTextColor(mContext!!.resources.getColor(R.color.ques_answered))
        }else{
            holder.itemView.findViewById<ConstraintLayout>(R.id.cvOptionA).background = ResourcesCompat.getDrawable(mContext!!.resources,R.drawable.bg_question_unanswered,null)
            holder.itemView.findViewById<TextView>(R.id.tvOption).setTextColor(mContext!!.resources.getColor(R.color.white))
            holder.itemView.findViewById<AppCompatTextView>(R.id.edtOptionA).setTextColor(mContext!!.resources.getColor(R.color.white))
        }


    }


    /**
     * Holds only itemView; each bind looks up the option views through it.
     */
    class InterestedViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    }

    override fun getItemCount(): Int {
        return list.size
    }
}
