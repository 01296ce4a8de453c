/*
 * Handles clicks inside one row of the keyword creation list. Mode 0 opens an input dialog
 * prefilled with the row's keyword text. CreateKeywordTextListener then applies the new text to
 * the request, the adapter and the row's view holder. Any other mode opens a picker over
 * activity.matchTypes with the row's current match type preselected. The choice goes to a
 * CreateKeywordDeleteAction built from the same request, adapter and holder.
 */
package app.keyword;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadebex.ads.repo.entity.dto.SpCreateGroupBiddableKeywordReq;
import com.quadebex.ads.ui.report.keyword.CreateKeywordActivity;
import com.quadebex.ads.ui.report.keyword.CreateKeywordDeleteAction;
import com.quadebex.ads.ui.report.keyword.CreateKeywordTextListener;
import com.quadebex.amzad.cn.R;

import app.click.InputDialogHelper;
import app.util.CommonUtilsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Each instance is tied to one request and to the view holder that shows it. The adapter can then
 * refresh just that row.
 */
public final class CreateKeywordItemClickListener implements View.OnClickListener {
  /**
   * 0 means edit text; any other value means pick this row's match type.
   */
  public final int mode;
  public final CreateKeywordActivity activity;
  public final SpCreateGroupBiddableKeywordReq request;
  public final CreateKeywordActivity.KeywordAdapter adapter;
  public final BaseViewHolder helper;

  @Override
public final void onClick(View view) {
        switch (this.mode) {
          case 0:
            {
              // Edits the keyword text.
              final Activity activity = this.activity;
              final SpCreateGroupBiddableKeywordReq request = this.request;
              final CreateKeywordActivity.KeywordAdapter adapter = this.adapter;
              final BaseViewHolder helper = this.helper;
              Intrinsics.checkNotNullParameter(activity, "this$0");
              Intrinsics.checkNotNullParameter(adapter, "this$1");
              Intrinsics.checkNotNullParameter(helper, "$helper");
              // The dialog starts with the request's current text, so closing it without changes
              // gives the same keyword back.
              InputDialogHelper.showInputDialog(activity, activity.getString(R.string.create_keyword_edit_text_title), request.getKeywordText(), new CreateKeywordTextListener(request, adapter, helper));
              return;
            }
          default:
            {
              // Picks the match type of a single keyword.
              final CreateKeywordActivity activity = this.activity;
              final SpCreateGroupBiddableKeywordReq request = this.request;
              final CreateKeywordActivity.KeywordAdapter adapter = this.adapter;
              final BaseViewHolder helper = this.helper;
              Intrinsics.checkNotNullParameter(activity, "this$0");
              Intrinsics.checkNotNullParameter(adapter, "this$1");
              Intrinsics.checkNotNullParameter(helper, "$helper");
              // The labels are built in matchTypes order, so the picked position indexes
              // matchTypes directly.
              List<String> options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(activity.matchTypes, 10));
              for (String matchType : activity.matchTypes) {
                options.add(activity.getMatchTypeLabel(matchType));
              }
              List<String> matchTypes = activity.matchTypes;
              // Finds the row's own match type in matchTypes, ignoring case. For matchTypes [a, b]
              // and a row type of "b", selected is 1. A type not in the list gives -1.
              int selected = 0;
              Iterator<String> iterator = matchTypes.iterator();
              while (true) {
                if (!iterator.hasNext()) {
                  selected = -1;
                  break;
                }
                if (StringsKt.equals(iterator.next(), request.getMatchType(), true)) {
                  break;
                }
                selected++;
              }
              // The callback gets the request and holder, so it can change only this row.
              CommonUtilsKt.showOptionPicker(activity, options, selected, new CreateKeywordDeleteAction(activity, request, adapter, helper));
              return;
            }
        }
      }

  /**
   * The mode comes straight from the caller. Any value other than 0 gives the match type picker.
   */
  public CreateKeywordItemClickListener(CreateKeywordActivity activity, SpCreateGroupBiddableKeywordReq request, CreateKeywordActivity.KeywordAdapter adapter, BaseViewHolder helper, int i) {
    this.mode = i;
    this.activity = activity;
    this.request = request;
    this.adapter = adapter;
    this.helper = helper;
  }
}
