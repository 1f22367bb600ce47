/*
 * Passes its AdapterItem array unchanged to the AdapterBinder constructor and adds nothing else.
 */
package app.ui.adapters;

import km.AdapterBinder;
import km.AdapterItem;

public final class DelegatesAdapter extends AdapterBinder {
    public DelegatesAdapter(AdapterItem[] adapterItemArr) {
        super(adapterItemArr);
    }
}
