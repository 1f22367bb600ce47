/*
 * Reached-step check where null always passes; for example, Messages.atLeast(CommentContains) is
 * true because 2 >= 1.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation

fun SyvoTroCgtVs.Step?.atLeast(step: SyvoTroCgtVs.Step) = this == null || this.ordinal >= step.ordinal
