package com.evrilin.design.base

/** A click or event handler that takes no argument (used by live chat's view callbacks). */
typealias Callback = () -> Unit
