/*
 * Binds a screen to an InterestViewModel. The view model arrives through setVariable.
 * executeBindings reads each of its LiveData values, registers it for observation, and pushes the
 * results into three included filter layouts, an app bar, a card and a layout whose visibility
 * depends on loading and on empty lists. One long bit mask, dirtyFlags, is shared by every method:
 * onFieldChange, setVariable and invalidateAll set bits, and executeBindings takes and clears them
 * under the object lock, then refreshes only the views whose mask bits are set. A click on the
 * card launches a save coroutine in the view model's scope.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import androidx.databinding.ViewDataBinding;
import app.coroutines.CoroutineLauncher;
import app.explore.MainRootViewModel;
import app.interest.InterestPresenter;
import app.main.MainViewModel;
import jalvitro.mobile.R;
import app.status.InterestViewModel;
import app.status.SaveInterestSuspend;
import app.binding.adapters.ViewExtensionsKt;
import app.ui.callback.ClickCallback;
import callback.ClickListener;

import com.google.android.material.card.MaterialCardView;

import jalvitro.mobile.model.component.TitleBarModel;

import java.util.List;

/**
 * Bit layout of dirtyFlags: 0x1 to 0x200 follow observed sources with local ids 0 to 9, 0x400 is
 * the listViewModel variable and 0x2000 is a full rebind. The bits 0x4000 to 0x80000 are scratch
 * bits that executeBindings sets only on its local copy while it works out the layout visibility.
 */
public final class InterestMyBinding extends ListFormBinding implements ClickCallback
{
	/**
	 * Created on the first pass that sees a non-null view model and kept afterwards; its viewModel
	 * field is reassigned on every later pass that has the view model bit or the full-rebind bit
	 * set.
	 */
	public InterestPresenter interestPresenter;

	@NonNull
	public final AppbarMyBinding appBar;
	@NonNull
	public final ConstraintLayout interestLayout;
	@NonNull
	public final MaterialCardView cardView;

	/**
	 * Attached to cardView only during full rebinds in executeBindings.
	 */
	@NonNull
	public final ClickListener clickListener;
	/**
	 * Written under synchronized(this) everywhere after construction.
	 */
	public long dirtyFlags;

	public InterestMyBinding(DataBindingComponent bindingManager, View root)
	{
		// mapBindings fills an 11-slot array from the layout: slots 5 to 8 receive the included
		// layouts declared in the static block, and slots 9 and 10 receive the views listed in
		// viewIdMap.
		this(bindingManager, root, mapBindings(bindingManager, root, 11, includedLayouts, viewIdMap));
	}

	private InterestMyBinding(DataBindingComponent bindingManager, View root, Object[] bindings)
	{
		// Slots 8, 6 and 7 hold the three include bindings, slot 1 holds the container view and
		// slot 9 holds the scroll view mapped from loading_indicator.
		super(bindingManager, root, (FilterBinding)bindings[8], (FilterBinding)bindings[6], (FilterPanelBinding)bindings[7], (LinearLayoutCompat)bindings[1], (NestedScrollView)bindings[9]);

		// All bits stay set only until invalidateAll at the end of the constructor replaces them
		// with 0x2000.
		dirtyFlags = -1;

		if(firstInclude != null)
		{
			setContainedBinding(firstInclude);
		}

		if(secondInclude != null)
		{
			setContainedBinding(secondInclude);
		}

		if(thirdInclude != null)
		{
			setContainedBinding(thirdInclude);
		}

		// Binding tags on the mapped views are cleared once mapBindings has resolved them into the
		// array.
		buttonContainer.setTag(null);
		((ConstraintLayout)bindings[0]).setTag(null);
		appBar = (AppbarMyBinding)bindings[5];

		if(appBar != null)
		{
			setContainedBinding(appBar);
		}

		((ConstraintLayout)bindings[2]).setTag(null);
		interestLayout = (ConstraintLayout)bindings[3];
		interestLayout.setTag(null);
		cardView = (MaterialCardView)bindings[4];
		cardView.setTag(null);

		// Attaches this binding to the root view before the first invalidateAll schedules a
		// rebind.
		setRootTag(root);
		clickListener = new ClickListener(this, 1);

		// Sets the full-rebind bit so the first executeBindings pass fills every view.
		invalidateAll();
	}

	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	public static final SparseIntArray viewIdMap;
	static
	{
		// View slot 1 hosts the app bar include at slot 5, and slot 2 hosts three includes at
		// slots 6, 7 and 8; the chip group layout is used twice, at slots 6 and 8.
		includedLayouts = new ViewDataBinding.IncludedLayouts(11);
		includedLayouts.setIncludes(1, new String[] {"appbar_my"}, new int[] {5}, new int[] {R.layout.appbar_my});
		String[] temp = new String[] {"layout_interest_my_chip_group", "layout_interest_my_recycler_view", "layout_interest_my_chip_group"};
		includedLayouts.setIncludes(2, temp, new int[] {6, 7, 8}, new int[] {R.layout.layout_interest_my_chip_group, R.layout.layout_interest_my_recycler_view, R.layout.layout_interest_my_chip_group});
		// Views that have ids but are not includes get slots 9 and 10.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.loading_indicator, 9);
		viewIdMap.put(R.id.reset_interest, 10);
	}

