package app.job

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * A job whose nodes ([JobNode]) are disposed through its [JobImpl.state].
 */
interface Job

/**
 * Holds the job's state: [EMPTY_ACTIVE], a single [JobNode] or a [NodeList] of them.
 */
open class JobImpl : Job {
    @Volatile
    @JvmField
    var state: Any? = EMPTY_ACTIVE

    companion object {
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<JobImpl, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(JobImpl::class.java, Any::class.java, "state")
    }
}

/**
 * Base of the nodes a job keeps in its list.
 */
open class NodeBase : app.job.internal.ListNode()

/**
 * A handle that releases what it holds.
 */
interface Disposable {
    fun dispose()
}

/**
 * A state of a job that is not complete yet; [list] is null while the job holds at most one node.
 */
internal interface IncompleteState {
    val isActive: Boolean
    val list: NodeList?
}

/**
 * The state of a job without nodes.
 */
internal class EmptyState(override val isActive: Boolean) : IncompleteState {
    override val list: NodeList? get() = null
}

internal val EMPTY_ACTIVE = EmptyState(true)

/**
 * Debug output switch: when on, a [NodeList] prints its nodes.
 */
object DebugFlags {
    @JvmField
    var enabled: Boolean = false
}

/**
 * Base of the loops that run dispatched tasks.
 */
abstract class EventLoopBase

/**
 * A task handed to a loop.
 */
abstract class DispatchTask<in T> : Runnable
