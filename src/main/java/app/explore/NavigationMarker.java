/*
 * Marker interface with no methods; implementing it only tags a type.
 */
package app.explore;

public interface NavigationMarker {
}
