/*
 * Sentinel head of a circular ListNode list: the list is empty when next points back at the head,
 * and forEachNode walks the successors until it returns to the head.
 */
package app.ui

/**
 * ListHead是一个哨兵节点，标识LinkedList的首部。
 */
open class ListHead : ListNode() {
    override fun isRemoved(): Boolean = false
    override fun isEmpty(): Boolean {
        return cannotRemoveHead()
    }

    override fun getNextNode(): ListNode? {
        return null
    }

    /**
     * 遍历列表中所有类型为 T 的节点。
     * @param action 操作
     */
    inline fun <reified T : ListNode> forEachNode(action: (T) -> Unit) {
        // Starts at the first real node, skips nodes that are not T, and stops on reaching the
        // head again.
        var node: ListNode = next as ListNode
        while (node != this) {
            if (node is T) {
                action(node)
            }
            node = node.successor
        }
    }

    fun cannotRemoveHead(): Nothing {
        error("head cannot be removed")
    }

    /**
     * 列表是否为空。
     *
     * @return 若为空则返回true,否则返回false.
     */
    fun isEmptyList(): Boolean = this.next == this
}
