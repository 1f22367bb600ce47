/*
 * Reports empty only when both the automation and folder lists are empty.
 */
package com.evrilin.ui.automations.list2.base.domain

fun AutomationsAndFoldersBo.isEmpty(): Boolean =
    automations.isEmpty() && folders.isEmpty()
