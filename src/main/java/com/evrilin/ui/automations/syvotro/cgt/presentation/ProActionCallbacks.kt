/*
 * Receives a tap on an action reserved for pro users.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation

interface ProActionCallbacks {

    fun onProActionClick()
}
