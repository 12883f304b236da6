// Stand-in for com.kroegerama:kaiteki (ViewBindingBaseAdapter): a RecyclerView adapter that is also the mutable list of its items.
package com.kroegerama.kaiteki.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import kotlin.jvm.functions.Function3;

/**
 * Rows are created with the given inflate function (e.g. SomeBinding::inflate) and filled by
 * update. Changing the list through its List methods notifies the RecyclerView.
 */
public abstract class ViewBindingBaseAdapter<T, VB extends ViewBinding>
        extends RecyclerView.Adapter<ViewBindingBaseViewHolder<VB>> implements List<T> {

    private final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate;
    private final ArrayList<T> items = new ArrayList<>();

    protected ViewBindingBaseAdapter(
            @NonNull Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        this.inflate = inflate;
    }

    /** Called once for each new row binding. */
    protected void prepare(@NonNull VB viewBinding) {
    }

    protected abstract void update(@NonNull VB viewBinding, @NonNull ViewBindingBaseViewHolder<VB> viewHolder,
            @NonNull Context context, int viewType, @Nullable T item);

    /** With checkContent false: same item? With true: same contents? set() redraws a row only when the contents differ. */
    protected boolean compareItems(boolean checkContent, T a, T b) {
        return Objects.equals(a, b);
    }

    @NonNull
    @Override
    public ViewBindingBaseViewHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VB binding = inflate.invoke(LayoutInflater.from(parent.getContext()), parent, false);
        prepare(binding);
        return new ViewBindingBaseViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingBaseViewHolder<VB> holder, int position) {
        update(holder.binding, holder, holder.itemView.getContext(), holder.getItemViewType(), items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return items.contains(o);
    }

    @Override
    public int indexOf(Object o) {
        return items.indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o) {
        return items.lastIndexOf(o);
    }

    @Override
    public boolean containsAll(@NonNull Collection<?> c) {
        return items.containsAll(c);
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @NonNull
    @Override
    public Iterator<T> iterator() {
        return listIterator();
    }

    @NonNull
    @Override
    public ListIterator<T> listIterator() {
        return listIterator(0);
    }

    /** Iterates over a snapshot, so changes go through the list methods that notify. */
    @NonNull
    @Override
    public ListIterator<T> listIterator(int index) {
        return new ArrayList<>(items).listIterator(index);
    }

    @NonNull
    @Override
    public List<T> subList(int fromIndex, int toIndex) {
        // Returns a copy instead of the backed view that the List contract describes, so changes
        // made through it neither reach this adapter nor notify the RecyclerView.
        return new ArrayList<>(items.subList(fromIndex, toIndex));
    }

    @NonNull
    @Override
    public Object[] toArray() {
        return items.toArray();
    }

    @NonNull
    @Override
    public <A> A[] toArray(@NonNull A[] a) {
        return items.toArray(a);
    }

    @Override
    public boolean add(T item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
        return true;
    }

    @Override
    public void add(int index, T item) {
        items.add(index, item);
        notifyItemInserted(index);
    }

    @Override
    public boolean addAll(@NonNull Collection<? extends T> c) {
        return addAll(items.size(), c);
    }

    @Override
    public boolean addAll(int index, @NonNull Collection<? extends T> c) {
        items.addAll(index, c);
        notifyItemRangeInserted(index, c.size());
        return !c.isEmpty();
    }

    @Override
    public T set(int index, T item) {
        T old = items.set(index, item);
        if (!compareItems(true, old, item)) {
            notifyItemChanged(index);
        }
        return old;
    }

    @Override
    public T remove(int index) {
        T old = items.remove(index);
        notifyItemRemoved(index);
        return old;
    }

    @Override
    public boolean remove(Object o) {
        int index = items.indexOf(o);
        if (index < 0) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    public boolean removeAll(@NonNull Collection<?> c) {
        boolean changed = items.removeAll(c);
        if (changed) {
            notifyDataSetChanged();
        }
        return changed;
    }

    @Override
    public boolean retainAll(@NonNull Collection<?> c) {
        boolean changed = items.retainAll(c);
        if (changed) {
            notifyDataSetChanged();
        }
        return changed;
    }

    @Override
    public void clear() {
        int count = items.size();
        items.clear();
        notifyItemRangeRemoved(0, count);
    }
}
