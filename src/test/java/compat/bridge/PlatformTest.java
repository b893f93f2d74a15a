/*
 * Robolectric tests that drive a platform plugin, a surface producer and several delegate kinds
 * through TypedDelegate, then check the Android state each call leaves behind. JUnit builds a new
 * instance for each test, so each test gets a fresh activity. Results are read back from the
 * activity's decor view, its clipboard, Robolectric's view shadow, or the objects handed in.
 * Producer records the render-target calls that reach it, and TextProvider serves one temp file as
 * the text of a content URI. The SoundEffects shadow is registered through @Config, and it catches
 * sound effects so the test can see them.
 */
package compat.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.Surface;
import android.view.View;
import android.view.ViewRootImpl;

import channels.ClipboardFormat;
import channels.SystemUiOverlay;
import codec.JsonCodec;
import codec.MessageTransport;
import insets.InsetsBuilder30;
import io.flutter.plugin.platform.f_2;
import io.flutter.view.TextureRegistry;
import messaging.ChannelRecord;
import registry.ReferenceRegistry;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewRootImpl;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformTest.SoundEffects.class)
public class PlatformTest {
    /**
     * Built through setup() so the activity is created, started and resumed, and its window has a
     * decor view for the system UI checks.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Kind 0 over a platform plugin makes the calls below act on this activity's window and
     * clipboard.
     */
    private final TypedDelegate platform = new TypedDelegate(0, new f_2(activity));
    private final View decor = activity.getWindow().getDecorView();

    @Test
    public void systemChromeSetsTheActivitysSystemUiFlags() {
        // With no overlays enabled, the decor flags are expected to be 5894; enabling the top and
        // bottom overlays changes them to 1280.
        platform.setSystemChromeEnabledSystemUIOverlays(new ArrayList<>());
        assertEquals(5894, decor.getSystemUiVisibility());
        platform.setSystemChromeEnabledSystemUIOverlays(new ArrayList<>(Arrays.asList(SystemUiOverlay.TOP_OVERLAYS, SystemUiOverlay.BOTTOM_OVERLAYS)));
        assertEquals(1280, decor.getSystemUiVisibility());
        // Modes 1 to 4 map in order onto these flags; mode 3 gives 5894, the same value as the
        // empty overlay list.
        int[] expected = {1798, 3846, 5894, 1792};
        for (int mode = 1; mode <= 4; mode++) {
            platform.setSystemChromePreferredMode(mode);
            assertEquals(expected[mode - 1], decor.getSystemUiVisibility());
        }
        // Mode 9 lies outside 1 to 4 and is expected to leave 1792, the same flags that mode 4 set
        // just before.
        platform.setSystemChromePreferredMode(9);
        assertEquals(1792, decor.getSystemUiVisibility());
    }

    @Test
    public void clipboardTextIsPlainTextOrAContentUrisText() throws Exception {
        // Looked up by the service's string name, which is the value of Context.CLIPBOARD_SERVICE.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService("clipboard");
        clipboard.setPrimaryClip(ClipData.newPlainText("label", "plain"));
        assertEquals("plain", platform.getClipboardText(ClipboardFormat.PLAIN_TEXT).toString());
        // The temp file holds the text the provider will serve. TextProvider.file must be set
        // before the URI is read, because openFile reads that static field.
        File file = File.createTempFile("clip", ".txt");
        Files.write(file.toPath(), "from provider".getBytes());
        TextProvider.file = file;
        Robolectric.setupContentProvider(TextProvider.class, "clip.test");
        // A raw URI clip carries no text of its own, so "from provider" can only come from opening
        // the URI through the provider; a null format is accepted here.
        clipboard.setPrimaryClip(ClipData.newRawUri("label", Uri.parse("content://clip.test/text")));
        assertEquals("from provider", platform.getClipboardText(null).toString());
    }

