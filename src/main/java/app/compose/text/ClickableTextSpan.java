/*
 * Clickable text span that holds an app bar binding and reacts to clicks on its text.
 */
package app.compose.text;

import app.ui.binding.AppBarBinding;

import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableTextSpan extends ClickableSpan {
    public final AppBarBinding target;

    public ClickableTextSpan(AppBarBinding appBarBinding) {
        this.target = appBarBinding;
    }

    @Override
    public final void onClick(View view) {
        // Serves only as a null check, since getClass throws NullPointerException when target is
        // null.
        this.target.getClass();
    }
}
