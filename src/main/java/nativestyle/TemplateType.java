/*
 * Template sizes, each tied to a layout resource id.
 */
package nativestyle;

import compat.bridge.R;

public enum TemplateType {
    SMALL(R.layout.small_template), MEDIUM(R.layout.medium_template);

    public final int layoutId;

    TemplateType(int layoutId) {
        this.layoutId = layoutId;
    }
}
