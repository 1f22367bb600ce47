/*
 * Compile-time string constants pointing to promo video files, five in all; being const val, they
 * are inlined at each use site.
 */
package com.evrilin.ui.automations.list.base.domain

const val igDefaultReplyPromoURL = "https://promo-storage.example/videos/default_reply_600.mp4"

const val igKeywordsPromoURL = "https://promo-storage.example/videos/keyword_600.mp4"

const val igLanviNiaPromoURL = "https://promo-storage.example/videos/conversation_starter_600.mp4"

const val igFennoZaPromoURL = "https://promo-storage.example/videos/ig_comments.mp4"

const val igStoryRepliesPromoURL = "https://promo-storage.example/videos/story_reply_600.mp4"
