package app.callback;

import android.widget.CompoundButton;

/**
 * A CompoundButton.OnCheckedChangeListener that forwards each change to an
 * OnCheckedChangeListener together with the fixed source id given at construction.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final OnCheckedChangeListener mListener;
    final int mSourceId;

    public CheckedChangeListener(OnCheckedChangeListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mListener.onCheckedChanged(mSourceId, buttonView, isChecked);
    }
}
