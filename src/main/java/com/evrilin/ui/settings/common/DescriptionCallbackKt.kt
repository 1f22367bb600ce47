/*
 * Function type for a callback that receives a String from a description item.
 */
package com.evrilin.ui.settings.common

typealias DescriptionCallback = (String) -> Unit
