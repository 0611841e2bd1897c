/*
 * Runs process-wide startup: it installs MultiDex and fills the shared Constant fields with the
 * version name, the context and the preference manager. It also starts the crash handler and gives
 * OkGo one shared OkHttp client. Code that reads Constant.mContext or Constant.mPreManager depends
 * on onCreate having run first.
 */
package com.pridevex.owner.app;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.pridevex.owner.common.util.AndroidCrash;
import com.pridevex.owner.common.util.Constant;
import com.pridevex.owner.common.util.PreManager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class BdtApplication extends Application {

    @Override
    public void attachBaseContext(Context mContext) {
        super.attachBaseContext(mContext);
        // This must run in attachBaseContext, before onCreate and before any class from a
        // secondary dex is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {

        super.onCreate();

        Constant.VERSION_NAME = "1.0.4";
        Constant.mContext = this;
        Constant.mPreManager = PreManager.instance(this);
        AndroidCrash.getInstance().init(this);
        //设置默认
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // NO_PROXY makes requests ignore any proxy configured on the device.
        builder.proxy(Proxy.NO_PROXY);
        // Reads and writes may each wait up to 190 seconds, while a connection attempt gives up
        // after 30 seconds.
        builder.readTimeout(190000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(190000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS);


        // With the system property api.host (for example http://127.0.0.1:8089) every request goes
        // to that scheme, host and port, keeping its path and query; unset, the code's hosts stand.
        builder.addInterceptor(chain -> {
            String apiHost = System.getProperty("api.host", "");
            if (apiHost.isEmpty()) {
                return chain.proceed(chain.request());
            }
            // HttpUrl.get throws for a value that is not an http or https URL, so a malformed
            // api.host makes each request fail. A host given without a port gets the scheme's
            // default port, 80 or 443.
            HttpUrl target = HttpUrl.get(apiHost);
            return chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder().scheme(target.scheme())
                            .host(target.host()).port(target.port()).build())
                    .build());
        });

        OkGo okGo = OkGo.getInstance();
        okGo.init(this);
        okGo.setOkHttpClient(builder.build());
        // There are no automatic retries and no response cache, so a failed request is reported
        // once and each call goes to the network.
        okGo.setRetryCount(0);
        okGo.setCacheMode(CacheMode.NO_CACHE);

    }

}
