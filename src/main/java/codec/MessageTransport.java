package codec;

/** The engine's binary messenger. */
public interface MessageTransport {
}
