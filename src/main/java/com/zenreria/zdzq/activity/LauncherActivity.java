/*
 * Runs the startup screen: it fetches remote ad settings, then the per-slot ad switches, then
 * starts the ad SDK and, when allowed and agreed, shows a full-screen splash ad before opening
 * MainActivity. Control passes as a chain of callbacks: initViews picks fetchAppConfig or
 * fetchAdConfig, each hands over to fetchCancelSwitch, which calls scheduleAdInit, which runs
 * initAdSdk after 500 ms, which may lead to initPrivacyCheck and loadSplashAd. Most branches, on
 * success or failure, end in startMainActivity, which finishes this screen. Results go into static
 * fields of AdConfig and AdActivity that later screens read, and one retryCount is shared by all
 * three network requests.
 */
package com.zenreria.zdzq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dffioqbaov.udujbvn.ynyckqb.R;
import com.zenreria.zdzq.App;
import com.zenreria.zdzq.MainActivity;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.ad.AdConfig;
import com.zenreria.zdzq.ad.AdSdkManager;
import com.zenreria.zdzq.ad.ScreenUtil;
import com.zenreria.zdzq.util.PrivacyHelper;
import com.zenreria.zdzq.util.AdTimer;
import com.zenreria.zdzq.util.AreaUtil;
import com.zenreria.zdzq.base.BaseActivity;
import com.zenreria.zdzq.model.AdConfigModel;
import com.zenreria.zdzq.model.ApiConfig;
import com.zenreria.zdzq.model.CancelModel;
import com.rxjava.rxlife.h_2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DefaultObserver;

import h.f.i.p;

import java.util.List;
import java.util.Map;

