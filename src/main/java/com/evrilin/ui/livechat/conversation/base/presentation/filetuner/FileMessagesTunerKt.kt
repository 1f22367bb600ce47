package com.evrilin.ui.livechat.conversation.base.presentation.filetuner
