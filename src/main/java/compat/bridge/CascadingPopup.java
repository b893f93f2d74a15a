package compat.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** The menus a cascading popup shows, in the order they opened. */
public class CascadingPopup {
    /**
     * Handler on the main looper; anything posted here runs on the main thread.
     */
    public final Handler hoverHandler = new Handler(Looper.getMainLooper());
    public final List<CascadingPopupInfo> showingMenus = new ArrayList<>();
}
