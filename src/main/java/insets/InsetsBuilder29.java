/*
 * Insets builder subtype that extends the base and adds no members.
 */
package insets;

public class InsetsBuilder29 extends InsetsBuilder {
}
