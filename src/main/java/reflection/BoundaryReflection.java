package reflection;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryReflection {
    /** A proxy of the boundary interface over the handler, or null for a null handler. */
    public static <T> T castTo(Class<T> type, InvocationHandler handler) {
        // The proxy is defined in this class's loader, so the interface must be visible there.
        return handler == null ? null : type.cast(Proxy.newProxyInstance(BoundaryReflection.class.getClassLoader(), new Class<?>[] { type }, handler));
    }
}
