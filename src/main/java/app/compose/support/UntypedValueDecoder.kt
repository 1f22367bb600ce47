package app.compose.support

/**
 * A base class R8 merged several unrelated ones into (the decompiled name): the conversation list's assignee
 * filter (NoFilter, Unassigned, Manager), ParsingException, SnippetKey and others extend it. It carries no
 * state; [doNothing] is the shared no-op callback (cards, previews) that was merged into it as well.
 */
abstract class UntypedValueDecoder {
    companion object {
        /** The no-op callback: does nothing, on purpose. */
        @JvmStatic
        fun doNothing() {
        }
    }
}
