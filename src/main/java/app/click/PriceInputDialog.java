/*
 * Builds and shows the price entry dialog. It inflates the layout, fills in the title, currency
 * symbol and default bid, and shows or hides the bid suggestion. It then shows the dialog, wires
 * the close icon and confirm button, and focuses the price field. The confirm button gets a
 * ClickHandler with action 0, which validates the typed text and passes the parsed price to
 * onInputConfirmed.
 */
package app.click;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Lambda;

import util.DecimalUtils;

import com.quadebex.ads.repo.entity.vo.SuggestedBid;
import com.quadebex.ads.util.ui.ContextExtensionKt;
import com.quadebex.amzad.cn.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import app.ads.attributed.SuggestBidKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.ads.ui.SearchWebKt;

import presenter.CurrencyInfo;

import kotlin.jvm.functions.Function1;

public final class PriceInputDialog {

    @SuppressLint("InflateParams")
    public static final void showPriceInputDialog(
        Context context,
        CurrencyInfo uiHelper,
        CharSequence title, BigDecimal defaultBid, boolean showSuggestBid,
        SuggestedBid suggestedBid,
        Function1<? super BigDecimal, Unit> onInputConfirmed
    ) {
        // Title, suggestedBid and onInputConfirmed are not checked here; onInputConfirmed is
        // checked only when confirm is tapped.
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(uiHelper, "uiHelper");
        Intrinsics.checkNotNullParameter(defaultBid, "defaultBid");
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_price, null);
        ((TextView) view.findViewById(R.id.dialog_input_price_tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.dialog_input_price_tv_currency)).setText(SearchWebKt.requireAdsProfile().getCurrencySymbol());
        // The default bid is always formatted with two decimals, so 1.5 becomes "1.50". A zero bid
        // appears only as the hint, so the field starts empty and confirming without typing shows
        // the empty-input message.
        String defaultBidPresentation = new DecimalFormat("0.00").format(defaultBid);
        if (DecimalUtils.isZero(defaultBid)) {
            ((EditText) view.findViewById(R.id.dialog_input_price_edt_content)).setHint(defaultBidPresentation);
        } else {
            ((EditText) view.findViewById(R.id.dialog_input_price_edt_content)).setText(defaultBidPresentation);
        }
        TextView textView = view.findViewById(R.id.dialog_input_price_tv_suggest);
        Intrinsics.checkNotNullExpressionValue(textView, "dialog_input_price_tv_suggest");
        textView.setVisibility(View.VISIBLE);
        // When showSuggestBid is false the suggestion line is removed from the layout; otherwise
        // suggestedBid is bound to it.
        if (showSuggestBid) {
            TextView textView1 = view.findViewById(R.id.dialog_input_price_tv_suggest);
            Intrinsics.checkNotNullExpressionValue(textView1, "dialog_input_price_tv_suggest");
            textView1.setVisibility(View.VISIBLE);
            TextView textView2 = view.findViewById(R.id.dialog_input_price_tv_suggest);
            Intrinsics.checkNotNullExpressionValue(textView2, "dialog_input_price_tv_suggest");
            SuggestBidKt.bindSuggestBid(textView2, suggestedBid);
        } else {
            TextView textView3 = view.findViewById(R.id.dialog_input_price_tv_suggest);
            Intrinsics.checkNotNullExpressionValue(textView3, "dialog_input_price_tv_suggest");
            textView3.setVisibility(View.GONE);
        }

        // Puts the inflated view into the alert dialog builder.
        final class DialogViewBlock extends Lambda<Unit> implements Function1<AlertDialog.Builder, Unit> {
            @Override
            public Unit invoke(AlertDialog.Builder o) {
                // Sets the inflated view, captured from the enclosing method, as the dialog's
                // content.
                AlertDialog.Builder showAlertDialog = o;
                Intrinsics.checkNotNullParameter(showAlertDialog, "$this$showAlertDialog");
                showAlertDialog.setView(view);
                return Unit.INSTANCE;
            }

            public DialogViewBlock() {
                super(1);
            }
        }
        // The close and confirm listeners both need the returned dialog, so they can only be
        // attached after this call.
        Dialog dialog = ContextExtensionKt.showAlertDialog(context, 0, new DialogViewBlock());
        ((ImageView) view.findViewById(R.id.dialog_input_price_img_close)).setOnClickListener(
            new DismissClickListener(dialog, 0)
        );
        ((Button) view.findViewById(R.id.dialog_input_price_btn_confirm)).setOnClickListener(
            new ClickHandler(view, uiHelper, dialog, onInputConfirmed)
        );
        ((EditText) view.findViewById(R.id.dialog_input_price_edt_content)).requestFocus();
    }

}
