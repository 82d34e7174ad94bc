/*
 * Bridge between the vivo reward-video SDK and Unity. The constructor initialises the ad SDK with
 * the application instance. requestVideoAds creates and loads an ad and remembers a Unity object
 * and method for the load result. playAds remembers a second target and shows the ad on the UI
 * thread. The ad listener reports load results as "Success" or "-1", and the media listener
 * reports whether playback finished. Failed loads are retried after 1000 ms, and a completed video
 * triggers a reload after 120000 ms, both from a background thread.
 */
package com.selnoren.locojoy.migu;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.selnoren.blocks.R;
import com.selnoren.locojoy.migu.util.ICloseDlgListener;
import com.selnoren.locojoy.migu.util.ProtocolDialog;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class VivoAdService implements AdService {

    /**
     * The field is static, so each new service replaces the activity used by every instance for
     * ads, toasts and dialogs.
     */
    private static Activity mActivity;

    /**
     * This has the int default of 0 unless it is set, and handlerBidding compares the vivo price
     * against it.
     */
    private int otherAdPrice;
    private AdParams.Builder builder;
    private AdParams adParams;

    private static final String TAG = "com.selnoren.blocks";
    private static final String m_AppId = "YOUR_VIVO_APP_ID";
    private static final String m_posId = "YOUR_VIVO_REWARD_POS_ID";
    private String mCBFuncName;
    /**
     * The load target (mLoadUObject, mLoadCBFuncName) is kept apart from the play target
     * (mUObject, mCBFuncName), so load results and playback results can go to different Unity
     * methods.
     */
    private String mLoadCBFuncName;

    private String mUObject;
    private String mLoadUObject;

    public VivoAdService(Activity activity){
        mActivity = activity;
        initSDK();
    }

    void initSDK(){
        // The SDK is initialised with the application instance rather than the activity.
        adInit(LocoJoyApplication.instance);
    }

    protected void initAdParams() {
        // The builder is created once and reused by every later requestVideoAds call.
        builder = new AdParams.Builder(m_posId);
        builder.setWxAppid("YOUR_WECHAT_APP_ID_VIVO");
    }

    public static String MediaID = "YOUR_VIVO_MEDIA_ID";

    /**
     * Builds the ad configuration with the media id, debug output off, and a controller that
     * answers the SDK's privacy questions. That configuration is then passed to VivoAdManager.
     */
    public static void adInit(Application application) {
        VAdConfig adConfig = new VAdConfig.Builder()
                .setMediaId(MediaID)
                .setDebug(false)
                .setCustomController(
                        new VCustomController() {
                            // 返回true说明授权使用权限
                            @Override
                            public boolean isCanUseWriteExternal() {
                                return true;
                            }

                            // 是否能够使用手机信息
                            @Override
                            public boolean isCanUsePhoneState() {
                                return true;
                            }

                            // 获取手机IMEI号
                            @Override
                            public String getImei() {
                                // Returning null gives the SDK no IMEI from this controller.
                                return null;
                            }

                            @Override
                            public boolean isCanUseIp() {
                                return true;
                            }

                            @Override
                            public boolean isCanUseLocation() {
                                return true;
                            }

                            // 获取定位信息
                            @Override
                            public VLocation getLocation() {
                                return null;
                            }

                            // 获取用户安装列表
                            @Override
                            public boolean isCanUseApplist() {
                                return true;
                            }

                            // 获取设备标识符
                            @Override
                            public boolean isCanUseAndroidId() {
                                return true;
                            }

                            // 获取设备MAC地址
                            @Override
                            public boolean isCanUseMac() {
                                return false;
                            }

                            @Override
                            public boolean isCanUseImsi() {
                                return false;
                            }

                            @Override
                            public boolean isCanPersonalRecommend() {
                                return true;
                            }
                        })
                .build();
        // Both init callbacks are empty, so requestVideoAds does not wait for or check the init
        // result.
        VivoAdManager.getInstance().init(application, adConfig, new VInitCallback() {
            @Override
            public void suceess() {}

            @Override
            public void failed(VivoAdError vivoAdError) {}
        });
    }

    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;

    private void showProtocol() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.protocol_dialog_content, null);
        ProtocolDialog dlg = new ProtocolDialog(mActivity, mActivity.getString(R.string.protocol_title), view);
        // Accepting does nothing here, while cancelling or closing the dialog finishes the current
        // ad activity.
        dlg.setCallback(new ProtocolDialog.ProtocalDialogCallback() {
            @Override
            public void okCallback(boolean isDontTip) {

            }

            @Override
            public void cancelCallback() {
                mActivity.finish();
            }
        });
        dlg.setICloseDlgListener(new ICloseDlgListener() {
            @Override
            public void onCloseDlg() {
                mActivity.finish();
            }
        });
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
    }

    private UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
        // 视频广告加载成功，广告物料加载成功会返回该回调。
        @Override
        public void onAdReady() {
            // The load target is never cleared. Every later reload from delayLoadAd therefore
            // reports to the last target passed to requestVideoAds.
            if(mLoadUObject!=null && mLoadCBFuncName!=null)
            {
                UnityPlayer.UnitySendMessage( mLoadUObject, mLoadCBFuncName, "Success" );
            }
            Log.v(TAG, "onAdLoad");
            // Bidding is settled only once the material is ready, when getPrice has a value to
            // compare.
            handlerBidding();
        }

        // 视频广告加载失败，广告物料加载失败会返回该回调。
        @Override
        public void onAdFailed(VivoAdError adError) {
            Log.d(TAG, "onAdFailed: " + adError.toString());
            if(mLoadUObject!=null && mLoadCBFuncName!=null)
            {
                UnityPlayer.UnitySendMessage( mLoadUObject, mLoadCBFuncName, "-1" );
            }

            // Each failure schedules another load one second later, so failures keep retrying
            // until a load succeeds.
            delayLoadAd(1000);
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
            showTip("onAdClick");
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
            showTip("onAdShow");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
            // Closed before the video completed or failed: the play target is still pending.
            if(mUObject!=null && mCBFuncName!=null)
            {
                // If the video completed first, onVideoCompletion has already nulled mUObject and
                // this sends nothing. If the ad is closed early, the target still receives "-1".
                UnityPlayer.UnitySendMessage( mUObject, mCBFuncName, "-1" );
            }
            showTip("onAdClose");
        }

        @Override
        public void onRewardVerify() {
            Log.d(TAG, "onRewardVerify");
            showTip("onRewardVerify");
        }
    };

    /**
     * This is empty here. Because it is protected, a subclass can override it to show the tips.
     */
    protected void showTip(String tip) {
    }

    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d(TAG, "onVideoStart");
            showTip("onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "onVideoPause");
            showTip("onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "onVideoPlay");
            showTip("onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            if(mUObject!=null && mCBFuncName!=null)
            {
                UnityPlayer.UnitySendMessage( mUObject, mCBFuncName, "-1" );
            }
            // Clearing the target means a later onAdClose for the same ad does not send a second
            // "-1".
            mUObject = null;
            showTip("onVideoError: " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            if(mUObject!=null && mCBFuncName!=null)
            {
                UnityPlayer.UnitySendMessage( mUObject, mCBFuncName, "Success" );
            }
            mUObject = null;
             // The next ad is requested 120000 ms, or two minutes, after a completed view.
             delayLoadAd(120000);

        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
            showTip("onVideoCached");
        }
    };

    //创建一个广告对象，开始请求广告
    @Override
    public void requestVideoAds(String gameobjName, String callbackName) {
        // The builder is created lazily, on the first request.
        if(builder == null){
            initAdParams();
        }
        // Each call creates a new ad object and replaces the previous one, and later reloads act
        // on this newest one.
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(mActivity, builder.build(), rewardVideoAdListener);
        vivoRewardVideoAd.setMediaListener(mediaListener);
        vivoRewardVideoAd.loadAd();
        // The load target is stored only after loadAd has been called.
        mLoadUObject = gameobjName;
        mLoadCBFuncName = callbackName;
        Log.v(TAG, "requestVideoAds");
    }

    public void delayLoadAd(final long time) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(time);
                    // The field is read after the sleep, so the reload applies to whichever ad
                    // object is current when the thread wakes. An interrupt skips the reload.
                    vivoRewardVideoAd.loadAd();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void playAds(String gameobjName, String callbackName) {
        // The play target is stored even when no ad object exists.
        mUObject = gameobjName;
        mCBFuncName = callbackName;
        // Only the existence of an ad object is checked here, not whether its material has
        // finished loading.
        if(vivoRewardVideoAd != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    vivoRewardVideoAd.showAd(mActivity);
                }
            });
        }else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The toast tells the player that no ad is available locally.
                    Toast.makeText(mActivity, "本地没有广告", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The service does no lifecycle work: resume, pause and back press are all left empty.
     */
    @Override
    public void onResume() {
    }

    protected void loadAd(){
        // Unlike requestVideoAds, this builds the ad from adParams rather than from the builder.
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(mActivity,adParams,rewardVideoAdListener);
        vivoRewardVideoAd.setMediaListener(mediaListener);
        vivoRewardVideoAd.loadAd();
    }

    protected void showAd(){
        if(vivoRewardVideoAd !=null){
            vivoRewardVideoAd.showAd(mActivity);
        }
    }

    /**
     * This bids one above the competing price, capped at vivo's own price. For example, with
     * otherAdPrice 0 and a vivo price of 50, the price is 1 and a win is sent at 1. With both at
     * 0, the price 1 is capped to 0. If the vivo price is below otherAdPrice, a loss is sent with
     * reason 1 and the competing price.
     */
    private void handlerBidding() {
        if (vivoRewardVideoAd != null) {
            Log.d(TAG, "vivo ad price: " + vivoRewardVideoAd.getPrice());
            if (vivoRewardVideoAd.getPrice() >= otherAdPrice) {
                int price = otherAdPrice + 1;
                if(price > vivoRewardVideoAd.getPrice()) {
                    price = vivoRewardVideoAd.getPrice();
                }
                vivoRewardVideoAd.sendWinNotification(price);
            } else {
                vivoRewardVideoAd.sendLossNotification(1, otherAdPrice);
            }
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onBackPressed() {
    }
}
