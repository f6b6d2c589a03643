/*
 * Hosts a WebView whose address comes from the subclass's getUrl. During initView it wires the
 * view to a FragmentWebViewUtil helper and to the activity-scoped MapDataViewModel. Activity
 * results are forwarded to that helper, and goBack lets a back press go either to the page's own
 * script or to the WebView history.
 */
package com.jalneria.secol.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.LayoutRes;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.jalneria.secol.R;
import com.jalneria.secol.global.ApiConfig;
import com.jalneria.secol.util.FragmentWebViewUtil;
import com.jalneria.secol.viewModel.MapDataViewModel;

public abstract class WebViewBaseFragment extends BaseFragment {


    private FragmentWebViewUtil mFragmentWebViewUtil;

    private MapDataViewModel mMapModel;

    @BindView(R.id.webview)
    public WebView mWebView;

    @LayoutRes
    @Override
    public abstract int getFragmentLayoutId();

    @Override
    public void initView() {
        String url = getUrl();
        // With an empty url no helper is created and the view model is not fetched.
        if (!TextUtils.isEmpty(url)) {
            mFragmentWebViewUtil = new FragmentWebViewUtil(getActivity(), mWebView, url);

            if (getActivity()!=null){
                // Scoped to the activity, so fragments in the same activity share one model
                // instance, such as the one MineFragmentV3 observes.
                mMapModel = ViewModelProviders.of(getActivity()).get(MapDataViewModel.class);
                mFragmentWebViewUtil.setmMapModel(mMapModel);
            }
        }
    }

    public abstract String getUrl();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mFragmentWebViewUtil.onActivityResult(requestCode, resultCode, data);
    }

    public void reload() {
        mWebView.reload();
    }

    /**
     * 网页自身页面交给页面内的 nativeBack() 处理返回，否则在 WebView 历史中后退
     */
    public boolean goBack(){
        if (mWebView != null) {
            String url = mWebView.getUrl();
            // For example, a url containing "Protocol.html" runs the page's nativeBack() and
            // returns true without checking the WebView history.
            if (!TextUtils.isEmpty(url) && (url.contains(ApiConfig.WEB_URL) || url.contains(
                    "HelpAndAdvice.html") || url.contains(
                    "Protocol.html") || url.contains(
                    "PrivacyPolicy.html"))){
                mWebView.loadUrl("javascript:nativeBack()");
                return  true;
            }else if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        }
        // Returns false when there is no WebView or no history, so the caller can handle the back
        // press itself.
        return false;
    }
}
