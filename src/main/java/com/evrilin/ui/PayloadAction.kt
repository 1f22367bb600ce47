package com.evrilin.ui

import com.evrilin.ui.action.Action

/**
 * An action that carries the data of one item (the audio to play, the story to open) from the item
 * back to its screen; Parcelable like every [Action].
 */
interface PayloadAction : Action
