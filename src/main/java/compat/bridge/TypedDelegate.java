/*
 * Adapts one untyped delegate to many callback and bridge interfaces. The kind field records which
 * constructor built the instance, and get() branches on it. Most instance methods cast delegate to
 * the type they need, so a method works only on an instance whose delegate has that type: the
 * surface methods need a TextureRegistry.SurfaceProducer, and the text-input methods need an
 * io.flutter.plugin.editing.j_2. The roles include a content-provider font query, a WebView
 * support-library factory, system chrome, clipboard, haptics and sound on the platform object,
 * text-input state, native-ad template styling, a window-layout listener registered by reflection,
 * and a JavaScript message listener for ad sessions. Throwables from binder, reflection and ad
 * code are rethrown unchanged through rethrow, so callers get them without a throws clause.
 */
package compat.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.SoundEffectConstants;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import adclient.AdConfig;
import adclient.DefaultAdapterStatus;

import adquery.QueryCallback;

import ads.AdKind;
import ads.AdLoadRequest;

import adsetup.AdapterStatusSource;

import adsupport.BannerQueryTask;
import adsupport.StyleBuilder;

import adtask.AdExecutors;
import adtask.TaskHandler;
import adtask.TaskResult;

import apiclient.ApiClient;
import apiclient.BaseClient;
import apiclient.RequestData;

import callback.ResultListener;
import callback.StopListener;

import channels.BoundsAccumulator;
import channels.ClipboardFormat;
import channels.EditingState;
import channels.InputConfiguration;
import channels.PaidEventForwarder;
import channels.SystemUiOverlay;

import codec.JsonCodec;
import codec.MessageTransport;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.ar;
import com.google.android.gms.internal.ads.cy0;
import com.google.android.gms.internal.ads.gi;
import com.google.android.gms.internal.ads.gy0;
import com.google.android.gms.internal.ads.ij;
import com.google.android.gms.internal.ads.od;
import com.google.android.gms.internal.ads.ru0;
import com.google.android.gms.internal.ads.vr;
import com.google.android.gms.internal.ads.xm1;
import com.google.android.gms.internal.ads.zx0;

import component.ApplicationComponent;
import component.ApplicationProvider;
import component.CallbackHolder;
import component.ComponentCallback;
import component.ModuleComponent;
import component.ModuleHolder;
import component.Switchable;
import component.ValueProvider;

import fontprovider.ContentQueryWrapper;

import fontstyle.FontEntry;
import fontstyle.StyleAccessor;
import fontstyle.TypedPair;

import insets.InsetsBuilder;
import insets.InsetsBuilder29;
import insets.InsetsBuilder30;

import io.flutter.view.TextureRegistry;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import layout.LayoutInfoCallback;

import messaging.ChannelRecord;

import nativead.NativeAdLoadedListener;

import nativeads.AdEventSink;
import nativeads.NativeAdHolder;

import nativestyle.TemplateStyleConfig;
import nativestyle.TextStyleConfig;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import reflection.BoundaryReflection;

import registry.ReferenceRegistry;

import remote.RemoteCall;

import serviceclient.ServiceClient;
import serviceclient.ServiceProxy;

import styles.TemplateStyle;

import taskcompletion.TaskSource;

import types.TypeToken;

import webkitcompat.FeatureCheck;
import webkitcompat.ProviderFactoryAdapter;
import webkitcompat.ReplyProxyPeer;

import webmessage.PortMessage;

import widget.MenuHoverListener;

import windowlayout.ConsumerHandler;
import windowlayout.LayoutSubscription;

import worker.WorkerThread;

/**
 * The class keeps no state besides kind and delegate. Callers must pair each interface method with
 * an instance whose delegate has the type that method casts to; any other pairing throws
 * ClassCastException on the first use of delegate.
 */
public final class TypedDelegate implements MenuHoverListener, ContentQueryWrapper, StyleAccessor, WebMessageListenerBoundaryInterface, ProviderFactoryAdapter, AdapterStatusSource, TaskHandler, RemoteCall, ValueProvider, StopListener, CallbackHolder, ResultListener, io.flutter.plugin.platform.i_2, NativeAdLoadedListener {
    /**
     * Fixed at construction. The constructors assign 2, 5, 10, 25, 29 or a caller-chosen value,
     * and get() reads it to pick what it returns.
     */
    public final int kind;
    /**
     * Public and mutable. Only release() clears it. The int constructor with kind 14 leaves it
     * null, so get() returns null until something assigns it.
     */
    public Object delegate;

