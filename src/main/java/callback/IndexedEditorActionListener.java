package callback;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * A TextView.OnEditorActionListener that forwards each IME action to an EditorActionListener
 * together with the fixed source id given at construction. The handler returns nothing, so the
 * action is reported as not consumed and the default IME handling still runs.
 */
public final class IndexedEditorActionListener implements TextView.OnEditorActionListener {
    final EditorActionListener mListener;
    final int mSourceId;

    public IndexedEditorActionListener(EditorActionListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        mListener.onEditorAction(mSourceId, actionId);
        return false;
    }
}
