package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the search event filter binding: the four clickable filter sections (check, hospital,
 * region, sort) and the bound card. No evidence beyond SearchEventFilterBindingImpl.
 */
public abstract class SearchEventFilterBinding extends ViewDataBinding {
    public final Object headerView;
    public final Object contentView;
    public final Object footerView;
    public final Object extraView;
    /** The bound SearchEventFilterCard (variable 38). */
    @Nullable
    public Object firstItem;

    public SearchEventFilterBinding(DataBindingComponent component, View root, LinearLayout headerView,
            LinearLayout contentView, LinearLayout footerView, LinearLayout extraView) {
        super(component, root, 0);
        this.headerView = headerView;
        this.contentView = contentView;
        this.footerView = footerView;
        this.extraView = extraView;
    }
}
