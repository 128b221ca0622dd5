/*
 * Concrete binding for the fragment_my layout, whose root is a NestedScrollView. The public
 * constructor collects the root and the id-bearing views into an 11-slot array. The private
 * constructor hands those slots to the parent in its parameter order. mDirtyFlags then drives the
 * invalidate, rebind and pending-check cycle, even though there are no expressions to update.
 */
package com.renbetia.haibatianqi.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.allen.library.CircleImageView;
import com.renbetia.haibatianqi.R;

/**
 * Binds fragment_my, which has no variables: it only looks up views and keeps the pending flag.
 */
public class FragmentMyBindingImpl extends FragmentMyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ten ids take slots 1 to 10; with the root in slot 0, that makes the 11 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.appName, 2);
        sViewsWithIds.put(R.id.tipTv, 3);
        sViewsWithIds.put(R.id.aboutUs, 4);
        sViewsWithIds.put(R.id.feedback, 5);
        sViewsWithIds.put(R.id.userAgreement, 6);
        sViewsWithIds.put(R.id.privacy, 7);
        sViewsWithIds.put(R.id.customer, 8);
        sViewsWithIds.put(R.id.setting, 9);
        sViewsWithIds.put(R.id.undoLayout, 10);
    }
    // all bits set: everything is dirty until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The slots go in out of order: aboutUs comes first with R.id.aboutUs's slot 4, and scrollView
     * takes the root from slot 0.
     */
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's lexical parameter order.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[5]
            , (CircleImageView) bindings[1]
            , (RelativeLayout) bindings[7]
            , (NestedScrollView) bindings[0]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[6]
            );
        // Clears the root's layout tag once mapping has read it.
        this.scrollView.setTag(null);
        // Attaches this binding to the root view, so the binding can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending; 1 is the single bit this layout needs.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which clears the flags again.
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
            // Returns true for every id while storing nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, matching the 0 local fields passed to the parent.
        return false;
    }

    /**
     * No expressions to evaluate: a rebind only clears the flags.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