	/**
	 * Each local id from 0 to 9 maps to dirty bit 1 shifted left by that id; for example, id 5,
	 * the placeItems LiveData, sets 0x20. Only fieldId 0 counts as a change. Other field ids and
	 * unknown local ids return false and mark nothing.
	 */
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		boolean changed = true;

		switch (localFieldId)
		{
			case 0:
			{
				FilterPanelBinding field1 = (FilterPanelBinding)object;

				if(fieldId == 0)
				{
					synchronized (this)
					{
						dirtyFlags |= 0x1L;
					}
				}

				else
				{
					changed = false;
				}

				return changed;
			}

			case 1:
			{
				FilterBinding field2 = (FilterBinding)object;

				if(fieldId == 0)
				{
					synchronized (this)
					{
						dirtyFlags |= 0x2L;
					}
				}

				else
				{
					changed = false;
				}

				return changed;
			}

			case 2:
			{
				FilterBinding input = (FilterBinding)object;

				if(fieldId == 0)
				{
					synchronized (this)
					{
						dirtyFlags |= 0x4L;
					}
				}

				else
				{
					changed = false;
				}

				return changed;
			}

			case 3:
			{
				LiveData data = (LiveData)object;

				if(fieldId == 0)
				{
					synchronized (this)
					{
						dirtyFlags |= 0x8L;
					}
				}

				else
				{
					changed = false;
				}

				return changed;
			}

			case 4:
			{
				LiveData items = (LiveData)object;

				if(fieldId == 0)
				{
					synchronized (this)
					{
						dirtyFlags |= 0x10L;
					}
				}

				else
				{
					changed = false;
				}

				return changed;
			}

			case 5:
			{
				LiveData list = (LiveData)object;

				if(fieldId == 0)
				{
					synchronized (this)
					{
						dirtyFlags |= 0x20L;
					}
				}

				else
				{
					changed = false;
				}

				return changed;
			}

			case 6:
			{
				LiveData item = (LiveData)object;

				if(fieldId == 0)
				{
					synchronized (this)
					{
						dirtyFlags |= 0x40L;
					}
				}

				else
				{
					changed = false;
				}

				return changed;
			}

			case 7:
			{
				MutableLiveData value = (MutableLiveData)object;

				if(fieldId == 0)
				{
					synchronized (this)
					{
						dirtyFlags |= 0x80L;
					}
				}

				else
				{
					changed = false;
				}

				return changed;
			}

			case 8:
			{
				LiveData observable = (LiveData)object;

				if(fieldId == 0)
				{
					synchronized (this)
					{
						dirtyFlags |= 0x100L;
					}
				}

				else
				{
					changed = false;
				}

				return changed;
			}

			case 9:
			{
				LiveData data = (LiveData)object;

				if(fieldId == 0)
				{
					synchronized (this)
					{
						dirtyFlags |= 0x200L;
					}
				}

				else
				{
					changed = false;
				}

				return changed;
			}

			default:
				return false;
		}
	}

	/**
	 * Passes the same owner to all four includes so that their own LiveData observers follow this
	 * screen's lifecycle.
	 */
	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner)
	{
		super.setLifecycleOwner(lifecycleOwner);

		appBar.setLifecycleOwner(lifecycleOwner);

		secondInclude.setLifecycleOwner(lifecycleOwner);

		thirdInclude.setLifecycleOwner(lifecycleOwner);

		firstInclude.setLifecycleOwner(lifecycleOwner);
	}

	/**
	 * Id 53 stores the InterestViewModel, sets 0x400 and schedules a rebind. Ids 49 and 67 are
	 * cast, which throws ClassCastException on a wrong type, and are then reported as handled
	 * without storing anything. Any other id returns false.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final boolean setVariable(int variableId, Object variable)
	{
		boolean variableSet = true;

		if(53 == variableId)
		{
			this.listViewModel = (InterestViewModel)variable;

			synchronized (this)
			{
				dirtyFlags |= 0x400L;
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
	 * Reads listViewModel at click time, so a click before a view model is set does nothing.
	 * Otherwise the save runs as a coroutine in the view model's scope, with false passed to
	 * SaveInterestSuspend.
	 */
	@Override
	public final void onClick(int index, View target)
	{
		InterestViewModel viewModel = this.listViewModel;

		if(viewModel != null)
		{
			CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SaveInterestSuspend(viewModel, false, null), 3);
		}
	}

	/**
	 * Takes a snapshot of dirtyFlags and clears the field under the lock, so bits that arrive
	 * during this pass are kept for the next one; everything below works on the local copy.
	 */
	@Override
	public final void executeBindings()
	{
		long dirtyFlags;

		synchronized (this)
		{
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		InterestViewModel listViewModel = this.listViewModel;
		LiveData skinItemsData;
		Boolean loadingState;
		boolean isLoadingState;
		boolean isNotLoadingState;
		List skinSelection;
		List placeSelection;
		TitleBarModel titleBarModel;
		InterestPresenter presenter;
		List skinItems;
		List troubleItems;
		LiveData troubleItemsData;
		LiveData placeItemsData;
		List placeItems;
		boolean isCardEnabled;

		// 0x27f8 covers the observed bits 0x8 to 0x200, the view model bit and the full-rebind
		// bit; if none of them is set, every value below stays null or false.
		if((dirtyFlags & 0x27f8L) != 0)
		{
			if((dirtyFlags & 0x2408L) != 0)
			{
				if(listViewModel != null)
				{
					// Getters are called only on a non-null view model; with none, each value
					// falls back to null, and the includes receive that as cleared data.
					skinItemsData = listViewModel.getSkinItems();
				}

				else
				{
					skinItemsData = null;
				}

				// Re-registering with the current LiveData moves observation to a new view model's
				// instance, or drops it when the view model is null.
				updateLiveDataRegistration(3, skinItemsData);

				if(skinItemsData != null)
				{
					skinItems = (List)skinItemsData.getValue();
				}

				else
				{
					skinItems = null;
				}
			}

			else
			{
				skinItemsData = null;
				skinItems = null;
			}

			// Loading is read when its own bit 0x10 changes, and also when skinItems (0x8),
			// placeItems (0x20) or troubleItems (0x200) change, because the layout visibility
			// below combines all four. A null LiveData or null value unboxes to false.
			long loadingDirtyFlags = dirtyFlags & 0x2638L;

			if(loadingDirtyFlags != 0)
			{
				LiveData loadingStateData;

				if(listViewModel != null)
				{
					loadingStateData = listViewModel.getLoadingState();
				}

				else
				{
					loadingStateData = null;
				}

				updateLiveDataRegistration(4, loadingStateData);

				if(loadingStateData != null)
				{
					loadingState = (Boolean)loadingStateData.getValue();
				}

				else
				{
					loadingState = null;
				}

				isLoadingState = safeUnbox(loadingState);

				if(loadingDirtyFlags != 0)
				{
					// Scratch bit 0x80000 marks loading and 0x40000 marks not loading; 0x80000
					// gates the empty-list checks further down.
					if(isLoadingState)
					{
						dirtyFlags |= 0x80000L;
					}

					else
					{
						dirtyFlags |= 0x40000L;
					}
				}

				if((dirtyFlags & 0x2410L) != 0)
				{
					isNotLoadingState = !isLoadingState;
				}

				else
				{
					isNotLoadingState = false;
				}
			}

			else
			{
				loadingState = null;
				isLoadingState = false;
				isNotLoadingState = false;
			}

			if((dirtyFlags & 0x2420L) != 0)
			{
				if(listViewModel != null)
				{
					placeItemsData = listViewModel.getPlaceItems();
				}

				else
				{
					placeItemsData = null;
				}

				updateLiveDataRegistration(5, placeItemsData);

				if(placeItemsData != null)
				{
					placeItems = (List)placeItemsData.getValue();
				}

				else
				{
					placeItems = null;
				}
			}

			else
			{
				placeItemsData = null;
				placeItems = null;
			}

			if((dirtyFlags & 0x2440L) != 0)
			{
				LiveData skinSelectionData;

				if(listViewModel != null)
				{
					skinSelectionData = listViewModel.getSkinSelection();
				}

				else
				{
					skinSelectionData = null;
				}

				updateLiveDataRegistration(6, skinSelectionData);

				if(skinSelectionData != null)
				{
					skinSelection = (List)skinSelectionData.getValue();
				}

				else
				{
					skinSelection = null;
				}
			}

			else
			{
				skinSelection = null;
			}

			if((dirtyFlags & 0x2480L) != 0)
			{
				LiveData filteredSummary;

				if(listViewModel != null)
				{
					filteredSummary = listViewModel.getFilteredSummary();
				}

				else
				{
					filteredSummary = null;
				}

				updateLiveDataRegistration(7, filteredSummary);

				// A null filteredSummary or a null value leaves the card disabled.
				isCardEnabled = safeUnbox(filteredSummary != null ? (Boolean)filteredSummary.getValue() : null);
			}

			else
			{
				isCardEnabled = false;
			}

			if((dirtyFlags & 0x2500L) != 0)
			{
				LiveData placeSelectionData;

				if(listViewModel != null)
				{
					placeSelectionData = listViewModel.getPlaceSelection();
				}

				else
				{
					placeSelectionData = null;
				}

				updateLiveDataRegistration(8, placeSelectionData);

				if(placeSelectionData != null)
				{
					placeSelection = (List)placeSelectionData.getValue();
				}

				else
				{
					placeSelection = null;
				}
			}

			else
			{
				placeSelection = null;
			}

			if(((dirtyFlags & 0x2400L) != 0) && (listViewModel != null))
			{
				titleBarModel = listViewModel.getTitleBarModel();

				// The presenter is created once and reused across rebinds
				presenter = interestPresenter;

				if(presenter == null)
				{
					presenter = new InterestPresenter();
					interestPresenter = presenter;
				}

				presenter.viewModel = listViewModel;
			}

			else
			{
				titleBarModel = null;
				presenter = null;
			}

			if((dirtyFlags & 0x2600L) != 0)
			{
				if(listViewModel != null)
				{
					troubleItemsData = listViewModel.troubleShootingItems;
				}

				else
				{
					troubleItemsData = null;
				}

				updateLiveDataRegistration(9, troubleItemsData);

				if(troubleItemsData != null)
				{
					troubleItems = (List)troubleItemsData.getValue();
				}

				else
				{
					troubleItems = null;
				}
			}

			else
			{
				troubleItemsData = null;
				troubleItems = null;
			}
		}

		else
		{
			troubleItemsData = null;
			troubleItems = null;
			skinItemsData = null;
			skinSelection = null;
			loadingState = null;
			isLoadingState = false;
			placeItemsData = null;
			placeItems = null;
			isCardEnabled = false;
			placeSelection = null;
			titleBarModel = null;
			presenter = null;
			skinItems = null;
			isNotLoadingState = false;
		}

		// The interest layout is shown only while the loading flag is set and one of the lists is empty
		long skinEmptyDirtyFlags = dirtyFlags & 0x80000L;
		boolean isListEmptySkinItems;

		// The empty checks short-circuit through scratch bits. Trouble items are read only when
		// skin items are not empty (0x4000), and place items only when neither is empty (0x10000);
		// a null list counts as not empty. Example: loading true, skin [a], trouble [], place [b]
		// sets 0x4000, the empty trouble list then sets 0x20000, place items are never read, and
		// the layout is shown.
		if(skinEmptyDirtyFlags != 0)
		{
			if(listViewModel != null)
			{
				skinItemsData = listViewModel.getSkinItems();
			}

			updateLiveDataRegistration(3, skinItemsData);

			if(skinItemsData != null)
			{
				skinItems = (List)skinItemsData.getValue();
			}

			if(skinItems != null)
			{
				isListEmptySkinItems = skinItems.isEmpty();
			}

			else
			{
				isListEmptySkinItems = false;
			}

			if(skinEmptyDirtyFlags != 0)
			{
				if(isListEmptySkinItems)
				{
					dirtyFlags |= 0x8000L;
				}

				else
				{
					dirtyFlags |= 0x4000L;
				}
			}
		}

		else
		{
			isListEmptySkinItems = false;
		}

		boolean isListEmptySkinOrTrouble;

		if((dirtyFlags & 0x4000L) != 0)
		{
			if(listViewModel != null)
			{
				troubleItemsData = listViewModel.troubleShootingItems;
			}

			updateLiveDataRegistration(9, troubleItemsData);

			if(troubleItemsData != null)
			{
				troubleItems = (List)troubleItemsData.getValue();
			}

			if(troubleItems != null)
			{
				isListEmptySkinOrTrouble = troubleItems.isEmpty();
			}

			else
			{
				isListEmptySkinOrTrouble = false;
			}
		}

		else
		{
			isListEmptySkinOrTrouble = false;
		}

		long troubleEmptyDirtyFlags = dirtyFlags & 0x80000L;

		if(troubleEmptyDirtyFlags != 0)
		{
			if(isListEmptySkinItems)
			{
				isListEmptySkinOrTrouble = true;
			}

			if(troubleEmptyDirtyFlags != 0)
			{
				if(isListEmptySkinOrTrouble)
				{
					dirtyFlags |= 0x20000L;
				}

				else
				{
					dirtyFlags |= 0x10000L;
				}
			}
		}

		else
		{
			isListEmptySkinOrTrouble = false;
		}

		boolean isAnyListEmpty;

		if((dirtyFlags & 0x10000L) != 0)
		{
			if(listViewModel != null)
			{
				placeItemsData = listViewModel.getPlaceItems();
			}

			updateLiveDataRegistration(5, placeItemsData);

			if(placeItemsData != null)
			{
				placeItems = (List)placeItemsData.getValue();
			}

			if(placeItems != null)
			{
				isAnyListEmpty = placeItems.isEmpty();
			}

			else
			{
				isAnyListEmpty = false;
			}
		}

		else
		{
			isAnyListEmpty = false;
		}

		// When loading is not set, the result is forced false here, and again by the loading check
		// that follows.
		if((dirtyFlags & 0x80000L) != 0)
		{
			if(isListEmptySkinOrTrouble)
			{
				isAnyListEmpty = true;
			}
		}

		else
		{
			isAnyListEmpty = false;
		}

		long layoutDirtyFlags = dirtyFlags & 0x2638L;

		if((layoutDirtyFlags == 0) || !isLoadingState)
		{
			isAnyListEmpty = false;
		}

		if((dirtyFlags & 0x2500L) != 0)
		{
			firstInclude.setCategories(placeSelection);
		}

		// Titles, subtitles, counts and the card's click binding are fixed values, so they are
		// written only on a full rebind and not when the view model changes.
		if((dirtyFlags & 0x2000L) != 0)
		{
			firstInclude.setSelectedCount(2);
			firstInclude.setSubtitle(getRoot().getResources().getString(R.string.interest_first_item_selection_subtitle));
			firstInclude.setTitle(getRoot().getResources().getString(R.string.interest_first_item_selection_title));
			firstInclude.setSelectedValue(getRoot().getResources().getString(R.string.interest_first_item_selection_value));
			secondInclude.setSelectedCount(0);
			secondInclude.setSubtitle(getRoot().getResources().getString(R.string.interest_second_item_selection_subtitle));
			secondInclude.setTitle(getRoot().getResources().getString(R.string.interest_second_item_selection_title));
			secondInclude.setSelectedValue(getRoot().getResources().getString(R.string.interest_second_item_selection_value));
			thirdInclude.setCount(1);
			thirdInclude.setTitle(getRoot().getResources().getString(R.string.interest_third_item_selection_title));
			thirdInclude.setSubtitle(getRoot().getResources().getString(R.string.interest_third_item_selection_subtitle));
			thirdInclude.setLabel(getRoot().getResources().getString(R.string.interest_third_item_selection_message));
			ViewExtensionsKt.bindClickWithLoginCheck(cardView, clickListener, null, null);
		}

		if((dirtyFlags & 0x2420L) != 0)
		{
			firstInclude.setTags(placeItems);
		}

		// With a null view model, presenter, filter and titleBarModel are all null here, so the
		// includes and the app bar are cleared rather than left pointing at the previous model.
		if((dirtyFlags & 0x2400L) != 0)
		{
			firstInclude.setOnSelect(presenter);
			firstInclude.setFilter(listViewModel);
			secondInclude.setOnSelect(presenter);
			secondInclude.setFilter(listViewModel);
			thirdInclude.setOnSelect(presenter);
			thirdInclude.setState(listViewModel);
			appBar.setTitleBarModel(titleBarModel);
		}

		// The card is shown only while loading is false, which includes a null loading value.
		if((dirtyFlags & 0x2410L) != 0)
		{
			firstInclude.setExpanded(loadingState);
			secondInclude.setExpanded(loadingState);
			thirdInclude.setEnabled(loadingState);
			ViewExtensionsKt.setVisibleOrGone(cardView, isNotLoadingState);
		}

		if((dirtyFlags & 0x2440L) != 0)
		{
			secondInclude.setCategories(skinSelection);
		}

		if((dirtyFlags & 0x2408L) != 0)
		{
			secondInclude.setTags(skinItems);
		}

		if((dirtyFlags & 0x2600L) != 0)
		{
			thirdInclude.setItems(troubleItems);
		}

		// Visibility is rewritten only when one of the loading, list, view model or full-rebind
		// bits is set; other changes keep the last value.
		if(layoutDirtyFlags != 0)
		{
			ViewExtensionsKt.setVisibleOrGone(interestLayout, isAnyListEmpty);
		}

		if((dirtyFlags & 0x2480L) != 0)
		{
			cardView.setEnabled(isCardEnabled);
		}

		// Child bindings are flushed after their variables were set in this pass, so they show the
		// new values at once.
		executeBindingsOn(appBar);
		executeBindingsOn(secondInclude);
		executeBindingsOn(thirdInclude);
		executeBindingsOn(firstInclude);
	}

	/**
	 * Checks its own bits under the lock, then each include in turn; the first pending one answers
	 * true.
	 */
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

		if(appBar.hasPendingBindings())
		{
			return true;
		}

		if(secondInclude.hasPendingBindings())
		{
			return true;
		}

		if(thirdInclude.hasPendingBindings())
		{
			return true;
		}

		if(firstInclude.hasPendingBindings())
		{
			return true;
		}

		return false;
	}

	/**
	 * Assigns 0x2000 rather than ORing it in. Every mask in executeBindings that reads the view
	 * model or writes a view includes that bit, so earlier pending bits need not be kept. Each
	 * include is invalidated as well before one rebind is requested.
	 */
	@Override
	public final void invalidateAll()
	{
		synchronized (this)
		{
			dirtyFlags = 0x2000L;
		}

		appBar.invalidateAll();
		secondInclude.invalidateAll();
		thirdInclude.invalidateAll();
		firstInclude.invalidateAll();
		requestRebind();
	}
}
