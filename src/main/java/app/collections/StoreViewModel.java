/*
 * ViewModel that only keeps the SavedStateHandle it is given, throwing a NullPointerException at
 * construction if that handle is null.
 */
package app.collections;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

public final class StoreViewModel extends ViewModel {
    public final SavedStateHandle store;

    public StoreViewModel(SavedStateHandle store) {
        super();
        store.getClass();
        this.store = store;
    }
}
