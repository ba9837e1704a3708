package workflow

/**
 * Every invocation calls onWorkFlowComplete on the given callback.
 */
class NodeCompletionAction(val node: DialogCallback, private val mode: Int): () -> Unit {
    override fun invoke(){
        node.onWorkFlowComplete()
    }
}
