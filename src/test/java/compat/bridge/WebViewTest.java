/*
 * Robolectric tests for the WebView message-listener and provider-factory delegates, driven
 * through dynamic-proxy handlers that play the WebView side. answering builds those handlers from
 * name and value pairs, post sends a JSON message through the listener, and factory wraps a fake
 * provider factory. Messages that start or finish a session show up in the owner stub's session
 * map. The factory installed in FeatureCheck is static state, so it is removed after each test.
 */
package compat.bridge;

import static org.junit.Assert.*;

import com.google.android.gms.internal.ads.cy0;
import com.google.android.gms.internal.ads.ru0;

import java.lang.reflect.InvocationHandler;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import reflection.BoundaryReflection;

import webkitcompat.FeatureCheck;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {
    private final ru0 owner = new ru0();
    /**
     * Kind 0 over the owner makes the delegate act as a web-message listener that feeds the
     * owner's session service.
     */
    private final TypedDelegate listener = new TypedDelegate(0, owner);

    @After
    public void uninstallFactory() {
        FeatureCheck.factory = null;
    }

    /** A WebView-side object answering each named method with the value that follows its name. */
    static InvocationHandler answering(Object... namesAndValues) {
        Map<Object, Object> answers = new HashMap<>();
        // Arguments alternate name and value; an odd count fails on the missing value.
        for (int i = 0; i < namesAndValues.length; i += 2) answers.put(namesAndValues[i], namesAndValues[i + 1]);
        // getOrCreatePeer runs the creator it is given, so peers are built directly; any unlisted
        // method, toString included, returns null.
        return (proxy, method, args) -> method.getName().equals("getOrCreatePeer") ? ((Callable<?>) args[0]).call() : answers.get(method.getName());
    }

    private void post(String json) {
        // Each message carries one port and an empty reply proxy.
        listener.onPostMessage(null, answering("getData", json, "getPorts", new InvocationHandler[] { answering() }), null, true, answering());
    }

    private static String message(String method, String id) {
        // For example, startSession with id a gives
        // {"method":"startSession","data":{"adSessionId":"a"}}.
        return "{\"method\":\"" + method + "\",\"data\":{\"adSessionId\":\"" + id + "\"}}";
    }

    private static TypedDelegate factory(String... features) {
        // Answers every call with its own method name, so calling toString on anything built over
        // this handler gives "toString".
        InvocationHandler named = (proxy, method, args) -> method.getName();
        return new TypedDelegate(0, BoundaryReflection.castTo(WebViewProviderFactoryBoundaryInterface.class,
                answering("getSupportedFeatures", features, "createWebView", named, "getStatics", named, "getWebkitToCompatConverter", named)));
    }

    @Test
    public void providerFactoryAnswersThroughBoundaryProxies() {
        TypedDelegate adapter = factory("A", "B");
        assertArrayEquals(new String[] { "A", "B" }, adapter.getFactoryFeatures());
        // Each returned object is expected to call through to the named handler, which shows it
        // wraps that handler.
        assertEquals("toString", adapter.createWebView(null).toString());
        assertEquals("toString", adapter.getStatics().toString());
        assertEquals("toString", adapter.getWebkitToCompatConverter().toString());
        // The listener is expected to advertise exactly these two features.
        assertArrayEquals(new String[] { "WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER" }, listener.getSupportedFeatures());
    }

    @Test
    public void sessionMessagesStartAndFinishSessions() {
        // A start message is expected to add a session under its id.
        post(message("startSession", "a"));
        cy0 session = owner.q.d.get("a");
        assertNotNull(session);
        // An unknown id, a different method, and a message without data are each expected to leave
        // session a as it was.
        post(message("finishSession", "b"));
        post(message("other", "a"));
        post("{\"method\":\"finishSession\"}");
        assertSame(session, owner.q.d.get("a"));
        assertFalse(session.finished);
        // Finishing a is expected to mark that session finished and remove it from the map.
        post(message("finishSession", "a"));
        assertTrue(session.finished);
        assertTrue(owner.q.d.isEmpty());
    }

    @Test
    public void payloadIsReadWhenTheWebViewSupportsIt() {
        // Installing a factory that lists WEB_MESSAGE_ARRAY_BUFFER makes the listener read the
        // payload instead of getData, which is not JSON here.
        FeatureCheck.factory = factory("WEB_MESSAGE_ARRAY_BUFFER");
        // Payload type 0 is read as a string carrying the start message.
        InvocationHandler stringPayload = answering("getType", 0, "getAsString", message("startSession", "p"));
        listener.onPostMessage(null, answering("getData", "not json", "getPorts", new InvocationHandler[0], "getMessagePayload", stringPayload), null, true, answering());
        assertTrue(owner.q.d.containsKey("p"));
        // Type 1, an array buffer, is expected to throw IllegalStateException.
        InvocationHandler bytes = answering("getType", 1, "getAsArrayBuffer", new byte[1]);
        assertThrows(IllegalStateException.class, () -> listener.onPostMessage(null, answering("getPorts", new InvocationHandler[0], "getMessagePayload", bytes), null, true, answering()));
    }
}
