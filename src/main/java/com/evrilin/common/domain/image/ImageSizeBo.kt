package com.evrilin.common.domain.image
