/*
 * Receives scanned barcode lists, plus whatever callbacks.ErrorCallback declares.
 */
package scanner;

import java.util.List;

public interface ScanCallback extends callbacks.ErrorCallback {
    void onScanned(List barcodes);
}
