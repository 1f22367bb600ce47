package com.evrilin.ui.livechat.scheduledmessages.list.presentation
