/*
 * Fills the fragment_home binding from an inflated view tree: sViewsWithIds gives each id a slot,
 * mapBindings walks the tree into a slot array, and the private constructor hands those slots to
 * FragmentHomeBinding's fields. Because nothing is bound, the dirty flag only moves from set to
 * cleared: the constructor marks it, requestRebind schedules a pass, and executeBindings clears
 * it.
 */
package com.app.maktoub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_home. The layout declares no variables; its includes (shimmer_home,
 * errorView, noDataView) are plain layouts, so none is observed here.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: slot 0 is the root, slots 1 to 12 the views with ids in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.app.maktoub.R.id.imgUserProfile, 1);
        sViewsWithIds.put(com.app.maktoub.R.id.imgNotification, 2);
        sViewsWithIds.put(com.app.maktoub.R.id.clImage, 3);
        sViewsWithIds.put(com.app.maktoub.R.id.frame, 4);
        sViewsWithIds.put(com.app.maktoub.R.id.shimmerLayout, 5);
        sViewsWithIds.put(com.app.maktoub.R.id.imgUndo, 6);
        sViewsWithIds.put(com.app.maktoub.R.id.imgCancel, 7);
        sViewsWithIds.put(com.app.maktoub.R.id.imgFav, 8);
        sViewsWithIds.put(com.app.maktoub.R.id.imgInterested, 9);
        sViewsWithIds.put(com.app.maktoub.R.id.imgSubscription, 10);
        sViewsWithIds.put(com.app.maktoub.R.id.clAnimation, 11);
        sViewsWithIds.put(com.app.maktoub.R.id.imgAnimation, 12);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings sizes the array at 13 and files each view by its slot, so the count must
        // stay one above the highest slot in sViewsWithIds; a new id at slot 13 would need 14
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's field order, not slot order: clAnimation, slot
        // 11, goes first and imgUserProfile, slot 1, comes eleventh. The 0 means no observable
        // fields are tracked, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.lorentzos.flingswipe.SwipeFlingAdapterView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mboundView0 is slot 0, the root itself; its layout tag is cleared once the binding is
        // built, and setRootTag then stores this binding on root so it can be looked up from the
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so mDirtyFlags is all ones here; invalidateAll
        // narrows it to 1, which keeps hasPendingBindings true until the first executeBindings
        // sets it to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so executing only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
