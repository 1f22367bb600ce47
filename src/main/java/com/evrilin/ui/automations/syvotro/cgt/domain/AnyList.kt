package com.evrilin.ui.automations.syvotro.cgt.domain

/** A list of texts in the builder's config: the comment keywords, the public reply messages. */
typealias AnyList = List<String>
