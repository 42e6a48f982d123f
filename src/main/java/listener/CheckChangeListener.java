package listener;

import android.widget.RadioGroup;

/**
 * A RadioGroup.OnCheckedChangeListener that hands each newly checked button id to a
 * CheckedChangeCallback. The source id given at construction tells apart the listeners of one
 * binding.
 */
public final class CheckChangeListener implements RadioGroup.OnCheckedChangeListener {
    final CheckedChangeCallback mListener;
    final int mSourceId;

    public CheckChangeListener(CheckedChangeCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        mListener.selectOption(checkedId);
    }
}
