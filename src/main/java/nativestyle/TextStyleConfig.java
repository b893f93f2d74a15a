/*
 * Immutable text style values that a template's look is built from.
 */
package nativestyle;

import android.graphics.drawable.ColorDrawable;

/** A text style; each value is null when unset. */
public class TextStyleConfig {
    public final ColorDrawable textColor, backgroundColor;
    public final FontStyle fontStyle;
    /**
     * The size is a boxed Float so null can mean no size; unboxing it to float without a check
     * throws a NullPointerException.
     */
    private final Float fontSize;

    public TextStyleConfig(ColorDrawable textColor, ColorDrawable backgroundColor, FontStyle fontStyle, Float fontSize) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.fontStyle = fontStyle;
        this.fontSize = fontSize;
    }

    public Float getFontSize() {
        return fontSize;
    }
}
