package app.job.internal

/**
 * A node of a circular doubly linked list; a lone node links to itself.
 */
open class ListNode {
    @Volatile
    var next: Any = this

    @Volatile
    var prev: Any = this

    val nextNode: ListNode get() = next as ListNode

    val prevNode: ListNode get() = prev as ListNode

    /**
     * Links [node] in just before this node (at the end when this node is the list head).
     */
    @Synchronized
    fun addLast(node: ListNode) {
        val last = prevNode
        node.prev = last
        node.next = this
        last.next = node
        prev = node
    }

    /**
     * Unlinks this node from its list; false when it was not linked.
     */
    open fun remove(): Boolean {
        val before = prevNode
        val after = nextNode
        if (before === this && after === this) return false
        before.next = after
        after.prev = before
        next = this
        prev = this
        return true
    }
}

/**
 * The head of a list of nodes.
 */
open class ListNodeBase : ListNode()

/**
 * A ring buffer of tasks: [elements] has a power-of-two size, [head] is the next to take and
 * [tail] the next free slot.
 */
class ArrayQueue<T : Any> {
    var elements: Array<Any?> = arrayOfNulls(16)
    var head = 0
    var tail = 0
}
