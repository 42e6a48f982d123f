package callback;

/**
 * Receives the toggle action a binding hands to its included panel (the panel's click action calls
 * back into the binding). No evidence beyond ScrapDetailBinding.
 */
public interface ActionHandler {
    void onToggleClick();
}
