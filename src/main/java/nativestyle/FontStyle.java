/*
 * Font style choices, each mapped to an Android Typeface.
 */
package nativestyle;

import android.graphics.Typeface;

public enum FontStyle {
    NORMAL, BOLD, ITALIC, MONOSPACE;

    public Typeface toTypeface() {
        switch (this) {
            case BOLD: return Typeface.DEFAULT_BOLD;
            // Italic has no static Typeface constant, so it is looked up from the default family;
            // NORMAL falls through to the default branch.
            case ITALIC: return Typeface.defaultFromStyle(Typeface.ITALIC);
            case MONOSPACE: return Typeface.MONOSPACE;
            default: return Typeface.DEFAULT;
        }
    }
}
