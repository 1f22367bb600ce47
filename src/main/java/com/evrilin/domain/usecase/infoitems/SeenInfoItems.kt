package com.evrilin.domain.usecase.infoitems
