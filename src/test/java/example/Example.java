/*
 * Prints the clipboard note read back through a platform delegate, then the decor view's system UI
 * flags after mode 3 is set; it makes no assertions.
 */
package example;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;

import channels.ClipboardFormat;
import compat.bridge.TypedDelegate;
import io.flutter.plugin.platform.f_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's example: a caller reads the clipboard and sets the system UI mode through a platform plugin. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("note", "hello from the clipboard"));
        // Kind 0 wraps a platform plugin over the activity, as in PlatformTest.
        TypedDelegate platform = new TypedDelegate(0, new f_2(activity));
        System.out.println("clipboard: " + platform.getClipboardText(ClipboardFormat.PLAIN_TEXT));
        // Per PlatformTest, mode 3 leaves 5894 in the flags printed next.
        platform.setSystemChromePreferredMode(3);
        System.out.println("system UI flags: " + activity.getWindow().getDecorView().getSystemUiVisibility());
    }
}
