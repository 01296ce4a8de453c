/*
 * Drives the pause and archive confirmations for selected SP keywords, SB keywords and targets.
 * Each confirm method checks the list with checkSelectionNotEmpty, fills one shared text template,
 * and gives showConfirmDialog an onConfirm function. Only that function, run from the positive
 * button, creates the request through requestAsLiveData and observes it with observeWithLoading
 * and the matching result handler. The count shown in the dialog is taken when it opens, while the
 * request is built later from the same list reference.
 */
package app.ads.ui;

import kotlin.Unit;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;

import com.quadebex.ads.arch.UiPage;
import com.quadebex.ads.repo.entity.dto.SbKeywordUpdateStateReq;
import com.quadebex.ads.repo.entity.dto.SpUpdateGroupTargetReq;
import com.quadebex.ads.repo.entity.dto.SpUpdateKeywordReq;
import com.quadebex.ads.util.ui.ContextExtensionKt;
import com.quadebex.ads.util.ui.NetworkObservationKt;
import com.quadebex.amzad.cn.R;

import java.util.List;

/**
 * 关键词 / 投放目标的暂停与归档确认弹窗。
 *
 * 每个 confirm* 方法按顺序执行：
 *  1. checkSelectionNotEmpty：未选中任何项时直接提示并中断；
 *  2. showConfirmDialog：弹出 message 和「取消 / 确定」双按钮；
 *  3. 用户点击确定后：发起对应请求并在进度提示下观察结果，结果回调中提示处理数量并执行 onSuccess。
 */
public final class ConfirmActions {

    /* 通用：未选中时给提示并返回 false */
    public static final boolean checkSelectionNotEmpty(List<?> data, UiPage page) {
        // An empty list ends the flow here with the selection-empty message, so no dialog appears
        // and the caller gets false. A null list throws NullPointerException on this call.
        if (data.isEmpty()) {
            page.getPresenter().showMessage(R.string.group_message_selection_empty);
            return false;
        }
        return true;
    }

    /* 通用确认弹窗：显示 message 与「取消 / 确定」按钮，确定时回调 onConfirm */
    public static final void showConfirmDialog(Context context,
                                          CharSequence message,
                                          kotlin.jvm.functions.Function2<? super DialogInterface, ? super Integer, kotlin.Unit> onConfirm) {
        // The Dialog_AdsApp style is passed along with a function that fills in the builder; the
        // message and both buttons are set each time that function runs.
        ContextExtensionKt.showAlertDialog(
            context,
            R.style.Dialog_AdsApp,
            new kotlin.jvm.functions.Function1<AlertDialog.Builder, kotlin.Unit>() {
                @Override
                public kotlin.Unit invoke(AlertDialog.Builder builder) {
                    builder.setMessage(message);
                    // The cancel button gets a shared CancelClickListener instance, so cancelling
                    // never reaches onConfirm.
                    builder.setNegativeButton(R.string.app_action_cancel, CancelClickListener.INSTANCE);
                    kotlin.jvm.functions.Function2<? super DialogInterface, ? super Integer, kotlin.Unit> action = onConfirm;
                    // onConfirm is wrapped in ConfirmClickListener for the positive button; this
                    // is the only path from the dialog to a network request.
                    builder.setPositiveButton(R.string.app_action_confirm, new ConfirmClickListener(action));
                    return Unit.INSTANCE;
                }
            }

        );
    }

