// Stand-in for Flutter's engine platform plugin over an activity.
package io.flutter.plugin.platform;

import android.app.Activity;

public class f_2 {
    public final Activity a;
    public int e;

    public f_2(Activity a) {
        this.a = a;
    }

    public void b() {
        a.getWindow().getDecorView().setSystemUiVisibility(e);
    }
}
