/*
 * Immutable State that holds one boolean, fixed at construction, and returns it boxed from
 * getValue.
 */
package app.graphics.render;

import androidx.compose.runtime.State;

public final class BooleanValue implements State {

    public final boolean value;

    public BooleanValue(boolean value)
    {
        this.value = value;
    }

    @Override
    public Object getValue()
    {
        return (Object) value;
    }

}
