/*
 * Keeps a negative-keyword request in step with its edit field. On each text change it writes the
 * new text into the request bound to this row. It then asks the adapter to rebind that row. The
 * previous text is only null-checked.
 */
package com.quadebex.ads.ui.report.group;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadebex.ads.repo.entity.dto.SpCreateNegativeKeywordReq;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class NegativeKeywordTextChangeListener extends Lambda implements Function2 {
    public final SpCreateNegativeKeywordReq req;
    public final AddNegativeKeywordActivity.NegativeKeywordAdapter adapter;
    public final BaseViewHolder holder;

    public NegativeKeywordTextChangeListener(SpCreateNegativeKeywordReq req, AddNegativeKeywordActivity.NegativeKeywordAdapter adapter, BaseViewHolder holder) {
        super(2);
        this.req = req;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object oldValue, Object newValue) {
        String unused = (String) oldValue;
        String newText = (String) newValue;
        // Both texts must be non-null, and either null throws before the request changes.
        Intrinsics.checkNotNullParameter(unused, "$noName_0");
        Intrinsics.checkNotNullParameter(newText, "newText");
        // The request object is shared with the adapter's data, so the new text is what the rebind
        // below shows.
        req.setKeywordText(newText);
        // The position is read when the change happens, not at construction, so moved rows still
        // refresh the right place; it can be RecyclerView.NO_POSITION (-1) when the holder is no
        // longer bound.
        adapter.notifyItemChanged(holder.getAdapterPosition());
        return Unit.INSTANCE;
    }
}
