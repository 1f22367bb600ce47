package com.evrilin.common.presentation.paging.action
