/*
 * Robolectric tests for the ad roles of TypedDelegate. They cover styling and binding a loaded
 * native ad and forwarding its paid events, choosing from two flags how a banner query runs, the
 * adapter status map, URL pings, and a one-way remote call that completes a task. Each test builds
 * its own collaborators and checks results it can observe: recorded events, the thread a callback
 * ran on, requests a local HTTP server saw, and transactions a Binder saw.
 */
package compat.bridge;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import adclient.DefaultAdapterStatus;
import adtask.TaskResult;
import ads.AdLoadRequest;
import apiclient.RequestData;
import channels.PaidEventForwarder;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.ar;
import com.google.android.gms.internal.ads.gi;
import com.google.android.gms.internal.ads.ij;
import com.sun.net.httpserver.HttpServer;
import nativeads.AdEventSink;
import nativeads.NativeAdHolder;
import nativestyle.FontStyle;
import nativestyle.TemplateStyleConfig;
import nativestyle.TemplateType;
import nativestyle.TextStyleConfig;
import serviceclient.ServiceClient;
import serviceclient.ServiceProxy;
import taskcompletion.TaskSource;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Robolectric's application serves as the context for every delegate built here.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void nativeAdIsStyledBoundAndReported() {
        // The sink records every callback in arrival order, so the final list checks both the
        // content and the order of events.
        List<Object> events = new ArrayList<>();
        AdEventSink sink = new AdEventSink() {
            public void onAdLoaded(int adId, Object responseInfo) { events.add(adId + " " + responseInfo); }
            public void onPaidEvent(NativeAdHolder holder, Object value) { events.add(holder); events.add(value); }
        };
        TemplateStyleConfig config = new TemplateStyleConfig();
        config.templateType = TemplateType.MEDIUM;
        config.mainBackgroundColor = new ColorDrawable(Color.RED);
        // Only the primary text style is set, so mapped values can be checked alongside parts that
        // must stay null.
        config.primaryTextStyle = new TextStyleConfig(new ColorDrawable(Color.BLUE), null, FontStyle.BOLD, 14f);
        NativeAdHolder holder = new NativeAdHolder(5, sink, context, config);
        ar ad = new ar("info");
        new TypedDelegate(holder).onNativeAdLoaded(ad);
        TemplateView view = holder.templateView;
        // The loaded ad must be bound to the holder's new view, which carries the main background
        // and the primary color int, the bold typeface and the 14f size.
        assertSame(ad, view.nativeAd);
        assertSame(config.mainBackgroundColor, view.getBackground());
        assertEquals(Color.BLUE, view.styles.primaryTextColor);
        assertSame(Typeface.DEFAULT_BOLD, view.styles.primaryTypeface);
        assertEquals(14f, view.styles.primaryTextSize, 0f);
        // A null style background and an unset call to action style leave these fields null.
        assertNull(view.styles.primaryBackgroundColor);
        assertNull(view.styles.callToActionTypeface);
        ((PaidEventForwarder) ad.paidEventListener).onPaidEvent("paid");
        // The entry 5 info comes from onAdLoaded with id 5 and the ad's info, and it must come
        // before the paid event entries.
        assertEquals(List.of("5 info", holder, "paid"), events);
        // A null holder must not throw; the test passes if this call returns.
        new TypedDelegate((NativeAdHolder) null).onNativeAdLoaded(ad);
    }

    @Test
    public void bannerQueryRunsDirectlyUnlessBothFlagsAreOn() throws Exception {
        // Each answer is the query info followed by whether the callback ran on the test thread.
        BlockingQueue<String> answers = new ArrayBlockingQueue<>(4);
        Thread caller = Thread.currentThread();
        // With both flags off the query runs on the calling thread, so the answer is already
        // queued when poll runs without waiting.
        TypedDelegate.loadBannerAd(context, new AdLoadRequest("req"), info -> answers.add(info + (Thread.currentThread() == caller)));
        assertEquals("BANNER:reqtrue", answers.poll());
        // One flag alone keeps the direct path, and a null request appears as null in the info.
        ij.j.value = true;
        TypedDelegate.loadBannerAd(context, null, info -> answers.add(info + (Thread.currentThread() == caller)));
        assertEquals("BANNER:nulltrue", answers.poll());
        // With both flags on the query moves to another thread, hence the timed poll and the false
        // suffix.
        gi.La.value = true;
        try {
            TypedDelegate.loadBannerAd(context, new AdLoadRequest("req"), info -> answers.add(info + (Thread.currentThread() == caller)));
            assertEquals("BANNER:reqfalse", answers.poll(5, TimeUnit.SECONDS));
        } finally {
            // The flags are static fields, so they are reset even when an assertion fails, keeping
            // later tests unaffected.
            ij.j.value = gi.La.value = false;
        }
    }

    @Test
    public void adapterStatusMapHoldsTheDefaultStatus() {
        // The map must hold exactly one entry, keyed by the MobileAds class name, with a
        // DefaultAdapterStatus value.
        Map<?, ?> map = new TypedDelegate().getAdapterStatusMap();
        assertEquals(1, map.size());
        assertTrue(map.get("com.google.android.gms.ads.MobileAds") instanceof DefaultAdapterStatus);
    }

    @Test
    public void adPingSendsAGetAndLogsAFailure() throws Exception {
        BlockingQueue<String> requests = new ArrayBlockingQueue<>(1);
        // Port 0 lets the system pick a free port; the handler records the method and path, then
        // answers 204 with no body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            // The request may be sent from another thread, so it is awaited for up to five seconds
            // after handle returns SUCCESS.
            assertEquals(TaskResult.SUCCESS, new TypedDelegate().handle("http://127.0.0.1:" + server.getAddress().getPort() + "/ping"));
            assertEquals("GET /ping", requests.poll(5, TimeUnit.SECONDS));
        } finally {
            server.stop(0);
        }
        // Once the server is stopped, a ping to it should fail and log under the Ads tag; the loop
        // checks up to 50 times, 100 ms apart, about five seconds in all.
        new TypedDelegate().handle("http://127.0.0.1:" + server.getAddress().getPort() + "/gone");
        for (int i = 0; i < 50 && ShadowLog.getLogsForTag("Ads").isEmpty(); i++) Thread.sleep(100);
        assertFalse(ShadowLog.getLogsForTag("Ads").isEmpty());
    }

    @Test
    public void remoteCallSendsTheRequestOneWayThenCompletesTheTask() {
        List<Object> received = new ArrayList<>();
        // The binder checks the interface token, then records the code, the flags, the first int
        // and any string that follows; once more than four entries are recorded it throws, acting
        // as an unreachable service.
        Binder binder = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                if (received.size() > 4) throw new RemoteException("down");
                data.enforceInterface("svc");
                received.add(code);
                received.add(flags);
                received.add(data.readInt());
                if (data.dataAvail() > 0) received.add(data.readString());
                return true;
            }
        };
        ServiceClient client = new ServiceClient(new ServiceProxy(binder, "svc"));
        TaskSource source = new TaskSource();
        // A request with a value should send code 1 with flags 1, the one-way flag, then a
        // presence int of 1 and the string, and it should complete the task.
        new TypedDelegate(0, new RequestData("hello")).accept(client, source);
        assertEquals(List.of(1, 1, 1, "hello"), received);
        assertTrue(source.task.isDone());
        // getNow returns the fallback only while the task is pending, so null means the task
        // completed with a null result.
        assertNull(source.task.getNow("pending"));
        // A null request writes a presence int of 0 and no string; the test does not inspect the
        // fresh task.
        new TypedDelegate(0, null).accept(client, new TaskSource());
        assertEquals(List.of(1, 1, 1, "hello", 1, 1, 0), received);
        TaskSource failed = new TaskSource();
        // Seven entries are now recorded, so the binder throws; the RemoteException must reach the
        // caller and leave the task incomplete.
        assertThrows(RemoteException.class, () -> new TypedDelegate(0, new RequestData("x")).accept(client, failed));
        assertFalse(failed.task.isDone());
    }
}
