/*
 * Concrete binding for activity_otp_verify. The static tables tell mapBindings which of 16 slots
 * each view with an id, and the included layout_button binding, should fill. The constructor hands
 * those slots to the abstract base, cast to the field types. No variables are declared, so the
 * only tracked change comes from the included button binding: it sets a dirty bit, and
 * executeBindings clears the bits and lets the included binding run its own pass.
 */
package com.app.maktoub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.maktoub.BR;
import com.app.maktoub.R;

public class ActivityOtpVerifyBindingImpl extends ActivityOtpVerifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 is the slot count and must match the size passed to mapBindings in the public
        // constructor; slot 0 holds the root layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The include sits under the view in slot 0, and its binding, built from
        // R.layout.layout_button, goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_button"},
            new int[] {1},
            new int[] {R.layout.layout_button});
        // Each put maps a view id to a slot, and these indexes must match the bindings[...]
        // indexes cast in the private constructor; for example, txtVerifyNumber goes to slot 3,
        // which the constructor passes as txtVerifyNumber.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.twilio.video.quickstart.kotlin.R.id.imgBack, 2);
        sViewsWithIds.put(R.id.txtVerifyNumber, 3);
        sViewsWithIds.put(R.id.imgInfo, 4);
        sViewsWithIds.put(R.id.txt, 5);
        sViewsWithIds.put(R.id.lnr, 6);
        sViewsWithIds.put(R.id.editText, 7);
        sViewsWithIds.put(R.id.editText2, 8);
        sViewsWithIds.put(R.id.editText3, 9);
        sViewsWithIds.put(R.id.editText4, 10);
        sViewsWithIds.put(R.id.editText5, 11);
        sViewsWithIds.put(R.id.editText6, 12);
        sViewsWithIds.put(R.id.txtTimer, 13);
        sViewsWithIds.put(R.id.tvIf, 14);
        sViewsWithIds.put(R.id.txtResend, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityOtpVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 16-entry array, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityOtpVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, reserving field id 0 for watching incVerifyNow.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.app.maktoub.databinding.LayoutButtonBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has finished; setRootTag then associates this binding
        // with root so it can be found later from the view.
        this.rootLayout.setTag(null);
        // Registers the included binding as a child so that it is bound together with this one.
        setContainedBinding(this.incVerifyNow);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, the invalidate-all flag in the mapping below; hasPendingBindings
                // reports true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        incVerifyNow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a caller waiting for no pending
        // bindings waits for the button layout too.
        if (incVerifyNow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes with the same lifecycle as this one.
        incVerifyNow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field id 0 is the only registered field: the included button binding.
                return onChangeIncVerifyNow((com.app.maktoub.databinding.LayoutButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncVerifyNow(com.app.maktoub.databinding.LayoutButtonBinding IncVerifyNow, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other field id
        // returns false, telling the base class that no rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before binding runs, so a change that arrives
            // during the pass sets a fresh bit instead of being erased by a later reset.
            mDirtyFlags = 0;
        }
        executeBindingsOn(incVerifyNow);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incVerifyNow
        flag 1 (0x2L): null
    flag mapping end*/
}
