/*
 * An adapter that passes its AdapterItem array unchanged to AdapterBinder and adds no behaviour of
 * its own.
 */
package app.automation.views;

import adapter.AdapterBinder;
import adapter.AdapterItem;

public final class CompositeItemAdapter extends AdapterBinder {
    public CompositeItemAdapter(AdapterItem[] adapterItemArr) {
        super(adapterItemArr);
    }
}
