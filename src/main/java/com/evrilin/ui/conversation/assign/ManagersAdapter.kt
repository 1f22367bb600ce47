/*
 * Joins the manager and unassign delegates into one adapter, each with its own click callback.
 */
package com.evrilin.ui.conversation.assign

import com.evrilin.adapter.DelegationAdapter

class ManagersAdapter(
  managerClick: (String) -> Unit,
  unassignClick: () -> Unit
) : DelegationAdapter<ManagerVs>(
  ManagerDelegate(managerClick),
  UnassignDelegate(unassignClick)
)
