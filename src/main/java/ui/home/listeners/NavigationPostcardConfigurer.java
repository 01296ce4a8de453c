/*
 * Fills a navigation postcard from the home screen with the selected day count as a DateRange
 * under "dateRange" and the given sort mode under "sortMode".
 */
package ui.home.listeners;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.alibaba.android.arouter.facade.Postcard;
import com.quadebex.ads.ui.main.HomeFragment;

import app.ads.ui.DateRange;
import app.click.DurationUnits;

public final class NavigationPostcardConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final HomeFragment fragment;
    public final String sortMode;

    public NavigationPostcardConfigurer(HomeFragment fragment, String sortMode) {
        super(1);
        this.fragment = fragment;
        this.sortMode = sortMode;
    }

    @Override
    public Object invoke(Object o) {
        Postcard postcard = (Postcard) o;
        Intrinsics.checkNotNullParameter(postcard, "$this$navigateTo");
        // selectedDuration must hold a value, or unboxing throws NullPointerException; the same
        // count feeds both the range and its label from DurationUnits.format with 'd'.
        int duration = ((Number) this.fragment.selectedDuration.getValue()).intValue();
        postcard.withParcelable("dateRange", new DateRange(duration, DurationUnits.format(duration, 'd'), null, null, 12));
        postcard.withString("sortMode", this.sortMode);
        return Unit.INSTANCE;
    }
}
