/*
 * Callback type that receives the PageItemVs of a clicked page row.
 */
package com.evrilin.common.presentation.page

typealias PageItemCallback = (PageItemVs) -> Unit
