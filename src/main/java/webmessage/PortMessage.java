/*
 * Web message value that holds either a string or bytes, together with the ports sent with it.
 */
package webmessage;

import compat.bridge.MessagePortHolder;

/** A web message: type 0 holds a String payload, type 1 a byte[]. */
public class PortMessage {
    public final int type;
    public final Object payload;
    public final MessagePortHolder[] ports;

    /**
     * A bare null argument is ambiguous between the two public constructors, so a caller must cast
     * it to pick one.
     */
    public PortMessage(String data, MessagePortHolder[] ports) {
        this(0, data, ports);
    }

    public PortMessage(byte[] data, MessagePortHolder[] ports) {
        this(1, data, ports);
    }

    /**
     * Both public constructors go through here, so type always matches the class of the payload.
     */
    private PortMessage(int type, Object payload, MessagePortHolder[] ports) {
        this.type = type;
        this.payload = payload;
        this.ports = ports;
    }
}
