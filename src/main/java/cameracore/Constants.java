/*
 * Holds one shared default Mode, created when the class loads.
 */
package cameracore;

public final class Constants {
    public static final Mode DEFAULT_MODE = new Mode();
}
