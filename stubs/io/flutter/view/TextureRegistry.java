// Stand-in for Flutter's engine texture registry: the engine hands a SurfaceProducer in.
package io.flutter.view;

import android.view.Surface;

public interface TextureRegistry {
    interface SurfaceProducer {
        long id();
        int getWidth();
        int getHeight();
        void setSize(int width, int height);
        Surface getSurface();
        void scheduleFrame();
        void release();
    }
}
