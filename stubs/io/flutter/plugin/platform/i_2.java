// Stand-in for Flutter's engine: a platform view's render target.
package io.flutter.plugin.platform;

import android.view.Surface;

public interface i_2 {
    int getWidth();
    int getHeight();
    void h(int width, int height);
    long j();
    Surface getSurface();
    void scheduleFrame();
    void release();
}
