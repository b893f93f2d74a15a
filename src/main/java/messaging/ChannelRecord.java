package messaging;

/** A named channel on a messenger with its codec and value. */
public class ChannelRecord {
    /**
     * All four parts are fixed at construction; name identifies the channel on the messenger.
     */
    public final Object messenger;
    public final String name;
    public final Object codec;
    public final Object value;

    public ChannelRecord(Object messenger, String name, Object codec, Object value) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.value = value;
    }
}
