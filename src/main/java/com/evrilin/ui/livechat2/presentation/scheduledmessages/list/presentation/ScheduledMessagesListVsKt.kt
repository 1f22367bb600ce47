package com.evrilin.ui.livechat2.presentation.scheduledmessages.list.presentation
