/*
 * Callback taking one untyped result; SuccessHandler casts it to a barcode list.
 */
package scanner;

public interface ResultHandler {
    void onResult(Object result);
}
