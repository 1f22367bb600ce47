package app.belrera.domain

/** The name CufsRepositoryImpl imports; the interface is app.belrera.CufsRepository (Java callers need the class). */
typealias CufsRepository = app.belrera.CufsRepository
