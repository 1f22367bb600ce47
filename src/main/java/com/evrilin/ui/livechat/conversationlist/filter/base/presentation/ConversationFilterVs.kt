package com.evrilin.ui.livechat.conversationlist.filter.base.presentation
