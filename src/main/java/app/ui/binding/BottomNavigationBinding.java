/*
 * Base binding that holds the bottom navigation view and the MainRootViewModel variable; the 1
 * passed to the superclass reserves one observed field slot, index 0.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.explore.MainRootViewModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BottomNavigationBinding extends ViewDataBinding
{
    public final BottomNavigationView bottomNav;
    public MainRootViewModel mViewModel;
    
    public BottomNavigationBinding(final DataBindingComponent dataBindingComponent, final View view, final BottomNavigationView bottomNav) {
        super(dataBindingComponent, view, 1);
        this.bottomNav = bottomNav;
    }
}
