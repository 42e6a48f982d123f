package callback;

import android.view.View;

/**
 * A View.OnFocusChangeListener that forwards each focus change to a FocusBinding together with the
 * fixed source id given at construction.
 */
public final class FocusListener implements View.OnFocusChangeListener {
    final FocusBinding mListener;
    final int mSourceId;

    public FocusListener(FocusBinding listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        mListener.onFocusChange(view, mSourceId, hasFocus);
    }
}
