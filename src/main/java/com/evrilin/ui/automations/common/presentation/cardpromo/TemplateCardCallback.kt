package com.evrilin.ui.automations.common.presentation.cardpromo
