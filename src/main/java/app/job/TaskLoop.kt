package app.job

import app.job.internal.ArrayQueue

/**
 * Dispatcher base that counts its users and keeps a queue of unconfined tasks.
 */
abstract class TaskLoop : EventLoopBase() {
    /**
     * Sum of the current uses: an unconfined use counts `1 shl 32`, any other use counts `1`.
     */
    private var useCount = 0L

    // set once a non-unconfined use was acquired; [shutdown] is only called then
    private var shutdownRequested = false

    // null | ArrayQueue<DispatchTask<*>>
    private var taskQueue: ArrayQueue<DispatchTask<*>>? = null

    /**
     * Unconfined uses fill the upper 32 bits: 2 unconfined plus 3 other uses give 2 shl 32 + 3.
     */
    fun incrementFor(unconfined: Boolean) = if (unconfined) 1L shl 32 else 1L

    // Increase the counter
    fun acquire(unconfined: Boolean) {
        useCount += incrementFor(unconfined)
        if (!unconfined) shutdownRequested = true
    }

    // Decrease the counter
    fun release(unconfined: Boolean) {
        useCount -= incrementFor(unconfined)
        // Shutdown is considered only once every use is released.
        if (useCount > 0) return

        val enabled = DebugFlags.enabled
        if (shutdownRequested) shutdown()
    }

    open fun shutdown() {}

    fun enqueue(task: DispatchTask<*>) {
        val queue = taskQueue ?: ArrayQueue<DispatchTask<*>>().also { taskQueue = it }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        // Masking wraps the index and needs a power-of-two array size.
        queue.tail = (tail + 1) and (elements.size - 1)
        val head = queue.head
        if (queue.tail == head) {
            // ring is full: double it and move the elements so that head starts at 0
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(grown, startIndex = head)
            val current = queue.elements
            val currentHead = queue.head
            // Append the wrapped slots before the old head, keeping queue order from 0.
            current.copyInto(grown, destinationOffset = current.size - currentHead, endIndex = currentHead)
            queue.elements = grown
            queue.head = 0
            // Every old slot is filled, so the next free one is the old size.
            queue.tail = size
        }
    }

    fun runNextTask(): Boolean {
        val tasks = taskQueue ?: return false
        val head = tasks.head
        var nextTask: DispatchTask<*>? = null
        if (head != tasks.tail) {
            val elements = tasks.elements
            val element = elements[head]
            // Clear the slot so the queue stops holding the task.
            elements[head] = null
            tasks.head = (head + 1) and (elements.size - 1)
            nextTask = element as DispatchTask<*>
        }
        if (nextTask == null) return false
        nextTask.run()
        return true
    }

    /**
     * True while at least one unconfined use is held.
     */
    fun hasStrongReference() = useCount >= incrementFor(true)
}
