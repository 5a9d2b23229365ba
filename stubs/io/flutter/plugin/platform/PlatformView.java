// Stand-in for the Flutter engine's platform view interface.
package io.flutter.plugin.platform;

public interface PlatformView {
}
