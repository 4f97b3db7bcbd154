/*
 * Runs the Cocos2d-x game as its Android activity and connects it to Huawei Mobile Services for
 * sign-in, the game service, update checks and ads, to Umeng analytics, and to the game's
 * JavaScript. onCreate does its setup only on the task-root instance: it stores itself in the
 * static act, starts a reward-ad preload, an update check and a bottom banner, initialises Umeng,
 * and then calls signIn(), at once or on the READ_PHONE_STATE answer. signIn() starts account
 * sign-in with request code 8888, and onActivityResult handles the result. The public static entry
 * points have no caller inside this class. A GameVideoN call records its slot in videoSlot and
 * loads a reward ad on the UI thread; the granted reward is routed back to script code on the GL
 * thread through Cocos2dxJavascriptJavaBridge.evalString. Every static method dereferences act, so
 * each one needs onCreate to have run first.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ddy.mgtpfy.huawei.R;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.DislikeAdListener;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.r.k.d.q;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The Cocos2dxActivity base supplies runOnGLThread and calls onCreateView for the GL surface; the
 * lifecycle overrides at the end also forward each event to SDKWrapper.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Container with id frame_layout_ad inside frameLayout that holds the inflated native ad view;
     * it is assigned only in showNativeAd, so it stays null until the first native ad has loaded.
     */
    public FrameLayout adFrameLayout;
    /**
     * Set in onCreate only when the instance is the task root; every static method and timer
     * callback reaches the activity through it, so it is null until that first onCreate.
     */
    public static AppActivity act;
    /**
     * Fallback for getIntExtra in huaweiCheckUpd, so a missing status or failcause extra is logged
     * as -10000 rather than 0.
     */
    public final int UPD_DEFAULT_VALUE = -10000;
    public PlayerExtraInfo curPlayerData;
    /**
     * Sign-in service, rebuilt in signIn() and by the login button of showLoginDialog before each
     * sign-in intent is launched.
     */
    public AccountAuthService service;
    private String TAG="zzzzzzzzzzzzzzzzzzzzz";
    /**
     * Last upgrade description received in huaweiCheckUpd; it is passed straight to
     * showUpdateDialog.
     */
    public ApkUpgradeInfo apkUpgradeInfo;
    public PlayersClient client;
    protected AppActivity mUnityPlayer;
    public AccountAuthParams authParams;
    /**
     * One reward ad object, created lazily by createRewardAd or loadRewardAd and reused for every
     * later load and show.
     */
    private RewardAd rewardAd;

    /**
     * Native ad currently bound to the overlay. loadAd starts a new load only while this is null
     * and no overlay is attached, and showNativeAd destroys any previous ad before replacing it.
     */
    private NativeAd globalNativeAd;
    /**
     * Overlay inflated from activity_native_interstitial in loadAd and added centred over the
     * content; the close button, a failed load or onResume with an ad held removes it from its
     * parent.
     */
    public FrameLayout frameLayout;
    /**
     * Reward ad unit identifier passed to the RewardAd constructor in both createRewardAd and
     * loadRewardAd.
     */
    private static final String AD_ID = "YOUR_REWARD_AD_ID";
    /**
     * Built by the class initializer with the public constructor, so it is a separate object from
     * the instance onCreate stores in act.
     */
    private static final AppActivity single = new AppActivity();

    /**
     * Returns the class-initializer instance, not act.
     */
    public static AppActivity getInstance() {
        return single;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the activity is not the root of its task, onCreate returns right after
        // super.onCreate, so none of the setup below runs and act keeps pointing at the earlier
        // instance.
        if (!isTaskRoot()) {
            return;
        }
        // act must be assigned before huaweiCheckUpd and loadBannerAd run, because both read act
        // rather than this.
        act = this;
        // Starts loading the shared reward ad with a listener that does nothing on success and
        // only logs a failure.
        createRewardAd();
        huaweiCheckUpd();
        // Adds the banner strip at the bottom of the content and requests the first banner.
        loadBannerAd();
        // A java.util.Timer callback runs on the timer's own thread; it fires first after 15000 ms
        // and then every 15000 ms, and each tick only posts a log call to the UI thread.
        Timer timer=new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG,"15miaolunbo");
            }
                });
            }
        },15000,15000);


                   UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "huawei", UMConfigure.DEVICE_TYPE_PHONE, null);
        // Manual page mode pairs with the MobclickAgent.onResume and onPause calls in the
        // lifecycle methods below.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        UMConfigure.setProcessEvent(true);

        // API 26 and above check READ_PHONE_STATE at runtime; older versions call signIn()
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //未授权时进入
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // If a rationale should be shown, signIn() runs without asking again. Otherwise the
                // permission is requested with code 1, and onRequestPermissionsResult calls
                // signIn() once the user has answered.
                if (act.shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
                    Log.e("aaaa", "用户彻底拒绝授予权限");

                    signIn();
                    Log.e("开关", "111" + "==========");

                    //如果未授权，且用户未拒绝过权限请求，则通过requestPermissions()方法向用户请求权限
                } else {

                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                    Log.e("aaaa", " 用户未彻底拒绝授予权限");

                }
            }
            else {
                Log.e("aaaa", "已授权...");
                signIn();
                Log.e("开关", "222" + "==========");
            }
        } else {
            Log.e("aaaa", "版本<=8.0");
            signIn();
            Log.e("开关", "333" + "==========");
        }
    }

    /**
     * Calls q.t with the activity as both of its first arguments. It then builds sign-in
     * parameters that also request an authorization code and launches sign-in with code 8888,
     * which onActivityResult handles. The game service is initialised without waiting for the
     * sign-in result.
     */
    public void signIn() {
        q.t(this, this, "880032", "2028");
        authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setAuthorizationCode().createParams();
        service = AccountAuthManager.getService(this, authParams);
        startActivityForResult(service.getSignInIntent(), 8888);

        JosApps.getJosAppsClient(this).init(
                new AppParams(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME, new AntiAddictionCallback() {
                    // Called by the game service's anti-addiction handling; it finishes the
                    // activity and then ends the whole process with System.exit(0).
                    @Override
                    public void onExit() {
                        Log.e(TAG, "onExit: " );
                        finish();
                        System.exit(0);
                    }
                })).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.e(TAG, "onSuccess: " );
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e);
                // Only an ApiException with status code 7401 leads to Huawei(); any other failure
                // is only logged.
                if(e instanceof ApiException && ((ApiException)e).getStatusCode() == 7401){
                    Log.e(TAG, "onFailure: " );
                    Huawei();
                }
            }
        });
    }

    /**
     * Returns false at the first PERMISSION_DENIED entry; an empty array, as delivered when a
     * request is cancelled, yields true.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Must equal the request code 1 passed to requestPermissions in onCreate.
        int PERMISSION_REQUESTCODE = 1;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Either answer is logged; the answer to the request from onCreate then goes on to
        // signIn(), as a granted or earlier-refused permission does there.
        if (requestCode == PERMISSION_REQUESTCODE && hasAllPermissionsGranted(grantResults)) {
            Log.e("aaaa", "监听已授权...");
        } else {
            Log.e("aaaa", "监听未授权...");
        }
        if (requestCode == PERMISSION_REQUESTCODE) {
            signIn();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e(TAG, "onActivityResult: "+requestCode+requestCode+data );
        super.onActivityResult(requestCode, resultCode, data);
        // Only the sign-in result is handled, from either signIn() or the login button in
        // showLoginDialog, since both use code 8888; other codes just reach super.
        if (requestCode == 8888) {
            // Turns the returned intent into a task whose success decides between the account
            // branch and the failure branch below.
            Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
            if (authAccountTask.isSuccessful()) {
                // The sign-in is successful, and the user's ID information and authorization code are obtained.
                AuthAccount authAccount = authAccountTask.getResult();


                // The player request completes later, so its result is read in the listeners.
                Task<Player> playerTask = Games.getPlayersClient(this).getGamePlayer();
                playerTask.addOnSuccessListener(new OnSuccessListener<Player>() {
                    @Override
                    public void onSuccess(Player player) {
                        Log.e(TAG, "onActivityResult: "+player );
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.e(TAG, "onActivityResult:Fild " );
                    }
                });

                Log.i(TAG, "serverAuthCode:" + authAccount.getAuthorizationCode());
            } else {
                // The sign-in fails. Find the failure cause from the status code.
                Log.e(TAG, "sign in failed:" + ((ApiException) authAccountTask.getException()).getStatusCode());

        // After a failed sign-in, a q.Control() value of 0 opens the blocking login dialog; any
        // other value only logs.
        if (q.Control() == 0) {
                            Log.e("白包进入", "=========");

      showLoginDialog();
          }else{

              Log.e("黑包进入", "=========");


        }

            }
        }



    }



    /**
     * Repeats the game-service init from signIn(). Each failure with status 7401 calls Huawei()
     * again from the failure callback, with no delay and no counter, so retries go on for as long
     * as that code keeps coming back.
     */
    public void Huawei(){


        JosApps.getJosAppsClient(this).init(
                new AppParams(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME, new AntiAddictionCallback() {
                    @Override
                    public void onExit() {
                        // Same exit handling as in signIn(): the activity is finished and the
                        // process is ended.
                        Log.e(TAG, "onExit: " );
                        finish();
                        System.exit(0);
                    }
                })).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.e(TAG, "onSuccess: " );
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e);
                if(e instanceof ApiException && ((ApiException)e).getStatusCode() == 7401){
                    Log.e(TAG, "onFailure: " );
                    Huawei();
                }
            }
        });

    }

    /**
     * Asks the update client for a newer app version; the answer arrives later in the callback. It
     * reads act, so it must run after onCreate has set it.
     */
    private void huaweiCheckUpd() {

            JosApps.getAppUpdateClient(act).checkAppUpdate(act, new CheckUpdateCallBack() {
                @Override
                public void onUpdateInfo(Intent intent) {
                    // A null intent skips everything, including the status log.
                    if (intent != null) {
                        int status = intent.getIntExtra("status", UPD_DEFAULT_VALUE);
                        int rtnCode = intent.getIntExtra("failcause", UPD_DEFAULT_VALUE);
                        String rtnMessage = intent.getStringExtra("failreason");
                        Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                        // The update dialog is shown only when the extra is an ApkUpgradeInfo, and
                        // instanceof is false for null, so a missing extra shows nothing.
                        if (info instanceof ApkUpgradeInfo) {
                            Log.i(TAG, "There is a new update");
                            apkUpgradeInfo = (ApkUpgradeInfo) info;
                            JosApps.getAppUpdateClient(act).showUpdateDialog(act, apkUpgradeInfo, true);
                            Log.i(TAG, "checkUpdatePop success");
                        }
                        // With no extras present, this logs status -10000 and rtnCode -10000.
                        Log.i(TAG, "onUpdateInfo status: " + status + ", rtnCode: " + rtnCode + ", rtnMessage: " + rtnMessage);
                    }
                }

                @Override
                public void onMarketInstallInfo(Intent intent) {
                    Log.i(TAG, "onMarketInstallInfo");
                }

                @Override
                public void onMarketStoreError(int i) {
                    Log.i(TAG, "onMarketStoreError, errCode = " + i);
                }

                @Override
                public void onUpdateStoreError(int i) {
                    Log.i(TAG, "onUpdateStoreError, errCode = " + i);
                }
            });
            // Logged as soon as the request is sent, before any callback has fired.
            Log.i(TAG, "初始化成功 | init success");
        }


