/*
 * Binds a screen to an AgeInputViewModel. executeBindings passes the view model's title bar model
 * to the included binding, enables the button from an input-state StateFlow and attaches the click
 * listener on full rebinds. onFieldChange, setVariable and invalidateAll set bits in dirtyFlags,
 * and executeBindings takes and clears them under the lock. A button click launches a select
 * emitter, joins the tens and units inputs into an age, and then either shows a validation dialog
 * for zero or launches a submit emitter.
 */
package app.ui.binding;

import jalvitro.mobile.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import ai.analysis.inputage.AgeInputViewModel;
import ai.analysis.inputage.AgeSelectEmitter;
import ai.analysis.inputage.AgeSubmitEmitter;
import ai.analysis.inputage.ConfirmDialogAction;
import androidx.databinding.ViewDataBinding;
import app.coroutines.CoroutineLauncher;
import app.explore.MainRootViewModel;
import kotlinx.coroutines.flow.StateFlow;
import app.main.MainViewModel;
import app.ui.AppViewModel;
import callback.ClickHandler;
import callback.ClickListener;

import jalvitro.mobile.designsystem.button.DesignButton;
import jalvitro.mobile.model.component.TitleBarModel;

/**
 * Bits of dirtyFlags: 0x1 is the included title bar binding (local id 0), 0x2 the input-state
 * StateFlow (local id 1), 0x4 the viewModel variable and 0x20 a full rebind.
 */
public final class TitleBarEditBinding extends FragmentAnalysesInputAgeBinding implements ClickHandler
{
	@NonNull
	public final DesignButton designButton;

	@NonNull
	public final ClickListener clickListener;
	public long dirtyFlags;

	public TitleBarEditBinding(DataBindingComponent bindingManager, View root)
	{
		// Eleven slots: the title bar include sits at slot 2, and views that have only an id take
		// slots 3 to 10.
		this(bindingManager, root, mapBindings(bindingManager, root, 11, includedLayouts, viewIdMap));
	}

