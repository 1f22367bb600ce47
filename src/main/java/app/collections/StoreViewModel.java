package app.collections;

import androidx.lifecycle.f1_2;
import androidx.lifecycle.u0_2;

public final class StoreViewModel extends f1_2 {
    public final u0_2 store;

    public StoreViewModel(u0_2 store) {
        super();
        // A null store throws NullPointerException before it is stored.
        store.getClass();
        this.store = store;
    }
}
