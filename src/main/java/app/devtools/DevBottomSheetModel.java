package app.devtools;

import Cg.n0_2;
import Cg.t0_2;
import Cg.u0_2;

import Ve.C_2;
import Ve.e_2;

import app.developer.DevBottomSheetCell;
import app.home.cards.ItemDiffCallback;
import app.list.DiffListManager;
import app.ui.AppViewModel;

import bf.b_2;

import com.google.android.gms.internal.measurement.G0_2;

import java.util.ArrayList;

/**
 * Builds one bottom-sheet cell per AppBarDragCallback entry, in the order the entries yield them.
 * Each cell's click goes to onClickCell.
 */
public final class DevBottomSheetModel extends AppViewModel {
    public final DiffListManager cells;
    public final t0_2 mutableState = u0_2.b(0, 7, null);
    public final n0_2 stateFlow;

    public DevBottomSheetModel() {
        n0_2 flowHolder = new n0_2(this.mutableState);
        this.stateFlow = flowHolder;
        b_2 entries = AppBarDragCallback.entries;
        // The list is presized to the number of entries.
        ArrayList arrayList = new ArrayList(C_2.o(entries));
        e_2 iterator = new e_2(entries, 0);
        while (iterator.hasNext()) {
            AppBarDragCallback appBarDragCallback = (AppBarDragCallback) iterator.next();
            arrayList.add(new DevBottomSheetCell(appBarDragCallback.title, appBarDragCallback.description, new LazyInitializer(1, this, DevBottomSheetModel.class, "onClickCell", "onClickCell(Lgodticket/mobile/ui/screen/developer/DevBottomSheetCell;)V", 0, 0)));
        }
        // The cells are wrapped in a diff-based list manager that compares items with
        // ItemDiffCallback.
        this.cells = G0_2.j(new ItemDiffCallback(), arrayList, null);
    }
}
