/*
 * ApplicationProvider subtype that adds no methods of its own.
 */
package component;

public interface ValueProvider extends ApplicationProvider {
}
