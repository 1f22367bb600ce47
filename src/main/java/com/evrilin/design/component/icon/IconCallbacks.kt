package com.evrilin.design.component.icon
