/*
 * Has no members, so only its type and identity can be used.
 */
package subtitles;

public final class Cues {
}
