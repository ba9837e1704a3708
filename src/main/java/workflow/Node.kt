package workflow

/** One step of a [WorkFlow]: entered when [canEnter] allows it; it calls [WorkFlow.proceed] when it is done. */
interface Node {
    fun enter(workFlow: WorkFlow)
    fun canEnter(): Boolean
}
