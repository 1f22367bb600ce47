/*
 * Makes the select package's SelectSequenceCause reachable under this domain package too.
 */
package com.evrilin.ui.profile.sequences.select.domain

typealias SelectSequenceCause = com.evrilin.ui.profile.sequences.select.SelectSequenceCause
