package workflow

class WorkFlow(
    val nodes: List<Node>,
    val onComplete: NodeCompletionAction
) {
    var currentNode: Node? = null

    fun start() {
        // Only the first enterable node is entered. If none can enter, currentNode stays null and
        // nothing runs.
        currentNode = nodes.firstOrNull { it.canEnter() }
        currentNode?.enter(this)
    }

    /** Enters the next enterable node after the current one; when none is left, runs [onComplete]. */
    fun proceed() {
        val rest = nodes.drop(nodes.indexOf(currentNode) + 1)
        currentNode = rest.firstOrNull { it.canEnter() }
        currentNode?.enter(this) ?: onComplete()
    }

}
