/*
 * A chunk is empty when it equals EMPTY under data-class equality.
 */
package com.evrilin.domain.entity

val SearchMessageChunk.isEmpty get() = this == SearchMessageChunk.EMPTY
