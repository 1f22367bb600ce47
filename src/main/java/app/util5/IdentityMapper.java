/*
 * Function1 that returns its argument unchanged, exposed through a shared instance.
 */
package app.util5;

import kotlin.jvm.functions.Function1;

public final class IdentityMapper implements Function1 {

    public static final IdentityMapper instance = new IdentityMapper();

    @Override
    public Object invoke(final Object o) {
        return o;
    }
}
