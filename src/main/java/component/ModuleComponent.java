/*
 * Component wrapping one module object, stored as given.
 */
package component;

public class ModuleComponent {
    public final Object module;

    public ModuleComponent(Object module) {
        this.module = module;
    }
}
