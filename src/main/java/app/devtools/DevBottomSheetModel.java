/*
 * View model for a developer bottom sheet. It builds one cell per AppBarDragCallback entry, in
 * enum order, from the entry's title and description, and keeps the cells in a diff list manager.
 * Tapping a cell emits its description on stateFlow. That flow has one extra buffer slot that
 * drops the oldest value, so tryEmit never fails or suspends. A value emitted while nothing
 * collects is lost.
 */
package app.devtools;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlin.Unit;
import kotlin.enums.EnumEntries;

import app.developer.DevBottomSheetCell;
import app.home.cards.ItemDiffCallback;
import app.list.DiffListManager;
import app.ui.AppViewModel;

import app.developer.DevBottomSheetCellFactoryKt;

import app.adapter.DiffListManagerFactoryKt;

import java.util.ArrayList;

public final class DevBottomSheetModel extends AppViewModel {
    public final DiffListManager cells;
    /**
     * With capacity 1 and DROP_OLDEST, a burst of taps leaves a slow collector only the latest
     * value still pending.
     */
    public final MutableSharedFlow<String> mutableState = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    public final SharedFlow<String> stateFlow;

    public DevBottomSheetModel() {
        SharedFlow<String> flowHolder = FlowKt.asSharedFlow(this.mutableState);
        this.stateFlow = flowHolder;
        EnumEntries<AppBarDragCallback> entries = AppBarDragCallback.getEntries();
        // The list is presized to the number of enum entries.
        ArrayList arrayList = new ArrayList(entries.size());
        java.util.Iterator<AppBarDragCallback> iterator = entries.iterator();
        while (iterator.hasNext()) {
            AppBarDragCallback appBarDragCallback = iterator.next();
            // Each cell's click lambda calls onClickCell, which is the only route by which taps
            // reach stateFlow.
            arrayList.add(DevBottomSheetCellFactoryKt.DevBottomSheetCell(appBarDragCallback.getTitle(), appBarDragCallback.getDescription(), cell -> { onClickCell(cell); return Unit.INSTANCE; }));
        }
        this.cells = DiffListManagerFactoryKt.createDiffListManager(new ItemDiffCallback(), arrayList, null);
    }

    /**
     * A tapped cell hands its link to the sheet through stateFlow (no replay: only a collecting
     * sheet gets it). No evidence beyond the cells' click wiring.
     */
    public final void onClickCell(DevBottomSheetCell cell) {
        this.mutableState.tryEmit(cell.getDescription());
    }
}
