/*
 * Shows a list of questions, each row holding its own nested option list plus back, next and
 * shuffle buttons. User actions are not handled here; each one is forwarded to the
 * QuestionAnswerListener along with the row position. Answer state lives on the question objects
 * themselves: a chosen option is written into optionId, and notifyData sets isQuestionAnswered and
 * rebinds every row.
 */
package com.app.maktoub.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.maktoub.R
import com.app.maktoub.ui.listener.OptionListener
import com.app.maktoub.ui.listener.QuestionAnswerListener
import com.app.maktoub.ui.model.ResponseQuestionList

import kotlinx.android.synthetic.main.adapter_question_list_item.view.*

class QuestionListAdapter(
    var list: ArrayList<ResponseQuestionList.QuestionList>,
    val listener: QuestionAnswerListener
) : RecyclerView.Adapter<QuestionListAdapter.InterestedViewHolder>() {

    // Taken from the parent in onCreateViewHolder, which RecyclerView calls before any bind, so
    // onBindViewHolder can build the nested layout manager.
    var mContext: Context? = null

    class InterestedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestedViewHolder {
        mContext = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_question_list_item, parent, false)
        return InterestedViewHolder(view)
    }

    // Rebinding every row rebuilds that row's OptionsListAdapter with isQuestionAnswered now true.
    fun notifyData(position: Int) {
        list[position].isQuestionAnswered = true
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: InterestedViewHolder, position: Int) {
        val question = list[position]
        holder.itemView.edtQuestion.text = question.question
        // A new layout manager and options adapter are built on each bind, so a recycled row does
        // not keep the previous question's options.
        holder.itemView.rvOption.layoutManager = LinearLayoutManager(mContext)
        holder.itemView.rvOption.adapter = OptionsListAdapter(
            question.optionData,
            question.isQuestionAnswered, object : OptionListener {
                override fun optionSelected(optionId: String) {
                    // The list item is changed in place before it is reported, so the listener
                    // receives the question already carrying the chosen option.
                    question.optionId = optionId
                    this@QuestionListAdapter.listener.onAnswered(position, question)
                }

            })

        holder.itemView.findViewById<TextView>(R.id.btn_submit).setOnClickListener {

        }


        // With three questions, position 0 shows shuffle and next, position 1 shows back and next,
        // and position 2 shows only back; a single question keeps the layout's own visibilities.
        if (this@QuestionListAdapter.list.size != 1) {
            holder.itemView.btnBack.visibility = if (position == 0) View.GONE else View.VISIBLE
            holder.itemView.btnShuffle.visibility = if (position == 0) View.VISIBLE else View.GONE
            holder.itemView.btnNext.visibility =
                if (position != this@QuestionListAdapter.list.size - 1) View.VISIBLE else View.GONE
        }
        holder.itemView.btnNext.setOnClickListener {
            listener.toNextQuestion(position)
        }

        holder.itemView.btnBack.setOnClickListener {
            listener.toPreviousQuestion(position)
        }

        holder.itemView.btnShuffle.setOnClickListener {
            listener.shuffle()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
