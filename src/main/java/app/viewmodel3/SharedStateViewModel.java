package app.viewmodel3;

import androidx.lifecycle.V_2;

import app.ui.AppViewModel;

public final class SharedStateViewModel extends AppViewModel {
    /**
     * Final, so observers share one pageState for the whole life of this view model.
     */
    public final V_2 pageState = new V_2();
}
