package com.evrilin.design.compose.component.waveform
