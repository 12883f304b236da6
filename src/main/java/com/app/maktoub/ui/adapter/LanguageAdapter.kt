/*
 * Shows a single-choice list of languages, each row with a flag, a name and a highlight background
 * when its model is selected. Selection lives in the LanguageModel objects themselves, so it is
 * shared with whoever owns the list. A tap clears isSelected on every model, sets it on the tapped
 * one, redraws all rows and then reports the chosen language code to the listener.
 */
package com.app.maktoub.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.maktoub.R
import com.app.maktoub.ui.listener.LanguageListener
import com.app.maktoub.ui.model.LanguageModel
import kotlinx.android.synthetic.main.adapter_language_item.view.*

class LanguageAdapter(
    private val context: Context,
    private val mList: List<LanguageModel>,
    val languageListener: LanguageListener
) :
    RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_language_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val language = mList[position]
        holder.itemView.imgFlag.setImageResource(language.countryFlag)
        holder.itemView.tvLanguage.text = language.countryName
        if (language.isSelected) {
            holder.itemView.bgLanguage.background = ContextCompat.getDrawable(context, R.drawable.bg_selected_language)
        } else {
            // Clearing the background is needed because a recycled row could still carry the
            // highlight from a previous binding.
            holder.itemView.bgLanguage.background = null
        }

        holder.itemView.setOnClickListener {
            val size = mList.size
            // Clearing every flag first leaves exactly one language selected; with three languages
            // and index 0 selected, a tap on row 2 leaves only index 2 true.
            for (i in 0 until size) {
                mList[i].isSelected = false
            }
            mList[position].isSelected = true
            // Every row is rebound so the old highlight disappears along with the new one
            // appearing.
            notifyDataSetChanged()
            // language was captured at bind time and is the same object as mList[position].
            languageListener.onLanguageSelected(language.languageCode)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
