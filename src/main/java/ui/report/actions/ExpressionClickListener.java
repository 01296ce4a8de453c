/*
 * Handles the two buttons of the custom expression dialog: mode 0 only dismisses it, and any other
 * mode reads five numeric inputs, turns them into at most one operator with its operands and
 * writes that into the matching row of the owning CustomAnalyzeActivity. Input flows from the
 * EditTexts through parsing and percent scaling, then through checks that exactly one operator has
 * operands, and finally into the activity's adapter data, followed by a row refresh, updateUi and
 * dismissal. Any failed check shows a toast and leaves both the dialog and the activity unchanged.
 */
package ui.report.actions;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.text.DecimalParser;
import app.util.CommonUtilsKt;
import kotlin.collections.CollectionsKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadebex.ads.ui.report.analyze.CustomAnalyzeActivity;
import com.quadebex.ads.ui.report.analyze.CustomExpressionFragment;
import com.quadebex.amzad.cn.R;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.util.KeyboardUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class ExpressionClickListener implements View.OnClickListener {

    public final int mode;
    public final CustomExpressionFragment fragment;

    public ExpressionClickListener(CustomExpressionFragment customExpressionFragment, int mode) {
        this.mode = mode;
        this.fragment = customExpressionFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                DialogFragment dialogFragment = this.fragment;
                int i = CustomExpressionFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
            default:
                CustomExpressionFragment customExpressionFragment = this.fragment;
                int i2 = CustomExpressionFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(customExpressionFragment, "this$0");
                // The five fields are read in a fixed order (ge, le, eq, between low, between
                // high); the parsed list below is read by these positions, so the order must stay
                // in step.
                EditText[] editTextArr = new EditText[5];
                // If the dialog has no view the slots stay null, and the not-null check in the
                // loop then throws.
                View view2 = customExpressionFragment.getView();
                EditText editText = null;
                editTextArr[0] = view2 == null ? null : (EditText) view2.findViewById(R.id.custom_expression_edt_ge);
                View view3 = customExpressionFragment.getView();
                editTextArr[1] = view3 == null ? null : (EditText) view3.findViewById(R.id.custom_expression_edt_le);
                View view4 = customExpressionFragment.getView();
                editTextArr[2] = view4 == null ? null : (EditText) view4.findViewById(R.id.custom_expression_edt_eq);
                View view5 = customExpressionFragment.getView();
                editTextArr[3] = view5 == null ? null : (EditText) view5.findViewById(R.id.custom_expression_edt_between_low);
                View view6 = customExpressionFragment.getView();
                if (view6 != null) {
                    editText = (EditText) view6.findViewById(R.id.custom_expression_edt_between_high);
                }
                editTextArr[4] = editText;
                Iterable editTexts = CollectionsKt.listOf(editTextArr);
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(editTexts, 10));
                for (Object item : editTexts) {
                    EditText editText2 = (EditText) item;
                    BigDecimal bigDecimal = null;
                    Intrinsics.checkNotNullExpressionValue(editText2, "it");
                    String text = KeyboardUtils.textOf(editText2);
                    // A blank field yields null, meaning that operator is unused; a filled field
                    // that fails to parse ends the whole click with the not-a-number toast.
                    if (!(text.length() == 0)) {
                        bigDecimal = DecimalParser.parse(text);
                        // percentage values are entered as whole percents
                        if (bigDecimal != null && CommonUtilsKt.isPercentType(customExpressionFragment.exprType)) {
                            // Example: typing 15 for a percent type gives 15 with the point moved
                            // two places left, 0.15.
                            bigDecimal = bigDecimal.movePointLeft(2);
                        }
                        if (bigDecimal == null) {
                            customExpressionFragment.getPresenter().showToast(R.string.custom_analyze_expression_msg_nan);
                            return;
                        }
                    }
                    // A filled entry is added only after it parsed, so a finished loop always
                    // leaves exactly five entries, null for each blank field.
                    arrayList.add(bigDecimal);
                }
                List list = arrayList;
                BigDecimal bigDecimal2 = (BigDecimal) list.get(0);
                BigDecimal bigDecimal3 = (BigDecimal) list.get(1);
                BigDecimal bigDecimal4 = (BigDecimal) list.get(2);
                BigDecimal bigDecimal5 = (BigDecimal) list.get(3);
                BigDecimal bigDecimal6 = (BigDecimal) list.get(4);
                // operator code paired with its operands
                Pair[] pairs = new Pair[4];
                // Each single-value field becomes a list of zero or one operand; ge goes with code
                // 2, le with 5 and eq with 3.
                pairs[0] = new Pair<>(Integer.valueOf(2), CollectionsKt.listOfNotNull(bigDecimal2));
                pairs[1] = new Pair<>(Integer.valueOf(5), CollectionsKt.listOfNotNull(bigDecimal3));
                pairs[2] = new Pair<>(Integer.valueOf(3), CollectionsKt.listOfNotNull(bigDecimal4));
                List betweenOperands = kotlin.collections.ArraysKt.filterNotNull(new BigDecimal[]{bigDecimal5, bigDecimal6});
                // Example: low 10 with high blank leaves one operand, so the click stops with the
                // range toast; two or zero operands pass.
                if (((ArrayList) betweenOperands).size() == 1) {
                    // a range needs both bounds
                    customExpressionFragment.getPresenter().showToast(R.string.custom_analyze_expression_msg_between_expr);
                    return;
                }
                // Code 6 takes the bounds in low, high order, or an empty list when both are
                // blank.
                pairs[3] = new Pair<>(Integer.valueOf(6), CollectionsKt.toList(betweenOperands));
                List l = CollectionsKt.listOf(pairs);
                int i3;
                if (l.isEmpty()) {
                    i3 = 0;
                } else {
                    i3 = 0;
                    for (Object obj : l) {
                        if (!((Collection) ((Pair) obj).getSecond()).isEmpty() && ++i3 < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
                // No filled operator gives the no-expression toast, exactly one is applied, and
                // two or more give the too-many toast, so a row holds a single operator at a time.
                // Example: ge 5 and le 10 both filled count 2 and are rejected.
                if (i3 == 0) {
                    customExpressionFragment.getPresenter().showToast(R.string.custom_analyze_expression_msg_no_expr);
                    return;
                } else if (i3 <= 1) {
                    // Finds the one pair with operands; the count of exactly 1 guarantees a match
                    // before the iterator runs out.
                    Iterator it = l.iterator();
                    Pair pair;
                    do {
                        if (!it.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        pair = (Pair) it.next();
                    } while (((Collection) pair.getSecond()).isEmpty());
                    int intValue2 = ((Number) pair.getFirst()).intValue();
                    List list3 = (List) pair.getSecond();
                    // The host activity is cast to CustomAnalyzeActivity, so the dialog only works
                    // when shown from that screen.
                    CustomAnalyzeActivity customAnalyzeActivity = (CustomAnalyzeActivity) customExpressionFragment.requireActivity();
                    int i6 = customExpressionFragment.exprType;
                    Objects.requireNonNull(customAnalyzeActivity);
                    Intrinsics.checkNotNullParameter(list3, "operands");
                    BaseQuickAdapter baseQuickAdapter = customAnalyzeActivity.adapter;
                    if (baseQuickAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // Finds the first row whose exprType equals the dialog's; the lookup that
                    // follows relies on such a row existing, since no match leaves the index at
                    // -1.
                    Iterator it2 = baseQuickAdapter.getData().iterator();
                    int i7 = 0;
                    while (true) {
                        if (!it2.hasNext()) {
                            i7 = -1;
                            break;
                        } else if (((CustomAnalyzeActivity.ExpressionItem) it2.next()).exprType == i6) {
                            break;
                        } else {
                            i7++;
                        }
                    }
                    BaseQuickAdapter baseQuickAdapter2 = customAnalyzeActivity.adapter;
                    if (baseQuickAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    CustomAnalyzeActivity.ExpressionItem expressionItem = (CustomAnalyzeActivity.ExpressionItem) baseQuickAdapter2.getData().get(i7);
                    // Replaces whatever operator and operands the row had, so applying the dialog
                    // again for a row overwrites its expression rather than adding to it.
                    expressionItem.operator = Integer.valueOf(intValue2);
                    expressionItem.operands = list3;
                    RecyclerView.Adapter adapter = customAnalyzeActivity.adapter;
                    if (adapter != null) {
                        // Only the changed row is redrawn, then updateUi runs on the activity
                        // before the dialog closes.
                        adapter.notifyItemChanged(i7);
                        customAnalyzeActivity.updateUi();
                        customExpressionFragment.dismiss();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else {
                    customExpressionFragment.getPresenter().showToast(R.string.custom_analyze_expression_msg_too_many_expr);
                    return;
                }
        }
    }
}
