package eg0

// Retrofit's HTTP annotations under the R8 names the service interfaces import (eg0 = retrofit2.http).

typealias f_2 = retrofit2.http.GET
typealias s_2 = retrofit2.http.Path
typealias t_2 = retrofit2.http.Query
typealias u_2 = retrofit2.http.QueryMap
