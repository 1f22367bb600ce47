/*
 * Three audio states; PLAY and PLAYING show the same label.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.audio

enum class AudioStatus { PLAY, PLAYING, ERROR }
