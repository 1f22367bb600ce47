/*
 * Singleton group marker whose class TriggerGroupDelegate reports as its type.
 */
package com.evrilin.design.compose.v2.group.sample.trigger

import com.evrilin.design.compose.v2.group.Group2

object TriggerGroup : Group2
