/*
 * Writes a request's message to the Android log in pieces of at most 3900 characters, choosing the
 * Log method from the request level; it serves as a listener. Each piece is logged as its own
 * entry under the same tag, so a long message shows up as several consecutive entries.
 */
package app.log;

import android.util.Log;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ChunkedLogWriter implements Function1 {
    @Override
    public Object invoke(Object o) {
        LogRequest logRequest = (LogRequest) o;
        Intrinsics.checkNotNullParameter(logRequest, "request");
        String msg = logRequest.msg;
        // A null message writes nothing.
        if (msg != null) {
            int length = msg.length();
            // Chunk starts are 0, 3900, 7800 and so on; a length of 8000 gives the pieces 0..3899,
            // 3900..7799 and 7800..7999. An empty message gives an empty progression, so the loop
            // below never runs.
            IntProgression chunks = RangesKt.step(RangesKt.until(0, length), 3900);
            int start = chunks.getFirst();
            int last = chunks.getLast();
            int step = chunks.getStep();
            if (step >= 0 ? start <= last : start >= last) {
                while (true) {
                    // The last piece is clipped to the message length.
                    int end = start + 3900;
                    if (end >= length) {
                        end = length;
                    }
                    Integer level = logRequest.level;
                    String tag = logRequest.tag;
                    if (tag == null) {
                        tag = "Null Tag";
                    }
                    String text = logRequest.msg;
                    IntRange range = RangesKt.until(start, end);
                    Intrinsics.checkParameterIsNotNull(text, "$this$substring");
                    Intrinsics.checkParameterIsNotNull(range, "range");
                    String chunk = text.substring(range.getStart().intValue(), range.getEndInclusive().intValue() + 1);
                    Intrinsics.checkExpressionValueIsNotNull(chunk, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    // Levels 2 to 6 map to verbose, debug, info, warn and error; a null level or
                    // any other value logs nothing, though the piece is still cut.
                    if (level != null && level.intValue() == 2) {
                        Log.v(tag, chunk);
                    } else if (level != null && level.intValue() == 3) {
                        Log.d(tag, chunk);
                    } else if (level != null && level.intValue() == 4) {
                        Log.i(tag, chunk);
                    } else if (level != null && level.intValue() == 5) {
                        Log.w(tag, chunk);
                    } else if (level != null && level.intValue() == 6) {
                        Log.e(tag, chunk);
                    }
                    // last holds the final chunk start, so the loop ends after writing that piece.
                    if (start == last) {
                        break;
                    }
                    start += step;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
