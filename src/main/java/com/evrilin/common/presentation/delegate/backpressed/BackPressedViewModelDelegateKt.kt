package com.evrilin.common.presentation.delegate.backpressed
