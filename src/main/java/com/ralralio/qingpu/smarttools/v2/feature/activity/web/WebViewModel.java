/*
 * Loads a web page into the activity's WebView from the "url" string in the intent's "data"
 * bundle. If the bundle is absent or the URL is empty, nothing is configured or loaded. Otherwise
 * the WebView settings are applied, the URL is loaded and a default WebViewClient is attached.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.web;

import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.ralralio.qingpu.smarttools.databinding.ActWebBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BAViewModel;
import v2.di.PerActivity;
import v2.utils.StrUtil;

@PerActivity
public class WebViewModel extends BAViewModel<ActWebBinding> {
    /**
     * Stays empty when the activity was launched without a bundle.
     */
    private String url = "";

    @Inject
    public WebViewModel(RxAppCompatActivity activity) {

        super(activity);
    }

    @Override
    public void afterViews() {
        // Both the bundle and a non-empty URL are required; for example, launching through
        // instance(context) with no data skips every step below.
        if (activity.getIntent().getBundleExtra("data") != null) {
            url = activity.getIntent().getBundleExtra("data").getString("url");
            if (!StrUtil.isEmpty(url)) {
                WebSettings webSettings = binding.webView.getSettings();
                //设置自适应屏幕，两者合用
                webSettings.setLoadWithOverviewMode(true); //缩放至屏幕的大小
                webSettings.setBuiltInZoomControls(false); //关闭内置缩放控件
                webSettings.setJavaScriptEnabled(true);//启用JavaScript
                //其他细节操作
                webSettings.setUseWideViewPort(true); //将图片调整到适合WebView的大小
                webSettings.setSupportZoom(true);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                webSettings.setGeolocationEnabled(true);

                webSettings.setDomStorageEnabled(true);

                webSettings.setDatabaseEnabled(true);
                webSettings.setUseWideViewPort(true);
                webSettings.setAllowFileAccess(true);
                webSettings.setSupportZoom(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setPluginState(WebSettings.PluginState.ON);
                // Replaces the LOAD_DEFAULT set earlier, since the last setCacheMode call wins, so
                // pages are loaded from the network rather than the cache.
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                binding.webView.loadUrl(url);
                // Attaching even an empty WebViewClient subclass makes links followed in the page
                // load inside this WebView instead of being handed to another app.
                binding.webView.setWebViewClient(new WebViewClient() {
                });
            }
        }


    }
}
