/*
 * Display data for one contact row: the id fulfils ItemVs2, while avatarUrl and email may be null.
 */
package com.evrilin.ui.automations.results.metrics.contacts.presentation.state

import com.evrilin.design.compose.v2.ItemVs2

data class ContactItemVs(
    override val id: String,
    val avatarUrl: String?,
    val name: String,
    val email: String?,
) : ItemVs2
