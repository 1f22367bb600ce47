package com.evrilin.widget.adapter
