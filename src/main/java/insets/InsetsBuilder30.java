/*
 * Insets builder that extends InsetsBuilder29 and adds no members.
 */
package insets;

public class InsetsBuilder30 extends InsetsBuilder29 {
}
