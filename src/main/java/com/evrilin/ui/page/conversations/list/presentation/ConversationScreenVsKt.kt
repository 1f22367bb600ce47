package com.evrilin.ui.page.conversations.list.presentation
