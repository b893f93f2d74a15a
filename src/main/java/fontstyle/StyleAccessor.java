/*
 * Reads the weight and the italic flag from an untyped font object.
 */
package fontstyle;

public interface StyleAccessor {
    int getWeight(Object font);
    boolean isItalic(Object font);
}
