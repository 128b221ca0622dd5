/*
 * Shows a vertical list into which feed ads are placed at random rows, in batches of 15 rows. A
 * load runs once at start from initListener, then again on a click of the text view or when the
 * list asks for more. Each successful load appends 15 null rows and writes each returned ad into
 * one of them. The coordinator's current ad is released on destroy.
 */
package com.st.base.activity.csj;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.st.R;
import com.st.advert.csj.adapter.LoadMoreRecyclerView;
import com.st.advert.csj.callbacks.CsjFeedListCallback;
import com.st.advert.csj.proxy.CsjNativeAdProxy;
import com.st.base.BaseCommonActivity;
import com.st.helper.ad.AdCoordinator;
import com.st.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CsjFeedAdListActivity extends BaseCommonActivity{
    private LoadMoreRecyclerView mLoadMoreRecyclerView;
    private FeedListAdapter mLoadMoreAdapter;
    /**
     * Rows are either null placeholders or ad proxies; the adapter is built on this same list.
     */
    private List<CsjNativeAdProxy> mData;

    private static final int LIST_ITEM_COUNT = 15;
    private static final int AD_POSITION = 3;

    private TextView mTvLoadMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cdj_feed_list_ad;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mLoadMoreRecyclerView = findViewById(R.id.feed_ad_list);
        mLoadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mTvLoadMore = findViewById(R.id.tv_feed_list_ad);

        mData = new ArrayList<>();
        mLoadMoreAdapter = new FeedListAdapter(mData, mContext);

        mLoadMoreRecyclerView.setAdapter(mLoadMoreAdapter);
    }

    @Override
    protected void initListener() {
        // Both triggers run the same load, and the direct call right after them fetches the first
        // batch.
        mTvLoadMore.setOnClickListener(v -> LoadFeedListAd());
        mLoadMoreRecyclerView.setLoadMoreListener(() -> LoadFeedListAd());
        LoadFeedListAd();
    }

    /**
     * 加载列表广告
     */
    private void LoadFeedListAd() {
        AdCoordinator.get().loadFeedListDemo(this, mLoadMoreRecyclerView, mCsjFeedListCallback);
    }

    private CsjFeedListCallback mCsjFeedListCallback = new CsjFeedListCallback() {
        @Override
        public void onFeedAdLoad(List<CsjNativeAdProxy> ads) {
            ToastUtil.showLog("onFeedAdLoad() ");
            for (int i = 0; i < LIST_ITEM_COUNT; i++) {
                mData.add(null);
            }
            // lastSize includes the 15 new rows, so each ad lands inside that newest block. On the
            // first batch lastSize is 15 and index 7 maps to 7 + 15 - 15 = 7; on the second it is
            // 30 and index 7 maps to 22. Two ads that draw the same index leave only the later one
            // in that row.
            int lastSize = mData.size();
            for (CsjNativeAdProxy ad : ads) {
                //在原有数据基础上增加
                int index = (int) (Math.random() * LIST_ITEM_COUNT);
                int adPosition = index + lastSize - LIST_ITEM_COUNT;
                mData.set(adPosition, ad);
                mLoadMoreAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(int code, String message) {

        }


        @Override
        public void onAdClicked(int type) {
            ToastUtil.showLog("onAdClicked() ,type :"+type);
        }

        @Override
        public void onAdSkip() {
            ToastUtil.showLog("onAdSkip() ");

        }

        @Override
        public void onAdClose() {
            ToastUtil.showLog("onAdClose() ");

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mData != null) {
            for (CsjNativeAdProxy nativeAdProxy : mData) {
            }
        }
        //release
        AdCoordinator.get().releaseCurrentAd();
    }
}
