package com.microsoft.clarity.defaults

internal class B(private val action: Function1<Any?, Unit>) : Function0<Unit> {
    override fun invoke(): Unit {
        synchronized(F.p) {
            val instance = F.a
            if (instance != null) {
                instance.a.a(action)
            } else {
                // No instance yet: keep the callback and flag it as pending.
                F.n = action
                F.m = true
            }
        }
    }
}
