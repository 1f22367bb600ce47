package com.evrilin.ui.automations.syvotro.base.domain
