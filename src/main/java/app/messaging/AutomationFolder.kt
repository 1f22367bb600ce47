package app.messaging

/**
 * An automation folder (path, title, counts; FlowFolder.root is the top level) under the name the
 * decompiled automation list and flow picker use; the class is com.evrilin.domain.entity.FlowFolder.
 */
typealias AutomationFolder = com.evrilin.domain.entity.FlowFolder
