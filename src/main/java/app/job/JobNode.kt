package app.job

/**
 * A lock-free node in a concurrent linked list, managed by [JobImpl].
 */
internal abstract class JobNode<out J : Job>(
    @JvmField val job: J
) : NodeBase(), Disposable, IncompleteState {
    override val isActive: Boolean get() = true
    override val list: NodeList? get() = null

    /**
     * Retries until this node is unlinked from the job's list or is no longer the job's state.
     */
    override fun dispose() {
        val owner = job as JobImpl
        while (true) {
            val state = owner.state
            if (state !is JobNode<*>) {
                // the job keeps a list: unlink this node from it
                if (state is IncompleteState && state.list != null) remove()
                return
            }
            // this node is the job's only state: replace it with the empty active state
            if (state !== this) return
            // A failed swap means the state changed meanwhile, so the loop rereads it and decides
            // again.
            if (JobImpl.stateUpdater.compareAndSet(owner, state, EMPTY_ACTIVE)) return
        }
    }
}
