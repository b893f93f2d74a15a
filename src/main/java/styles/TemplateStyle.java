/*
 * Mutable look of a native ad template, kept as one set of fields for each text role: call to
 * action, primary, secondary and tertiary.
 */
package styles;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

/** The look of a native-ad template. */
public class TemplateStyle {
    public ColorDrawable mainBackgroundColor;
    public ColorDrawable callToActionBackgroundColor, primaryBackgroundColor, secondaryBackgroundColor, tertiaryBackgroundColor;
    /**
     * Text colors are packed ARGB ints, so an unset color reads 0 rather than null.
     */
    public int callToActionTextColor, primaryTextColor, secondaryTextColor, tertiaryTextColor;
    public Typeface callToActionTypeface, primaryTypeface, secondaryTypeface, tertiaryTypeface;
    /**
     * Unset sizes read 0f, and unset drawables and typefaces read null.
     */
    public float callToActionTextSize, primaryTextSize, secondaryTextSize, tertiaryTextSize;
}
