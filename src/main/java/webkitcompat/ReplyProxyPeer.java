/*
 * Wraps one JavaScript reply proxy boundary object, fixed at construction.
 */
package webkitcompat;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class ReplyProxyPeer {
    public final JsReplyProxyBoundaryInterface proxy;

    public ReplyProxyPeer(JsReplyProxyBoundaryInterface proxy) {
        this.proxy = proxy;
    }
}
