package i1

import androidx.compose.runtime.internal.ComposableLambda

/** Compose's ComposableLambdaImpl under its short name; see [app.compose.lambda.ComposableLambdaImpl]. */
class b_2 : app.compose.lambda.b_2 {
    constructor(lambda: ComposableLambda) : super(lambda)
    constructor(block: Any, key: Int, tracked: Boolean) : super(block, key, tracked)
}
