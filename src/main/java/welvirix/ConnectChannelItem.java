/*
 * Singleton list item with a constant id; any two instances compare equal, which agrees with the
 * constant hash code.
 */
package welvirix;

import app.ui.model.HasId;

public final class ConnectChannelItem implements HasId
{
    public final static ConnectChannelItem INSTANCE;

    @Override
    public String getId()
    {
        return "connect_channel";
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (!(o instanceof ConnectChannelItem)) return false;
        return true; // Objects of same type cannot be unequal.
    }

    @Override
    public int hashCode()
    {
        return 118846391;
    }

    @Override
    public String toString()
    {
        return "WelviRixChannelItemVs";
    }

    static
    {
        // Created eagerly during class initialization, so INSTANCE is ready on first use of the
        // class.
        final ConnectChannelItem uiItem = new ConnectChannelItem();
        INSTANCE = uiItem;
    }
}
