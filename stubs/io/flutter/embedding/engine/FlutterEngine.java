package io.flutter.embedding.engine;

import channel.MethodCall;
import channel.MethodCallHandler;

import java.util.HashMap;
import java.util.Map;

import messaging.MethodResult;

// Stand-in for the Flutter engine: it carries each method call of the Flutter side to the handler
// registered for its channel, and the handler's answer back. No Dart code runs.
public final class FlutterEngine {
    public final Map<String, MethodCallHandler> handlers = new HashMap<>();

    public final void invokeMethod(String channelName, MethodCall call, MethodResult result) {
        MethodCallHandler handler = handlers.get(channelName);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(call, result);
        }
    }
}
