/*
 * An interface that declares no methods, so it is purely a type.
 */
package api;

public interface ConnectionFailureListener {
}
