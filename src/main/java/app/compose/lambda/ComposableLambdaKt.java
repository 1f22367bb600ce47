package app.compose.lambda;

import androidx.compose.runtime.Composer;

/**
 * Compose's ComposableLambdaKt under the app's names: the remembered form takes (key, block, composer)
 * (or composer first) and hands on to the runtime's rememberComposableLambda with tracking on.
 */
public final class ComposableLambdaKt {
    private ComposableLambdaKt() {
    }

    public static i1.b_2 rememberComposableFunction(int key, Object block, Composer composer) {
        return new i1.b_2(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(
                key, true, new ComposerArgs(block), composer, 0));
    }

    public static i1.b_2 rememberComposableLambda(int key, Object block, Composer composer) {
        return rememberComposableFunction(key, block, composer);
    }

    public static i1.b_2 rememberComposableLambda(Composer composer, int key, Object block) {
        return rememberComposableFunction(key, block, composer);
    }

    public static i1.b_2 rememberLambda(int key, Object block, Composer composer) {
        return rememberComposableFunction(key, block, composer);
    }

    public static i1.b_2 e(int key, Object block, Composer composer) {
        return rememberComposableFunction(key, block, composer);
    }

    public static i1.b_2 composableLambda(int key, Object block, Composer composer) {
        return rememberComposableFunction(key, block, composer);
    }
}
