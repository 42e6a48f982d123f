package listeners;

/**
 * Receives the text changes of a bound input in the order of TextWatcher.onTextChanged: the new
 * text, the start of the change, the length replaced and the length inserted.
 */
public interface TextChangedListener {
    void onTextChanged(CharSequence s, int start, int before, int count);
}