	private TitleBarEditBinding(DataBindingComponent bindingManager, View root, Object[] bindings)
	{
		super(bindingManager, root, (AppCompatEditText)bindings[8], (AppCompatEditText)bindings[9], (AppbarTitleBarBinding)bindings[2], (NestedScrollView)bindings[3]);

		// All bits stay set only until invalidateAll replaces them with 0x20.
		dirtyFlags = -1;

		if(footerInclude != null)
		{
			setContainedBinding(footerInclude);
		}

		((ConstraintLayout)bindings[0]).setTag(null);
		designButton = (DesignButton)bindings[1];
		designButton.setTag(null);

		setRootTag(root);
		clickListener = new ClickListener(this, 1);

		invalidateAll();
	}

	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	public static final SparseIntArray viewIdMap;
	static
	{
		includedLayouts = new ViewDataBinding.IncludedLayouts(11);
		includedLayouts.setIncludes(0, new String[] {"appbar_title_bar"}, new int[] {2}, new int[] {R.layout.appbar_title_bar});
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.content_card, 3);
		viewIdMap.put(R.id.img_gtchrist, 4);
		viewIdMap.put(R.id.label_gtcash, 5);
		viewIdMap.put(R.id.label_gtpoint, 6);
		viewIdMap.put(R.id.label_gticket, 7);
		viewIdMap.put(R.id.input_gtpoint, 8);
		viewIdMap.put(R.id.input_gticket, 9);
		viewIdMap.put(R.id.input_gtcash, 10);
	}

	/**
	 * Only local ids 0 and 1 with fieldId 0 mark a change. Other field ids return false without
	 * setting bits, and unknown local ids return false at once.
	 */
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		boolean changed = false;

		if(localFieldId != 0)
		{
			if(localFieldId != 1)
			{
				return false;
			}

			StateFlow input = (StateFlow)object;

			if(fieldId == 0)
			{
				synchronized (this)
				{
					dirtyFlags |= 0x2L;
					changed = true;
				}
			}

			return changed;
		}

		AppbarTitleBarBinding mappedBinding = (AppbarTitleBarBinding)object;

		if(fieldId == 0)
		{
			synchronized (this)
			{
				dirtyFlags |= 0x1L;
				changed = true;
			}
		}

		return changed;
	}

	/**
	 * The include gets the same owner so that its observers follow this screen's lifecycle.
	 */
	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner)
	{
		super.setLifecycleOwner(lifecycleOwner);

		footerInclude.setLifecycleOwner(lifecycleOwner);
	}

	/**
	 * Id 53 stores the view model, sets 0x4 and schedules a rebind. Ids 49 and 67 return true
	 * without storing anything, and any other id returns false.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final boolean setVariable(int variableId, Object variable)
	{
		boolean variableSet = true;

		if(53 == variableId)
		{
			this.viewModel = (AgeInputViewModel)variable;

			synchronized (this)
			{
				dirtyFlags |= 0x4L;
			}

			notifyPropertyChanged(53);

			requestRebind();
		}

		else if(49 == variableId)
		{
			MainViewModel main = (MainViewModel)variable;
		}

		else if(67 == variableId)
		{
			MainRootViewModel root = (MainRootViewModel)variable;
		}

		else
		{
			variableSet = false;
		}

		return variableSet;
	}

	/**
	 * The source id is passed through to onClick unchanged.
	 */
	@Override
	public final void handleClick(int sourceId, View view)
	{
		onClick(sourceId, view);
	}

	/**
	 * AgeSelectEmitter is launched before the age is checked, so it runs on every click that has a
	 * view model, even when the age turns out to be zero.
	 */
	public final void onClick(int index, View target)
	{
		AgeInputViewModel viewModel = this.viewModel;

		if(viewModel != null)
		{
			CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new AgeSelectEmitter(viewModel, null), 3);

			// The two inputs are joined as text before parsing: tens "3" and units "5" give "35"
			// and age 35, while "0" and "0" give "00" and age 0.
			int age = Integer.parseInt(viewModel.getTensInput().getValue() + viewModel.getUnitsInput().getValue());

			// Zero is rejected with a one-button dialog whose text is resolved through the root
			// view's context; any non-zero age is submitted in the view model's scope.
			if(age == 0)
			{
				AppViewModel.showOneButtonDialog(viewModel, new app.common.LocalizedStringResolver(getRoot().getContext()).getString(R.string.age_input_text_validate), new ConfirmDialogAction(viewModel, 0));
			}

			else
			{
				CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new AgeSubmitEmitter(viewModel, age, null), 3);
			}
		}
	}

	@Override
	public final void executeBindings()
	{
		long dirtyFlags;

		synchronized (this)
		{
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		TitleBarModel titleBarModel = null;
		boolean isEnableCheckButton = false;
		AgeInputViewModel viewModel = this.viewModel;

		// 0x26 combines the StateFlow, view model and full-rebind bits. The title bar model is
		// fetched only for the view model or full-rebind bits (0x24), because a StateFlow emission
		// does not change it.
		if((dirtyFlags & 0x26L) != 0)
		{
			if((dirtyFlags & 0x24L) != 0)
			{
				if(viewModel != null)
				{
					titleBarModel = viewModel.getTitleBarModel();
				}
			}

			StateFlow stateHolder = null;

			if(viewModel != null)
			{
				stateHolder = viewModel.getInputState();
			}

			// Registering the current StateFlow under local id 1 lets its emissions reach
			// onFieldChange and set 0x2; a null view model passes null, and that registration is
			// dropped.
			ViewDataBindingKtx.updateStateFlowRegistration(this, 1, stateHolder);

			// A null flow or a null value leaves the button disabled.
			isEnableCheckButton = safeUnbox(stateHolder != null ? (Boolean)stateHolder.getValue() : null);
		}

		if((dirtyFlags & 0x24L) != 0)
		{
			footerInclude.setModel(titleBarModel);
		}

		if((dirtyFlags & 0x26L) != 0)
		{
			designButton.setEnabled(isEnableCheckButton);
		}

		// Attached only on full rebinds; onClick reads the view model at click time, so later view
		// model changes need no rebinding.
		if((dirtyFlags & 0x20L) != 0)
		{
			designButton.setOnClickListener(clickListener);
		}

		executeBindingsOn(footerInclude);
	}

	@Override
	public final boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if(dirtyFlags != 0)
			{
				return true;
			}
		}

		if(footerInclude.hasPendingBindings())
		{
			return true;
		}

		return false;
	}

	/**
	 * Replaces all bits with 0x20, which every mask in executeBindings contains, then invalidates
	 * the include and requests one rebind.
	 */
	@Override
	public final void invalidateAll()
	{
		synchronized (this)
		{
			dirtyFlags = 0x20L;
		}

		footerInclude.invalidateAll();
		requestRebind();
	}
}
