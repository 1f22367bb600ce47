/*
 * Declares DialogVs, an interface with no members or default behavior.
 */
package com.evrilin.design.compose.dialog

interface DialogVs
