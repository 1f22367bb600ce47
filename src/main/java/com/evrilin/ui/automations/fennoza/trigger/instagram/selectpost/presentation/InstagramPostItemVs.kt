/*
 * Holds one selectable Instagram post row for a list, keyed by the id that ItemVs2 requires.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation

import com.evrilin.design.compose.v2.ItemVs2

data class InstagramPostItemVs(
  override val id: String,
  val imageUrl: String,
  val timestamp: Long,
  val igUrl: String?,
  val isSelected: Boolean
): ItemVs2
