/*
 * Submits the feedback content through the profile service, converting a map with a fixed category
 * 0 into a request body.
 */
package callbacks

import ads.api.ProfileQueries
import com.quadebex.ads.ui.uc.mine.FeedbackActivity
import app.util.mapToRequestBody

suspend fun FeedbackActivity.submit(
    content: String,
) = ProfileQueries.service.submitFeedback(
    mapToRequestBody(mutableMapOf<String, Any>(
        "content" to content,
        "category" to 0,
        "attachment" to ""
    ))
)
