// Stand-in for Flutter's engine editable state with its listeners.
package io.flutter.plugin.editing;

import android.view.View;

import channels.EditingState;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public final List<j_2> listeners = new ArrayList<>();
    public EditingState state;

    /**
     * The view is ignored here, unlike Flutter's editable state, which builds an input connection
     * on it.
     */
    public f_2(View view, EditingState state) {
        this.state = state;
    }

    public void a(j_2 listener) {
        listeners.add(listener);
    }

    public void e(j_2 listener) {
        listeners.remove(listener);
    }

    public void f(EditingState state) {
        this.state = state;
    }
}
