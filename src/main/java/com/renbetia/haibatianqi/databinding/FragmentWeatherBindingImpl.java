/*
 * Concrete binding for the fragment_weather layout. The public constructor gathers the root and
 * eight id-bearing views into a 9-slot array. The private constructor passes them to the parent
 * and keeps the RelativeLayout root itself. mDirtyFlags runs the invalidate, rebind and
 * pending-check cycle, with nothing else to update.
 */
package com.renbetia.haibatianqi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.renbetia.haibatianqi.R;

/**
 * Binds fragment_weather, which has no variables: it only looks up views and keeps the pending flag.
 */
public class FragmentWeatherBindingImpl extends FragmentWeatherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Snake-case ids become camel-case fields: R.id.tv_search_city takes slot 4 and reaches
        // the parent as tvSearchCity, and R.id.empty_layout takes slot 8 and reaches it as
        // emptyLayout.
        sViewsWithIds.put(R.id.locationLayout, 1);
        sViewsWithIds.put(R.id.areaView, 2);
        sViewsWithIds.put(R.id.addCity, 3);
        sViewsWithIds.put(R.id.tv_search_city, 4);
        sViewsWithIds.put(R.id.btnManageCity, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
        sViewsWithIds.put(R.id.linear, 7);
        sViewsWithIds.put(R.id.empty_layout, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // all bits set: everything is dirty until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are taken in the parent's parameter order, not in slot order: addCity comes first with
     * slot 3, and viewpager comes last with slot 6.
     */
    private FragmentWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's lexical parameter order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            , (ViewPager) bindings[6]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout tag that was read during mapping, before this binding is attached to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One dirty bit is enough, since nothing varies.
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
        // Returns true for every id while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables: the parent was given 0 local fields.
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
