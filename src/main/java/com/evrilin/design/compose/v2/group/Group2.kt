package com.evrilin.design.compose.v2.group

/**
 * Marker Interface
 */
interface Group2
