/*
 * Exposes exactly two shared instances of this ConfirmResultKind subtype: first and second.
 */
package app.fragment;

public final class ModeHolder extends ConfirmResultKind {

	public static final ModeHolder first = new ModeHolder();

	public static final ModeHolder second = new ModeHolder();
}