    /**
     * Kind 5 starts with an AtomicBoolean set to false. Methods that cast delegate to another
     * type, such as setCallback with its AtomicReference, cannot be used on this instance.
     */
    public TypedDelegate() {
        kind = 5;
        delegate = new AtomicBoolean(false);
    }
    /**
     * Kind 7 gets an empty map, kind 14 stays null, and kind 24 takes the registry's current
     * reference. Any other kind gets an insets builder chosen by API level: InsetsBuilder30 from R
     * upward, InsetsBuilder29 on Q, and InsetsBuilder below Q. For example, kind 3 on API 29 gets
     * InsetsBuilder29.
     */
    public TypedDelegate(int kind) {
        this.kind = kind;
            switch (kind) {
                case 7: delegate = new HashMap<String, String>(); break;
                case 14: break;
                case 24: delegate = ReferenceRegistry.getInstance().current; break;
                default: delegate = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new InsetsBuilder30() : Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new InsetsBuilder29() : new InsetsBuilder(); break;
            }
    }
    /**
     * Stores the given object as it is, so the caller decides which methods are valid for this
     * instance.
     */
    public TypedDelegate(int kind, Object delegate) {
        this.kind = kind; this.delegate = delegate;
    }

    /**
     * acquireUnstableContentProviderClient returns null when no provider matches the URI. That is
     * why close() and query() both check delegate for null first.
     */
    public TypedDelegate(final Context context, final Uri uri) {
        kind = 2;
        delegate = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Builds a channel record on the "flutter/keyevent" channel that encodes messages with the
     * JSON codec.
     */
    public TypedDelegate(final MessageTransport messenger) {
        kind = 25;
        delegate = new ChannelRecord(messenger, "flutter/keyevent", JsonCodec.INSTANCE, null);
    }

    /**
     * The loader is used by getConsumerClass and by the proxy that registerLayoutListener creates.
     */
    public TypedDelegate(final ClassLoader loader) {
        kind = 10;
        delegate = loader;
    }

    /**
     * A weak reference does not keep the holder alive. If the holder has been collected by the
     * time an ad arrives, onNativeAdLoaded does nothing.
     */
    public TypedDelegate(final NativeAdHolder holder) {
        kind = 29;
        delegate = new WeakReference<>(holder);
    }

    /**
     * Starts from a base mode and clears flags for each overlay listed. Ordinal 0 clears
     * FULLSCREEN and ordinal 1 clears both hide-navigation flags; other ordinals change nothing,
     * and listing one twice has no extra effect. Example: a list with just ordinal 0 gives 1798 &
     * ~4 = 1794, and a list with ordinals 0 and 1 gives 1798 - 4 - 512 - 2 = 1280.
     */
    public final void setSystemChromeEnabledSystemUIOverlays(final ArrayList<SystemUiOverlay> systemChromeModes) {
        final io.flutter.plugin.platform.f_2 platform = (io.flutter.plugin.platform.f_2) delegate;
        int newMode;
        if (systemChromeModes.size() == 0) {
            newMode = 5894; // immersive sticky, layout stable, layout hide navigation, layout fullscreen, hide navigation, fullscreen
        } else {
            newMode = 1798; // layout stable, layout hide navigation, layout fullscreen, hide navigation, fullscreen
        }

        for (int i = 0; i < systemChromeModes.size(); i++) {
            final int ordinal = systemChromeModes.get(i).ordinal();
            if (ordinal == 0) {
                newMode &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
            } else if (ordinal == 1) {
                newMode &= ~(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }

        platform.e = newMode;
        platform.b();
    }

    /**
     * Sends the request held in delegate over the service's binder as one-way transaction code 1,
     * then completes the task. It does not wait for any reply from the remote side.
     */
    @Override
    public void accept(ApiClient client, Object o) {
        try {
            Parcelable request = (RequestData) delegate; BaseClient baseClient = (ServiceClient) client;
            TaskSource taskSource = (TaskSource) o;
            od service = (ServiceProxy) baseClient.getService();
            // The parcel carries the interface token, then 0 for a null request or 1 followed by
            // the request's fields. FLAG_ONEWAY means there is no reply parcel. The parcel
            // is recycled even if transact throws. The task completes only after the call is sent.
            Parcel parcel = Parcel.obtain(); parcel.writeInterfaceToken(service.r); if (request == null) { parcel.writeInt(0); } else { parcel.writeInt(1); request.writeToParcel(parcel, 0); } try { service.q.transact(1, parcel, null, IBinder.FLAG_ONEWAY); } finally { parcel.recycle(); } taskSource.task.setResult(null);
        } catch (Throwable exception) {
            // RemoteException or a cast failure leaves the task uncompleted and reaches the caller
            // unchanged.
            throw rethrow(exception);
        }

    }

    /**
     * Kind 14 returns delegate itself, and kind 18 wraps the holder's module. Every other kind
     * expects an ApplicationProvider and wraps its Application, so those instances must be built
     * with one.
     */
    @Override
    public final Object get() {
        switch (kind) {
            case 14: return delegate;
            case 18: return new ModuleComponent(((ModuleHolder) delegate).module);
            default: return new ApplicationComponent((Application) ((ApplicationProvider) delegate).get());
        }
    }

    /**
     * Passes through the features the wrapped factory reports. getSupportedFeatures, by contrast,
     * returns a fixed list and does not use delegate.
     */
    @Override
    public final String[] getFactoryFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) delegate).getSupportedFeatures();
    }

