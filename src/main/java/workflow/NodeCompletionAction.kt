package workflow

/**
 * Every invocation calls checkTeenageMode on the given callback, once the flow has ended.
 */
class NodeCompletionAction(val node: FlowCallback, private val mode: Int): () -> Unit {
    override fun invoke(){
        node.checkTeenageMode()
    }
}
