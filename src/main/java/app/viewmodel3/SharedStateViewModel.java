/*
 * View model holding one untyped MutableLiveData, pageState, which starts with no value.
 */
package app.viewmodel3;

import androidx.lifecycle.MutableLiveData;

import app.ui.AppViewModel;

public final class SharedStateViewModel extends AppViewModel {
    public final MutableLiveData pageState = new MutableLiveData();
}
