/*
 * Invocation handler behind a dynamic Consumer proxy, which forwards each accepted value to a
 * layout callback after a type check.
 */
package windowlayout;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import layout.LayoutInfoCallback;

import types.TypeToken;

/** Answers a Consumer proxy: accept hands the value on; equals, hashCode and toString identify the proxy. */
public class ConsumerHandler implements InvocationHandler {
    private final TypeToken token;
    private final LayoutInfoCallback callback;

    public ConsumerHandler(TypeToken token, LayoutInfoCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "accept":
                // The cast runs before the callback, so a value that is not of token.type throws
                // ClassCastException and nothing is delivered; a String token rejects 42.
                callback.accept(token.type.cast(args[0]));
                return null;
            // With identity equality a proxy equals only itself, so a listener list can find and
            // remove it through equals.
            case "equals": return proxy == args[0];
            // The identity hash matches the identity equals above.
            case "hashCode": return System.identityHashCode(proxy);
            case "toString": return "Consumer for " + callback;
            // Every other method throws here, including Consumer's default andThen, because a
            // proxy dispatches default methods to its handler as well.
            default: throw new UnsupportedOperationException("Unexpected method call " + method);
        }
    }
}
