package app.channels.navigation;

import app.adapters.AdapterBinder;
import app.adapters.AdapterItem;

/**
 * Declares no members of its own. All behaviour comes from AdapterBinder with the items passed in.
 */
public final class ChannelTabsList
        extends AdapterBinder {

    public ChannelTabsList(AdapterItem[] adapterItemArr) {
        super(adapterItemArr);
    }
}
