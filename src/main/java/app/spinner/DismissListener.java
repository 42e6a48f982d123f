package app.spinner;

public interface DismissListener {
    /**
     * call when spinner is dismiss
     */
    void onDismiss();
}
