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

}
