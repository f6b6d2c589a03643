/*
 * Binds WebViewBaseFragment's web view from a given root view and sets the field back to null on
 * unbind.
 */
package com.jalneria.secol.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalneria.secol.R;

public class WebViewBaseFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WebViewBaseFragment target;

  /**
   * Unlike the activity bindings, there is no one-argument form, so the caller must pass the
   * fragment's root view.
   */
  @UiThread
  public WebViewBaseFragment_ViewBinding(WebViewBaseFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the root has no WebView with id webview.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewBaseFragment target = this.target;
    // unbind may run only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    super.unbind();
  }
}
