/*
 * Base binding that holds the views of a panel layout (a chip group, header, footer and content
 * layouts, a list and four text views) together with eight variables. Each variable has an
 * abstract setter, so storing a value and any rebind it triggers are left to a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.status.InterestViewModel;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class FilterPanelBinding extends ViewDataBinding
{
    public final ChipGroup chipGroup;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final AppCompatTextView footerText;
    public final ConstraintLayout headerLayout;
    public final AppCompatTextView hintText;
    public final RecyclerView list;
    /**
     * All of these variables start as null until their setters run.
     */
    public Integer count;
    public String label;
    public List items;
    public Boolean enabled;
    public Function1 onSelect;
    public InterestViewModel state;
    public String subtitle;
    public String title;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    
    /**
     * The views arrive in an argument order that differs from the field order: chipGroup, then the
     * header, footer and content layouts, then list, then the title, subtitle, hint and footer
     * text views; a caller must pass them in exactly that order.
     */
    public FilterPanelBinding(final DataBindingComponent dataBindingComponent, final View view, final ChipGroup chipGroup, final ConstraintLayout headerLayout, final ConstraintLayout footerLayout, final ConstraintLayout contentLayout, final RecyclerView list, final AppCompatTextView titleText, final AppCompatTextView subtitleText, final AppCompatTextView hintText, final AppCompatTextView footerText) {
        // The 1 reserves one observed field slot, index 0.
        super(dataBindingComponent, view, 1);
        this.chipGroup = chipGroup;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.contentLayout = contentLayout;
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.footerText = footerText;
    }
    
    public abstract void setCount(final Integer p0);
    
    public abstract void setEnabled(final Boolean p0);
    
    public abstract void setItems(final List p0);
    
    public abstract void setLabel(final String p0);
    
    public abstract void setOnSelect(final Function1 p0);
    
    public abstract void setState(final InterestViewModel p0);
    
    public abstract void setSubtitle(final String p0);
    
    public abstract void setTitle(final String p0);
}
