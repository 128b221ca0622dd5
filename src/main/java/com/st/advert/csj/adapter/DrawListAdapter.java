/*
 * Adapts a list of Item pages for a RecyclerView, choosing each page's layout by the item's type.
 * Type 1 inflates item_draw_video and gets its thumbnail and video source from raw resource ids.
 * Every other type becomes a full-size FrameLayout that holds the item's advert view. The list is
 * kept as passed in, not copied, so changes to it need an adapter notification.
 */
package com.st.advert.csj.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.st.R;
import com.st.advert.csj.proxy.CsjNativeAdProxy;

import java.util.List;

/**
 * Pages of the draw demo: a video with its thumbnail (type 1, layout item_draw_video) or an advert (type 2),
 * one per screen.
 */
public class DrawListAdapter extends RecyclerView.Adapter<DrawListAdapter.Holder> {

    /** One page: its type, the advert (type 2) or the video and thumbnail ids (type 1). */
    public static class Item {
        public final int type;
        public final CsjNativeAdProxy ad;
        public final int videoId;
        public final int imgId;

        public Item(int type, CsjNativeAdProxy ad, int videoId, int imgId) {
            this.type = type;
            this.ad = ad;
            this.videoId = videoId;
            this.imgId = imgId;
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }

    private final List<Item> mData;
    private final Context mContext;

    public DrawListAdapter(List<Item> data, Context context) {
        mData = data;
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the item type keeps video holders and advert holders in separate recycling
        // pools.
        return mData.get(position).type;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_draw_video, parent, false));
        }
        FrameLayout page = new FrameLayout(mContext);
        // Match-parent in both directions makes each advert page fill the list, one page per
        // screen.
        page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(page);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Item item = mData.get(position);
        if (item.type == 1) {
            ((ImageView) holder.itemView.findViewById(R.id.img_thumb)).setImageResource(item.imgId);
            ((VideoView) holder.itemView.findViewById(R.id.video_view))
                    .setVideoURI(Uri.parse("android.resource://" + mContext.getPackageName() + "/" + item.videoId));
        } else if (item.ad != null) {
            FrameLayout page = (FrameLayout) holder.itemView;
            // A recycled page may still hold an earlier advert view, so it is emptied before the
            // new one is added.
            page.removeAllViews();
            page.addView(item.ad.getAdView());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
