/*
 * Abstract data-binding base that keeps direct references to a calendar view, previous and next
 * arrow images, a title text and an included week-day header binding, so subclasses and callers
 * can reach these views without lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import views.CalendarWeekDaysBinding;

import com.kizitonwose.calendar.view.CalendarView;

public abstract class CalendarBinding extends ViewDataBinding {
    public final CalendarView calendar;
    public final ImageView nextButton;
    public final ImageView prevButton;
    public final CalendarWeekDaysBinding headerBinding;
    public final TextView titleView;

    public CalendarBinding(DataBindingComponent bindingComponent, View root, CalendarView calendar,
            ImageView nextButton, ImageView prevButton, CalendarWeekDaysBinding headerBinding, TextView titleView) {
        // Zero local fields are passed, so this base observes no objects itself.
        super(bindingComponent, root, 0);
        this.calendar = calendar;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.headerBinding = headerBinding;
        this.titleView = titleView;
    }
}
