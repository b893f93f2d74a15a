package apiclient;

/** A client bound to one service. */
public class BaseClient implements ApiClient {
    /**
     * Fixed at construction; getService always returns this same object.
     */
    private final Object service;

    public BaseClient(Object service) {
        this.service = service;
    }

    public Object getService() {
        return service;
    }
}
