/*
 * Composes the subscriptions screen from a content object and an actions object. kind chooses
 * between a themed surface, the screen scaffold and the state content. Kind 0 builds two nested
 * lambdas: a DispatchLambda over the actions and a ComposeScreenContent over the content and
 * actions. Both go through i1.c_2.e before ThemedSurface receives them.
 */
package app.billing.plan;

import app.callbacks.ComposeUtils;
import app.callbacks.DispatchLambda;
import app.compose.ComposeScreenContent;
import app.compose5.ComposeComponentsKt;
import app.messaging.ContentBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubscriptionsScreenLambda implements Function2 {
    public final SubscriptionsScreenActions actions;
    public final ContentBase content;
    public final int kind;

    /**
     * This constructor always uses kind 0, the themed-surface branch.
     */
    public SubscriptionsScreenLambda(SubscriptionsScreenActions actions, ContentBase contentBase) {
        this.kind = 0;
        this.actions = actions;
        this.content = contentBase;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o2) {
        switch (this.kind) {
            case 0: {
                final a1.s_2 composer = (a1.s_2) o;
                // Unlike the other branches, kind 0 reads the Integer and derives two checks from
                // it: num & 1, and whether the low two bits differ from exactly 2. For num 2 the
                // second check is false; for num 1 or 3 it is true.
                int num = ((Integer) o2).intValue();
                // render only when this group is not skipped
                if (composer.N(num & 1, (num & 3) != 2)) {
                    ComposeComponentsKt.ThemedSurface(null, null,
                            i1.c_2.e(
                                    -6085430,
                                    new DispatchLambda(actions, 29),
                                    composer
                            ),
                            null,
                            i1.c_2.e(
                                    -408254399,
                                    new ComposeScreenContent(11, this.content, actions),
                                    composer
                            ),
                            composer,
                            384,
                            32763
                    );
                } else {
                    // Reached when composer.N returns false; in that case ThemedSurface and its
                    // nested lambdas are not built.
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final a1.s_2 composer = (a1.s_2)o;
                ((Integer)o2).getClass();
                final int changed = ComposeUtils.changedFlags(1);
                ManageSubscriptionComposables.screenScaffold(this.content, this.actions, composer, changed);
                // break falls through to the shared return after the switch, which gives the same
                // Unit result as the early return in kind 0.
                break;
            }
            default: {
                final a1.s_2 composer = (a1.s_2)o;
                ((Integer)o2).getClass();
                final int changed2 = ComposeUtils.changedFlags(1);
                ManageSubscriptionComposables.stateContent(this.content, this.actions, composer, changed2);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * kind is stored as given: 1 selects the scaffold, and any value other than 0 or 1 selects the
     * state content.
     */
    public SubscriptionsScreenLambda(ContentBase content, SubscriptionsScreenActions actions, int i, int kind) {
        this.kind = kind;
        this.content = content;
        this.actions = actions;
    }
}
