/*
 * Concrete AdapterBinder that forwards its array of AdapterItem entries to the base constructor.
 */
package app.selectpage;

import app.adapters.AdapterBinder;
import app.adapters.AdapterItem;

public final class CompositeAdapter extends AdapterBinder {
    public CompositeAdapter(AdapterItem[] items) {
        super(items);
    }
}
