/*
 * Butter Knife binding for PdfActivity. The constructor finds wv_ad as a WebView and stores it in
 * mWebView, failing when it is absent, and unbind clears both references.
 */
package com.pridevex.owner.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.pridevex.owner.R;

public class PdfActivity_ViewBinding implements Unbinder {
    public PdfActivity target;

    public PdfActivity_ViewBinding(PdfActivity target, View source) {
        this.target = target;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_ad, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        PdfActivity target = this.target;
        if (target == null) {
            // A second unbind throws instead of passing silently.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mWebView = null;
        }
    }
}
