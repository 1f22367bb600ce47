package com.evrilin.kotlin.ex

/**
 * The source file name of this object's class, e.g. "MyHandler.kt", for log lines that the IDE
 * turns into links. Nested and anonymous classes give their outermost class's file.
 */
fun Any.getFileName(): String = "${javaClass.name.substringAfterLast('.').substringBefore('$')}.kt"
