package app.messaging

/**
 * The still-loading content state under the name the decompiled flows emit (`emit(Loading)`): the
 * single NoContent instance, the state the rest of the code matches as NoContent.
 */
val Loading: NoContent
    get() = NoContent
