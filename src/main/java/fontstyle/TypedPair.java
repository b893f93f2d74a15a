/*
 * Immutable pair of two untyped values, stored in the order given.
 */
package fontstyle;

public class TypedPair {
    public final Object first;
    public final Object second;

    public TypedPair(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
    }
}
