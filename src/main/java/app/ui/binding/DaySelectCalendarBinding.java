/*
 * Base binding that holds a DaySelectCalendarView and a CalendarViewModel variable and leaves the
 * setter abstract; it passes 0 to the superclass, so it reserves no observed field slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.calendar2.CalendarViewModel;

import jalvitro.mobile.custom.DaySelectCalendarView;

public abstract class DaySelectCalendarBinding extends ViewDataBinding
{
    public final DaySelectCalendarView calendar;
    public CalendarViewModel mSelectedDay;
    
    public DaySelectCalendarBinding(final DataBindingComponent dataBindingComponent, final View view, final DaySelectCalendarView calendar) {
        super(dataBindingComponent, view, 0);
        this.calendar = calendar;
    }
    
    public abstract void setSelectedDay(final CalendarViewModel p0);
}
