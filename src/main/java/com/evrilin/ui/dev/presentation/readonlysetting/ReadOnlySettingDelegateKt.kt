package com.evrilin.ui.dev.presentation.readonlysetting
