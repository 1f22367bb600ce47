package a1

/** The restart scope holder under its short name; see [app.callbacks.RecomposeScope]. */
abstract class b2_2 : app.callbacks.RestartGroupScope()
