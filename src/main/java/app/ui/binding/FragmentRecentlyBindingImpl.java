/*
 * Binds the recently screen's layout. The constructor maps four slots from the root: the
 * ConstraintLayout, frameContainer, the recycler view, and the appbar_my include nested in the
 * frame. setVariable records a new EventListViewModel as bit 0x1, invalidateAll resets the bits to
 * 0x8, and executeBindings consumes them. When either bit is set it pushes the title bar model and
 * an action handler, and it applies the card spacing only on a full invalidation. The included app
 * bar shares this binding's lifecycle owner, pending state and invalidation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.explore.MainRootViewModel;
import app.main.MainViewModel;
import app.mypage.EventListViewModel;
import app.mypage.ViewActionHandler;
import app.binding.adapters.RecyclerViewUtils;

import jalvitro.mobile.domain.model.enums.CardPadding;
import jalvitro.mobile.model.component.TitleBarModel;
import jalvitro.mobile.R;

public final class FragmentRecentlyBindingImpl extends FragmentRecentlyBinding
{
	@NonNull
	public final AppbarMyBinding appBar;
	/**
	 * Bit 0x1 marks a new view model and 0x8 a full invalidation. The bits are set, read and
	 * cleared under this instance's lock.
	 */
	public long dirtyFlags;

	public FragmentRecentlyBindingImpl(DataBindingComponent bindingManager, View root)
	{
		// mapBindings fills a four-element array: slots 0 to 2 come from the layout's tagged views
		// and slot 3 holds the binding for the include declared in includedLayouts. No view-id map
		// is passed.
		this(bindingManager, root, mapBindings(bindingManager, root, 4, includedLayouts, null));
	}

	private FragmentRecentlyBindingImpl(DataBindingComponent bindingManager, View root, Object[] bindings)
	{
		super(bindingManager, root, (FrameLayout)bindings[1], (RecyclerView)bindings[2]);

		// The -1 is replaced by invalidateAll() at the end of this constructor, which leaves only
		// 0x8.
		dirtyFlags = -1;

		frameContainer.setTag(null);
		((ConstraintLayout)bindings[0]).setTag(null);
		appBar = (AppbarMyBinding)bindings[3];

		// setContainedBinding is skipped when the include slot is empty.
		if(appBar != null)
		{
			setContainedBinding(appBar);
		}

		recyclerView.setTag(null);

		setRootTag(root);

		invalidateAll();
	}

	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	static
	{
		includedLayouts = new ViewDataBinding.IncludedLayouts(4);
		// Declares that the view in slot 1 (frameContainer) contains the appbar_my include, whose
		// binding goes into slot 3.
		includedLayouts.setIncludes(1, new String[] {"appbar_my"}, new int[] {3}, new int[] {R.layout.appbar_my});
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		return false;
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner)
	{
		super.setLifecycleOwner(lifecycleOwner);

		// Forwards the owner so the included app bar observes with the same lifecycle as this
		// screen.
		appBar.setLifecycleOwner(lifecycleOwner);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final boolean setVariable(int variableId, Object variable)
	{
		// Only id 53 stores a value and marks bit 0x1. Any id other than 53, 49 or 67 returns
		// false, so the caller sees it was not handled.
		boolean variableSet = true;

		if(53 == variableId)
		{
			this.viewModel = (EventListViewModel)variable;

			synchronized (this)
			{
				dirtyFlags |= 0x1L;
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

	@Override
	public final void executeBindings()
	{
		long dirtyFlags;

		// Copying and clearing under one lock keeps bits set by setVariable during this pass for
		// the next pass instead of losing them.
		synchronized (this)
		{
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		ViewActionHandler bindingItemHandler = null;
		TitleBarModel titleBarModel = null;
		EventListViewModel viewModel = this.viewModel;

		// The mask 0x9 is 0x1 | 0x8. After invalidateAll() alone (0x8) with no view model, both
		// values stay null and are still bound below, which clears the title bar and the handler.
		if(((dirtyFlags & 0x9L) != 0) && (viewModel != null))
		{
			titleBarModel = viewModel.getTitleBarModel();
			bindingItemHandler = new ViewActionHandler(viewModel, 15);
		}

		if((dirtyFlags & 0x9L) != 0)
		{

			appBar.setTitleBarModel(titleBarModel);
			RecyclerViewUtils.launchInLifecycle(recyclerView, (kotlin.jvm.functions.Function1) bindingItemHandler);
		}

		// Spacing depends on no variable, so it runs only on the 0x8 pass. A setVariable call
		// alone (0x1) skips it.
		if((dirtyFlags & 0x8L) != 0)
		{
			RecyclerViewUtils.setItemSpacingAndPadding(recyclerView, CardPadding.Padding10, 1, 0, null, null);
		}

		// Runs after setTitleBarModel so the app bar applies the new model in this same pass.
		executeBindingsOn(appBar);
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

		// A pending change in the included app bar also counts as pending for this screen.
		if(appBar.hasPendingBindings())
		{
			return true;
		}

		return false;
	}

	@Override
	public final void invalidateAll()
	{
		synchronized (this)
		{
			// This is an assignment, not an OR, so any pending 0x1 is dropped. Nothing is lost,
			// because 0x8 triggers every block that 0x1 would.
			dirtyFlags = 0x8L;
		}

		appBar.invalidateAll();
		requestRebind();
	}
}