    /**
     * The null check covers the case where no provider matched the URI at construction. delegate
     * is not cleared afterwards.
     */
    @Override
    public final void close() {
        if (delegate != null) {
            ((ContentProviderClient) delegate).release();
        }
    }

    /**
     * Java erases the unchecked cast to T, so the original throwable is thrown unchanged, while T
     * is inferred as RuntimeException at each call site and the compiler asks for no throws
     * clause. It never returns. The RuntimeException return type lets callers write throw
     * rethrow(e), which tells the compiler that control ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }

    /**
     * The factory's raw result goes through BoundaryReflection.castTo to get the typed boundary
     * interface. statics and the converter are obtained the same way.
     */
    @Override
    public final WebViewProviderBoundaryInterface createWebView(final WebView webView) {
        return BoundaryReflection.castTo(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)delegate).createWebView(webView));
    }

    /**
     * Starts the worker thread and returns SUCCESS at once, without waiting for the thread or
     * checking what it does.
     */
    @Override
    public final TaskResult handle(final String s) {
        new WorkerThread(1, s).start(); return TaskResult.SUCCESS;
    }

    /**
     * array is the projection, and array2 holds the arguments bound to the single "query = ?"
     * selection. There is no sort order or cancellation signal. Callers get null when no provider
     * matched at construction or when the binder call fails, so they must handle null.
     */
    @Override
    public final Cursor query(final Uri uri, final String[] array, final String[] array2) {
        if (delegate == null) {
            return null;
        }

        try {
            return ((ContentProviderClient) delegate).query(uri, array, "query = ?", array2, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    /**
     * Builds a new map on each call with one entry, keyed by a fixed class-name string and mapped
     * to a DefaultAdapterStatus.
     */
    @Override
    public final Map getAdapterStatusMap() {
        final HashMap hashMap = new HashMap();
        hashMap.put("com.google.android.gms.ads.MobileAds", new DefaultAdapterStatus());
        return hashMap;
    }

    /**
     * Inflates the holder's template layout with no parent and builds a style from the template
     * config. Each style property is copied only when the config sets it, so unset properties keep
     * the values the fresh builder style already has. It then applies the style, binds the ad,
     * stores the view on the holder and reports the load to the holder's ad manager with the
     * holder's adId.
     */
    @Override
    public final void onNativeAdLoaded(ar nativeAd) {
        
        try {
            // A cleared reference means the holder was collected. The ad is then ignored and no
            // load is reported.
            if (((WeakReference)delegate).get() != null) {
                final NativeAdHolder holder = (NativeAdHolder) ((WeakReference)delegate).get();
                final TemplateStyleConfig config = holder.templateStyle;
                final TemplateView view = (TemplateView) ((LayoutInflater) holder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(config.templateType.layoutId, null);
                final StyleBuilder builder = new StyleBuilder(11);
                final TemplateStyle style = builder.style;
                TextStyleConfig textStyle;

                final ColorDrawable mainBackground = config.mainBackgroundColor;
                if (mainBackground != null) style.mainBackgroundColor = mainBackground;
                // The call-to-action, primary, secondary and tertiary blocks repeat one pattern.
                // Background is copied as it is, text color is reduced to its int with getColor(),
                // the font style is turned into a Typeface, and a non-null font size is copied.
                textStyle = config.callToActionStyle;
                if (textStyle != null) {
                    if (textStyle.backgroundColor != null) style.callToActionBackgroundColor = textStyle.backgroundColor;
                    if (textStyle.textColor != null) style.callToActionTextColor = textStyle.textColor.getColor();
                    if (textStyle.fontStyle != null) style.callToActionTypeface = textStyle.fontStyle.toTypeface();
                    if (textStyle.getFontSize() != null) style.callToActionTextSize = textStyle.getFontSize();
                }
                textStyle = config.primaryTextStyle;
                if (textStyle != null) {
                    if (textStyle.backgroundColor != null) style.primaryBackgroundColor = textStyle.backgroundColor;
                    if (textStyle.textColor != null) style.primaryTextColor = textStyle.textColor.getColor();
                    if (textStyle.fontStyle != null) style.primaryTypeface = textStyle.fontStyle.toTypeface();
                    if (textStyle.getFontSize() != null) style.primaryTextSize = textStyle.getFontSize();
                }
                textStyle = config.secondaryTextStyle;
                if (textStyle != null) {
                    if (textStyle.backgroundColor != null) style.secondaryBackgroundColor = textStyle.backgroundColor;
                    if (textStyle.textColor != null) style.secondaryTextColor = textStyle.textColor.getColor();
                    if (textStyle.fontStyle != null) style.secondaryTypeface = textStyle.fontStyle.toTypeface();
                    if (textStyle.getFontSize() != null) style.secondaryTextSize = textStyle.getFontSize();
                }
                textStyle = config.tertiaryTextStyle;
                if (textStyle != null) {
                    if (textStyle.backgroundColor != null) style.tertiaryBackgroundColor = textStyle.backgroundColor;
                    if (textStyle.textColor != null) style.tertiaryTextColor = textStyle.textColor.getColor();
                    if (textStyle.fontStyle != null) style.tertiaryTypeface = textStyle.fontStyle.toTypeface();
                    if (textStyle.getFontSize() != null) style.tertiaryTextSize = textStyle.getFontSize();
                }
                // The styles are set before setNativeAd, so the ad is bound into a view that
                // already carries them.
                view.setStyles(style);
                holder.templateView = view;
                view.setNativeAd(nativeAd);
                final AdEventSink adManager = holder.adManager;
                nativeAd.k(new PaidEventForwarder(adManager, holder));
                adManager.onAdLoaded(holder.adId, nativeAd.g());
            }
        } catch (Throwable exception) {
            // Inflation or styling failures reach the caller unchanged, and no load is reported to
            // the ad manager.
            throw rethrow(exception);
        }
    }

    /**
     * The size, surface, id, frame and release methods all forward to the
     * TextureRegistry.SurfaceProducer in delegate. After release() has set delegate to null,
     * calling any of them throws NullPointerException.
     */
    @Override
    public final int getHeight() {
        return ((TextureRegistry.SurfaceProducer)delegate).getHeight();
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return BoundaryReflection.castTo(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)delegate).getStatics());
    }

    /**
     * Always returns these two names, whatever delegate holds.
     */
    @Override
    public final String[] getSupportedFeatures() {
        return new String[] { "WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER" };
    }

    @Override
    public final Surface getSurface() {
        return ((TextureRegistry.SurfaceProducer)delegate).getSurface();
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return BoundaryReflection.castTo(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)delegate).getWebkitToCompatConverter());
    }

    @Override
    public final int getWidth() {
        return ((TextureRegistry.SurfaceProducer)delegate).getWidth();
    }

    /**
     * n is passed to setSize as the width and n2 as the height.
     */
    @Override
    public final void h(final int n, final int n2) {
        ((TextureRegistry.SurfaceProducer)delegate).setSize(n, n2);
    }

    /**
     * delegate must be an AtomicReference. A new callback replaces the previous one, and null is
     * stored as it is.
     */
    @Override
    public final void setCallback(final ComponentCallback callback) {
        ((AtomicReference) delegate).set(callback);
    }

    @Override
    public final long j() {
        return ((TextureRegistry.SurfaceProducer) delegate).id();
    }

    /**
     * o must be a FontEntry. getWeight and isItalic read its fields directly, with no null check.
     */
    @Override
    public final int getWeight(final Object o) {
        return ((FontEntry)o).weight;
    }

    @Override
    public final boolean isItalic(final Object o) {
        return ((FontEntry)o).italic;
    }

    /**
     * Removes every pending hover action, since a null token matches all. It then finds the
     * hovered menu among the showing menus and posts a DelayedAction to run 200 ms later. The
     * action carries the next cascaded entry, or null when the menu is the last one showing.
     * Example: with three menus showing and the hover on index 1, next is index 2; on index 2,
     * next is null. A menu that is not showing posts nothing.
     */
    @Override
    public final void onItemHoverEnter(final MenuModel menu, final MenuItemModel item) {
        ((CascadingPopup) delegate).hoverHandler.removeCallbacksAndMessages(null);
        int n = -1;
        for (int i = 0, size = ((CascadingPopup) delegate).showingMenus.size(); i < size; i++) {
            if (menu == ((CascadingPopup) delegate).showingMenus.get(i).menu) {
                n = i;
                break;
            }
        }
        if (n == -1) {
            return;
        }
        final CascadingPopupInfo next;
        if (n + 1 < ((CascadingPopup) delegate).showingMenus.size()) {
            next = ((CascadingPopup) delegate).showingMenus.get(n + 1);
        } else {
            next = null;
        }
        // The action is posted with menu as its token, so onItemHoverExit for that menu can cancel
        // it without touching other menus' actions.
        final DelayedAction action = new DelayedAction(this, next, item, menu, 0);
        ((CascadingPopup) delegate).hoverHandler.postAtTime(action, menu, SystemClock.uptimeMillis() + 200L);
    }

    /**
     * Cancels only the callbacks posted with this menu as the token.
     */
    @Override
    public final void onItemHoverExit(final MenuModel token, final MenuItem menuItem) {
        ((CascadingPopup) delegate).hoverHandler.removeCallbacksAndMessages(token);
    }

    @Override
    public final void disable() {
        ((Switchable) delegate).setEnabled(false);
    }

    /**
     * Turns a WebView message into a PortMessage, wrapping each of its ports, and treats its
     * string payload as JSON. "startSession" passes the adSessionId to gy0.a. "finishSession"
     * calls a() on the entry stored under that id and then removes the id. Any other method
     * changes no session. Messages whose payload type is unknown are dropped before the JSON
     * stage.
     */
    @Override
    public void onPostMessage(WebView webView, InvocationHandler webMessageBoundaryInterface, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxy) {
        final WebMessageBoundaryInterface boundaryMessage = BoundaryReflection.castTo(WebMessageBoundaryInterface.class, webMessageBoundaryInterface);
        // array keeps the same order and length as the ports the message carries. Each port is
        // wrapped in its own MessagePortHolder.
        final InvocationHandler[] ports = boundaryMessage.getPorts(); final MessagePortHolder[] array = new MessagePortHolder[ports.length]; PortMessage message; String data; for (int i = 0; i < ports.length; ++i) {
            final InvocationHandler object = ports[i]; final MessagePortHolder portHolder; (portHolder = new MessagePortHolder(0)).port = BoundaryReflection.castTo(WebMessagePortBoundaryInterface.class, object); array[i] = portHolder;
        } if (FeatureCheck.MESSAGE_PAYLOAD.isSupported()) {
            // With payload support, type 0 is read as a string and type 1 as a byte array. Without
            // it, getData() always yields a string.
            final WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = BoundaryReflection.castTo(WebMessagePayloadBoundaryInterface.class, boundaryMessage.getMessagePayload());
            switch (webMessagePayloadBoundaryInterface.getType()) {
                case 0: {
                    data = webMessagePayloadBoundaryInterface.getAsString();
                    message = new PortMessage(data, array);
                    break;
                }
                case 1: {
                    final byte[] bytes = webMessagePayloadBoundaryInterface.getAsArrayBuffer();
                    message = new PortMessage(bytes, array);
                    break;
                }
                // An unknown payload type leaves message null, and the whole message is then
                // ignored.
                default: {
                    message = null;
                    break;
                }
            }
        } else {
            data = boundaryMessage.getData();
            message = new PortMessage(data, array);
        }
        if (message != null) {
            final JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface = BoundaryReflection.castTo(JsReplyProxyBoundaryInterface.class, replyProxy);
            // The lambda builds a ReplyProxyPeer around the reply proxy if getOrCreatePeer needs
            // to create one.
            final ReplyProxyPeer peer = (ReplyProxyPeer) jsReplyProxyBoundaryInterface.getOrCreatePeer(() -> new ReplyProxyPeer(jsReplyProxyBoundaryInterface));
            final ru0 sessionListener = (ru0) delegate;
            // Only string payloads continue. An array-buffer message throws IllegalStateException
            // here, before any JSON parsing.
            if (message.type != 0) {
                throw new IllegalStateException("Wrong data accessor type detected. " + ((message.type != 0) ? ((message.type != 1) ? "Unknown" : "ArrayBuffer") : "String") + " expected, but got " + "String");
            }
            final String json = (String) message.payload;
            try {
                // Expected shape: {"method":"finishSession","data":{"adSessionId":"s1"}}. A
                // missing method, data or adSessionId throws JSONException, which is logged below
                // rather than propagated.
                JSONObject jsonMessage = new JSONObject(json); String method = jsonMessage.getString("method");
                String adSessionId = jsonMessage.getJSONObject("data").getString("adSessionId");
                if (!method.equals("startSession")) {
                    if (!method.equals("finishSession")) {
                        // For any other method the value is read and discarded, so no session
                        // state changes.
                        zx0.a.booleanValue();
                    } else {
                        final gy0 sessionService = sessionListener.q;
                        final cy0 session = sessionService.d.get(adSessionId);
                        // A finishSession for an id that was never started, or was already
                        // finished, finds no entry and does nothing.
                        if (session != null) {
                            session.a();
                            sessionService.d.remove(adSessionId);
                        }
                    }
                } else {
                    gy0.a(sessionListener.q, adSessionId);
                }
            } catch (JSONException ex) {
                xm1.P("Error parsing JS message in JavaScriptSessionService.", ex);
            }
        }
    }

    /**
     * Builds a dynamic proxy that implements java.util.function.Consumer, loaded through
     * delegate's ClassLoader, with ConsumerHandler handling its calls. The proxy is registered
     * with addWindowLayoutInfoListener on obj by reflection. The returned subscription keeps the
     * remove method, obj and the same proxy, so the caller can unregister exactly that listener. A
     * missing method or class, or a failure inside the invoked method, reaches the caller
     * unchanged.
     */
    public final LayoutSubscription registerLayoutListener(final Object obj, final TypeToken type, final Activity activity, final LayoutInfoCallback callback) {
        try {
            final ConsumerHandler handler = new ConsumerHandler(type, callback);
            final Object listener = Proxy.newProxyInstance((ClassLoader) delegate, new Class[]{getConsumerClass()}, handler);
            obj.getClass().getMethod("addWindowLayoutInfoListener", Activity.class, getConsumerClass()).invoke(obj, activity, listener);
            final Method method = obj.getClass().getMethod("removeWindowLayoutInfoListener", getConsumerClass());
            return new LayoutSubscription(method, obj, listener);
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    /**
     * Returns null when the clipboard is empty, when a format other than plain text is asked for,
     * or when the first item has neither text nor a content URI. A null format counts as plain
     * text. Only the first clip item is read.
     */
    public final CharSequence getClipboardText(final ClipboardFormat format) {
        final Activity activity = ((io.flutter.plugin.platform.f_2) delegate).a;
        final ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (!clipboard.hasPrimaryClip()) {
            return null;
        }
        CharSequence text = null;
        try {
            final ClipData primaryClip = clipboard.getPrimaryClip();
            if (primaryClip == null || format != null && format != ClipboardFormat.PLAIN_TEXT) {
                return null;
            }
            final ClipData.Item item = primaryClip.getItemAt(0);
            text = item.getText();
            // Items without text are read from their URI. Only the content scheme is handled, and
            // any other scheme returns null.
            if (text == null) {
                final Uri uri = item.getUri();
                if (uri == null) {
                    Log.w("PlatformPlugin", "Clipboard item contained no textual content nor a URI to retrieve it from.");
                    return null;
                }
                final String scheme = uri.getScheme();
                if (!scheme.equals("content")) {
                    Log.w("PlatformPlugin", "Clipboard item contains a Uri with scheme '" + scheme + "'that is unhandled.");
                    return null;
                }
                final AssetFileDescriptor descriptor = activity.getContentResolver().openTypedAssetFileDescriptor(uri, "text/*", null);
                text = item.coerceToText(activity);
                if (descriptor != null) {
                    descriptor.close();
                }
            }
            return text;
        } catch (SecurityException e) {
            Log.w("PlatformPlugin", "Attempted to get clipboard data that requires additional permission(s).\nSee the exception details for which permission(s) are required, and consider adding them to your Android Manifest as described in:\nhttps://developer.android.com/guide/topics/permissions/overview", e);
            return null;
        } catch (FileNotFoundException e) {
            Log.w("PlatformPlugin", "Clipboard text was unable to be received from content URI.");
            return null;
        } catch (IOException e) {
            // the text was already read when closing the descriptor failed
            Log.w("PlatformPlugin", "Failed to close AssetFileDescriptor while trying to read text from URI.", e);
            return text;
        }
    }

    /**
     * Types 1 to 5 map to long press, virtual key, keyboard tap, context click and clock tick.
     * Type 0 throws NullPointerException through throw null, and any other value does nothing.
     */
    public final void performHapticFeedback(final int n) {
        final Window window = ((io.flutter.plugin.platform.f_2)delegate).a.getWindow();
        final View decorView = window.getDecorView();
        // 0 stands for a missing feedback type
        if (n == 0) {
            throw null;
        }
        switch (n) {
            case 1: {
                decorView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                break;
            }
            case 2: {
                decorView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                break;
            }
            case 3: {
                decorView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                break;
            }
            case 4: {
                // CONTEXT_CLICK exists only from API 23 (M). Below that, type 4 returns without
                // any feedback.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    return;
                }
                decorView.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
                break;
            }
            case 5: {
                decorView.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                break;
            }
        }
    }

    /**
     * Only 1 plays the click sound, and every other value is ignored.
     */
    public final void playSoundEffect(final int n) {
        final io.flutter.plugin.platform.f_2 platform = (io.flutter.plugin.platform.f_2) delegate;
        if (n == 1) {
            platform.a.getWindow().getDecorView().playSoundEffect(SoundEffectConstants.CLICK);
        }
    }

    /**
     * Call at most once. The producer is released and delegate set to null, so a second release or
     * any later surface call throws NullPointerException.
     */
    @Override
    public final void release() {
        ((TextureRegistry.SurfaceProducer)delegate).release();
        delegate = null;
    }

    @Override
    public final void scheduleFrame() {
        ((TextureRegistry.SurfaceProducer)delegate).scheduleFrame();
    }

    /**
     * Values 1 and 3 store the same modes as setSystemChromeEnabledSystemUIOverlays does for a
     * non-empty and an empty overlay list. Value 4 applies only from API 29 (Q). Any other value
     * returns without storing or applying a mode.
     */
    public final void setSystemChromePreferredMode(final int n) {
        final io.flutter.plugin.platform.f_2 platform = ((io.flutter.plugin.platform.f_2)delegate);
            int e;
            if (n == 1) {
                e = 1798;
            } else if (n == 2) {
                e = 3846;
            } else if (n == 3) {
                e = 5894;
            } else {
                if (n != 4 || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    return;
                }
                e = 1792;
            }

            platform.e = e;
            platform.b();

    }

    /**
     * The sequence is: d() runs first, then the configuration and a FRAMEWORK_CLIENT pair with the
     * client id are stored, and the old h receives e(plugin) before it is replaced. The new h is
     * built from the view and the autofill editing state, or null when there is no autofill.
     * Setting i makes the next setTextInputEditingState call restart input. Clearing m drops the
     * rectangle from updateEditableTransform until the next transform update, and the new h
     * receives a(plugin) last.
     */
    public void setTextInputClient(int textInputClientId, InputConfiguration configuration)  {
                io.flutter.plugin.editing.j_2 plugin = (io.flutter.plugin.editing.j_2) delegate;
                plugin.d();
                plugin.f = configuration;
                plugin.e = new TypedPair(io.flutter.plugin.editing.i_2.FRAMEWORK_CLIENT, textInputClientId, 15);
                plugin.h.e(plugin);
                final ChannelRecord autofill = configuration.autofill;
                EditingState editState = null;

                if (autofill != null) {
                editState = (EditingState) autofill.value;
            }

            View view = plugin.a;
            plugin.h = new io.flutter.plugin.editing.f_2(view,
                    editState);
            plugin.e(configuration);
            plugin.i = true;
            if (plugin.e.first == io.flutter.plugin.editing.i_2.VIRTUAL_DISPLAY_PLATFORM_VIEW) {
                plugin.p = false;
            }

            plugin.m = null;
            plugin.h.a(plugin);
    }

    /**
     * If no restart is already pending, compares the old composing region with the new one. A
     * restart is needed unless both regions are equally long and hold the same characters.
     * Example: old "hello" composing 1..3 and new "xelx" composing 1..3 both hold "el", so no
     * restart. New composing 0..2 holds "xe", so input restarts. An old region with a negative
     * start or no length leaves i unchanged.
     */
    public final void setTextInputEditingState(final EditingState state) {
                final io.flutter.plugin.editing.j_2 plugin = (io.flutter.plugin.editing.j_2) delegate; View view = plugin.a;
            if (!plugin.i) {
                final EditingState oldState = plugin.o;
                if (oldState != null) {
                    final int composingStart = oldState.composingStart;
                    if (composingStart >= 0) {
                        final int composingEnd = oldState.composingEnd;
                        if (composingEnd > composingStart) {
                            // a restart is pending unless the composing text is unchanged
                            int length = composingEnd - composingStart; boolean changed = true;
                            if (length == state.composingEnd - state.composingStart) {
                                changed = false;
                                for (int i = 0; i < length; ++i) {
                                    if (oldState.text.charAt(i + composingStart) != state.text.charAt(i + state.composingStart)) {
                                        changed = true;
                                        break;
                                    }
                                }
                            }
                            plugin.i = changed;
                        }
                    }
                }
            }
            // The new state is stored and handed to h before any restart, so the restarted input
            // sees it. i is cleared afterwards, so each change restarts input at most once.
            plugin.o = state;
            plugin.h.f(state);
            if (plugin.i) {
                plugin.b.restartInput(view);
                plugin.i = false;
            }
    }

    /**
     * When b is true, the view takes focus, the client becomes a virtual-display platform view
     * with id n, and input restarts at once, which also clears any pending restart. When b is
     * false, the client becomes a physical-display platform view, j is cleared, and input does not
     * restart.
     */
    public final void setTextInputFocus(final int n, final boolean b) {
        final io.flutter.plugin.editing.j_2 plugin = (io.flutter.plugin.editing.j_2) delegate;
            if (b) {
                final View view = plugin.a;
                view.requestFocus();
                plugin.e = new TypedPair(io.flutter.plugin.editing.i_2.VIRTUAL_DISPLAY_PLATFORM_VIEW, n, 15);
                plugin.b.restartInput(view);
                plugin.i = false;
            } else {
                plugin.e = new TypedPair(io.flutter.plugin.editing.i_2.PHYSICAL_DISPLAY_PLATFORM_VIEW, n, 15);
                plugin.j = null;
            }

    }

    /**
     * matrix is read as a 4x4 column-major matrix. Indices 12 and 13 are the x and y translation
     * and 15 is w. The matrix counts as affine only when 3 and 7 are zero and 15 is one.
     */
    public final void updateEditableTransform(final double width, final double height, final double[] matrix) {
        final io.flutter.plugin.editing.j_2 plugin = (io.flutter.plugin.editing.j_2) delegate;
        final double[] bounds = new double[4];
        // Only matrix[3], matrix[7] and matrix[15] decide affinity. The accumulator receives this
        // flag together with the matrix.
        final boolean affine = matrix[3] == 0.0 && matrix[7] == 0.0 && matrix[15] == 1.0;
        final double w = matrix[15];
        // bounds holds minX, maxX, minY and maxY. Every slot starts at the transformed origin
        // (translation divided by w), so the corner (0,0) is already included before the other
        // three corners are added.
        bounds[0] = bounds[1] = matrix[12] / w;
        bounds[2] = bounds[3] = matrix[13] / w;
        // The accumulator shares the bounds array. The three calls add the corners (width,0),
        // (width,height) and (0,height), in logical units.
        final BoundsAccumulator accumulator = new BoundsAccumulator(plugin, affine, matrix, bounds);
        accumulator.include(width, 0.0);
        accumulator.include(width, height);
        accumulator.include(0.0, height);
        // density converts logical units to physical pixels. Left and top are truncated by the int
        // cast, and right and bottom are rounded up, so for positive values the rectangle covers
        // the bounds. Example: minX 10.3 and maxX 50.2 at density 2 give left 20 and right
        // ceil(100.4) = 101. setTextInputClient later resets m to null.
        final float density = plugin.a.getContext().getResources().getDisplayMetrics().density;
        plugin.m = new Rect((int)(bounds[0] * density), (int)(bounds[2] * density), (int)Math.ceil(bounds[1] * density), (int)Math.ceil(bounds[3] * density));
    }

    /**
     * Loads the class through delegate's ClassLoader on each call, so delegate must be a
     * ClassLoader (kind 10). It throws ClassNotFoundException if that loader cannot find Consumer.
     */
    public final Class<?> getConsumerClass() throws ClassNotFoundException {
        return ((ClassLoader)delegate).loadClass("java.util.function.Consumer");
    }

    /**
     * gi.a(context) runs before the flag checks. When both flags are true, a BannerQueryTask runs
     * on the background executor and the method returns at once. Otherwise a banner-format vr is
     * built on the calling thread and q(callback) is called on it, with a null request passed
     * through as null.
     */
    public static void loadBannerAd(final Context context, final AdLoadRequest request, final QueryCallback callback) {
        final AdKind format = AdKind.BANNER;
        gi.a(context);
        if (((Boolean)ij.j.l()) && (boolean)AdConfig.instance.flags.a(gi.La)) {
            AdExecutors.background.execute(new BannerQueryTask(context, request, callback));
        } else {
            new vr(context, format, (request == null) ? null : request.request, null, 0).q(callback);
        }
    }
}
