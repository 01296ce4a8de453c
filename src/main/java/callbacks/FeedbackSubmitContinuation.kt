package callbacks

import ads.api.ProfileQueries
import com.quadebex.ads.ui.uc.mine.FeedbackActivity
import util.mapToRequestBody

/**
 * Only content varies; category and attachment are fixed for every submission.
 */
suspend fun FeedbackActivity.submit(
    content: String,
) = ProfileQueries.instance.submitFeedback(
    mutableMapOf<String, Any>(
        "content" to content,
        "category" to 0,
        "attachment" to ""
    ).mapToRequestBody()
)
