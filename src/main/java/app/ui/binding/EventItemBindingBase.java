package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.ui.cell.DynamicHorizontalEventCell;

/**
 * Base of the dynamic horizontal event cell binding (EventItemBinding, cell_dynamic_horizontal_event):
 * the cell image, the badge and event content includes, the title, hospital and price texts and
 * one view looked up by id, plus the bound cell (variable 53). Three local fields are observed.
 */
public abstract class EventItemBindingBase extends ViewDataBinding {
    public final ShapeableImageView rootCellImage;
    public final BadgeBinding badgeLayout;
    public final EventContentBinding eventContentLayout;
    public final TextView titleText;
    public final AppCompatTextView hospitalLabel;
    public final AppCompatTextView priceText;
    public final View footerView;
    public DynamicHorizontalEventCell viewModel;

    public EventItemBindingBase(DataBindingComponent component, View root, ShapeableImageView rootCellImage,
            BadgeBinding badgeLayout, EventContentBinding eventContentLayout, TextView titleText,
            AppCompatTextView hospitalLabel, AppCompatTextView priceText, View footerView) {
        super(component, root, 3);
        this.rootCellImage = rootCellImage;
        this.badgeLayout = badgeLayout;
        this.eventContentLayout = eventContentLayout;
        this.titleText = titleText;
        this.hospitalLabel = hospitalLabel;
        this.priceText = priceText;
        this.footerView = footerView;
    }
}
