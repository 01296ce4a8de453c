package app.util

/** Query parameters without the null values (Retrofit's @QueryMap rejects nulls). */
fun mapParams(vararg pairs: Pair<String, Any?>): Map<String, Any> {
    val map = LinkedHashMap<String, Any>()
    for ((key, value) in pairs) {
        if (value != null) {
            map[key] = value
        }
    }
    return map
}
