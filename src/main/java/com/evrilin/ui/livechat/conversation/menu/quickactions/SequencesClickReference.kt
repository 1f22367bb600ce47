package com.evrilin.ui.livechat.conversation.menu.quickactions
