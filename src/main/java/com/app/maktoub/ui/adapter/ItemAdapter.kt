/*
 * Shows user names in ItemSlideNewBinding rows on top of ViewBindingBaseAdapter, which is given
 * the binding's inflate function. prepare runs once per binding to set a touch listener, and
 * update writes the user's name into tvTitle and records that TextView in titleViews. notifyData
 * and removeItem then work on the most recently recorded title view, so they need update to have
 * run at least once.
 */
package com.app.maktoub.ui.adapter

import android.content.Context
import android.widget.TextView
import com.app.maktoub.databinding.ItemSlideNewBinding
import com.app.maktoub.ui.model.UserProfileList
import com.kroegerama.kaiteki.recyclerview.ViewBindingBaseAdapter
import com.kroegerama.kaiteki.recyclerview.ViewBindingBaseViewHolder

class ItemAdapter : ViewBindingBaseAdapter<UserProfileList.User, ItemSlideNewBinding>(ItemSlideNewBinding::inflate) {

    /**
     * Grows by one on every update, rebinds of a recycled holder included, so its last entry is
     * the view bound most recently and not necessarily the last user in the list.
     */
    private var titleViews = java.util.ArrayList<TextView>()

    /**
     * Each of these five list overrides hands the call to the base implementation unchanged.
     */
    override fun contains(element: UserProfileList.User): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: UserProfileList.User): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: UserProfileList.User): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: UserProfileList.User): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): UserProfileList.User {
        return super.removeAt(index)
    }

    /**
     * With checkContent false, two users with the same id match even if their names differ; with
     * true, the whole objects are compared with equals.
     */
    override fun compareItems(checkContent: Boolean, a: UserProfileList.User, b: UserProfileList.User) =
            if (checkContent) a == b else a.id == b.id

    // Keeps parent views from stealing touch events from the item
    override fun prepare(viewBinding: ItemSlideNewBinding) {
        viewBinding.root.setOnTouchListener { v, event ->
            viewBinding.root.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the event unconsumed, so the root's normal touch handling
            // still runs.
            false
        }
    }

    fun notifyData(text: String) {
        // With no recorded views the index is -1 and get throws.
        titleViews?.get(titleViews.size - 1)?.text = text
    }

    fun removeItem() {
        // Drops only the recorded view reference; the adapter's items and the rows on screen stay
        // as they were, and an empty list throws.
        titleViews?.removeAt(titleViews.size - 1)
    }
    override fun update(
        viewBinding: ItemSlideNewBinding,
        viewHolder: ViewBindingBaseViewHolder<ItemSlideNewBinding>,
        context: Context,
        viewType: Int,
        item: UserProfileList.User?
    ) {
        // A null item leaves the binding untouched, so a recycled holder keeps its earlier title.
        if (item == null) return
        viewHolder.binding.tvTitle.text = item.userName
        titleViews?.add(viewHolder.binding.tvTitle)
    }

}
