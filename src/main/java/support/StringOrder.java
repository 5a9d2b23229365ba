/*
 * Orders strings by String.compareTo, by UTF-16 code units; a null left argument throws.
 */
package support;

public final class StringOrder {
    public static int compare(String left, String right) {
        return left.compareTo(right);
    }
}
