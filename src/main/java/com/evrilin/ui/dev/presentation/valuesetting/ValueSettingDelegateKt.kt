package com.evrilin.ui.dev.presentation.valuesetting
