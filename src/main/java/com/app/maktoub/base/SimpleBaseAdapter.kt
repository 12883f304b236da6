/*
 * Generic RecyclerView adapter base that holds a mutable list and pairs each change to it with the
 * matching notify call, so subclasses supply only view holders and binding. init must run before
 * getItemCount or any mutation, because items is lateinit.
 */
package com.app.maktoub.base

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class SimpleBaseAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected var mOnItemClickListener: OnItemClickListener? = null
    protected lateinit var items: MutableList<T>
    private var ctx: Context? = null
    protected val context: Context?
        get() = ctx

    fun setOnItemClickListener(mItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mItemClickListener
    }

    protected fun getString(resId: Int): String {
        return context?.getString(resId) ?: ""
    }

    fun init(items: MutableList<T>) {
        // Keeps the given list itself, not a copy, so changes made to it outside this adapter are
        // not notified.
        this.items = items
    }

    override fun getItemCount() = items.size


    fun insert(t: T) {
        items.add(t)
        // After add the new item sits at the last index: with 3 items, adding one notifies
        // position 3.
        notifyItemInserted(itemCount - 1)
    }

    fun insert(items: List<T>) {
        // The old count is taken before addAll to mark where the range starts: 3 items plus 2
        // notifies a range from 3 of size 2.
        val itemCount = itemCount
        this.items.addAll(items)
        notifyItemRangeInserted(itemCount, items.size)
    }

    fun remove(t: T) {
        // The index is looked up before removal, because afterwards the item is gone.
        val position = items.indexOf(t)
        items.remove(t)
        notifyItemRemoved(position)
    }

    fun remove(index: Int) {
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    open fun get(pos: Int): T {
        return items[pos]
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun replace(obj: T, position: Int) {
        items[position] = obj
        notifyItemChanged(position)
    }

    fun replace(items: List<T>) {
        this.items.clear()
        // Copies the elements into the held list instead of keeping the argument.
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun refresh(position: Int) {
        notifyItemChanged(position)
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_ITEM
    }

    class NoneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnItemClickListener {
        fun onItemClick(view: View, obj: Any?, position: Int)
    }

    companion object {
        const val VIEW_ITEM = 2
        const val VIEW_HEAD = 2
    }
}
