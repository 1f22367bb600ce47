package com.evrilin.ui.automations.list.base.presentation

const val AUTOMATION_LIST_MENU = "automation_list_menu"

const val KEY_DUPLICATE_FLOW_NEED_PRO = "duplicate_flow_need_pro"

/**
 * Results are told apart by these key strings, so each value must stay distinct.
 */
const val RESULT_AUTOMATION_CHANGED = "automation_changed"
const val RESULT_DO_CONNECT_IG = "do_connect_ig"
const val RESULT_EDIT_FLOW = "edit_flow"
const val RESULT_DELETE_FLOW = "delete_flow"

const val RESULT_PROMO_AUTOMATION_CREATED = "promo_automation_created"
