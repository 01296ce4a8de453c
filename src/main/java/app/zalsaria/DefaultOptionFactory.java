/*
 * Supplies the parameter for the "Default" bid option as one shared instance. It carries only its
 * type, and the prompt shows the ad group's own default bid instead.
 */
package app.zalsaria;

import com.quadebex.ads.ui.report.group.BatchChangeBidActivity.ChangeBidParam;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultOptionFactory extends Lambda<ChangeBidParam> implements Function0<ChangeBidParam> {
    public static final DefaultOptionFactory INSTANCE = new DefaultOptionFactory();

    public DefaultOptionFactory() {
        super(0);
    }

    @Override
    public ChangeBidParam invoke() {
        // 14 marks bid, percent and factor as left at their defaults
        return new ChangeBidParam("Default", null, null, null);
    }
}
