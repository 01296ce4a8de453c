package app.log;

import java.util.List;

import a5.Lambda;
import app.util.types.Unit;
import r4.k_2;
import r4.l_2;
import s.Intrinsics;
import z4.Function0;

public final class SortInterceptorsAction extends Lambda implements Function0 {
    public final LogInterceptor[] $interceptors;

    public SortInterceptorsAction(LogInterceptor[] logInterceptorArr) {
        super(0);
        this.$interceptors = logInterceptorArr;
    }

    @Override
    public Object invoke() {
        LogEngine logEngine = Logger.engine;
        if (logEngine != null) {
            List<LogInterceptor> list = logEngine.interceptors;
            // Sorting covers the whole engine list, including interceptors added earlier. A list
            // of size 0 or 1 is left unsorted, and a missing engine throws.
            l_2.c0(list, this.$interceptors);
            if (list.size() > 1) {
                k_2.Z(list, new OrderComparator<>());
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("logEngine");
        throw null;
    }
}
