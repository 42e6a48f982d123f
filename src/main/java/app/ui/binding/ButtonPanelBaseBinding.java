package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jalvitro.mobile.designsystem.button.DesignButton;

/**
 * Base of ButtonPanelBinding (card_analyses_common_bottom): the save and share buttons, the list of
 * banners and the icon image, in the order the binding passes them, and the bound bottom card.
 */
public abstract class ButtonPanelBaseBinding extends ViewDataBinding {

    /** The bound card (an app.analyses.AnalysesCommonBottomCard). */
    public Object firstItem;

    public final DesignButton headerView;

    public final DesignButton contentView;

    public final RecyclerView footerView;

    public final AppCompatImageView extraView;

    public ButtonPanelBaseBinding(DataBindingComponent component, View root, DesignButton headerView, DesignButton contentView,
            RecyclerView footerView, AppCompatImageView extraView) {
        // No observed fields: ButtonPanelBinding registers none.
        super(component, root, 0);
        this.headerView = headerView;
        this.contentView = contentView;
        this.footerView = footerView;
        this.extraView = extraView;
    }
}
