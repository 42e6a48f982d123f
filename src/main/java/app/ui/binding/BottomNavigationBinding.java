package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import app.explore.MainRootViewModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the bottom navigation view and the MainRootViewModel variable. The 1 passed up matches the
 * single observed field, index 0, used by the subclass.
 */
public abstract class BottomNavigationBinding extends p_2
{
    public final BottomNavigationView bottomNav;
    public MainRootViewModel mViewModel;
    
    public BottomNavigationBinding(final DataBindingComponent dataBindingComponent, final View view, final BottomNavigationView bottomNav) {
        super(1, view, dataBindingComponent);
        this.bottomNav = bottomNav;
    }
}
