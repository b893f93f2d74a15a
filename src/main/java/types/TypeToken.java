package types;

/** The class of the values a callback takes. */
public class TypeToken {
    /**
     * Values are cast to this class; a mismatch throws ClassCastException.
     */
    public final Class<?> type;

    public TypeToken(Class<?> type) {
        this.type = type;
    }
}
