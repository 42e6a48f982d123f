package listener;

/**
 * Receives the id of the radio button that became checked, from a CheckChangeListener.
 */
public interface CheckedChangeCallback {
    void selectOption(int checkedId);
}
