/*
 * Generates a random UUID string for use as an item id.
 */
package com.evrilin.design.base

import java.util.UUID

fun randomId(): String = UUID.randomUUID().toString()
