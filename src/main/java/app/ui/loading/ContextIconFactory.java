/*
 * Function taking a Composer and an Integer whose value is dropped; it resolves a ComposableResult
 * for the stored Context through AutofillHintsUtils.resolveIcon. The call is wrapped in a
 * startGroup and endGroup(false) pair whose key is the only thing type changes. Types 0 to 5 each
 * have their own key, and any other value takes the default one.
 */
package app.ui.loading;

import android.content.Context;

import app.autofill.AutofillHintsUtils;
import app.callbacks.Composer;
import app.resources.ComposableResult;

import kotlin.jvm.functions.Function2;

public final class ContextIconFactory implements Function2 {

    /**
     * Picks the group key only; resolveIcon receives the same context in all seven branches.
     */
    public final int type;

    public final Context context;

    public ContextIconFactory(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value, Object nextState) {
        Context $context;
        Composer $composer;
        ComposableResult strings;
        int typeId = this.type;
        $context = this.context;
        $composer = (Composer) value;
        ((Integer) nextState).intValue();
        switch (typeId) {
            case 0:
                $composer.startGroup(-558600139);
                strings = AutofillHintsUtils.resolveIcon($context);
                $composer.endGroup(false);
                break;
            case 1:
                $composer.startGroup(-496936750);
                strings = AutofillHintsUtils.resolveIcon($context);
                $composer.endGroup(false);
                break;
            case 2:
                $composer.startGroup(1917892346);
                strings = AutofillHintsUtils.resolveIcon($context);
                $composer.endGroup(false);
                break;
            case 3:
                $composer.startGroup(1240085626);
                strings = AutofillHintsUtils.resolveIcon($context);
                $composer.endGroup(false);
                break;
            case 4:
                $composer.startGroup(-49674629);
                strings = AutofillHintsUtils.resolveIcon($context);
                $composer.endGroup(false);
                break;
            case 5:
                $composer.startGroup(1939116036);
                strings = AutofillHintsUtils.resolveIcon($context);
                $composer.endGroup(false);
                break;
            default:
                $composer.startGroup(-1485684010);
                strings = AutofillHintsUtils.resolveIcon($context);
                $composer.endGroup(false);
                break;
        }
        // Returned as is; each invoke resolves again, since nothing is cached here.
        return strings;
    }
}
