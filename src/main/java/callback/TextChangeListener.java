package callback;

/**
 * Receives text changes of bound inputs from a TextChangeWatcher, together with the fixed source
 * id that tells the inputs apart.
 */
public interface TextChangeListener {
    void onTextChanged(int sourceId, int start, CharSequence text, int before, int count);
}
