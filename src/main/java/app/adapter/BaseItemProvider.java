/*
 * Base for item view providers: a subclass supplies a layout resource through getLayoutId and
 * fills a view holder from one data item in convert. Each instance carries two lazily built lists,
 * clickViewIds and longClickViewIds, and delegatedProperties holds Kotlin property references to
 * them in that order.
 */
package app.adapter;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import androidx.annotation.LayoutRes;

import app.util.CommonUtilsKt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.reflect.KProperty;

import java.util.ArrayList;

/**
 * Base item view provider
 */
public abstract class BaseItemProvider<T> {

    public static final KProperty[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseItemProvider.class), "clickViewIds",
                    "getClickViewIds()Ljava/util/ArrayList;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseItemProvider.class), "longClickViewIds",
                    "getLongClickViewIds()Ljava/util/ArrayList;"))};

    /**
     * Built on first access, one list per provider instance; nothing shown here fills it.
     */
    public final kotlin.Lazy clickViewIds = CommonUtilsKt.lazy(() -> new ArrayList<>());

    public final kotlin.Lazy longClickViewIds = CommonUtilsKt.lazy(() -> new ArrayList<>());

    public abstract void convert(BaseViewHolder helper, T data);

    @LayoutRes
    public abstract int getLayoutId();

}
