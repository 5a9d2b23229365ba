/*
 * Selects one of two scan modes, NORMAL or UNRESTRICTED.
 */
package detection;

public enum ScanMode {
    NORMAL,
    UNRESTRICTED
}
