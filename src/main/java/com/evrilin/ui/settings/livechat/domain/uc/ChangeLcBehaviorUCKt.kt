package com.evrilin.ui.settings.livechat.domain.uc
