package support;

// A key's settings, kept by StateRecord.
public final class KeyConfig {
}
