package com.evrilin.ui.stories.previews.domain
