/*
 * Wraps one opaque request object, which banner query tasks unwrap and pass on.
 */
package ads;

public class AdLoadRequest {
    public final Object request;

    public AdLoadRequest(Object request) {
        this.request = request;
    }
}
