package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.explore.MainRootViewModel;

public abstract class RecyclerPagerBinding extends p_2
{
    public final RecyclerView list;
    public final ViewPager2 pager;
    public MainRootViewModel mViewModel;
    
    public RecyclerPagerBinding(final DataBindingComponent dataBindingComponent, final View view, final RecyclerView list, final ViewPager2 pager) {
        // Passes 0 observed fields. mViewModel is set by subclasses.
        super(0, view, dataBindingComponent);
        this.list = list;
        this.pager = pager;
    }
}
