/*
 * Hides the activity's loading dialog when its WebView finishes a page or reports a load error.
 */
package settingsui;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelrevio.cam.dr.settings.WebActivity;

/**
 * Hides the page's loading dialog once the page has loaded or failed.
 */
public final class WebPageClient extends WebViewClient {
    public final WebActivity activity;

    public WebPageClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.dismissLoading();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // This overload also reports failures of single resources on a page, so one failed
        // subresource hides the dialog; dismissLoading may run more than once per page.
        activity.dismissLoading();
    }
}
