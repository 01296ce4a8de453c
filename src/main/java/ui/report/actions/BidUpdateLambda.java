/*
 * Adapts a two-argument Kotlin function call, taking a target id and a new bid, into a bid update
 * on a TargetResultActivity, so the update can be passed wherever a Function2 is expected.
 */
package ui.report.actions;

import com.quadebex.ads.ui.report.analyze.TargetResultActivity;
import com.quadebex.ads.util.ui.NetworkObservationKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * Bound reference to TargetResultActivity.updateBid(long, BigDecimal). Invoking it launches a bid
 * update request and observes it with BatchUpdateResultHandler.
 */
public final class BidUpdateLambda extends FunctionReferenceImpl implements Function2 {

    public BidUpdateLambda(TargetResultActivity targetResultActivity) {
        // Arity 2 and the JVM signature string describe updateBid taking a long and a BigDecimal;
        // the activity is stored as the bound receiver that invoke reads back.
        super(2, targetResultActivity, TargetResultActivity.class, "updateBid", "updateBid(JLjava/math/BigDecimal;)V", 0);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // The id may arrive as any Number and is narrowed to long; the bid must be non-null.
        long longValue = ((Number) o).longValue();
        BigDecimal bigDecimal2 = (BigDecimal) o1;
        Intrinsics.checkNotNullParameter(bigDecimal2, "p1");
        TargetResultActivity targetResultActivity = (TargetResultActivity) this.receiver;
        int i = TargetResultActivity.ZERO;
        Objects.requireNonNull(targetResultActivity);
        // The request runs as LiveData tied to the activity, shows the loading message while
        // pending and falls back to the default error handler.
        NetworkObservationKt.observeWithLoading(NetworkObservationKt.requestAsLiveData(targetResultActivity, new UpdateBidTask(targetResultActivity, longValue, bigDecimal2, null)), targetResultActivity, com.quadebex.amzad.cn.R.string.app_msg_loading, NetworkObservationKt.getDefaultOnError(), new BatchUpdateResultHandler(targetResultActivity));
        return Unit.INSTANCE;
    }
}
