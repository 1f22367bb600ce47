package app.screens

/** The launcher's route to MainActivity for a page; posted as Main. */
typealias MainRoute = Main
