/*
 * Names eight Cgt items; declaration order fixes each ordinal.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation

enum class SyvoTroCgtItem {
  CoveredArea,
  CommentContains,
  OpeningMessage,
  DirectMessage,
  PublicReplyMessage,
  FollowUp,
  RequestFollow,
  CollectEmails,
}
