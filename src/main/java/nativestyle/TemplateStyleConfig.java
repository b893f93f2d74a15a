/*
 * Mutable style settings for a native template; each field stays null until it is set.
 */
package nativestyle;

import android.graphics.drawable.ColorDrawable;

public class TemplateStyleConfig {
    public TemplateType templateType;
    public ColorDrawable mainBackgroundColor;
    public TextStyleConfig callToActionStyle, primaryTextStyle, secondaryTextStyle, tertiaryTextStyle;
}
