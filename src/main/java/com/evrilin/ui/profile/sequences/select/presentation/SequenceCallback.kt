package com.evrilin.ui.profile.sequences.select.presentation
