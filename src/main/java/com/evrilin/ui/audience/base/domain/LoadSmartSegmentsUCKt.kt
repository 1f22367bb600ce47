package com.evrilin.ui.audience.base.domain
