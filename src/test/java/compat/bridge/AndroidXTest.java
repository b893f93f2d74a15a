/*
 * Robolectric tests for the AndroidX roles of TypedDelegate. They cover font provider queries and
 * client release, reading font weight and italic, components chosen by kind, disabling a switch
 * and registering a callback, delayed hover on cascading menus, and window layout listeners
 * registered through reflection. Two nested classes provide a layout owner and a font content
 * provider, and helpers move the main looper's clock and list the menus that are showing.
 */
package compat.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import component.ApplicationComponent;
import component.ComponentCallback;
import component.ModuleComponent;
import component.ModuleHolder;
import component.Switchable;
import fontstyle.FontEntry;
import registry.ReferenceRegistry;
import types.TypeToken;
import windowlayout.LayoutSubscription;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidXTest {
    private final Application application = RuntimeEnvironment.getApplication();

    @Test
    public void fontProviderQueryAndClose() {
        Robolectric.setupContentProvider(FontProvider.class, "fonts.test");
        TypedDelegate fonts = new TypedDelegate(application, Uri.parse("content://fonts.test"));
        // The provider echoes the selection and args, so the expected row shows the delegate
        // passing the selection query = ? with the args unchanged.
        Cursor cursor = fonts.query(Uri.parse("content://fonts.test/list"), new String[] { "name" }, new String[] { "Roboto" });
        assertTrue(cursor.moveToFirst());
        assertEquals("query = ? Roboto", cursor.getString(0));
        fonts.close();
        // close should release the ContentProviderClient held as the delegate.
        assertTrue(shadowOf((ContentProviderClient) fonts.delegate).isReleased());
        // No provider is registered for none.test, so query returns null, and close must still not
        // throw.
        TypedDelegate none = new TypedDelegate(application, Uri.parse("content://none.test"));
        assertNull(none.query(Uri.parse("content://none.test/list"), null, null));
        none.close();
    }

    @Test
    public void fontStyleReadsWeightAndItalic() {
        // The weight and the italic flag should come straight from the FontEntry fields.
        assertEquals(700, new TypedDelegate().getWeight(new FontEntry(700, true)));
        assertTrue(new TypedDelegate().isItalic(new FontEntry(700, true)));
    }

    @Test
    public void componentsByKind() {
        // Kind 14 returns the application it wraps, kind 18 builds a ModuleComponent from a
        // ModuleHolder, and kind 3 wraps another delegate's value in an ApplicationComponent.
        assertSame(application, new TypedDelegate(14, application).get());
        assertEquals("module", ((ModuleComponent) new TypedDelegate(18, new ModuleHolder("module")).get()).module);
        assertSame(application, ((ApplicationComponent) new TypedDelegate(3, new TypedDelegate(14, application)).get()).application);
    }

    @Test
    public void disableSwitchesOffAndCallbackGoesToTheRegistry() {
        boolean[] enabled = { true };
        // disable should call setEnabled(false) on the wrapped Switchable.
        new TypedDelegate(0, (Switchable) on -> enabled[0] = on).disable();
        assertFalse(enabled[0]);
        ComponentCallback callback = new ComponentCallback() { };
        // setCallback should store the callback in the shared registry; the registry is a
        // singleton, so the stored value outlives this test.
        new TypedDelegate(24).setCallback(callback);
        assertSame(callback, ReferenceRegistry.getInstance().current.get());
    }

    @Test
    public void menuHoverSwitchesTheSubmenuAfterADelay() {
        MenuModel a = new MenuModel(), b = new MenuModel(), c = new MenuModel();
        CascadingPopup popup = new CascadingPopup();
        // The popup starts out showing menu a, then menu b.
        popup.showingMenus.addAll(Arrays.asList(new CascadingPopupInfo(a), new CascadingPopupInfo(b)));
        TypedDelegate hover = new TypedDelegate(0, popup);
        // Exiting before the delay cancels the pending switch, so [a, b] is still showing after
        // 300 ms.
        hover.onItemHoverEnter(a, new MenuItemModel(true, c));
        hover.onItemHoverExit(a, null);
        idle(300);
        assertEquals(Arrays.asList(a, b), showing(popup));
        // Hovering an item of a menu that is not showing posts nothing.
        hover.onItemHoverEnter(new MenuModel(), new MenuItemModel(true, c));
        assertFalse(popup.hoverHandler.hasMessagesOrCallbacks());
        // For a showing menu the switch lands at exactly 200 ms: at 199 ms nothing has changed,
        // and at 200 ms b is closed and c is opened.
        hover.onItemHoverEnter(a, new MenuItemModel(true, c));
        idle(199);
        assertEquals(Arrays.asList(a, b), showing(popup));
        idle(1);
        assertEquals(Arrays.asList(a, c), showing(popup));
        // A disabled item closes the menus after a but opens nothing, so [a, c] becomes [a].
        hover.onItemHoverEnter(a, new MenuItemModel(false, b));
        idle(200);
        assertEquals(Arrays.asList(a), showing(popup));
    }

    @Test
    public void windowLayoutListenerReceivesUntilDisposed() {
        // A set-up Activity is needed because the owner receives it at registration.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutOwner owner = new LayoutOwner();
        List<Object> received = new ArrayList<>();
        // Registration should call addWindowLayoutInfoListener with a Consumer proxy that casts
        // each value to String and forwards it to received.
        LayoutSubscription subscription = new TypedDelegate(getClass().getClassLoader()).registerLayoutListener(owner, new TypeToken(String.class), activity, received::add);
        assertSame(activity, owner.activity);
        Consumer<Object> listener = owner.listeners.get(0);
        listener.accept("folded");
        assertEquals(List.of("folded"), received);
        // A value that is not a String fails the cast, and the proxy does not support andThen.
        assertThrows(ClassCastException.class, () -> listener.accept(42));
        assertThrows(UnsupportedOperationException.class, () -> listener.andThen(received::add));
        // dispose removes the proxy by equals, which works because the proxy equals itself.
        subscription.dispose();
        assertTrue(owner.listeners.isEmpty());
    }

    /**
     * Moves the paused main looper forward by the given time, running any callbacks that fall due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Maps the showing popup entries to their menus, so assertions compare menus in order.
     */
    private static List<MenuModel> showing(CascadingPopup popup) {
        List<MenuModel> menus = new ArrayList<>();
        for (CascadingPopupInfo info : popup.showingMenus) menus.add(info.menu);
        return menus;
    }

    /** The device side of window layout: keeps its listeners and removes them by equals. */
    public static class LayoutOwner {
        /**
         * Registration order is kept, so the test reads the first listener at index 0.
         */
        final List<Consumer<Object>> listeners = new ArrayList<>();
        Activity activity;

        public void addWindowLayoutInfoListener(Activity activity, Consumer<Object> listener) {
            this.activity = activity;
            listeners.add(listener);
        }

        public void removeWindowLayoutInfoListener(Consumer<Object> listener) {
            listeners.remove(listener);
        }
    }

    /**
     * Content provider whose query returns one row holding the selection and the comma-joined
     * args, in a column named by the projection.
     */
    public static class FontProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] { selection + " " + String.join(",", args) });
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
