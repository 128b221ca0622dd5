/*
 * Adds its own scroll listener at construction and calls the LoadMoreListener when a downward
 * scroll reaches the bottom. Only one listener is kept: setting another replaces it, and null
 * stops the calls.
 */
package com.st.advert.csj.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that asks its listener for more rows when it is scrolled to its end.
 */
public class LoadMoreRecyclerView extends RecyclerView {

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private LoadMoreListener mListener;

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 skips the zero-offset call made after layout, and canScrollVertically(1)
                // being false means there is no more content below.
                if (mListener != null && dy > 0 && !recyclerView.canScrollVertically(1)) {
                    mListener.onLoadMore();
                }
            }
        });
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        mListener = listener;
    }
}
