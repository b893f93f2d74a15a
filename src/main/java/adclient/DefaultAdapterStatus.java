package adclient;

/** The status reported for the built-in adapter. */
public class DefaultAdapterStatus {
}