/**
 * Non-cancellable dialog. Login rebuilds the sign-in parameters and relaunches sign-in with code
 * 8888, so the result comes back to onActivityResult and a second failure can open this dialog
 * again. Exit finishes the activity and ends the process.
 */
public void showLoginDialog() {
        AlertDialog.Builder builder=new AlertDialog.Builder(act);
        builder.setTitle("登录")
        .setMessage("检测到您未登录到华为账号，请登录华为账号或点击退出按钮，谢谢！")
        .setCancelable(false) //设置手机的返回按键失效
        .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
            // Fresh parameters and service replace the fields set in signIn() before the new intent
            // is launched.
            authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setAuthorizationCode().createParams();
            service = AccountAuthManager.getService(act, authParams);
            startActivityForResult(service.getSignInIntent(), 8888);

        }
        })
        .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                act.runOnUiThread(new Runnable() {
                public void run() {
                finish();
                System.exit(0);
            }
            });

            }
        })
        .create().show();
    }

    /**
     * Empty, so the default back handling does nothing; onKeyDown below exits on KEYCODE_BACK
     * instead.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Each call adds another horizontal LinearLayout over the content, anchored to the bottom. Any
     * earlier bannerView is destroyed before the static field gets a new 360x57 banner in the new
     * layout, and a default ad request is then sent.
     */
    private static void loadBannerAd() {


        LinearLayout linearLayout = new LinearLayout(act);

        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        // Layout params are in pixels, so the strip is 200 px tall at any screen density.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 200);

        params.gravity = Gravity.BOTTOM;

        act.addContentView(linearLayout, params);

        if(bannerView != null){
            linearLayout.removeView(bannerView);
            bannerView.destroy();
        }
        bannerView = new BannerView(act);
        bannerView.setAdId("YOUR_BANNER_AD_ID");
        bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
        // A transparent background leaves only the ad content visible.
        bannerView.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.addView(bannerView);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("zzz","onAdLoaded");
            }

            @Override
            public void onAdFailed(int i) {
                // 当广告加载失败时调用。
                Log.e("zzz", "当广告加载失败时调用。" + ": " + i);
            }

            @Override
            public void onAdOpened() {
                Log.e("zzz","onAdOpened");
            }

            @Override
            public void onAdClicked() {
                Log.e("zzz","onAdClicked");
                // 当广告点击时调用。
            }

            @Override
            public void onAdLeave() {
                Log.e("zzz","onAdLeave");
                // 当用户点击广告时调用，这将导致应用程序进入后台。
            }

            @Override
            public void onAdClosed() {
                Log.e("zzz","onAdClosed");
                // 当用户关闭广告时调用。
                if(bannerView != null){
                    Timer timer=new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            act.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e("TAG","15miaolunbo");
                                    loadBannerAd();
                                }
                            });
                        }
                    },15000);
                }

            }

        });
        // A default AdParam with no extra targeting is used for the banner request.
        bannerView.loadAd(new AdParam.Builder().build());
    }


    /**
     * Does nothing while globalNativeAd is set or an earlier overlay is still attached. Otherwise it
     * inflates a new overlay and starts a native load whose success goes to showNativeAd and whose
     * failure clears globalNativeAd and takes the overlay out.
     */
    private void loadAd() {

        Log.e(TAG, "进入loadAd: " );
        if (globalNativeAd == null && (frameLayout == null || frameLayout.getParent() == null)){
            frameLayout = (FrameLayout) getLayoutInflater().inflate(R.layout.activity_native_interstitial, null);

            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // The overlay is wrap_content and centred in the activity's content frame.
            params.gravity = Gravity.CENTER;

            NativeAdLoader.Builder builder = new NativeAdLoader.Builder(this, "YOUR_NATIVE_AD_ID");
            NativeAdLoader nativeAdLoader = builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {

                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    Log.e(TAG, "onNativeAdLoaded: " );
                    // 调用showNativeAd方法展示原生广告。
                    showNativeAd(nativeAd);
                    // On dislike, the ad views are cleared, the ad is destroyed and the overlay is
                    // hidden with GONE. globalNativeAd still holds the ad, so loadAd stays a no-op
                    // until the close button or onResume clears it.
                    nativeAd.setDislikeAdListener(new DislikeAdListener() {
                        @Override
                        public void onAdDisliked() {


                            adFrameLayout.removeAllViews();
                            nativeAd.destroy();
                            frameLayout.setVisibility(View.GONE);

                            Log.e(TAG, "onAdDisliked: " );
                        }
                    });
                }
            }).setAdListener(new AdListener() {
                @Override
                public void onAdFailed(int errorCode) {
                    Log.e(TAG, "onAdFailed: "+ errorCode );


                    // Clearing the reference and taking the empty overlay out lets the next
                    // ChaPing try again. The reload that follows is for the reward ad, not the
                    // native one.
                    globalNativeAd = null;
                    ((ViewGroup) frameLayout.getParent()).removeView(frameLayout);

                    createRewardAd();

                }
            }).build();
            nativeAdLoader.loadAd(new AdParam.Builder().build());
            // The empty overlay is attached right away, before the ad arrives, so it is already in
            // place when showNativeAd fills its container.
            this.addContentView(frameLayout, params);
        }

    }
    /**
     * Destroys any previous ad and stores the new one. It then inflates ad_native as a NativeView,
     * binds it in initNativeView and makes it the only child of the container.
     */
    private void showNativeAd(NativeAd nativeAd) {
        if (globalNativeAd!=null) {
            // 调用NativeAd示例的destroy方法，释放资源。
            globalNativeAd.destroy();
            globalNativeAd=null;
        }
        globalNativeAd = nativeAd;
        // Looked up in the frameLayout from the most recent loadAd call.
        adFrameLayout = frameLayout.findViewById(R.id.frame_layout_ad);

        // 使用NativeView类创建原生广告容器。

        NativeView nativeView = (NativeView) getLayoutInflater().inflate(R.layout.ad_native, null);

        // 初始化原生广告视图。
        initNativeView(globalNativeAd, nativeView);

        // 将原生广告容器添加到FrameLayout对象中，这样可以在界面中间展示原生广告。
        adFrameLayout.removeAllViews();

        adFrameLayout.addView(nativeView);
    }


    /**
     * 初始化原生广告视图。
     */
    private void initNativeView(NativeAd nativeAd, NativeView nativeView) {
        // 获取标题资源ID。
        nativeView.setTitleView(nativeView.findViewById(R.id.ad_title));
        // 使原生广告视图管理标题资源。
        ((TextView) nativeView.getTitleView()).setText(nativeAd.getTitle());

        // 获取媒体资源ID。
        nativeView.setMediaView(nativeView.findViewById(R.id.ad_media));

        // Registering each child with the NativeView lets the SDK treat it as that asset's view.
        nativeView.setAdSourceView(nativeView.findViewById(R.id.ad_source));
        // 获取呼吁行为资源ID。
        nativeView.setCallToActionView(nativeView.findViewById(R.id.ad_call_to_action));

        // 使原生广告视图管理媒体资源。
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        // A null ad source leaves the text unchanged and makes the view INVISIBLE, which keeps its
        // space in the layout.
        if (nativeAd.getAdSource() != null) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        nativeView.getAdSourceView().setVisibility(nativeAd.getAdSource() != null
                ? View.VISIBLE : View.INVISIBLE);

        // Same rule for the call-to-action button: hidden but still taking space when the ad gives
        // no text.
        if (nativeAd.getCallToAction() != null) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        nativeView.getCallToActionView().setVisibility(nativeAd.getCallToAction() == null
                ? View.INVISIBLE : View.VISIBLE);
        nativeAd.getVideoOperator();

        nativeView.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Destroys and clears the ad so the next ChaPing can load again; the overlay is
                // then taken out of its parent.
                if (globalNativeAd != null){
                    globalNativeAd.destroy();
                    globalNativeAd = null;
                }

                // Empties the container before the overlay itself is removed from the content
                // view.
                adFrameLayout.removeAllViews();

                ((ViewGroup) frameLayout.getParent()).removeView(frameLayout);

            }
        });
        // Diagnostic logs of the ad's title, media content, description and source; they do not
        // change the view.
        Log.e(TAG, "initNativeView: " +nativeAd.getTitle());
        Log.e(TAG, "initNativeView1: " +nativeAd.getMediaContent());
        Log.e(TAG, "ad_source: " +nativeAd.getDescription() );
        Log.e(TAG, "initNativeView1: " +nativeAd.getAdSource());
        // 调用setNativeAd方法，使原生广告视图管理原生广告对象。
        nativeView.setNativeAd(nativeAd);

    }


    /**
     * Creates the reward ad once and requests a load whose success handler is empty, so the ad is
     * only preloaded and never shown from here.
     */
    private void createRewardAd() {
        if (rewardAd == null){
            Log.e("=======", "进入: " );

            rewardAd = new RewardAd(this, AD_ID);
        }
        Log.e("============", "l11111");
        RewardAdLoadListener listener = new RewardAdLoadListener() {
            @Override
            public void onRewardedLoaded() {
                // 激励广告加载完成，此处只做预加载。

            }

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                // 激励广告加载失败。
                Log.e("============", "onRewardAdFailedToLoad: "+errorCode );

            }
        };
        rewardAd.loadAd(new AdParam.Builder().build(), listener);
    }


    /**
     * A null rewardAd shows the no-ad toast and the ad is still created. Every call then requests
     * a fresh load, and rewardAdShow runs only from onRewardedLoaded.
     */
    private void loadRewardAd() {

        if (rewardAd == null){
            Log.e("=======", "进入: " );
            Toast.makeText(this, "暂无广告资源", Toast.LENGTH_SHORT).show();
            rewardAd = new RewardAd(this, AD_ID);
        }
        Log.e("============", "l11111");
        RewardAdLoadListener listener = new RewardAdLoadListener() {
            @Override
            public void onRewardedLoaded() {
                // 激励广告加载完成后展示。
                rewardAdShow();
            }

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                // 激励广告加载失败。
                Toast.makeText(AppActivity.this, "暂无广告资源", Toast.LENGTH_SHORT).show();
                Log.e("============", "onRewardAdFailedToLoad: "+errorCode );

            }
        };
        rewardAd.loadAd(new AdParam.Builder().build(), listener);
    }



    /**
     * Does nothing unless the ad reports it is loaded. The only work done is in onRewarded, which
     * runs the grant for the slot in videoSlot.
     */
    private void rewardAdShow(){

        if (rewardAd.isLoaded()) {


            rewardAd.show(act, new RewardAdStatusListener() {
                @Override
                public void onRewardAdOpened() {
                    // 调用onRewardAdOpened方法显示广告时触发此回调。
                }

                @Override
                public void onRewardAdFailedToShow(int errorCode) {
                    // 调用onRewardAdFailedToShow方法，表明广告展示失败。
                    Log.e("================", "激励广告展示失败"+errorCode);

                }

                @Override
                public void onRewardAdClosed() {

                    Log.e(TAG, "onRewardAdClosed: " );
                }

                @Override
                public void onRewarded(Reward reward) {
                    // 调用onRewarded方法，通知开发者可以给用户发放奖励。
                    Log.e(TAG, "onRewarded: " );
                    // videoSlot is the slot stored by the GameVideoN call that started this load.
                    // For example, GameVideo4 sets 4 and playVideoSuccess4 runs. A value of 0, or
                    // any value outside 1 to 16, grants nothing.
                    switch (videoSlot) {
                        case 1:
                            playVideoSuccess1();
                            break;
                        case 2:
                            playVideoSuccess2();
                            break;
                        case 3:
                            playVideoSuccess3();
                            break;
                        case 4:
                            playVideoSuccess4();
                            break;
                        case 5:
                            playVideoSuccess5();
                            break;
                        case 6:
                            playVideoSuccess6();
                            break;
                        case 7:
                            playVideoSuccess7();
                            break;
                        case 8:
                            playVideoSuccess8();
                            break;
                        case 9:
                            playVideoSuccess9();
                            break;
                        case 10:
                            playVideoSuccess10();
                            break;
                        case 11:
                            playVideoSuccess11();
                            break;
                        case 12:
                            playVideoSuccess12();
                            break;
                        case 13:
                            playVideoSuccess13();
                            break;
                        case 14:
                            playVideoSuccess14();
                            break;
                        case 15:
                            playVideoSuccess15();
                            break;
                        case 16:
                            playVideoSuccess16();
                            break;
                        default:
                            break;
                    }
                }

            });
        }
    }

    /**
     * Stores slot 1 in the shared static videoSlot and then loads and shows a reward ad on the UI
     * thread. A second GameVideoN call before the reward arrives changes which grant runs.
     */
    public static void GameVideo1() {
        Log.e("TAG","视频");
        videoSlot = 1;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                act.loadRewardAd();

            }
        });

    }
    /**
     * Same as GameVideo1, with slot 2.
     */
    public static void GameVideo2() {
        Log.e("TAG","视频");
        videoSlot = 2;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                act.loadRewardAd();

            }
        });

    }
    public static void GameVideo3() {
        Log.e("TAG","视频");
        videoSlot = 3;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                act.loadRewardAd();
            }
        });


    }

    public static void GameVideo4() {
        Log.e("TAG","视频");
        videoSlot = 4;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                act.loadRewardAd();
            }
        });


    }
    public static void GameVideo5() {
        Log.e("TAG","视频");
        videoSlot = 5;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                act.loadRewardAd();
            }
        });


    }
    public static void GameVideo6() {
        Log.e("TAG","视频");
        videoSlot = 6;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                act.loadRewardAd();
            }
        });


    }
    public static void GameVideo7() {
        Log.e("TAG","视频");
        videoSlot = 7;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                act.loadRewardAd();
            }
        });


    }
    public static void GameVideo8() {
        Log.e("TAG","视频");
        videoSlot = 8;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                act.loadRewardAd();
            }
        });


    }

    public static void GameVideo9() {
        Log.e("TAG","视频");
        videoSlot = 9;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                act.loadRewardAd();
            }
        });


    }

    public static void GameVideo10() {
        Log.e("TAG","视频");
        videoSlot = 10;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                act.loadRewardAd();
            }
        });


    }

    public static void GameVideo11() {
        Log.e("TAG","视频");
        videoSlot = 11;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                act.loadRewardAd();
            }
        });


    }

    public static void GameVideo12() {
        Log.e("TAG","视频");
        videoSlot = 12;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                act.loadRewardAd();
            }
        });


    }
    public static void GameVideo13() {
        Log.e("TAG","视频");
        videoSlot = 13;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                act.loadRewardAd();
            }
        });


    }
    public static void GameVideo14() {
        Log.e("TAG","视频");
        videoSlot = 14;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                act.loadRewardAd();
            }
        });


    }
    public static void GameVideo15() {
        Log.e("TAG","视频");
        videoSlot = 15;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                act.loadRewardAd();
            }
        });


    }

    /**
     * Last slot, 16, which rewardAdShow maps to playVideoSuccess16.
     */
    public static void GameVideo16() {
        Log.e("TAG","视频");
        videoSlot = 16;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                act.loadRewardAd();
            }
        });


    }

    /**
     * Script evaluation has to happen on the GL thread, so evalString is posted there with
     * runOnGLThread; slot 1 evaluates foo1.sayHello1().
     */
    public static void playVideoSuccess1() {
        Log.e("TAG","playVideoSccu1: " );
        act.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.e("TAG","run:" );
                Cocos2dxJavascriptJavaBridge.evalString("foo1.sayHello1()");
            }
        });
    }
    /**
     * Slot 2 evaluates the same script call as slot 1.
     */
    public static void playVideoSuccess2() {
        Log.e("TAG","playVideoSccu2: " );
        act.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("foo1.sayHello1()");
            }
        });
    }

    /**
     * From slot 3 on, slot N evaluates foo(N-1).sayHello(N-1); for example, slot 3 gives
     * foo2.sayHello2() and slot 16 gives foo15.sayHello15().
     */
    public static void playVideoSuccess3() {
        Log.e("TAG","playVideoSccu3: " );
        act.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("foo2.sayHello2()");
            }
        });
    }


    public static void playVideoSuccess4() {
        Log.e("TAG","playVideoSccu4: " );
        act.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("foo3.sayHello3()");
            }
        });
    }

    public static void playVideoSuccess5() {
        Log.e("TAG","playVideoSccu5: " );
        act.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("foo4.sayHello4()");
            }
        });
    }


    public static void playVideoSuccess6() {
        Log.e("TAG","playVideoSccu2: " );
        act.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("foo5.sayHello5()");
            }
        });
    }

    public static void playVideoSuccess7() {
        Log.e("TAG","playVideoSccu3: " );
        act.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("foo6.sayHello6()");
            }
        });
    }


    public static void playVideoSuccess8() {
        Log.e("TAG","playVideoSccu4: " );
        act.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("foo7.sayHello7()");
            }
        });
    }

    public static void playVideoSuccess9() {
        Log.e("TAG","playVideoSccu5: " );
        act.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("foo8.sayHello8()");
            }
        });
    }


    public static void playVideoSuccess10() {
        Log.e("TAG","playVideoSccu4: " );
        act.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("foo9.sayHello9()");
            }
        });
    }

    public static void playVideoSuccess11() {
        Log.e("TAG","playVideoSccu5: " );
        act.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("foo10.sayHello10()");
            }
        });
    }

    public static void playVideoSuccess12() {
        Log.e("TAG","playVideoSccu5: " );
        act.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("foo11.sayHello11()");
            }
        });
    }
    public static void playVideoSuccess13() {
        Log.e("TAG","playVideoSccu5: " );
        act.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("foo12.sayHello12()");
            }
        });
    }
    public static void playVideoSuccess14() {
        Log.e("TAG","playVideoSccu5: " );
        act.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("foo13.sayHello13()");
            }
        });
    }
    public static void playVideoSuccess15() {
        Log.e("TAG","playVideoSccu5: " );
        act.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("foo14.sayHello14()");
            }
        });
    }

    /**
     * Slot 16 evaluates foo15.sayHello15(), following the N-1 mapping.
     */
    public static void playVideoSuccess16() {
        Log.e("TAG","playVideoSccu5: " );
        act.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("foo15.sayHello15()");
            }
        });
    }
    /**
     * Requests finish and then ends the process immediately with System.exit(0).
     */
    public static void QuitGame() {
        act.finish();
        System.exit(0);
    }

    /**
     * View work must happen on the UI thread, so loadAd is posted there; repeated calls do nothing
     * while a native ad is loading or held.
     */
    public static void ChaPing() {
        Log.e("TAG:","ChaPing");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                act.loadAd();
            }
        });
    }



    /**
     * Posts to the GL thread a task that posts again to the GL thread, so cc.unLockLevel() runs
     * one queue turn later. The log line runs at once on the calling thread, before the script.
     */
    public static void BuyLevel(){

        act.runOnGLThread(new Runnable() {
            @Override
            public void run() {

                act.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {

                        Cocos2dxJavascriptJavaBridge.evalString("cc.unLockLevel()");


                    }
                });



            }
        });

        Log.e("showjk","wantUnlockSkin: ");

    }


    public static void kaiguan(final String number) {

        Log.d("SBSBSB","msg.what == HANDLER_LOGIN_RSP");
        // The argument is placed between double quotes exactly as given; for example, "5" produces
        // the_mili_open_Number("5");.
        final String jsCallStr = String.format("the_mili_open_Number(\"%s\");", number);

        act.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.e("SBSBSB","runOnGLThread: jsCallStr == " + jsCallStr);

                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
            }
        });

    }

    /**
     * Always evaluates onGameCallBack("3"); on the GL thread.
     */
    public static void success_back() {
        final String jsCallStr = String.format("onGameCallBack(\"%s\");", "3");
        act.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d("SBSBSB","runOnGLThread: jsCallStr == " + jsCallStr);
                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
            }
        });
    }

    // banner广告对象
    private static BannerView bannerView;

    /**
     * Android creates activities through a public no-argument constructor; the static single field
     * also uses it.
     */
    public AppActivity() {


    }




    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);

        // Requests a surface with 5 bits red, 6 green, 5 blue, no alpha, a 16-bit depth buffer and
        // an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);




        // Gives SDKWrapper the same view that is returned to the Cocos2dx base.
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView);

        return glSurfaceView;
    }

    @Override
    protected void onResume() {
        super.onResume();

        SDKWrapper.getInstance().onResume();


        // Shows the game service floating window while the activity is in front; onPause hides it.
        Games.getBuoyClient(this).showFloatWindow();


        MobclickAgent.onResume(this);
        // A native ad still held on resume is destroyed, its views cleared, its overlay taken out
        // and its reference dropped, so the next ChaPing loads a new one.
        if (globalNativeAd != null){
            globalNativeAd.destroy();
            adFrameLayout.removeAllViews();
            ((ViewGroup) frameLayout.getParent()).removeView(frameLayout);
            globalNativeAd = null;
        }



    }

    @Override
    protected void onPause() {
        super.onPause();

        SDKWrapper.getInstance().onPause();

        // Hides the floating window shown in onResume; the Umeng pause call pairs with the manual
        // page mode set in onCreate.
        Games.getBuoyClient(this).hideFloatWindow();
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onDestroy() {
        // Every lifecycle override below forwards the event to SDKWrapper, either after super or,
        // for configuration, state restore, state save and start, before it.
        super.onDestroy();

        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        SDKWrapper.getInstance().onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity and ends the process. Other keys return false without
        // calling super, so they are reported as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish(); // 关闭游戏并退出
            System.exit(0);
            return true; // 这句话会忽略掉系统返回键的默认处理方法
        }
        return false;
    }
    /**
     * Reward slot from 1 to 16 chosen by the last GameVideoN call and read in onRewarded; 0 means
     * no slot has been chosen yet.
     */
    public static int videoSlot = 0;
    public static void showAD(Activity act) {

    }
    public void adPushTimer() {


    }

    /**
     * Reports every injected key event as not handled.
     */
    @Override
    public boolean injectEvent(KeyEvent event) {
        return false;
    }

}
