/*
 * An empty marker type; LazySoftValue caches its shared NULL_VALUE instance in place of a null
 * result.
 */
package reflect;

public final class ReflectSentinel {
}
