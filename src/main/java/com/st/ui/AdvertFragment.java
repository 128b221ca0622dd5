/*
 * Builds a screen with a rotating image banner and a container for a banner ad loaded by
 * AdCoordinator. The rotating banner is filled from self-banner records read through AdDbHelper,
 * or with one local image when there are none. Four buttons each open their own ad test activity.
 * onCreateView inflates the layout, stores the activity and context, then initViews wires the
 * banner, the button listeners and the ad container in that order. Clicks on a stored banner go to
 * BannerUtils.clickBanner with this fragment as the BannerInnerPageCallBack, so inner-page
 * requests come back to goInnerPage, and each click is also reported. The lifecycle overrides only
 * call super.
 */
package com.st.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.st.R;
import com.st.banner.BannerImageInfo;
import com.st.banner.BannerInnerPageCallBack;
import com.st.banner.BannerUtils;
import com.st.base.activity.csj.CsjMainActivity;
import com.st.base.activity.gdt.GDTMainActivity;
import com.st.base.activity.hw.HwMainActivity;
import com.st.base.activity.ks.KsMainActivity;
import com.st.bean.StBannerBean;
import com.st.db.AdDbHelper;
import com.st.helper.ad.AdCoordinator;
import com.st.utils.AdRequestUtils;
import com.st.utils.ToastUtil;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.LocalImageInfo;

import java.util.ArrayList;
import java.util.List;

public class AdvertFragment extends Fragment implements BannerInnerPageCallBack {

    /**
     * Context
     */
    protected Context mContext;

    /**
     * Activity Context
     */
    protected FragmentActivity mActivity;

    /**
     * fragment root view
     */
    private View mRootView;
    /**
     * Adv banner view
     */
    private XBanner mXBanner;
    /**
     * Holds the view that AdCoordinator.loadBanner fills. It is assigned in initBannerAdv.
     */
    private FrameLayout adContainer;

    /**
     * Returns a new instance each time, with no argument Bundle attached.
     */
    public static Fragment getInstance() {
        return new AdvertFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.fragment_adv, container, false);
        // The click and image-loading callbacks registered in initViews read mActivity and
        // mContext, so both are set before initViews runs.
        mActivity = getActivity();
        mContext = getContext();

        initViews(mRootView);

        return mRootView;
    }

    private void initViews(View rootView) {
        // initListeners reads the mRootView field, so the field has to be assigned before this
        // runs.
        initBanner(rootView);

        initListeners();

        initBannerAdv(rootView);
    }


    /**
     * When the stored self-banner list is null or empty, the banner shows a single local add_icon
     * image instead. The click listener and the image loader tell the two cases apart by model
     * type, so clicking a LocalImageInfo item does nothing.
     */
    private void initBanner(View rootView) {
        mXBanner = rootView.findViewById(R.id.iv_banner);
        if (mXBanner != null) {
            List<StBannerBean> list = AdDbHelper.searchSelfBanner();
            if (list != null && list.size() > 0) {
                Log.d("xxxxx", "list.size " + list.size());
                List<BannerImageInfo> infos = new ArrayList();
                for (StBannerBean bean : list) {
                    infos.add(new BannerImageInfo(bean));
                }
                mXBanner.setBannerData(infos);
            } else {
                // 本地添加广告引导图片
                List<LocalImageInfo> localImageInfos = new ArrayList<>();
                localImageInfos.add(new LocalImageInfo(R.mipmap.add_icon));
                mXBanner.setBannerData(localImageInfos);
            }

            //点击回调
            mXBanner.setOnItemClickListener((banner, model, view, position) -> {
                //注意：model就是通过setBannerData传过来的对象
                if (model instanceof BannerImageInfo) {
                    // For a BannerImageInfo, getXBannerUrl returns the wrapped StBannerBean, so
                    // this cast depends on the items having been built from beans in the loop
                    // above.
                    StBannerBean bean = (StBannerBean) ((BannerImageInfo) model).getXBannerUrl();
                    BannerUtils.get().clickBanner(mActivity, bean, getUserId(), "getUserInfoFromAndroid", this);
                    AdRequestUtils.get().reportAdData(this, mContext.getApplicationContext(), "play_click", bean.getAdId());
                }
            });

            // cacheList is shared by every loadImage call and records the beans that showBanner
            // has already been called for. Auto-play redraws items again and again, but each
            // distinct bean is passed to showBanner only once per initBanner call. Matching uses
            // StBannerBean equality through contains.
            List<StBannerBean> cacheList = new ArrayList();
            mXBanner.loadImage((banner, model, view, position) -> {
                ImageView imageView = (ImageView) view;
                if (model instanceof BannerImageInfo) {
                    StBannerBean bean = (StBannerBean) ((BannerImageInfo) model).getXBannerUrl();
                    Glide.with(view.getContext())
                            .load(bean.getImg())
                            .into(imageView);

                    if (!cacheList.contains(bean)) {
                        cacheList.add(bean);
                        BannerUtils.get().showBanner(mContext, mXBanner, bean.getImg());
                    }
                } else if (model instanceof LocalImageInfo) {
                    int resId = ((LocalImageInfo) model).getXBannerUrl();
                    Glide.with(view.getContext())
                            .load(resId)
                            .into(imageView);
                }
            });

            // Once auto-play starts, the banner moves to the next item every 2500 ms.
            mXBanner.setAutoPalyTime(2500);
            mXBanner.startAutoPlay();
        }
    }

    private void initBannerAdv(View rootView) {
        adContainer = rootView.findViewById(R.id.banner_container);
        // The coordinator banner is loaded only when a matching advert record exists. Otherwise
        // adContainer stays as inflated.
        if (AdDbHelper.searchSingleAdvertByType(2, "banner", 1) != null) {
            AdCoordinator.get().loadBanner(mActivity, adContainer, 1);
        }
    }


    /**
     * Returns a fixed id string, which clickBanner receives as the user id.
     */
    private String getUserId() {
        return "952701";
    }

    /**
     * init views listeners
     */
    private void initListeners() {
        // The findViewById results are not null-checked, so the layout has to contain all four ids
        // or a NullPointerException follows.
        mRootView.findViewById(R.id.tv_csj_ad).setOnClickListener(v -> testCsjAd());
        mRootView.findViewById(R.id.tv_ks_ad).setOnClickListener(v -> testKsAd());
        mRootView.findViewById(R.id.tv_gdt_ad).setOnClickListener(v -> testGdtAd());
        mRootView.findViewById(R.id.tv_hw_ad).setOnClickListener(v -> testHwAd());
    }

    private void testCsjAd() {
        Intent intent = new Intent(mActivity, CsjMainActivity.class);
        startActivity(intent);
    }

    private void testKsAd() {
        Intent intent = new Intent(mActivity, KsMainActivity.class);
        startActivity(intent);
    }

    private void testGdtAd() {
        Intent intent = new Intent(mActivity, GDTMainActivity.class);
        startActivity(intent);
    }

    private void testHwAd() {
        Intent intent = new Intent(mActivity, HwMainActivity.class);
        startActivity(intent);
    }

    @Override
    public void goInnerPage(String type) {
        // Only shows a toast naming the received type. No navigation happens here.
        ToastUtil.s(mContext.getApplicationContext(), "跳转的内部页面type为：" + type);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