    /* 归档关键词 */
    public static final void confirmArchiveKeywords(
        Context context,
        UiPage page,
        List<SpUpdateKeywordReq> keywords,
        kotlin.jvm.functions.Function0<kotlin.Unit> onSuccess
    ) {
        if (!checkSelectionNotEmpty(keywords, page)) return;
        // The arguments are the action label, the count and the object label. For example, three
        // selected keywords fill the template with the archive label, 3 and the keyword label, and
        // that count is fixed at this moment.
        String message = context.getString(
            R.string.app_operation_confirm_pause_or_archive,
            context.getString(R.string.keyword_action_archive),
            keywords.size(),
            context.getString(R.string.analyze_object_keyword)
        );
        // The handler ignores its dialog and button arguments; everything it needs (page, context,
        // list, onSuccess) is captured from the enclosing call.
        showConfirmDialog(context, message, new kotlin.jvm.functions.Function2<DialogInterface, Integer, kotlin.Unit>() {
            @Override
            public kotlin.Unit invoke(DialogInterface $noName_0, Integer $noName_1) {
                // The request is created only after confirmation and is bound to page through
                // requestAsLiveData, wrapping the captured keyword list.
                LiveData liveData = NetworkObservationKt.requestAsLiveData(
                    page,
                    new ArchiveKeywordsRequest(keywords, null)
                );
                // Progress text names keywords, failures go to the shared default error handler,
                // and the success value goes to ArchiveKeywordsResult, which reports the count and
                // then calls onSuccess.
                NetworkObservationKt.observeWithLoading(
                    liveData,
                    page,
                    R.string.app_msg_archive_keyword_in_progress,
                    NetworkObservationKt.getDefaultOnError(),
                    new ArchiveKeywordsResult(page, context, onSuccess)
                );
                return Unit.INSTANCE;
            }
        });
    }

    /* 归档 SB 关键词 */
    public static final void confirmArchiveSbKeywords(
        Context context,
        UiPage page,
        List<SbKeywordUpdateStateReq> keywords,
        kotlin.jvm.functions.Function0<kotlin.Unit> onSuccess
    ) {
        // Same flow as confirmArchiveKeywords but for SB keyword state requests; the dialog text
        // still uses the keyword object label.
        if (!checkSelectionNotEmpty(keywords, page)) return;
        String message = context.getString(
            R.string.app_operation_confirm_pause_or_archive,
            context.getString(R.string.keyword_action_archive),
            keywords.size(),
            context.getString(R.string.analyze_object_keyword)
        );
        showConfirmDialog(context, message, new kotlin.jvm.functions.Function2<DialogInterface, Integer, kotlin.Unit>() {
            @Override
            public kotlin.Unit invoke(DialogInterface $noName_0, Integer $noName_1) {
                // SB requests go through ArchiveSbKeywordsRequest but reuse the keyword-archive
                // progress string of the SP path.
                LiveData liveData = NetworkObservationKt.requestAsLiveData(
                    page,
                    new ArchiveSbKeywordsRequest(keywords, null)
                );
                NetworkObservationKt.observeWithLoading(
                    liveData,
                    page,
                    R.string.app_msg_archive_keyword_in_progress,
                    NetworkObservationKt.getDefaultOnError(),
                    new ArchiveSbKeywordsResult(page, context, onSuccess)
                );
                return Unit.INSTANCE;
            }
        });
    }

    /* 归档投放目标 */
    public static final void confirmArchiveTargets(
        Context context,
        UiPage page,
        List<SpUpdateGroupTargetReq> targets,
        kotlin.jvm.functions.Function0<kotlin.Unit> onSuccess
    ) {
        // Targets use the target object label and the target progress string; otherwise the flow
        // matches keyword archiving.
        if (!checkSelectionNotEmpty(targets, page)) return;
        String message = context.getString(
            R.string.app_operation_confirm_pause_or_archive,
            context.getString(R.string.keyword_action_archive),
            targets.size(),
            context.getString(R.string.analyze_object_target)
        );
        showConfirmDialog(context, message, new kotlin.jvm.functions.Function2<DialogInterface, Integer, kotlin.Unit>() {
            @Override
            public kotlin.Unit invoke(DialogInterface $noName_0, Integer $noName_1) {
                LiveData liveData = NetworkObservationKt.requestAsLiveData(
                    page,
                    new ArchiveTargetsRequest(targets, null)
                );
                // ArchiveTargetsResult uses the same archive-result string as the keyword
                // handlers, so only the count differs in what is shown.
                NetworkObservationKt.observeWithLoading(
                    liveData,
                    page,
                    R.string.app_msg_archive_target_in_progress,
                    NetworkObservationKt.getDefaultOnError(),
                    new ArchiveTargetsResult(page, context, onSuccess)
                );
                return Unit.INSTANCE;
            }
        });
    }

