/*
 * Renders a job node list for debug output. The list is circular with itself as the head, and
 * toString uses this rendering only when DebugFlags is enabled.
 */
package app.job

import app.job.internal.ListNode
import app.job.internal.ListNodeBase

/**
 * Represents a list of job nodes.
 */
internal class NodeList : ListNodeBase(), IncompleteState {

    override val isActive: Boolean get() = true
    override val list: NodeList get() = this

    override fun toString(): String = if (DebugFlags.enabled) formatList("Active") else super.toString()

    fun formatList(state: String): String = buildString {
        append("List")
        append("{")
        append(state)
        append("}")
        append("[")
        var first = true
        var node = this@NodeList.next as ListNode
        // The walk starts at the head's next node and stops on returning to the head. Only JobNode
        // entries are printed, so two jobs give "List{Active}[a, b]".
        while (node != this@NodeList) {
            if (node is JobNode<*>) {
                if (first) first = false else append(", ")
                append(node)
            }
            node = node.nextNode
        }
        append("]")
    }
}
