package app.fragment;

/**
 * What a confirm bottom sheet answered. Its only instances are the two shared ModeHolder values:
 * ModeHolder.first when the first button (cancel) was clicked, ModeHolder.second for the second
 * (confirm).
 */
public abstract class ConfirmResultKind {
}
