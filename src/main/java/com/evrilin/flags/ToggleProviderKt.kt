package com.evrilin.flags
