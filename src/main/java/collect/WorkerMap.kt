package collect

/** The application builds its worker map under this name; the map is the graph's app.di.WorkerMap. */
object WorkerMap {

    @JvmStatic
    fun of(size: Int, keysAndValues: Array<Any?>, builder: Any?): app.di.WorkerMap =
        app.di.WorkerMap.of(size, keysAndValues, builder)
}
