/*
 * Abstract base holding a title and a subtitle text view plus a hospital map bottom sheet view
 * model; it reserves one observed local field and leaves setModel to a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hospitalmap.HospitalMapBottomsheetViewModel;

public abstract class TextPairBinding extends ViewDataBinding {
    public HospitalMapBottomsheetViewModel model;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    public abstract void setModel(HospitalMapBottomsheetViewModel model);

    public TextPairBinding(DataBindingComponent _bindingComponent, View _root, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        super(_bindingComponent, _root, 1);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
