package com.evrilin.ui.automations.keywords.base.domain
