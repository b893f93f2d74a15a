package codec;

/** The JSON message codec of a channel. */
public final class JsonCodec {
    /**
     * Shared single instance; the codec holds no state of its own.
     */
    public static final JsonCodec INSTANCE = new JsonCodec();
}
