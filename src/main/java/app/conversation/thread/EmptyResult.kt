package app.conversation.thread

/** State of the thread screen as ThreadContentMapper makes it: [Loading] while messages load, then [Content]. */
interface EmptyResult

/** The thread's messages are still loading. */
data object Loading : EmptyResult
