/*
 * Base type of the window insets builder hierarchy; it declares nothing.
 */
package insets;

public class InsetsBuilder {
}
