/*
 * Shows a web page in a WebView. startWebPage puts a title string resource and a URL into the
 * intent. setupBinding reads them back, loads the URL, shows a loading indicator and hands page
 * events to a WebPageClient.
 */
package com.pelrevio.cam.dr.settings;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebSettings;

import androidx.viewbinding.ViewBinding;

import com.pelrevio.cam.dr.databinding.ActivityWebBinding;
import com.pelrevio.cam.dr.R;

import app.dialog.BaseBindingActivity;

import app.diary.ui.NavClickDispatcher;

import settingsui.WebPageClient;

public class WebActivity extends BaseBindingActivity {

    public static void startWebPage(Activity activity, int title, String url) {
        activity.startActivity(new Intent(activity, WebActivity.class).putExtra("title", title).putExtra("url", url));
    }

    @Override
    public final void setupBinding(ViewBinding binding) {
        ActivityWebBinding webBinding = (ActivityWebBinding) binding;
        // A missing title extra falls back to the default web title resource.
        webBinding.titleText.setText(getIntent().getIntExtra("title", R.string.web_default_title));
        webBinding.backImage.setOnClickListener(new NavClickDispatcher(this, 7));
        webBinding.webView.loadUrl(getIntent().getStringExtra("url"));
        showLoading();
        final WebSettings settings = webBinding.webView.getSettings();
        // JavaScript and DOM storage are enabled after loadUrl has already been called above, so
        // these settings follow the load request.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webBinding.webView.setHorizontalScrollBarEnabled(false);
        webBinding.webView.setVerticalScrollBarEnabled(false);
        webBinding.webView.setWebViewClient(new WebPageClient(this));
    }

    public static final int FLAG_UNUSED = 0;
}
