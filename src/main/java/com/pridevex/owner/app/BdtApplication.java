package com.pridevex.owner.app;

import android.app.Application;
import android.content.Context;

import b.q.a_2;

import com.pridevex.owner.common.util.AndroidCrash;
import com.pridevex.owner.common.util.Constant;
import com.pridevex.owner.common.util.PreManager;

import d.l.a.c.b_2;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class BdtApplication extends Application {

    @Override
    public void attachBaseContext(Context mContext) {
        super.attachBaseContext(mContext);
        a_2.b(this);
    }

    @Override
    public void onCreate() {

        super.onCreate();

        // Shared static state is set first in onCreate, before the crash handler and HTTP setup
        // run.
        Constant.VERSION_NAME = "1.0.4";
        Constant.mContext = this;
        Constant.mPreManager = PreManager.instance(this);
        AndroidCrash.getInstance().init(this);
        //设置默认
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Requests bypass any proxy configured on the device.
        builder.proxy(Proxy.NO_PROXY);
        // Reads and writes may each take up to 190 s, while connecting is limited to 30 s.
        builder.readTimeout(190000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(190000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS);


        d.l.a.a_2 okGo = d.l.a.a_2.c();
        okGo.a(this);
        // The client is built once here, so changing the builder after this line does not affect
        // it.
        okGo.a(builder.build());
        okGo.a(0);
        okGo.a(b_2.NO_CACHE);

    }

}
