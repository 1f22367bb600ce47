/*
 * Builds composable lambdas of type b_2 for Java callers. e goes through the app's remember
 * helper, while b calls Compose's composableLambda directly.
 */
package i1;

import androidx.compose.runtime.Composer;

/** Compose's ComposableLambdaKt under its short name: e = rememberComposableLambda, b = composableLambda. */
public final class c_2 {
    private c_2() {
    }

    public static b_2 e(int key, Object block, Composer composer) {
        return app.compose.lambda.ComposableLambdaKt.rememberComposableFunction(key, block, composer);
    }

    public static b_2 b(Composer composer, int key, Object block) {
        // The block is wrapped in ComposerArgs so it fits the function type composableLambda
        // expects. The tracked flag is fixed to true here.
        return new b_2(androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(
                composer, key, true, new app.compose.lambda.ComposerArgs(block)));
    }
}
