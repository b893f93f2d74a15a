package registry;

import java.util.concurrent.atomic.AtomicReference;

/** The one registry; current holds the callback that is set. */
public final class ReferenceRegistry {
    private static final ReferenceRegistry INSTANCE = new ReferenceRegistry();

    /**
     * Atomic, so threads see the latest callback set; the last one set wins.
     */
    public final AtomicReference<Object> current = new AtomicReference<>();

    public static ReferenceRegistry getInstance() {
        return INSTANCE;
    }
}
