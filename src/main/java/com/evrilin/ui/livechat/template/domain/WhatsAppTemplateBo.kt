package com.evrilin.ui.livechat.template.domain
