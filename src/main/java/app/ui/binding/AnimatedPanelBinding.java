/*
 * Holds the views of a panel layout: a root ConstraintLayout, a nested ActionPanelBinding, a
 * Lottie loading animation and two side LinearLayouts, plus a PanelViewModel for a subclass to
 * bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.developer.PanelViewModel;

public abstract class AnimatedPanelBinding extends androidx.databinding.ViewDataBinding {

	public final ConstraintLayout rootLayout;
	/**
	 * Child binding for the included panel, so that panel's flags and click action are set through
	 * it.
	 */
	public final ActionPanelBinding includedPanel;
	public final LottieAnimationView loadingAnimation;
	public final LinearLayout leftPanel;
	public final LinearLayout rightPanel;
	public PanelViewModel mViewModel;
	/** The root layout under the name the generated subclass tags it by. */
	public final ConstraintLayout container;

	public AnimatedPanelBinding(DataBindingComponent component, View root, ConstraintLayout rootLayout, ActionPanelBinding includedPanel,
								   LottieAnimationView loadingAnimation, LinearLayout leftPanel, LinearLayout rightPanel) {
		// Reserves five observable local-field slots in the base class for the concrete binding to
		// use.
		super(component, root, 5);
		this.rootLayout = rootLayout;
		this.container = rootLayout;
		this.includedPanel = includedPanel;
		this.loadingAnimation = loadingAnimation;
		this.leftPanel = leftPanel;
		this.rightPanel = rightPanel;
	}
}
