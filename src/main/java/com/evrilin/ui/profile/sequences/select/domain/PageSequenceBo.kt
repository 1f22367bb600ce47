package com.evrilin.ui.profile.sequences.select.domain
