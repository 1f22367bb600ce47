package app.ui.result2

/** Action2 variant shown while the content loads. */
object LoadingState : Action2()
