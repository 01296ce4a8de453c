package app.adapter;

import a5.o_2;
import a5.s_2;

import androidx.annotation.LayoutRes;

import app.util.CommonUtilsKt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import e5.i_2;

import java.util.ArrayList;

/**
 * Base item view provider
 */
public abstract class BaseItemProvider<T> {

    public static final i_2[] delegatedProperties = {
            s_2.c(new o_2(s_2.a(BaseItemProvider.class), "clickViewIds",
                    "getClickViewIds()Ljava/util/ArrayList;")),
            s_2.c(new o_2(s_2.a(BaseItemProvider.class), "longClickViewIds",
                    "getLongClickViewIds()Ljava/util/ArrayList;"))};

    public final q4.c_2 clickViewIds = CommonUtilsKt.lazy(() -> new ArrayList<>());

    public final q4.c_2 longClickViewIds = CommonUtilsKt.lazy(() -> new ArrayList<>());

    public abstract void convert(BaseViewHolder helper, T data);

    @LayoutRes
    public abstract int getLayoutId();

}