    /* 暂停关键词 */
    public static final void confirmPauseKeywords(
        Context context,
        UiPage page,
        List<SpUpdateKeywordReq> keywords,
        kotlin.jvm.functions.Function0<kotlin.Unit> onSuccess
    ) {
        // The pause methods nest their work inside the guard instead of returning early. The
        // outcome is the same: an empty list shows only the selection-empty message.
        if (checkSelectionNotEmpty(keywords, page)) {
            // Same template as archiving but with the pause action label, so one string resource
            // serves all six confirmations.
            String message = context.getString(
                R.string.app_operation_confirm_pause_or_archive,
                context.getString(R.string.keyword_action_pause),
                keywords.size(),
                context.getString(R.string.analyze_object_keyword)
            );
            showConfirmDialog(context, message, new kotlin.jvm.functions.Function2<DialogInterface, Integer, kotlin.Unit>() {
                @Override
                public kotlin.Unit invoke(DialogInterface $noName_0, Integer $noName_1) {
                    // Built on confirmation only, like the archive requests, from the list
                    // captured when the dialog opened.
                    LiveData liveData = NetworkObservationKt.requestAsLiveData(page, new PauseKeywordsRequest(keywords, null));
                    // PauseKeywordsResult shows the pause-result text with the returned count and
                    // then runs onSuccess.
                    NetworkObservationKt.observeWithLoading(liveData, page, R.string.app_msg_pause_keyword_in_progress, NetworkObservationKt.getDefaultOnError(), new PauseKeywordsResult(page, context, onSuccess));
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /* 暂停 SB 关键词 */
    public static final void confirmPauseSbKeywords(
        Context context,
        UiPage page,
        List<SbKeywordUpdateStateReq> keywords,
        kotlin.jvm.functions.Function0<kotlin.Unit> onSuccess
    ) {
        // SB keyword pausing follows the same guard-then-dialog order as confirmPauseKeywords.
        if (checkSelectionNotEmpty(keywords, page)) {
            String message = context.getString(
                R.string.app_operation_confirm_pause_or_archive,
                context.getString(R.string.keyword_action_pause),
                keywords.size(),
                context.getString(R.string.analyze_object_keyword)
            );
            showConfirmDialog(context, message, new kotlin.jvm.functions.Function2<DialogInterface, Integer, kotlin.Unit>() {
                @Override
                public kotlin.Unit invoke(DialogInterface $noName_0, Integer $noName_1) {
                    LiveData liveData = NetworkObservationKt.requestAsLiveData(page, new PauseSbKeywordsRequest(keywords, null));
                    // Reuses the keyword pause progress string; PauseSbKeywordsResult reports the
                    // count and runs onSuccess.
                    NetworkObservationKt.observeWithLoading(liveData, page, R.string.app_msg_pause_keyword_in_progress, NetworkObservationKt.getDefaultOnError(), new PauseSbKeywordsResult(page, context, onSuccess));
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /* 暂停投放目标 */
    public static final void confirmPauseTargets(
        Context context,
        UiPage page,
        List<SpUpdateGroupTargetReq> targets,
        kotlin.jvm.functions.Function0<kotlin.Unit> onSuccess
    ) {
        // Target pausing uses SpUpdateGroupTargetReq items and the target object label in the
        // dialog text.
        if (checkSelectionNotEmpty(targets, page)) {
            String message = context.getString(
                R.string.app_operation_confirm_pause_or_archive,
                context.getString(R.string.keyword_action_pause),
                targets.size(),
                context.getString(R.string.analyze_object_target)
            );
            showConfirmDialog(context, message, new kotlin.jvm.functions.Function2<DialogInterface, Integer, kotlin.Unit>() {
                @Override
                public kotlin.Unit invoke(DialogInterface $noName_0, Integer $noName_1) {
                    LiveData liveData = NetworkObservationKt.requestAsLiveData(page, new PauseTargetsRequest(targets, null));
                    // The target pause progress string is shown while the request runs, and
                    // PauseTargetsResult receives the same page, context and onSuccess as the
                    // other handlers.
                    NetworkObservationKt.observeWithLoading(liveData, page, R.string.app_msg_pause_target_in_progress, NetworkObservationKt.getDefaultOnError(), new PauseTargetsResult(page, context, onSuccess));
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
