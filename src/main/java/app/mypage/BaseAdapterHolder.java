/*
 * Abstract class with no members, so subclasses inherit only its type.
 */
package app.mypage;

public abstract class BaseAdapterHolder {
}
