/*
 * Composable Function2 bodies for the connect-Facebook screen, picked by kind. Kind 0 builds a
 * ThemedSurface whose top bar is a remembered kind-2 ContentLambda and whose content comes from
 * ConnectFacebookScreenContent. Kind 2 builds that top bar from a back-button lambda, the shared
 * ConnectFacebookScreens.composableLambda and an actions lambda. Kind 1 calls showConnectScreen
 * with the stored state and callbacks and flags from updateChangedFlags(1).
 */
package app.connect.facebook;

import app.callbacks.Composer;
import app.callbacks.ComposeUtils;
import app.compose.lambda.ComposableLambdaImpl;
import app.compose.lambda.ComposableLambdaKt;
import app.compose5.ComposeComponentsKt;
import app.messaging.ContentBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final ConnectFacebookCallbacks callbacks;
    public final ContentBase state;

    /**
     * This constructor ignores its int and always makes kind 1. Note its first two parameters come
     * in the reverse order of the other constructor's.
     */
    public ContentLambda(ContentBase contentBase, ConnectFacebookCallbacks connectFacebookCallbacks, int unused) {
        this.kind = 1;
        this.state = contentBase;
        this.callbacks = connectFacebookCallbacks;
    }

    public ContentLambda(ConnectFacebookCallbacks connectFacebookCallbacks, ContentBase contentBase, int kind) {
        this.kind = kind;
        this.callbacks = connectFacebookCallbacks;
        this.state = contentBase;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Mask 3 keeps bits 1 and 2, and the second argument is false only when the result
                // is exactly 2.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The nested lambdas reuse this instance's callbacks and state, so one kind-0
                    // surface drives both the kind-2 top bar and the content.
                    ComposableLambdaImpl topBar = ComposableLambdaKt.rememberComposableFunction(787670761, new ContentLambda(this.callbacks, this.state, 2), composer);
                    ComposableLambdaImpl content = ComposableLambdaKt.rememberComposableFunction(320045842, new ConnectFacebookScreenContent(this.state, this.callbacks, 0), composer);
                    ComposeComponentsKt.ThemedSurface(null, null, topBar, null, content, composer, 384, 32763);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ConnectFacebookScreens.showConnectScreen(this.state, this.callbacks, composer2, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                if (composer3.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    // The navigation slot is ComposeContentLambda kind 0, the back button that
                    // calls onConnectClick.
                    ComposableLambdaImpl navigationLambda = ComposableLambdaKt.rememberComposableFunction(1969831615, new ComposeContentLambda(this.callbacks, 0), composer3);
                    ComposableLambdaImpl actionsLambda = ComposableLambdaKt.rememberComposableFunction(2108298398, new ConnectFacebookScreenContent(this.state, this.callbacks, 1), composer3);
                    com.bumptech.glide.e_2.b(null, false, navigationLambda, ConnectFacebookScreens.composableLambda, actionsLambda, composer3, 28032, 3);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
