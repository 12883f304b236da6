/*
 * Shows the answer choices of one question as cards labelled by position, highlighting the
 * selected choice. Each bind picks the card background and text colours from the item's
 * optionSelected flag, using mContext, which onCreateViewHolder captures from the parent before
 * any bind. A tap reports the option _id to the listener, marks that item as the only selected one
 * in the shared list and rebinds every row so the highlight moves.
 */
package com.app.maktoub.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.maktoub.R
import com.app.maktoub.ui.listener.OptionListener
import com.app.maktoub.ui.model.ResponseQuestionList

import kotlinx.android.synthetic.main.adapter_option_item.view.*

class OptionsListAdapter(var list: ArrayList<ResponseQuestionList.OptionList>, val isQuestionAnswered: Boolean, private val listener: OptionListener) :
    RecyclerView.Adapter<OptionsListAdapter.InterestedViewHolder>() {

    var mContext: Context? = null

    class InterestedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestedViewHolder {
        mContext = parent.context
        return InterestedViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_option_item, parent, false))
    }

    override fun onBindViewHolder(holder: InterestedViewHolder, position: Int) {
        val item = list[position]

        holder.itemView.edtOptionA.text = item.option

        // Labels come from the row position, not the data, and only positions 0 to 3 get a letter.
        when (position) {
            0 -> holder.itemView.tvOption.text = "A"
            1 -> holder.itemView.tvOption.text = "B"
            2 -> holder.itemView.tvOption.text = "C"
            3 -> holder.itemView.tvOption.text = "D"
        }

        if (item.optionSelected) {
            holder.itemView.cvOptionA.background =
                ResourcesCompat.getDrawable(mContext!!.resources, R.drawable.bg_question_answered, null)
            holder.itemView.tvOption.setTextColor(mContext!!.resources.getColor(R.color.ques_answered))
            holder.itemView.edtOptionA.setTextColor(mContext!!.resources.getColor(R.color.ques_answered))
        } else {
            holder.itemView.cvOptionA.background =
                ResourcesCompat.getDrawable(mContext!!.resources, R.drawable.bg_question_unanswered, null)
            holder.itemView.tvOption.setTextColor(mContext!!.resources.getColor(R.color.white))
            holder.itemView.edtOptionA.setTextColor(mContext!!.resources.getColor(R.color.white))

        }

        holder.itemView.cvOptionA.setOnClickListener {

            // isQuestionAnswered is fixed when the adapter is built, so for an answered question
            // no tap reaches the listener or changes the selection.
            if (!isQuestionAnswered) {
                listener.optionSelected(item._id)
                for (i in 0 until list.size) {
                    list[i].optionSelected = false
                }
                list[position].optionSelected = true

                // A full rebind is needed because the previously selected row changes colour too:
                // moving the pick from B to D restyles both rows.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = list.size
}
