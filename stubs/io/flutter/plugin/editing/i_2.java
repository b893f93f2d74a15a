// Stand-in for Flutter's engine: the kind of text input target.
package io.flutter.plugin.editing;

public enum i_2 { FRAMEWORK_CLIENT, VIRTUAL_DISPLAY_PLATFORM_VIEW, PHYSICAL_DISPLAY_PLATFORM_VIEW }
