package app.util

import okhttp3.RequestBody
import org.json.JSONArray

// The extension forms of mapToRequestBody and jsonArrayToRequestBody (CommonUtilsKt.kt).

/** The map as a JSON object body; a null value leaves its key out. */
fun Map<String, Any?>.mapToRequestBody(): RequestBody =
    mapToRequestBody(filterValues { it != null }.mapValues { it.value as Any })

fun JSONArray.jsonArrayToRequestBody(): RequestBody = jsonArrayToRequestBody(this)