public class LauncherActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Starts at 1 and is shared by fetchAppConfig, fetchAdConfig and fetchCancelSwitch. A failed
     * request retries while the count is 2 or less and bumps it, so all three together get two
     * retries. For example, if the config call fails twice the count reaches 3, and a later failed
     * fetchCancelSwitch goes straight on to scheduleAdInit.
     */
    private int retryCount = 1;

    @BindView(R.id.beian_numb)
    TextView beian_numb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        // App setup and analytics run before the brought-to-front check, so they also run when
        // this instance finishes at once.
        App.getContext().init();
        initAnalytics();

        // When the launcher is started again while its task already exists, the intent carries
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT. This instance then closes, so the existing screens stay
        // on top and the startup flow does not restart.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Resets the shared ad timing state in AdActivity so each fresh launch starts with no
        // recorded load or show.
        AdActivity.lastShowTime =0L;
        AdActivity.lastLoadTime =0L;
        AdActivity.firstEnter=true;
        // Without a usable config key or splash id, the config is looked up by package name
        if ("1".equals(AdConfig.getConfigKey()) || TextUtils.isEmpty(AdConfig.getSplashId())) {
            fetchAppConfig();
        } else {
            fetchAdConfig();
        }
        beian_numb.setText(AreaUtil.getBeianNumber());
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content view is added, so the no-title
        // feature and fullscreen flag are set ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs the privacy check with no dialog and with cancel disabled, and its callback decides
     * whether the splash loads. It is reached only from initAdSdk's success path when splashAdOpen
     * is true.
     */
    private void initPrivacyCheck() {
        PrivacyHelper privacyHelper = PrivacyHelper.with(this);
        privacyHelper.setShowDialog(false);
        privacyHelper.setCancelable(false);
        privacyHelper.check(
                new PrivacyHelper.Callback() {
                    public void onResult(boolean agreePrivacyStrategy) {
                        // The result may arrive off the main thread, so ad loading and navigation
                        // are moved onto the UI thread.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // Without the user's agreement ads stay off and the app
                                // opens without a splash.
                                if (agreePrivacyStrategy) {
                                    loadSplashAd();
                                } else {
                                    AdConfig.adClosed = true;
                                    startMainActivity();
                                }
                                Log.i("8989", "run: " + PrivacyHelper.getState());

                            }
                        });
                    }
                }
        );
    }

    /**
     * Common exit of the startup screen: it opens MainActivity, drops any splash view from the
     * container and finishes. The null check covers a container that view binding has not filled.
     */
    private void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        if (null != mSplashContainer) {
            mSplashContainer.removeAllViews();
        }

        finish();
    }

    /**
     * Requests the config stored under AdConfig's key and applies it to AdConfig and AdActivity in
     * onNext. It hands over to fetchCancelSwitch after a reply or once retries are used up.
     */
    private void fetchAdConfig() {
        p request = p.o(ApiConfig.queryConfigByKey);
        request.e("key", AdConfig.getConfigKey());
        request.b(AdConfigModel.class).to(h_2.c(this))
                .a(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onError(Throwable e) {
                        if (retryCount > 2) {
                            fetchCancelSwitch();
                        } else {
                            retryCount++;
                            fetchAdConfig();
                        }
                    }

                    @Override
                    public void onNext(AdConfigModel model) {
                        // For a non-200 code or a missing obj, only closeAd is applied, and
                        // adClosed is assigned either way, possibly back to false. The other
                        // settings keep their current values.
                        if (model.getCode() == 200) {
                            Map<String, String> obj = model.getObj();
                            if (obj != null) {
                                // Ads are turned off when status is 0 and the value stored under
                                // this build's channel name equals 1.8, ignoring case.
                                if ("0".equals(obj.get("status")) && "1.8".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {

                                    AdConfig.adClosed = true;
                                }

                                if (model.getCloseAd() == 1) {
                                    AdConfig.adClosed = true;
                                }
                                // adMode starts from the vacation value and is overridden only by
                                // an adMode string from 1 to 5. For example, "7" or a missing key
                                // keeps the vacation value.
                                AdConfig.adMode = model.getVacation();
                                String adMode = obj.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.adMode =  1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.adMode =  2;
                                } else if ("3".equals(adMode)) {
                                    AdConfig.adMode =  3;
                                } else if ("4".equals(adMode)) {
                                    AdConfig.adMode =  4;
                                } else if ("5".equals(adMode)) {
                                    AdConfig.adMode =  5;
                                }

                                String adDelay = obj.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {

                                        // adDelay is in minutes and becomes milliseconds: "5"
                                        // gives 5*60*1000 = 300000. A value that doesn't parse
                                        // leaves adInterval unchanged.
                                        AdActivity.adInterval = Integer.parseInt(adDelay)*60*1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }


                                // The splash is turned off only when isSplashAllowed() holds and
                                // either zol is non-empty or adMode is 3. For example, adMode 3
                                // with isSplashAllowed() false still leaves splashAdOpen true.
                                // fetchCancelSwitch may overwrite this value later.
                                if ((!TextUtils.isEmpty(obj.get("zol")) || AdConfig.adMode == 3) && AdConfig.isSplashAllowed()) {
                                    AdConfig.splashAdOpen = false;
                                } else {
                                    AdConfig.splashAdOpen = true;
                                }
                            } else {
                                AdConfig.adClosed = model.getCloseAd() == 1;
                            }

                        } else {
                            AdConfig.adClosed = model.getCloseAd() == 1;
                        }

                        // Runs after every onNext, whatever the response code.
                        fetchCancelSwitch();
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }


    /**
     * Initializes Umeng with the app key and this build's channel string, then switches page
     * tracking to automatic collection.
     */
    private void initAnalytics() {
        UMConfigure.init(this, AdConfig.umengKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Starts the ad SDK unless ads are already closed. On failure, ads are closed and the app
     * moves on. On success, the splash path runs only if splashAdOpen is set.
     */
    private void initAdSdk() {
        if (!AdConfig.adClosed) {
            Log.i("广告TAG","开始初始化");
            AdSdkManager.init(new TTAdSdk.Callback() {
                @Override
                public void fail(int code, String msg) {
                    Log.i("广告TAG","初始化失败");

                    // Marks ads closed so later screens skip them after a failed SDK start, then
                    // navigates on the UI thread, since SDK callbacks may not arrive there.
                    AdConfig.adClosed = true;
                    runOnUiThread(new Runnable() {
                        public void run() {
                            startMainActivity();
                        }
                    });
                }

                @Override
                public void success() {
                    Log.i("广告TAG","初始化成功");

                    if (AdConfig.splashAdOpen) {
                        // Not wrapped in runOnUiThread, because the privacy callback does its own
                        // switch to the UI thread.
                        initPrivacyCheck();
                    } else {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                startMainActivity();
                            }
                        });
                    }

                }
            });

        } else {
            startMainActivity();
        }
    }

    /**
     * Shows the splash at most once per adInterval, using the time stored under the "adsp" AdTimer
     * key. For example, with adInterval 300000 and the last show 120000 ms ago, it goes straight
     * to MainActivity.
     */
    private void loadSplashAd() {
        AdTimer adTimer = new AdTimer(this.activity, "adsp");
        long sinceLastShow = System.currentTimeMillis() - adTimer.getLastShowTime();

        if (sinceLastShow < AdActivity.adInterval || AdConfig.adClosed) {
            runOnUiThread(new Runnable() {
                public void run() {
                    startMainActivity();
                }
            });
            return;
        }
        // The show time is recorded before the load, so a failed load still counts toward the
        // interval.
        adTimer.updateShowTime();
        int widthPixel = ScreenUtil.getScreenWidth(this);
        int heightPixel = ScreenUtil.getScreenHeight(this);

        // The express view size is given in dp and the image size in pixels, both covering the
        // full screen.
        float widthDp = ScreenUtil.getScreenWidthDp(this);
        float heightDp = ScreenUtil.px2dp(this, heightPixel);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashId())
                .setExpressViewAcceptedSize(widthDp, heightDp)
                .setImageAcceptedSize(widthPixel, heightPixel)
                .build();

        TTAdNative ttAdNative = AdSdkManager.get().createAdNative(this);
        // The trailing 3500 is the load timeout in milliseconds. Load and render failures both go
        // straight to MainActivity.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (csjSplashAd == null) {
                    return;
                }
                // The container is made visible before the SDK draws the splash into it. Closing
                // the splash leads to MainActivity.
                mSplashContainer.setVisibility(View.VISIBLE);
                csjSplashAd.showSplashView(mSplashContainer);

                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        startMainActivity();
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                startMainActivity();
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                startMainActivity();
            }
        }, 3500);
    }

    /**
     * Looks up the config under the fixed package-name string instead of the config key and copies
     * appName and five more named values into AdConfig. It then applies the same closeAd, adMode,
     * adDelay and splash rules as fetchAdConfig, but without the status-and-channel check.
     */
    private void fetchAppConfig() {
        p request = p.o(ApiConfig.queryConfigByKey);
        request.e("key", "com.dffioqbaov.udujbvn.ynyckqb");
        request.b(AdConfigModel.class).to(h_2.c(this))
                .a(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onError(Throwable e) {
                        if (retryCount > 2) {
                            fetchCancelSwitch();
                        } else {
                            retryCount++;
                            fetchAppConfig();
                        }
                    }

                    @Override
                    public void onNext(AdConfigModel model) {
                        if (model.getCode() == 200) {
                            Map<String, String> obj = model.getObj();
                            if (obj != null) {
                                AdConfig.setAppName(obj.get("appName"));
                                AdConfig.setHuawei(obj.get("huawei"));
                                AdConfig.setVivo(obj.get("vivo"));
                                AdConfig.setXiaomi(obj.get("xiaomi"));
                                AdConfig.setOppo(obj.get("oppo"));
                                AdConfig.setThree(obj.get("three"));

                                if (model.getCloseAd() == 1) {
                                    AdConfig.adClosed = true;
                                }
                                AdConfig.adMode = model.getVacation();
                                String adMode = obj.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.adMode =  1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.adMode =  2;
                                } else if ("3".equals(adMode)) {
                                    AdConfig.adMode =  3;
                                } else if ("4".equals(adMode)) {
                                    AdConfig.adMode =  4;
                                } else if ("5".equals(adMode)) {
                                    AdConfig.adMode =  5;
                                }


                                String adDelay = obj.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {

                                        AdActivity.adInterval = Integer.parseInt(adDelay)*60*1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }


                                if ((!TextUtils.isEmpty(obj.get("zol")) || AdConfig.adMode == 3) && AdConfig.isSplashAllowed()) {
                                    AdConfig.splashAdOpen = false;
                                } else {
                                    AdConfig.splashAdOpen = true;
                                }
                            } else {
                                AdConfig.adClosed = model.getCloseAd() == 1;
                            }

                        } else {
                            AdConfig.adClosed = model.getCloseAd() == 1;
                        }

                        //广告展示开关
                        fetchCancelSwitch();
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    /**
     * Fetches the per-slot ad switches for this build's channel. Each entry's sName picks a slot
     * (1 splash, 2 single, 3 interstitial, 4 banner, 5 feed); isOpen "1" turns that slot on and
     * any other value turns it off. Unknown sName values are ignored.
     */
    private void fetchCancelSwitch() {
        p request = p.k(ApiConfig.queryCloseSwitch);
        request.e("channel", App.getContext().getString(R.string.channel));
        request.b(CancelModel.class).to(h_2.c(this))
                .a(new DefaultObserver<CancelModel>() {
                    @Override
                    public void onError(Throwable e) {
                        if(retryCount>2){
                            scheduleAdInit();
                        }else{
                          retryCount++;
                          fetchCancelSwitch();
                        }

                    }

                    @Override
                    public void onNext(CancelModel model) {
                        if(model.getCode()==200){
                            List<CancelModel.ObjDTO> objDTOList = model.getObj();
                            for(CancelModel.ObjDTO objDTO:objDTOList){
                                switch (objDTO.getSName()){
                                    case "1":
                                        // This overrides the splashAdOpen value decided from the
                                        // config response.
                                        AdConfig.splashAdOpen=objDTO.getIsOpen().equals("1")?true:false;
                                        break;
                                    case "2":
                                        AdConfig.singleAdOpen=objDTO.getIsOpen().equals("1")?true:false;
                                        break;
                                    case "3":
                                        AdConfig.interstitialAdOpen=objDTO.getIsOpen().equals("1")?true:false;
                                        break;
                                    case "4":
                                        AdConfig.bannerAdOpen=objDTO.getIsOpen().equals("1")?true:false;
                                        break;
                                    case "5":
                                        AdConfig.feedAdOpen=objDTO.getIsOpen().equals("1")?true:false;
                                        break;
                                }
                            }

                        }else{
                            // A non-200 reply closes all ads, but the flow still continues to
                            // scheduleAdInit.
                            AdConfig.adClosed = true;

                        }
                        scheduleAdInit();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Closes ads when no splash id is configured, then calls initAdSdk after 500 ms through a
     * Handler bound to the calling thread's looper.
     */
    private void scheduleAdInit() {
        if (TextUtils.isEmpty(AdConfig.getSplashId())) {
            AdConfig.adClosed = true;
        }
        Handler handler = new Handler();
        handler.postDelayed(()->{
            initAdSdk();
        }, 500);
    }
}
