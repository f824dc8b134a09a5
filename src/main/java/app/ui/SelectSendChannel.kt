/*
 * A channel whose producer block is turned into a coroutine at construction but not run then. Each
 * send, sendSuspend, offer and close calls start() before or around the base operation.
 * Registering as a select onSend clause goes through onSendRegFunction, which starts sendJob via
 * CoroutineStarter before normal registration. The block gets this channel as both receiver and
 * completion.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.selects.SelectClause2
import kotlinx.coroutines.selects.SelectClause2Impl
import kotlinx.coroutines.selects.SelectInstance

class SelectSendChannel<E>(context: CoroutineContext, channel: Channel<E>, block: suspend ChannelScope<E>.() -> Unit) : ChannelBase<E>(context, channel, false) {
    init {
        // createCoroutineUnintercepted only creates the coroutine; nothing in block runs until
        // something resumes sendJob.
        sendJob = block.createCoroutineUnintercepted(this, this)
    }

    override fun registerSelectClause(): SelectClause2<E, SendChannel<E>> {
        // Replaces only the registration function; result processing is reused from the base
        // clause.
        return SelectClause2Impl(
            this,
            SelectSendChannel<*>::onSendRegFunction as (clauseObject: Any, select: SelectInstance<*>, param: Any?) -> Unit,
            super.registerSelectClause().processResFunc
        )
    }

    override fun send(value: E): ChannelResult<Unit> {
        // start() runs first, and let then yields the unchanged value for the base send.
        return super.send(start().let {
            value
        })
    }

    override suspend fun sendSuspend(value: E) {
        return super.sendSuspend(start().let {
            value
        })
    }

    override fun close(cause: Throwable?): Boolean {
        // The close is applied before start() is called, and the base result is returned
        // unchanged.
        val result = super.close(cause)
        start()
        return result
    }

    override fun onSendCleanup() {
        CoroutineStarter.startCoroutine(sendJob, this)
    }

    @Suppress("DEPRECATION_ERROR")
    @Deprecated(message = "Deprecated in the favour of 'trySend' method", replaceWith = ReplaceWith(expression = "trySend(element).isSuccess", imports = []), level = DeprecationLevel.ERROR)
    override fun offer(element: E): Boolean {
        return super.offer(start().let {
            element
        })
    }

    lateinit var sendJob: Continuation<Unit>

    private fun onSendRegFunction(select: SelectInstance<*>, param: Any?) {
        // Starts the producer before the base registration, so a select waiting to send still
        // triggers the block.
        onSendCleanup()
        super.registerSelectClause().regFunc.invoke(this, select, param)
    }
}
