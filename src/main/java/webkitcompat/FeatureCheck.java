package webkitcompat;

import java.util.Arrays;

public enum FeatureCheck {
    MESSAGE_PAYLOAD("WEB_MESSAGE_ARRAY_BUFFER");

    /** The WebView provider factory, installed by the WebView side; null while none is. */
    public static ProviderFactoryAdapter factory;

    private final String feature;

    FeatureCheck(String feature) {
        this.feature = feature;
    }

    public boolean isSupported() {
        // False while no factory is installed; otherwise the feature name must appear among the
        // factory's features.
        return factory != null && Arrays.asList(factory.getFactoryFeatures()).contains(feature);
    }
}
