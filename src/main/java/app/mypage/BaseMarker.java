/*
 * Empty abstract class with no members; only subclasses can be instantiated.
 */
package app.mypage;

public abstract class BaseMarker {}
