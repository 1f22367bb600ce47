package com.evrilin.ui.profile.fields.edit.presentation
