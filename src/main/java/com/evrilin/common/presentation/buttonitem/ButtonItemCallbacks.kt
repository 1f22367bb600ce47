package com.evrilin.common.presentation.buttonitem
