package com.evrilin.ui.settings.base.domain.bo
