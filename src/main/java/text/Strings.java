/*
 * isBlank is true for empty text or text that is all whitespace; null throws.
 */
package text;

public final class Strings {
    public static boolean isBlank(CharSequence text) {
        return text.chars().allMatch(Character::isWhitespace);
    }
}
