package com.evrilin.ui.automations.syvotro.base.data

/**
 * PathSet is mutable so pathsRelations can add to a set in place.
 */
typealias PathId = String
typealias PathSet = MutableSet<PathId>

/**
 * For each path id of the view, the other path ids holding the same value: a path and the paths
 * marked duplicate_of it form one group, so patching any of them writes the whole group.
 */
val SyvoTroConfigDto.pathsRelations: Map<PathId, Set<PathId>>
    get() {
        val groups = mutableMapOf<PathId, PathSet>()
        view.paths.forEach { (id, path) -> groups.getOrPut(path.duplicateOf ?: id) { mutableSetOf() }.add(id) }
        groups.forEach { (root, members) -> if (root in view.paths) members.add(root) }
        val relations = mutableMapOf<PathId, PathSet>()
        groups.values.forEach { members ->
            members.forEach { id -> relations.getOrPut(id) { mutableSetOf() }.addAll(members - id) }
        }
        return relations
    }
