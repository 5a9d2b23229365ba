// Stand-in for ML Kit's barcode: the decoded text.
package com.google.mlkit.vision.barcode.common;

public final class Barcode {
    public final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public final String getRawValue() {
        return rawValue;
    }
}
