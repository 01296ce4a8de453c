/*
 * Holds the sort-mode keys and shows a picker for choosing one. showSortDialog turns each
 * candidate key into a display label, finds the current key's position to preselect it, and hands
 * the candidate list and callback to a PagingListeners used as the picker's selection listener.
 */
package app.ads.attributed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.ads.ui.PagingListeners;
import app.ads.ui.SortLabelKt;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;

import com.quadebex.amzad.cn.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SortModes {
    /**
     * Every mode comes as a Desc/Asc pair; ordering by creation date appears only in this list.
     */
    public static final List<String> allSortModes = CollectionsKt.listOf("impressionDesc", "impressionAsc", "clickDesc", "clickAsc", "conversionDesc", "conversionAsc", "costDesc", "costAsc", "creationDateDesc", "creationDateAsc");
    /**
     * Same as allSortModes without the two creation-date modes.
     */
    public static final List<String> basicSortModes = CollectionsKt.listOf("impressionDesc", "impressionAsc", "clickDesc", "clickAsc", "conversionDesc", "conversionAsc", "costDesc", "costAsc");

    /**
     * candidateModes and currentMode must be non-null; context supplies the labels and the divider
     * colour.
     */
    public static final void showSortDialog(Context context, List<String> list, String str, Function1<? super String, Unit> function1) {
        Intrinsics.checkNotNullParameter(list, "candidateModes");
        Intrinsics.checkNotNullParameter(str, "currentMode");
        Iterable<String> iterable = list;
        int i = 0;
        // Labels keep the order of the candidates, so picker row n shows mode n.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (String sortMode : iterable) {
            arrayList.add(SortLabelKt.getSortModeLabel(context, sortMode));
        }
        // Index of the current mode, or -1 when it is not a candidate
        Iterator<String> it = iterable.iterator();
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            if (Intrinsics.areEqual(it.next(), str)) {
                break;
            }
            i++;
        }
        PickerOptions sortDialogConfig = new PickerOptions(1);
        sortDialogConfig.context = context;
        sortDialogConfig.optionsSelectListener = new PagingListeners(function1, list);
        // With candidates [clickDesc, clickAsc] and current clickAsc, this is 1; a current mode
        // not in the list gives -1.
        sortDialogConfig.option1 = i;
        sortDialogConfig.cyclic1 = false;
        sortDialogConfig.isDialog = false;
        sortDialogConfig.cancelable = false;
        sortDialogConfig.dividerColor = ContextCompat.getColor(context, R.color.blue_brand_deep);

        OptionsPickerView<String> sortDialog = new OptionsPickerView<>(sortDialogConfig);
        // The picker holds labels, while the listener is given the keys in the same order.
        sortDialog.setPicker(arrayList);
        sortDialog.show();
    }
}
