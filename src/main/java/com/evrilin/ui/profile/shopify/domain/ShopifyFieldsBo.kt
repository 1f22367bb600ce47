package com.evrilin.ui.profile.shopify.domain
