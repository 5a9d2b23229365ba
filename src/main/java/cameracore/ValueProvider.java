package cameracore;

// The value of a collected entry.
public final class ValueProvider {
}
