/*
 * Gives each builder one new TemplateStyle for callers to fill in.
 */
package adsupport;

import styles.TemplateStyle;

public class StyleBuilder {
    public final TemplateStyle style = new TemplateStyle();

    public StyleBuilder(int kind) {
    }
}
