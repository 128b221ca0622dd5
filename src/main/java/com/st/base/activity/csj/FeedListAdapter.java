/*
 * Adapts a list of native-advert proxies to RecyclerView rows. Every row is an empty FrameLayout
 * made once per view holder. Binding clears that row and fills it with the advert's view or a
 * numbered text, so a recycled row never keeps its old content. The list is held by reference, not
 * copied, so changes to it must be reported to the adapter before the next layout.
 */
package com.st.base.activity.csj;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.st.advert.csj.proxy.CsjNativeAdProxy;

import java.util.List;

/**
 * Rows of the feed list demo: an advert where the list holds one, a plain row where it holds null.
 */
public class FeedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May hold nulls; each null becomes a plain text row.
     */
    private final List<CsjNativeAdProxy> mData;
    private final Context mContext;

    public FeedListAdapter(List<CsjNativeAdProxy> data, Context context) {
        mData = data;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One container serves both kinds of row, so getItemViewType is not overridden and any
        // holder can be rebound to either kind.
        FrameLayout row = new FrameLayout(mContext);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FrameLayout row = (FrameLayout) holder.itemView;
        // Without this, a recycled row would stack the new child on top of the previous advert or
        // text.
        row.removeAllViews();
        CsjNativeAdProxy ad = mData.get(position);
        if (ad != null) {
            row.addView(ad.getAdView());
        } else {
            TextView text = new TextView(mContext);
            // Counts from one: position 0 shows "列表项 1".
            text.setText("列表项 " + (position + 1));
            text.setPadding(40, 40, 40, 40);
            row.addView(text);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
