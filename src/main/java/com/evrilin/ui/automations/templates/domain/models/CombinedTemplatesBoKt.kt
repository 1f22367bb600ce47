package com.evrilin.ui.automations.templates.domain.models
