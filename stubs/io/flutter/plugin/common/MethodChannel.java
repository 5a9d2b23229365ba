package io.flutter.plugin.common;

import channel.MethodCallHandler;

import io.flutter.embedding.engine.FlutterEngine;

// Stand-in for Flutter's method channel: a named route on the engine stand-in to one handler.
public final class MethodChannel {
    public final FlutterEngine engine;
    public final String name;

    public MethodChannel(FlutterEngine engine, String name) {
        this.engine = engine;
        this.name = name;
    }

    public final void setMethodCallHandler(MethodCallHandler handler) {
        engine.handlers.put(name, handler);
    }
}
