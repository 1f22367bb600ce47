package com.evrilin.ui.livechat3.conversation.presentation.filetuner
