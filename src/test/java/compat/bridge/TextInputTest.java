/*
 * Robolectric tests for a text input delegate that wraps the text input plugin, checking the
 * fields each call sets on the plugin. Before a call, the tests set plugin fields directly, and
 * afterwards they read them back. The Restarts shadow counts input restarts; its counter is
 * static, so it is zeroed before each test. The xhdpi qualifier sets density 2, which the
 * transform test relies on.
 */
package compat.bridge;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import channels.EditingState;
import channels.InputConfiguration;
import io.flutter.plugin.editing.f_2;
import io.flutter.plugin.editing.i_2;
import io.flutter.plugin.editing.j_2;
import messaging.ChannelRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TextInputTest.Restarts.class, qualifiers = "xhdpi")
public class TextInputTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final View view = new View(activity);
    private final j_2 plugin = new j_2(view);
    /**
     * Kind 0 over the plugin makes the calls below update j_2's fields.
     */
    private final TypedDelegate input = new TypedDelegate(0, plugin);

    @Before
    public void resetRestarts() {
        Restarts.count = 0;
    }

    @Test
    public void textInputClientTakesConfigurationAndAutofillState() {
        // The plugin is registered on the old state first, so the test can see it removed when a
        // client is set.
        f_2 old = plugin.h;
        old.a(plugin);
        // A non-null rect lets the test see that setting a client clears it.
        plugin.m = new Rect();
        EditingState state = new EditingState("hi", -1, -1);
        InputConfiguration configuration = new InputConfiguration(new ChannelRecord(null, "autofill", null, state));
        input.setTextInputClient(7, configuration);
        assertSame(configuration, plugin.f);
        assertEquals(i_2.FRAMEWORK_CLIENT, plugin.e.first);
        assertEquals(7, plugin.e.second);
        // The old state no longer lists the plugin while plugin.h does, so setting a client is
        // expected to replace h with a new state holding the configuration's autofill state.
        assertFalse(old.listeners.contains(plugin));
        assertSame(state, plugin.h.state);
        assertTrue(plugin.h.listeners.contains(plugin));
        assertTrue(plugin.i);
        assertNull(plugin.m);
        // A configuration with no autofill record is expected to leave the new state null.
        input.setTextInputClient(8, new InputConfiguration(null));
        assertNull(plugin.h.state);
    }

    @Test
    public void editingStateRestartsOnlyWhenTheComposingTextChanges() {
        // The old composing text is chars 2 to 5 of "xxabc", which is "abc". That equals chars 0
        // to 3 of the new "abc", so no restart follows.
        plugin.o = new EditingState("xxabc", 2, 5);
        EditingState moved = new EditingState("abc", 0, 3);
        input.setTextInputEditingState(moved);
        assertEquals(0, Restarts.count);
        assertSame(moved, plugin.o);
        assertSame(moved, plugin.h.state);
        // "abd" changes the composing text, and so does "ab" with range 0 to 2; each adds one
        // restart.
        input.setTextInputEditingState(new EditingState("abd", 0, 3));
        assertEquals(1, Restarts.count);
        input.setTextInputEditingState(new EditingState("ab", 0, 2));
        assertEquals(2, Restarts.count);
        assertFalse(plugin.i);
    }

    @Test
    public void focusTargetsAPlatformViewAndRestartsOrDropsTheConnection() {
        // A focus request succeeds only if the view is focusable in touch mode and attached to the
        // activity.
        view.setFocusableInTouchMode(true);
        activity.setContentView(view);
        input.setTextInputFocus(3, true);
        assertTrue(view.isFocused());
        assertEquals(i_2.VIRTUAL_DISPLAY_PLATFORM_VIEW, plugin.e.first);
        assertEquals(1, Restarts.count);
        // A live connection is set first so the test can see losing focus drop it.
        plugin.j = new BaseInputConnection(view, false);
        input.setTextInputFocus(3, false);
        assertEquals(i_2.PHYSICAL_DISPLAY_PLATFORM_VIEW, plugin.e.first);
        assertNull(plugin.j);
    }

    @Test
    public void editableTransformGivesTheClientRectAtDensity() {
        // A column-major 4x4 matrix translating by (10, 20): the 100 by 50 box maps to (10,
        // 20)-(110, 70), which doubles at density 2 to (20, 40, 220, 140).
        double[] matrix = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 10, 20, 0, 1};
        input.updateEditableTransform(100, 50, matrix);
        assertEquals(new Rect(20, 40, 220, 140), plugin.m);
        matrix[3] = 0.01; // perspective: w is 2 at x = 100
        input.updateEditableTransform(100, 50, matrix);
        // Dividing by w, the corners become (10, 20), (55, 10), (10, 70) and (55, 35); their
        // bounds (10, 10)-(55, 70) double to (20, 20, 110, 140).
        assertEquals(new Rect(20, 20, 110, 140), plugin.m);
    }

    /** Counts input restarts, which Robolectric's input method manager does not. */
    @Implements(InputMethodManager.class)
    public static class Restarts extends ShadowInputMethodManager {
        /**
         * Static so the test can read what the shadow instance counted; resetRestarts zeroes it.
         */
        static int count;

        @Implementation
        protected void restartInput(View view) {
            count++;
        }
    }
}
