/*
 * Immutable editing snapshot: the text plus the start and end offsets of its composing region.
 */
package channels;

public class EditingState {
    public final String text;
    public final int composingStart, composingEnd;

    public EditingState(String text, int composingStart, int composingEnd) {
        this.text = text;
        this.composingStart = composingStart;
        this.composingEnd = composingEnd;
    }
}
