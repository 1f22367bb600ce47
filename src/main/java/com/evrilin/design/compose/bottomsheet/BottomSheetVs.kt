/*
 * Declares an empty interface, so implementers take on its type without providing any members.
 */
package com.evrilin.design.compose.bottomsheet

interface BottomSheetVs
