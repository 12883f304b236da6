/*
 * Fills the fields of ItemCongratulationsBinding from the laid-out view tree and keeps the
 * included layout_button binding in step with this one. The static tables tell mapBindings which
 * slot of a twelve-entry array each tagged view or include goes into, and the private constructor
 * hands those slots to the parent constructor. executeBindings evaluates nothing of its own, so
 * the dirty flags only record invalidation, while lifecycle, invalidation and execution are
 * forwarded to incSend.
 */
package com.app.maktoub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.maktoub.BR;

public class ItemCongratulationsBindingImpl extends ItemCongratulationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve matches the size of the bindings array; the include is registered on slot 0, the
        // root, and its binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_button"},
            new int[] {1},
            new int[] {com.app.maktoub.R.layout.layout_button});
        // Views with ids get slots 2 to 11, and the private constructor reads them back by these
        // same indexes, so both must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.app.maktoub.R.id.txtCongratulations, 2);
        sViewsWithIds.put(com.app.maktoub.R.id.txtMutualSympathy, 3);
        sViewsWithIds.put(com.app.maktoub.R.id.fullCard, 4);
        sViewsWithIds.put(com.app.maktoub.R.id.clImage2, 5);
        sViewsWithIds.put(com.app.maktoub.R.id.imgUserProfile, 6);
        sViewsWithIds.put(com.app.maktoub.R.id.cl_image, 7);
        sViewsWithIds.put(com.app.maktoub.R.id.imgMatchedUser, 8);
        sViewsWithIds.put(com.app.maktoub.R.id.imgHeart, 9);
        sViewsWithIds.put(com.app.maktoub.R.id.backgroundImage, 10);
        sViewsWithIds.put(com.app.maktoub.R.id.backButton, 11);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCongratulationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemCongratulationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: incSend is the single observed field, numbered 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.app.maktoub.databinding.LayoutButtonBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Registers incSend as a child so that its changes reach onFieldChange here.
        setContainedBinding(this.incSend);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        incSend.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incSend.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@NonNull androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        incSend.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncSend((com.app.maktoub.databinding.LayoutButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncSend(com.app.maktoub.databinding.LayoutButtonBinding IncSend, int fieldId) {
        // Only a whole-object change of incSend (BR._all) marks it dirty; any other field id
        // leaves the flags unchanged and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as handled, and nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the same lock as their writers, then the included
            // binding runs its own pending work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(incSend);
    }
    /**
     * The field starts with every bit set, but the constructor's invalidateAll replaces it with
     * 0x2, because field initializers run right after the super call and before the constructor
     * body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incSend
        flag 1 (0x2L): null
    flag mapping end*/
}
