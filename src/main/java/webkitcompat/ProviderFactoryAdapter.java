/*
 * Entry points into the WebView provider: its feature names, a provider for each WebView, statics,
 * and the converter from framework types.
 */
package webkitcompat;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface ProviderFactoryAdapter {
    /**
     * Returns the provider's feature names, which callers search by exact string match.
     */
    String[] getFactoryFeatures();
    WebViewProviderBoundaryInterface createWebView(WebView webView);
    StaticsBoundaryInterface getStatics();
    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
}
