/*
 * Concrete binding for activity_bind_email. The constructor collects the layout's views into seven
 * slots, stores them in the base fields, and schedules a first binding. A dirty-flag word records
 * pending changes: setting the click listener sets 0x1, and invalidateAll sets 0x2.
 * executeBindings clears the flags under a lock and applies the listener to both buttons when
 * either flag was set.
 */
package com.obmerel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obmerel.app.R;

public class ActivityBindEmailBindingImpl extends ActivityBindEmailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that only have ids are mapped to slots 3 to 6. Slots 0 to 2 hold the root and the
        // two buttons, which are found through tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_email, 3);
        sViewsWithIds.put(R.id.et_email_line, 4);
        sViewsWithIds.put(R.id.et_email_code, 5);
        sViewsWithIds.put(R.id.et_email_code_line, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBindEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the total slot count, covering indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBindEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the id map, not the field order: slot 5 is the code field, slot 6
        // its underline and slot 4 the email underline. Mixing them up would cast a plain View to
        // EditText and throw.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            );
        // The tags used for mapping are cleared once the views have been collected.
        this.btnEmailCode.setTag(null);
        this.btnFinish.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so it can be found later from that view.
        // invalidateAll then queues the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits, including the all-ones starting value, with the full-rebind
                // flag.
                mDirtyFlags = 0x2L;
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
        // Only variable id 15 is accepted, and it is routed to the listener setter. Other ids
        // return false. A value of the wrong type throws ClassCastException.
        if (15 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified of the property change, then a binding pass is scheduled.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a listener set during this pass marks the
        // word dirty again and is applied by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // The 0x3 mask covers both flags. For example, after invalidateAll (0x2) the current
        // listener is applied even if it is null, which clears the buttons' listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnEmailCode.setOnClickListener(onClickListener);
            this.btnFinish.setOnClickListener(onClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no change is ever reported.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
