/*
 * Adds lower-case extension properties on the LozengeColors companion; each getter returns the
 * matching capitalised colour set, so LozengeColors.neutral and LozengeColors.Neutral give the
 * same set.
 */
package com.evrilin.design.compose.component.lozenge

// The lozenge colour sets under the lower-case names most callers use; each is the companion's set.
val LozengeColors.Companion.neutral: LozengeColors get() = LozengeColors.Neutral
val LozengeColors.Companion.black: LozengeColors get() = LozengeColors.Black
val LozengeColors.Companion.blue: LozengeColors get() = LozengeColors.Blue
val LozengeColors.Companion.purple: LozengeColors get() = LozengeColors.Purple
val LozengeColors.Companion.green: LozengeColors get() = LozengeColors.Green
val LozengeColors.Companion.orange: LozengeColors get() = LozengeColors.Orange
/**
 * The subtle names follow the same pattern: subtleBlue returns LozengeColors.SubtleBlue.
 */
val LozengeColors.Companion.subtleNeutral: LozengeColors get() = LozengeColors.SubtleNeutral
val LozengeColors.Companion.subtleBlue: LozengeColors get() = LozengeColors.SubtleBlue
val LozengeColors.Companion.subtlePurple: LozengeColors get() = LozengeColors.SubtlePurple
val LozengeColors.Companion.subtleYellow: LozengeColors get() = LozengeColors.SubtleYellow
val LozengeColors.Companion.subtleGreen: LozengeColors get() = LozengeColors.SubtleGreen
