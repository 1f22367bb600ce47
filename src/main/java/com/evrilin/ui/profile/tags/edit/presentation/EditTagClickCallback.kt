package com.evrilin.ui.profile.tags.edit.presentation
