package cameracore;

// The key of a collected entry.
public final class KeyProvider {
}
