package com.evrilin.data.api.dto
