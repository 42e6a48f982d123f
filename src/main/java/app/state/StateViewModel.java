package app.state;

import androidx.lifecycle.V_2;
import androidx.lifecycle.u0_2;

public final class StateViewModel extends u0_2 {
    public boolean loading;

    public boolean refreshing;

    public boolean enabled = true;

    public final V_2 flagState;

    public final V_2 resultState;

    public StateViewModel() {
        this.flagState = new V_2();
        flagState.setValue(false);
        this.resultState = new V_2();
    }
}
