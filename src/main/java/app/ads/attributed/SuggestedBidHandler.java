/*
 * A shared singleton, one-argument function that ignores the bid it receives and returns Unit.
 */
package app.ads.attributed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Default callback for an updated suggested bid; does nothing.
public final class SuggestedBidHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final SuggestedBidHandler INSTANCE = new SuggestedBidHandler();

    public SuggestedBidHandler() {
        // The arity of 1 matches the single-argument invoke.
        super(1);
    }

    @Override
    public Unit invoke(Object bid) {
        return Unit.INSTANCE;
    }
}
