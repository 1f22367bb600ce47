package com.evrilin.domain.usecase
