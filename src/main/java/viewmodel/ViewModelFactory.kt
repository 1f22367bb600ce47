package viewmodel

/** ViewModelFactory under the name its decompiled callers import; the class is com.evrilin.di.app.ViewModelFactory. */
typealias ViewModelFactory = com.evrilin.di.app.ViewModelFactory
