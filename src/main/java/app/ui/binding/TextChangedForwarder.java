/*
 * Forwards each text change and its offsets to the SearchViewModel in mListener, which must be set
 * before any call.
 */
package app.ui.binding;

import listeners.TextChangedListener;
import app.search2.SearchViewModel;

public final  class TextChangedForwarder implements TextChangedListener {
    public SearchViewModel mListener;

    @Override
    public final void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
        this.mListener.onTextChanged(s, start, before, count);
    }
}
