package com.evrilin.domain.entity