    @Test
    public void clipboardTextRefusesWhatItCannotRead() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService("clipboard");
        // Nothing has been copied yet in this fresh activity, so the result is expected to be
        // null.
        assertNull(platform.getClipboardText(null));
        // A URI whose scheme is not content is not read, and the result is null.
        clipboard.setPrimaryClip(ClipData.newRawUri("label", Uri.parse("https://example.test/a")));
        assertNull(platform.getClipboardText(null));
        // A content URI with no provider behind its authority is also expected to give null rather
        // than throw.
        clipboard.setPrimaryClip(ClipData.newRawUri("label", Uri.parse("content://nobody.test/a")));
        assertNull(platform.getClipboardText(null));
    }

    @Test
    public void hapticTypesMapToFeedbackConstantsAndClickPlaysASound() {
        // Haptic types 1 to 5 are expected to reach the decor view as these feedback constants,
        // read through Robolectric's view shadow, which keeps only the last one performed.
        int[] expected = {0, 1, 3, 6, 4};
        for (int type = 1; type <= 5; type++) {
            platform.performHapticFeedback(type);
            assertEquals(expected[type - 1], shadowOf(decor).lastHapticFeedbackPerformed());
        }
        // Type 9 is expected to end at 4, the same constant that type 5 left just before.
        platform.performHapticFeedback(9);
        assertEquals(4, shadowOf(decor).lastHapticFeedbackPerformed());
        // Type 0 is expected to throw NullPointerException rather than be ignored.
        assertThrows(NullPointerException.class, () -> platform.performHapticFeedback(0));
        // Sound type 2 is expected to play nothing, while type 1 reaches the view root as effect
        // 0, as the SoundEffects shadow records.
        platform.playSoundEffect(2);
        assertEquals(0, SoundEffects.played.size());
        platform.playSoundEffect(1);
        assertEquals(Arrays.asList(0), SoundEffects.played);
    }

    @Test
    public void surfaceProducerServesAsRenderTarget() {
        // Handed in with kind 0, the producer becomes the render target that the delegate's calls
        // forward to.
        Producer producer = new Producer();
        TypedDelegate target = new TypedDelegate(0, producer);
        // h(width, height) is expected to reach the producer's setSize, as the sizes read back
        // show.
        target.h(30, 40);
        assertEquals(30, target.getWidth());
        assertEquals(40, target.getHeight());
        // j() is expected to return the producer's id(), which is 42.
        assertEquals(42L, target.j());
        assertSame(producer.surface, target.getSurface());
        // Each scheduleFrame call is expected to reach the producer exactly once.
        target.scheduleFrame();
        assertEquals(1, producer.frames);
        // Release is expected to release the producer and then drop it, leaving delegate null.
        target.release();
        assertTrue(producer.released);
        assertNull(target.delegate);
    }

    @Test
    public void constructorsPickDelegatesByKind() {
        // The no-argument constructor is expected to hold an AtomicBoolean that starts false.
        assertFalse(((AtomicBoolean) new TypedDelegate().delegate).get());
        // Kinds pick the delegate: 7 gives a HashMap, 14 gives none, 24 gives the registry's
        // current object, and 3 gives an InsetsBuilder30.
        assertTrue(new TypedDelegate(7).delegate instanceof HashMap);
        assertNull(new TypedDelegate(14).delegate);
        assertSame(ReferenceRegistry.getInstance().current, new TypedDelegate(24).delegate);
        assertTrue(new TypedDelegate(3).delegate instanceof InsetsBuilder30);
        // An empty anonymous transport is enough, since only its identity is checked. The
        // constructor is expected to wrap it in a record for the flutter/keyevent channel with the
        // JSON codec.
        MessageTransport messenger = new MessageTransport() { };
        ChannelRecord record = (ChannelRecord) new TypedDelegate(messenger).delegate;
        assertSame(messenger, record.messenger);
        assertEquals("flutter/keyevent", record.name);
        assertSame(JsonCodec.INSTANCE, record.codec);
    }

    /**
     * Records what a render target forwards: the size, the frame count and the release; id is
     * fixed at 42.
     */
    static class Producer implements TextureRegistry.SurfaceProducer {
        /**
         * A real Surface over SurfaceTexture name 1, so that identity can be compared after
         * delegation.
         */
        final Surface surface = new Surface(new SurfaceTexture(1));
        int width, height, frames;
        boolean released;

        public long id() { return 42L; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
        public void setSize(int width, int height) { this.width = width; this.height = height; }
        public Surface getSurface() { return surface; }
        public void scheduleFrame() { frames++; }
        public void release() { released = true; }
    }

    /**
     * Serves any URI under its authority as the file in the static field, opened read-only; query,
     * insert, delete and update do nothing.
     */
    public static class TextProvider extends ContentProvider {
        /**
         * Static because Robolectric constructs the provider itself; the test sets it before
         * registering the provider.
         */
        static File file;

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "text/plain"; }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Records the sound effects that views play, which Robolectric's view root drops. */
    @Implements(ViewRootImpl.class)
    public static class SoundEffects extends ShadowViewRootImpl {
        /**
         * Static so the test can read what the shadow instance, which Robolectric creates, has
         * recorded.
         */
        static final List<Integer> played = new ArrayList<>();

        @Implementation
        public void playSoundEffect(int effectType) {
            played.add(effectType);
        }
    }
}
