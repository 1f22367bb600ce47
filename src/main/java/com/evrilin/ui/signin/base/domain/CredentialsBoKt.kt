package com.evrilin.ui.signin.base.domain
