package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import hospitalmap.HospitalMapBottomsheetViewModel;

/**
 * Base for a title and subtitle pair. Subclasses implement setModel for the
 * HospitalMapBottomsheetViewModel.
 */
public abstract class TextPairBinding extends p_2 {
    public HospitalMapBottomsheetViewModel model;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    public abstract void setModel(HospitalMapBottomsheetViewModel model);

    public TextPairBinding(DataBindingComponent _bindingComponent, View _root, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        super(1, _root, _bindingComponent);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
