package channels;

import nativeads.AdEventSink;
import nativeads.NativeAdHolder;

/** Hands each paid event of a native ad, with its holder, to the sink. */
public class PaidEventForwarder {
    private final AdEventSink sink;
    private final NativeAdHolder holder;

    public PaidEventForwarder(AdEventSink sink, NativeAdHolder holder) {
        this.sink = sink;
        this.holder = holder;
    }

    /**
     * The value passes through unchanged; the holder bound at construction goes with every event.
     */
    public void onPaidEvent(Object value) {
        sink.onPaidEvent(holder, value);
    }
}
