package app.callback;

import android.widget.CompoundButton;

/**
 * Receives the checked changes that a CheckedChangeListener forwards, with the source id the
 * listener was made with, so one binding can tell its switches apart.
 */
public interface OnCheckedChangeListener {
    void onCheckedChanged(int sourceId, CompoundButton button, boolean isChecked);
}
