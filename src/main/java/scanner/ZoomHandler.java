/*
 * Holds a reference to its barcode analyzer and nothing else.
 */
package scanner;

public final class ZoomHandler {
    public final BarcodeAnalyzer analyzer;

    public ZoomHandler(BarcodeAnalyzer analyzer) {
        this.analyzer = analyzer;
    }
}
