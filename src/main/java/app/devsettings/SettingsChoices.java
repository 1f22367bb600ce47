package app.devsettings;

import app.adapters.AdapterBinder;
import app.adapters.AdapterItem;

/**
 * Passes the item array straight to AdapterBinder and adds no behaviour of its own.
 */
public final class SettingsChoices extends AdapterBinder {
    public SettingsChoices(AdapterItem[] shallowCopyElements) {
        super(shallowCopyElements);
    }
}
