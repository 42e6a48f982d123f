package callback;

import android.view.View;

/**
 * Receives focus changes of bound views from a FocusListener, together with the fixed source id
 * that tells the views apart.
 */
public interface FocusBinding {
    void onFocusChange(View view, int sourceId, boolean hasFocus);
}
