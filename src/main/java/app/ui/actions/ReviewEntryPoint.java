/*
 * Empty interface; ReviewHiltFragmentBase casts its generated component to it on first attach.
 */
package app.ui.actions;

public interface ReviewEntryPoint {
}
