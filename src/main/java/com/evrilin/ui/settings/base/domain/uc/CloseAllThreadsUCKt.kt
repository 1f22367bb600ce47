package com.evrilin.ui.settings.base.domain.uc
