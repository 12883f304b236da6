// Stand-in for com.kroegerama:kaiteki (ViewBindingBaseViewHolder): a ViewHolder that keeps its item's binding.
package com.kroegerama.kaiteki.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class ViewBindingBaseViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {

    @NonNull
    public final VB binding;

    public ViewBindingBaseViewHolder(@NonNull VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
