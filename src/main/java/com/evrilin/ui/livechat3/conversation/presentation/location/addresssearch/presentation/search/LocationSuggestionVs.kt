package com.evrilin.ui.livechat3.conversation.presentation.location.addresssearch.presentation.search
