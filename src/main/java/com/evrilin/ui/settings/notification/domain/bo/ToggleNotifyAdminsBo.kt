package com.evrilin.ui.settings.notification.domain.bo
