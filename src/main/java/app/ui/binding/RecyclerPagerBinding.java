/*
 * Base binding that holds a RecyclerView list, a ViewPager2 pager and a MainRootViewModel
 * variable; the 0 passed to the superclass reserves no observed field slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.explore.MainRootViewModel;

public abstract class RecyclerPagerBinding extends ViewDataBinding
{
    public final RecyclerView list;
    public final ViewPager2 pager;
    public MainRootViewModel mViewModel;
    
    public RecyclerPagerBinding(final DataBindingComponent dataBindingComponent, final View view, final RecyclerView list, final ViewPager2 pager) {
        super(dataBindingComponent, view, 0);
        this.list = list;
        this.pager = pager;
    }
}
