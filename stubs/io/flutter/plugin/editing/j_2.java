// Stand-in for Flutter's engine text input plugin over a view.
package io.flutter.plugin.editing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import channels.EditingState;
import channels.InputConfiguration;

import fontstyle.TypedPair;

public class j_2 {
    public final View a;
    public final InputMethodManager b;
    public TypedPair e;
    public InputConfiguration f;
    public f_2 h;
    public boolean i, p;
    public InputConnection j;
    public Rect m;
    public EditingState o;

    public j_2(View view) {
        a = view;
        b = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        h = new f_2(view, null);
    }

    /** Autofill notice: nothing to do in a stand-in. */
    public void d() {
    }

    /** Autofill notice: nothing to do in a stand-in. */
    public void e(InputConfiguration configuration) {
    }
}
