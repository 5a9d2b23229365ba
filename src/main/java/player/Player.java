/*
 * Marker type for players with no methods; PlayerCore implements it.
 */
package player;

public interface Player {
}
