package com.evrilin.ui.conversation.template.domain
