/*
 * Marker interface that declares no methods.
 */
package lanlevex;

public interface EmptyMarker {
}
