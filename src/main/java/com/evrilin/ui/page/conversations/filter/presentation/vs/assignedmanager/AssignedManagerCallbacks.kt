package com.evrilin.ui.page.conversations.filter.presentation.vs.assignedmanager
