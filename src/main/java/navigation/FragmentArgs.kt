package navigation

/** Jetpack Navigation's NavArgs under the name the decompiled Kotlin argument classes implement (navigation.NavArgs serves Java). */
typealias FragmentArgs = androidx.navigation.NavArgs
