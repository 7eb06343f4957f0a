/*
 * Delegate application run by Tinker. onBaseContextAttached installs MultiDex and then Bugly's
 * Tinker support. onCreate stores the application context in a static field, then initialises
 * Bugly, Umeng push and sharing, screen adaptation, a crash handler, a log filter, the shared HTTP
 * client, the device id, formula rendering and toast styling. Most setup steps, the crash callback
 * and the static getToken read that context through getAppContext, so it is stored before anything
 * else. initOkGo builds one OkHttp client with fixed timeouts and an optional server redirect, and
 * passes it to the HttpRequest singleton.
 */
package com.solterix.three.bar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDex;

import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.ToastAliPayStyle;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.LogUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.AppInitializer;
import unnamed.CrashLogger;
import unnamed.DeviceUtils;
import unnamed.ExceptionCallback;
import unnamed.ExceptionManager;
import unnamed.HttpRequest;
import com.squareup.leakcanary.LeakCanary;
import unnamed.LogFilter;
import unnamed.Logger;
import unnamed.PreferenceUtils;
import unnamed.CacheMode;
import org.scilab.forge.jlatexmath.core.AjLatexMath;

public class MyApplicationLike extends DefaultApplicationLike {
    /**
     * Device id read from DeviceUtils by initEquip during onCreate; it holds an empty string until
     * then.
     */
    public static String equipment = "";
    /**
     * Application context shared by every static caller; it stays null until onCreate assigns it.
     */
    private static Context context;

    public MyApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is assigned first because initShare, initAutoSize, initEquip, the later init calls
        // and the crash callback all read it through getAppContext.
        context = getApplication().getApplicationContext();
        //腾讯Bugly  热更新
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", false);
        initShare();
        initAutoSize();
        installCrashHandler();
        // The filter answers false for every level and tag it is asked about.
        Logger.setLogFilter(new LogFilter() {
            @Override
            public boolean shouldLog(int level, String tag) {
                return false;
            }
        });
        initOkGo();
        initEquip();
        AppInitializer.init(getAppContext());
        AjLatexMath.init(getAppContext());
        ToastUtils.init(getApplication(), new ToastAliPayStyle(getAppContext()));
        ToastUtils.setView(R.layout.toast_item);
    }

    private void initAutoSize() {
        // Fragment adaptation is turned on, and the listener logs the target's class name before
        // and after each adaptation pass; AutoSize starts only after this configuration is in
        // place.
        AutoSizeConfig.getInstance().setCustomFragment(true)
                .setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                LogUtils.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {
                LogUtils.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
            }
        });
        AutoSize.initCompatMultiProcess(getAppContext());
    }

    private void initShare() {
        UMConfigure.setLogEnabled(false);
        // The arguments are the app key, the channel "umeng", the phone device type and the push
        // secret. Push registration comes after this init.
        UMConfigure.init(getAppContext(), "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
        PushAgent.getInstance(getAppContext()).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {

            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });

        // Sets the app credentials that the QQ Zone and WeChat share platforms use.
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
    }

    private void initEquip() {
        equipment = DeviceUtils.getEquipmentId();
    }

    /**
     * Reads the "token" preference. It needs onCreate to have stored the context first.
     */
    public static String getToken() {
        return PreferenceUtils.readString(getAppContext(), "token");
    }

    private void initLeakCanary() {
        if (LeakCanary.isInAnalyzerProcess(getAppContext())) return;
        LeakCanary.install(getApplication());
    }

    /**
     * Returns null if it is called before onCreate has run.
     */
    public static Context getAppContext() {
        return context;
    }

    /**
     * Builds one OkHttp client and gives it to the HttpRequest singleton, with no caching, a cache
     * time of -1 and 3 retries. Each timeout is 60 * 1000 = 60000 ms.
     */
    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(60 * 1000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60 * 1000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60 * 1000L, TimeUnit.MILLISECONDS);
        // The setting "server.url" (such as http://127.0.0.1:8089) sends every request to that server, path and query kept.
        final HttpUrl server = HttpUrl.parse(System.getProperty("server.url", ""));
        if (server != null) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws java.io.IOException {
                    Request request = chain.request();
                    // Only the scheme, host and port are replaced. If the setting names no port,
                    // HttpUrl reports the scheme's default, so an http server given without a port
                    // is reached on 80.
                    HttpUrl url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
                    return chain.proceed(request.newBuilder().url(url).build());
                }
            });
        }

        HttpRequest.getInstance()
                .init(getApplication())
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)
                .setRetryCount(3);
    }

    /**
     * Registers callbacks with ExceptionManager. An uncaught exception is written out through
     * CrashLogger, an ordinary exception has its stack trace printed, and a black screen is passed
     * to the earlier default handler.
     */
    private void installCrashHandler() {
        // Captured before ExceptionManager.install runs, so onBlackScreen can still reach the
        // handler that was in place beforehand.
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        ExceptionManager.install(new ExceptionCallback() {
            @Override
            public void onUncaughtException(Thread t, Throwable e) {
                CrashLogger.log(MyApplicationLike.getAppContext(), e);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void onException(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onBlackScreen(Throwable e) {
                Thread mainThread = Looper.getMainLooper().getThread();
                // The cause is wrapped in a RuntimeException with the message "black screen" and
                // reported against the main looper's thread.
                defaultHandler.uncaughtException(mainThread,
                        new RuntimeException("black screen", e));
            }
        });

    }

    /**
     * MultiDex is installed before Tinker so that classes in the secondary dex files can be loaded
     * once Tinker support starts.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        MultiDex.install(base);
        Beta.installTinker(this);
    }

    /**
     * Forwards the callback to the underlying Application's activity lifecycle registration.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callback) {
        getApplication().registerActivityLifecycleCallbacks(callback);
    }
}
