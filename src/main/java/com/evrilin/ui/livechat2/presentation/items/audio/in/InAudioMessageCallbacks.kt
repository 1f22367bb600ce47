package com.evrilin.ui.livechat2.presentation.items.audio.`in`
