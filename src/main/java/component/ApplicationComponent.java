/*
 * Component wrapping the Application it was built with, exposed as a final field.
 */
package component;

import android.app.Application;

public class ApplicationComponent {
    public final Application application;

    public ApplicationComponent(Application application) {
        this.application = application;
    }
}
