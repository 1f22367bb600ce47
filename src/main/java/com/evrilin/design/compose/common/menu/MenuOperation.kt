/*
 * Declares an empty interface that has no members at all.
 */
package com.evrilin.design.compose.common.menu

interface MenuOperation
