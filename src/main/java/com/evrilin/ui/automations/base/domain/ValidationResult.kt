package com.evrilin.ui.automations.base.domain
