package cameracore;

// How an entry was set.
public final class Mode {
}
