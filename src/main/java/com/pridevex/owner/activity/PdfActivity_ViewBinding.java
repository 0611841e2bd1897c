package com.pridevex.owner.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import c.c.c_2;

import com.pridevex.owner.R;

public class PdfActivity_ViewBinding implements Unbinder {
    public PdfActivity target;

    public PdfActivity_ViewBinding(PdfActivity target, View source) {
        this.target = target;
        target.mWebView = c_2.b(source, R.id.wv_ad, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        PdfActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mWebView = null;
        }
    }
}
