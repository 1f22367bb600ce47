package app.graphics.render;

import app.callbacks.ComposeState;

public final class BooleanValue implements ComposeState {

    public final boolean value;

    public BooleanValue(boolean value)
    {
        this.value = value;
    }

    @Override
    public Object getValue()
    {
        // Returns the flag boxed as a Boolean.
        return (Object) value;
    }

}
