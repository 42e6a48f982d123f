package callback;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that forwards onTextChanged to a TextChangeListener together with the fixed source
 * id given at construction. Only the change itself is forwarded; the before/after hooks are not
 * bound.
 */
public final class TextChangeWatcher implements TextWatcher {
    final TextChangeListener mListener;
    final int mSourceId;

    public TextChangeWatcher(TextChangeListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mListener.onTextChanged(mSourceId, start, s, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
