/*
 * Wraps a RecyclerView, a swipe-refresh layout and an empty view, all inflated from one layout.
 * Callers reach the list through getRecyclerView and switch between the list and the empty view
 * with setEmpty.
 */
package com.desmond.citypicker.views.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.desmond.citypicker.databinding.Pull2refreshRecyclerviewBinding;

/**
 * A RecyclerView inside a pull-to-refresh layout, with an empty view shown when the list has no rows.
 */
public class RefreshRecyclerView extends FrameLayout {

    private final Pull2refreshRecyclerviewBinding binding;

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated straight into this FrameLayout, so the layout's views become its children.
        binding = Pull2refreshRecyclerviewBinding.inflate(LayoutInflater.from(context), this, true);
        // Disabled so that the pull gesture never starts a refresh.
        binding.pull2RefreshSwiperefreshlayout.setEnabled(false);
    }

    public RecyclerView getRecyclerView() {
        return binding.pull2RecyclerRecyclerview;
    }

    /** Shows the rows, or the empty view when there are none. */
    public void setEmpty(boolean empty) {
        binding.pull2RefreshEmptyLinearlayout.setVisibility(empty ? VISIBLE : GONE);
        binding.pull2RecyclerRecyclerview.setVisibility(empty ? GONE : VISIBLE);
    }
}
