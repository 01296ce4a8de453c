package app.ads.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 分页控制器
 * <p>
 * 为 SmartRefreshLayout 绑定下拉刷新与上拉加载更多回调，统一管理当前页码，并按（页码, 每页条数）回调请求数据。
 */
public final class PagingController<T, VH extends BaseViewHolder> {
    public final int pageSize;
    public final int startPage;
    public final boolean enableLoadMore;
    public SmartRefreshLayout refreshLayout;
    public BaseQuickAdapter<T, VH> adapter;
    public int currentPage;
    public kotlin.jvm.functions.Function2<? super Integer, ? super Integer, kotlin.Unit> loadCallback;

    /** Pages of 20 from page 1, with load-more. */
    public PagingController() {
        this(20, 1, true, 0);
    }

    // 掩码位 1 / 2 / 4 分别表示 pageSize、startPage、enableLoadMore 使用默认值
    public PagingController(int pageSize, int startPage, boolean enableLoadMore, int defaultMask) {
        if ((defaultMask & 1) != 0) {
            pageSize = 20;
        }
        if ((defaultMask & 2) != 0) {
            startPage = 1;
        }
        boolean loadMore = (defaultMask & 4) != 0 ? true : enableLoadMore;
        this.pageSize = pageSize;
        this.startPage = startPage;
        this.enableLoadMore = loadMore;
        this.currentPage = startPage;
    }


    /**
     * Call this before setRefreshEnabled or autoRefresh, because both read refreshLayout. Both
     * listeners call the same loadCallback with (page, pageSize). The second listener is attached
     * only when enableLoadMore is set.
     */
    public final void bindTo(SmartRefreshLayout srl, BaseQuickAdapter<T, VH> adapter, kotlin.jvm.functions.Function2<? super Integer, ? super Integer, kotlin.Unit> loadCallback) {
        this.refreshLayout = srl;
        this.adapter = adapter;
        this.loadCallback = loadCallback;

        srl.setOnRefreshListener(new PagingListeners(this, loadCallback, 0));

        if (this.enableLoadMore) {
            srl.setEnableLoadMore(true);
            srl.setOnLoadMoreListener(new PagingListeners(this, loadCallback, 1));
        }
    }

    public final void setRefreshEnabled(boolean enabled) {
        this.refreshLayout.setEnableRefresh(enabled);
        // enableLoadMore still gates this flag, so a controller built without load-more never
        // passes true here.
        this.refreshLayout.setEnableLoadMore(enabled && this.enableLoadMore);
    }

    // Starts a refresh: the layout shows its header and calls the refresh listener.
    public final boolean autoRefresh() {
        return this.refreshLayout.autoRefresh();
    }

    /** Reloads from startPage without the pull-down gesture. */
    public final void silentRefresh() {
        this.currentPage = this.startPage;
        this.loadCallback.invoke(this.currentPage, this.pageSize);
    }

    /**
     * Reloads from the start page: the layout shows its refresh header and calls the refresh
     * listener that bindTo attached.
     */
    public final void refresh() {
        this.refreshLayout.autoRefresh();
    }
}
