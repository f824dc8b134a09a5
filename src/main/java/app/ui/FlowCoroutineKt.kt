package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 在协程作用域内执行操作的便捷函数。
 *
 * 该函数接受一个挂起函数（block）作为参数，并将其在新的协程作用域中执行。
 * 当 block 操作完成后，其结果被返回。
 *
 * @param block 挂起函数，将在协程作用域中执行。
 * @return 挂起函数 block 的结果。
 */

suspend fun <R> collectInScope(block: suspend CoroutineScope.() -> R): R = coroutineScope { block() }


/**
 * 创建一个作用域内的Flow，用于数据流的处理和收集。
 *
 * @param block 挂起函数，接收一个Flow收集器，并在其中处理数据流的发射。
 * @return 返回一个Flow，其中包含从block中收集的类型R的数据。
 */
fun <R> scopedFlow(
    block: suspend CoroutineScope.(FlowCollector<R>) -> Unit
): Flow<R> = object : Flow<R> {
    // 实现collect方法，用于收集Flow中的数据。
    override suspend fun collect(collector: FlowCollector<R>) = collectInScope {
        // 调用block，并在其中传入作为参数的collector，以处理和收集数据。
        block(collector)
    }
}
