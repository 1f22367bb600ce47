package com.evrilin.ui.stories.pages.presentation.sheet.vs
