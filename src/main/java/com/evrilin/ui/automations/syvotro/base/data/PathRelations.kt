package com.evrilin.ui.automations.syvotro.base.data

/**
 * PathSet is mutable so pathsRelations can add to a set in place.
 */
typealias PathId = String
typealias PathSet = MutableSet<PathId>
