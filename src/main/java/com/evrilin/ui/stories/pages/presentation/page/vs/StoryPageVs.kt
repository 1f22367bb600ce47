package com.evrilin.ui.stories.pages.presentation.page.vs
