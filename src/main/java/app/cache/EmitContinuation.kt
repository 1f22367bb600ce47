package app.cache
