/*
 * Supplies an untyped value through get; callers cast the result.
 */
package component;

public interface ApplicationProvider {
    Object get();
}
