/*
 * Abstract data-binding base holding a design button, an icon, three text views and the
 * AnalysesLoadingViewModel a subclass binds to them.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analyses.loading.AnalysesLoadingViewModel;
import jalvitro.mobile.designsystem.button.DesignButton;

public abstract class FragmentAnalysesLoadingBinding extends ViewDataBinding {

    public final DesignButton actionButton;
    public final AppCompatImageView icon;
    public final AppCompatTextView priceText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public AnalysesLoadingViewModel viewModel;

    /**
     * The arguments come in button, icon, title, subtitle, price order, which differs from the
     * order the fields are declared in.
     */
    public FragmentAnalysesLoadingBinding(DataBindingComponent component, View view, DesignButton designButton, AppCompatImageView icon, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText) {
        // The 4 reserves four observable local fields for the subclass.
        super(component, view, 4);
        this.actionButton = designButton;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }
}
