package callback;

/**
 * Receives IME actions of bound inputs from an IndexedEditorActionListener, together with the
 * fixed source id that tells the inputs apart.
 */
public interface EditorActionListener {
    void onEditorAction(int sourceId, int actionId);
}
