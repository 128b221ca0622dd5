/*
 * Plays a vertical, page-by-page feed of local videos with rendered draw ads inserted among them.
 * initData seeds one video item and requests ads. The load callback appends five random videos,
 * and each rendered ad goes in at a random position from 1 to 5, all in the datas list the adapter
 * reads. Layout manager page events then start the video in the first attached child, stop the one
 * leaving, and hide the top and bottom bars on ad pages. On destroy the listener is cleared and
 * the coordinator's current ad released.
 */
package com.st.base.activity.csj;

import android.media.MediaPlayer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener;
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;
import com.st.R;
import com.st.advert.csj.adapter.DrawListAdapter;
import com.st.advert.csj.callbacks.CsjDrawCallback;
import com.st.advert.csj.proxy.CsjNativeAdProxy;
import com.st.advert.csj.util.UIUtils;
import com.st.base.BaseCommonActivity;
import com.st.bean.AdvMsgBean;
import com.st.db.AdDbHelper;
import com.st.helper.ad.AdCoordinator;
import com.st.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CsjDrawAdActivity extends BaseCommonActivity{
    private RecyclerView mRecyclerView;
    private DrawListAdapter mAdapter;
    private LinearLayout mBottomLayout;
    private RelativeLayout mTopLayout;
    /**
     * Shared list behind the adapter: type 1 items are local videos and type 2 items wrap a
     * rendered ad; the ad callbacks write to it and the page callbacks read it by position.
     */
    private List<DrawListAdapter.Item> datas = new ArrayList<>();

    //视频资源
    private int[] imgs = new int[]{
            R.mipmap.video11,
            R.mipmap.video11,
            R.mipmap.video11,
            R.mipmap.video11,
            R.mipmap.video11,
            R.mipmap.video11
    };
    /**
     * Index-aligned with imgs, so one random index picks a matching video and thumbnail; its
     * length of 6 bounds every random pick.
     */
    private int[] videos = new int[]{
            R.raw.video11,
            R.raw.video11,
            R.raw.video11,
            R.raw.video11,
            R.raw.video11,
            R.raw.video11,
    };

    private ViewPagerLayoutManager mLayoutManager;
    /**
     * Advert record looked up in initView; loadDrawAd requests nothing while it is null.
     */
    AdvMsgBean defaultAdvBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cdj_draw_ad;
    }

    @Override
    protected void initData() {
        //初始化数据（type 1 = 视频）
        datas.add(new DrawListAdapter.Item(1, null, videos[0], imgs[0]));

        // Results reach datas only through the callback below, not through a return value.
        loadDrawAd();
    }

    @Override
    protected void initView() {
        //全屏
        try {
            // requestWindowFeature throws if the content view is already set, which is why both
            // calls sit in a catch that ignores any error.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Throwable e) {
            // ignore throwable
        }

        defaultAdvBean = AdDbHelper.searchFirstAdvertByType(7);

        //rcv
        mRecyclerView = findViewById(R.id.rcv_draw);
        mBottomLayout = findViewById(R.id.bottom);
        mTopLayout = findViewById(R.id.top);
        mAdapter = new DrawListAdapter(datas, mContext);
        mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

    }

    private void loadDrawAd(){
        ToastUtil.showLog("csj feedlist defaultAdvBean :" + defaultAdvBean);
        if (defaultAdvBean == null) return;
        AdCoordinator.get().loadDrawDemo(this, "YOUR_DRAW_CODE_ID", new CsjDrawCallback() {
            @Override
            public void onFeedAdLoad(List<CsjNativeAdProxy> ads) {
                ToastUtil.showLog("onFeedAdLoad() ");
                // 随机加5个视频
                for (int i=0;i<5;i++){
                    // Math.random()*100 truncates to 0..99, and %6 gives 0..5; for example 0.42
                    // gives 42 and then 0. These items are appended without notifying the adapter,
                    // so they show up on the next notifyDataSetChanged, such as the one in
                    // onRenderSuccess.
                    int index = (int)(Math.random()*100)%videos.length;
                    datas.add(new DrawListAdapter.Item(1, null, videos[index], imgs[index]));
                }
            }

            @Override
            public void onRenderSuccess(CsjNativeAdProxy csjNativeAdProxy) {
                ToastUtil.showLog("onRenderSuccess() ");
                int index = (int)(Math.random()*100)%videos.length;
                // A 0 is moved to 1 so an ad never takes the first slot: 42 % 6 = 0 becomes 1,
                // while 0.29 gives 29 % 6 = 5 and stays 5. add(index) needs index <= datas.size(),
                // which holds once the seed item and the five appended ones are in the list.
                index = index==0?index+1:index;
                // type 2 = 广告
                datas.add(index,new DrawListAdapter.Item(2, csjNativeAdProxy, -1, -1));
                // Full refresh, because the insert shifts the position of every later item.
                mAdapter.notifyDataSetChanged();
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
        });
    }

    @Override
    protected void initListener() {
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // The first layout is when the first page's views exist, so playback can start
                // here.
                CsjDrawAdActivity.this.onLayoutComplete();
            }

            @Override
            public void onPageRelease(boolean isNext,int position) {
                ToastUtil.showLog("释放位置:" + position + " 下一页:" + isNext);
                // Maps the released page to an attached child, child 0 when moving forward and
                // child 1 when moving back; only video pages (type 1) are stopped.
                int index = 0;
                if (isNext) {
                    index = 0;
                } else {
                    index = 1;
                }
                if (datas.get(position).type== 1 ) {
                    releaseVideo(index);
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                ToastUtil.showLog("选中位置:" + position + "  是否是滑动到底部:" + isBottom);
                // Video pages start attached child 0 and show the overlay bars; ad pages only hide
                // the bars.
                if (datas.get(position).type== 1) {
                    playVideo(0);
                    changeBottomTopLayoutVisibility(true);
                }else if (datas.get(position).type== 2) {
                    changeBottomTopLayoutVisibility(false);
                }
            }
        });
    }

    private void onLayoutComplete() {
        //第一个视频，加载完成后立即开始播放
        if (datas.get(0).type== 1) {
            playVideo(0);
            changeBottomTopLayoutVisibility(true);
        }else if (datas.get(0).type== 2)
            changeBottomTopLayoutVisibility(false);
    }

    private void changeBottomTopLayoutVisibility(boolean visible){
        // The top and bottom bars toggle together, and GONE also frees their layout space.
        mBottomLayout.setVisibility(visible ? View.VISIBLE:View.GONE);
        mTopLayout.setVisibility(visible ? View.VISIBLE:View.GONE);
    }

    /**
     * Acts on attached child 0 whatever position is passed, and returns quietly when finishing,
     * when no child is attached, or when the first child of video_layout is not a VideoView.
     */
    private void playVideo(int position) {
        if (isFinishing()) return;
        View itemView = mRecyclerView.getChildAt(0);
        if (itemView == null) return;
        FrameLayout layout = itemView.findViewById(R.id.video_layout);
        View childAt = layout.getChildAt(0);
        if (childAt == null || !(childAt instanceof VideoView)) return;
        final VideoView videoView = (VideoView) childAt;

        final ImageView imgPlay = itemView.findViewById(R.id.img_play);
        final ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
        // A one-element array lets the anonymous listener keep the player it receives.
        final MediaPlayer[] mediaPlayer = new MediaPlayer[1];
        videoView.start();
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                mediaPlayer[0] = mp;
                ToastUtil.showLog("onInfo");
                // Once info arrives the video loops and the thumbnail fades out over 200 ms.
                mp.setLooping(true);
                imgThumb.animate().alpha(0).setDuration(200).start();

                if (mp == null||videoView==null) return false;
                int videoWidth = mp.getVideoWidth();
                int videoHeight = mp.getVideoHeight();
                ToastUtil.showLog("video size : w = " + videoWidth + " ; h = " + videoHeight);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
                //满屏
                if (videoWidth > 0 && videoHeight > 0 && layoutParams != null) {
                    int[] screenSize = UIUtils.getScreenSize(getApplicationContext());
                    // Fills the screen height, keeps the aspect ratio and centres the video with a
                    // negative left margin. For example, a 720x1280 video on a 1080x2340 screen
                    // gives width 720*2340/1280 = 1316, height 2340 and margin -(1316-1080)/2 =
                    // -118. This is skipped when either size is 0 or the params are null.
                    layoutParams.width = videoWidth * screenSize[1] / videoHeight;
                    layoutParams.height = screenSize[1];
                    layoutParams.leftMargin = -(layoutParams.width - screenSize[0]) / 2;
                    videoView.setLayoutParams(layoutParams);
                }
                // Returning false reports the info as not handled.
                return false;
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                ToastUtil.showLog("onPrepared");
            }
        });

        imgPlay.setOnClickListener(new View.OnClickListener() {
            boolean isPlaying = true;

            @Override
            public void onClick(View v) {
                // Toggles pause and resume; the play icon fades in while paused and out while
                // playing.
                if (videoView.isPlaying()) {
                    ToastUtil.showLog("isPlaying:" + videoView.isPlaying());
                    imgPlay.animate().alpha(1).start();
                    videoView.pause();
                    isPlaying = false;
                } else {
                    ToastUtil.showLog("isPlaying:" + videoView.isPlaying());
                    imgPlay.animate().alpha(0).start();
                    videoView.start();
                    isPlaying = true;
                }
            }
        });
    }

    private void releaseVideo(int index) {
        if (isFinishing()) return;
        View itemView = mRecyclerView.getChildAt(index);
        if (itemView != null) {
            FrameLayout videoLayout = itemView.findViewById(R.id.video_layout);
            if (videoLayout == null)return;
            if (videoLayout.getChildAt(0) instanceof VideoView) {
                VideoView videoView = (VideoView) videoLayout.getChildAt(0);
                ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
                ImageView imgPlay = itemView.findViewById(R.id.img_play);
                // stopPlayback ends playback for that child, and the thumbnail fades back in so
                // the page shows its still image again.
                videoView.stopPlayback();
                imgThumb.animate().alpha(1).start();
                imgPlay.animate().alpha(0).start();

            }
        }

    }

    @Override
    protected void onDestroy() {
        // Clearing the listener stops page callbacks from reaching this activity's views after
        // destruction; the coordinator's current ad is then released.
        super.onDestroy();
        //listener 释放
        if (mLayoutManager!=null)
            mLayoutManager.setOnViewPagerListener(null);
        //release
        AdCoordinator.get().releaseCurrentAd();
    }
}
