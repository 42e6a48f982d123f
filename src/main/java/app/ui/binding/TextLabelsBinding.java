/*
 * Abstract binding for three text labels (title, subtitle, highlight) inside a container view.
 * Subclasses receive title text, subtitle text and a highlighted flag through the abstract
 * setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextLabelsBinding extends ViewDataBinding {

    public final View labelContainer;

    public Boolean highlighted;

    public String titleText;

    public final AppCompatTextView subtitleLabel;

    public final AppCompatTextView highlightLabel;

    public String subtitleText;

    public final AppCompatTextView titleLabel;

    public TextLabelsBinding(DataBindingComponent component, View root, AppCompatTextView titleLabel, AppCompatTextView subtitleLabel, AppCompatTextView highlightLabel, View labelContainer) {
        // Zero local observable fields are reserved, so this class registers no observables of its
        // own.
        super(component, root, 0);
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.highlightLabel = highlightLabel;
        this.labelContainer = labelContainer;
    }

    public abstract void setHighlighted(Boolean highlighted);

    public abstract void setTitleText(String titleText);

    public abstract void setSubtitleText(String subtitleText);
}
