package com.evrilin.ui.dev.presentation.edittextitem
