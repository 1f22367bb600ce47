/*
 * Captures the arguments of one SignInComposables.LabeledButton call so that the call can be
 * repeated later. invoke() takes the composer as its first argument, ignores the second, and calls
 * LabeledButton again with the captured values.
 */
package signin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    public final Function0 $onClick;
    public final long $seed;
    public final String $title;
    public final int $$changed;
    public final cs.a_2 $icon;
    public final n1.p_2 $modifier;
    public final int $textRes;

    public ComposableContentLambda(n1.p_2 modifier, int i, long j, String str, cs.a_2 icon, Function0 function0, int i2) {
        this.$modifier = modifier;
        this.$textRes = i;
        this.$seed = j;
        this.$title = str;
        this.$icon = icon;
        this.$onClick = function0;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a1.s_2 composer = (a1.s_2) obj;
        // Sets the lowest bit of the captured flags before passing them to a1.c_2.l; for example,
        // a captured 6 becomes 7, and a captured 7 stays 7.
        int i = this.$$changed | 1;
        SignInComposables.LabeledButton(this.$modifier, this.$textRes, this.$seed, this.$title, this.$icon, this.$onClick, composer, a1.c_2.l(i));
        return Unit.INSTANCE;
    }
}
