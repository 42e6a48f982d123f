/*
 * Declares a panel binding that holds visibility, enabled and loading flags, a click callback and
 * an extra rootView reference. Concrete subclasses implement the four setters, and no field is
 * observed, because the base class is given zero observable slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import kotlin.jvm.functions.Function0;

public abstract class ActionPanelBinding extends androidx.databinding.ViewDataBinding {

	public boolean isVisibleFlag;
	public boolean isEnabledFlag;
	public boolean isLoadingFlag;
	public Function0 mOnClickAction;
	public final View rootView;

	public ActionPanelBinding(DataBindingComponent component, View root, View rootView) {
		super(component, root, 0);
		this.rootView = rootView;
	}

	public abstract void setEnabled(boolean isEnabled);

	public abstract void setLoading(boolean isLoading);

	public abstract void setVisible(boolean isVisible);

	public abstract void setOnClickAction(Function0 action);
}
