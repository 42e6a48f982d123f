/*
 * Android ViewModel with three public flags and two LiveData holders; only enabled starts true,
 * and flagState starts at false.
 */
package app.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class StateViewModel extends ViewModel {
    public boolean loading;

    public boolean refreshing;

    public boolean enabled = true;

    public final MutableLiveData flagState;

    public final MutableLiveData resultState;

    public StateViewModel() {
        this.flagState = new MutableLiveData();
        // LiveData.setValue must run on the main thread, so this constructor has to be called
        // there.
        flagState.setValue(false);
        this.resultState = new MutableLiveData();
    }
}
