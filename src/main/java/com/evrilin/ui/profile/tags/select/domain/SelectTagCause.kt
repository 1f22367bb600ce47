/*
 * Makes the select package's SelectTagCause reachable under this domain package too.
 */
package com.evrilin.ui.profile.tags.select.domain

typealias SelectTagCause = com.evrilin.ui.profile.tags.select.SelectTagCause
