/*
 * Holds a web message port boundary reference that starts null and is set after construction.
 */
package compat.bridge;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public class MessagePortHolder {
    public WebMessagePortBoundaryInterface port;

    public MessagePortHolder(int kind) {
    }
}
