package app.ui.recycler;

/** Marks a fragment whose host activity hands it the activity results. */
public interface OnRefreshListener {
}
