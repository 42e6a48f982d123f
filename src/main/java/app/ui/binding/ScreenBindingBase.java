/*
 * Shared base for two data-bound screen layouts that expose their views under one set of field
 * names. Both constructors store their arguments into the same final fields, so the field types
 * are wide. header and calendarView are ViewGroups, while content, refreshLayout and the labels
 * are Objects. This lets the second layout put ItemIconBinding instances where the first puts a
 * SwipeRefreshLayout and text views. Code that reads these fields must cast them to the types its
 * own layout passed in.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

import jalvitro.mobile.custom.DaySelectCalendarView;

public abstract class ScreenBindingBase extends ViewDataBinding
{
    /**
     * In this layout, content is an AppbarMyBinding, refreshLayout is a SwipeRefreshLayout, and
     * the three labels are AppCompatTextViews.
     */
    public ScreenBindingBase(final DataBindingComponent dataBindingComponent, final View view, final AppBarLayout header, final AppCompatImageView footer, final AppbarMyBinding content, final RecyclerView list, final RecyclerView calendarView, final SwipeRefreshLayout refreshLayout, final AppCompatTextView firstLabel, final AppCompatTextView secondLabel, final AppCompatTextView thirdLabel, final AppCompatTextView titleText, final AppCompatTextView subtitleText, final View divider) {
        // Passes 9 to the superclass as the count of observed local fields for this layout.
        super(dataBindingComponent, view, 9);
        this.header = header;
        this.footer = footer;
        this.content = content;
        this.list = list;
        this.calendarView = calendarView;
        this.refreshLayout = refreshLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }
    
    /**
     * The second layout has 13 observed local fields. Its four ItemIconBinding arguments fill
     * refreshLayout and the three labels in order, and its content is a ChipGroup.
     */
    public ScreenBindingBase(final DataBindingComponent dataBindingComponent, final View view, final MaterialCardView header, final MaterialCardView footer, final ChipGroup content, final DaySelectCalendarView calendarView, final ItemIconBinding itemIconBinding, final ItemIconBinding itemIconBinding2, final ItemIconBinding itemIconBinding3, final ItemIconBinding itemIconBinding4, final RecyclerView list, final TextView titleText, final TextView subtitleText, final TextView divider) {
        super(dataBindingComponent, view, 13);
        this.header = header;
        this.footer = footer;
        this.content = content;
        this.calendarView = calendarView;
        this.refreshLayout = itemIconBinding;
        this.firstLabel = itemIconBinding2;
        this.secondLabel = itemIconBinding3;
        this.thirdLabel = itemIconBinding4;
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }
    
    public Object viewModel;
    /** The variable the subclass's setVariable stores (its view model), read back in executeBindings and its callbacks. */
    public Object pendingValue;
    /**
     * A View in the first layout and a TextView in the second.
     */
    public final View divider;
    public final View footer;
    public final ViewGroup header;
    public final RecyclerView list;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * Holds an AppbarMyBinding or a ChipGroup, depending on which constructor ran.
     */
    public final Object content;
    /**
     * A RecyclerView in the first layout and a DaySelectCalendarView in the second.
     */
    public final ViewGroup calendarView;
    public final Object firstLabel;
    public final Object refreshLayout;
    public final Object secondLabel;
    public final Object thirdLabel;
}
