/*
 * Lets an identifier be given as a string through one method.
 */
package com.evrilin.domain.entity

interface EntityId {
    fun asStringId(): String
}
