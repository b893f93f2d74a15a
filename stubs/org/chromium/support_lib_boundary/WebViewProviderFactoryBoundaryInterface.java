// Stand-in for the WebView support-library boundary.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

/**
 * Declares only four methods; the library's factory boundary also declares others, such as
 * getServiceWorkerController.
 */
public interface WebViewProviderFactoryBoundaryInterface {
    String[] getSupportedFeatures();
    InvocationHandler createWebView(WebView webView);
    InvocationHandler getStatics();
    InvocationHandler getWebkitToCompatConverter();
}
