/*
 * Abstract base for AppBarLayout offset listeners; it implements no method, so subclasses must
 * supply onOffsetChanged.
 */
package app.callbacks2;

import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener;

public abstract class AbstractTextCallback implements OnOffsetChangedListener {
}
