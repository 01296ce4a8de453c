/*
 * One editor action listener shared by the search boxes of four report screens. Each constructor
 * records its host screen and a classId from 0 to 3, which picks the branch in onEditorAction. In
 * every branch only action id 3 (EditorInfo.IME_ACTION_SEARCH) reloads that screen and hides the
 * keyboard. The listener returns true only in that case, so other actions keep their default
 * handling. Each screen reloads differently: a silent refresh, reloading fragments, refreshing
 * child fragments, or a search-changed notification.
 */
package app.zalsaria;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import app.util.KeyboardUtils;
import util.SearchChangedKt;

import com.quadebex.ads.ui.report.group.AutoGroupReportActivity;
import com.quadebex.ads.ui.report.keyword.KeywordGroupReportActivity;
import com.quadebex.ads.ui.report.keyword.SbKeywordReportActivity;
import com.quadebex.ads.ui.report.target.TargetGroupReportActivity;
import com.quadebex.amzad.cn.R;

import kotlin.jvm.internal.Intrinsics;

public final class ReportSearchEditorListener implements TextView.OnEditorActionListener {
   /**
    * 0 AutoGroupReportActivity, 1 KeywordGroupReportActivity, 2 SbKeywordReportActivity, 3
    * TargetGroupReportActivity. The host is cast back to the type its classId names, so each
    * constructor keeps the two matched.
    */
   public final int classId;
   public final Object host;

   public ReportSearchEditorListener(AutoGroupReportActivity activity) {
      this.classId = 0;
      this.host = activity;
   }

   public ReportSearchEditorListener(KeywordGroupReportActivity activity) {
      this.classId = 1;
      this.host = activity;
   }

   public ReportSearchEditorListener(SbKeywordReportActivity activity) {
      this.classId = 2;
      this.host = activity;
   }

   public ReportSearchEditorListener(TargetGroupReportActivity activity) {
      this.classId = 3;
      this.host = activity;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      boolean handled;
      switch (classId) {
         case 0: {
            AutoGroupReportActivity activity = (AutoGroupReportActivity) host;
            int NO_OPTION = AutoGroupReportActivity.NO_OPTION;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            if (actionId == 3) {
               activity.refreshHelper.silentRefresh();
               KeyboardUtils.hideKeyboard(activity);
               handled = true;
            } else {
               handled = false;
            }
            break;
         }
         case 1: {
            KeywordGroupReportActivity activity = (KeywordGroupReportActivity) host;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            EditText searchText = (EditText) activity.findViewById(R.id.keyword_group_edt_search_text);
            Intrinsics.checkNotNullExpressionValue(searchText, "keyword_group_edt_search_text");
            // Unlike cases 0 and 3, this shows the keyboard for the search field on every editor
            // action before checking the action id. On a search action it is hidden again straight
            // after the reload.
            KeyboardUtils.showKeyboard(searchText);
            if (actionId == 3) {
               activity.reloadFragments();
               KeyboardUtils.hideKeyboard(activity);
               handled = true;
            } else {
               handled = false;
            }
            break;
         }
         case 2: {
            SbKeywordReportActivity activity = (SbKeywordReportActivity) host;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            EditText searchText = (EditText) activity.findViewById(R.id.keyword_group_edt_search_text);
            Intrinsics.checkNotNullExpressionValue(searchText, "keyword_group_edt_search_text");
            // Same order as case 1: show the keyboard, then on a search action refresh the child
            // fragments and hide it.
            KeyboardUtils.showKeyboard(searchText);
            if (actionId == 3) {
               activity.refreshChildFragments();
               KeyboardUtils.hideKeyboard(activity);
               handled = true;
            } else {
               handled = false;
            }
            break;
         }
         default: {
            TargetGroupReportActivity activity = (TargetGroupReportActivity) host;
            int DEFAULT_FLAG = TargetGroupReportActivity.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            if (actionId == 3) {
               // Target reports learn of the new search text through notifySearchChanged rather
               // than a direct refresh call.
               SearchChangedKt.notifySearchChanged(activity);
               KeyboardUtils.hideKeyboard(activity);
               handled = true;
            } else {
               handled = false;
            }
            break;
         }
      }
      // True consumes the search action, so the editor does no further default handling for it.
      return handled;
   }
}
