@file:JvmName("MutexKt")

package app.ui

const val UNLOCKED = 0

const val LOCKED = 1

@JvmField
val NO_OWNER = Symbol("NO_OWNER")

@JvmField
val ALREADY_LOCKED_BY_OWNER = Symbol("ALREADY_LOCKED_BY_OWNER")

fun noOwner(): Symbol = NO_OWNER

fun alreadyLockedByOwner(): Symbol = ALREADY_LOCKED_BY_OWNER

fun createMutex(locked: Boolean = false): Mutex = MutexImpl(locked)

const val TRACE_ENTER = 0

const val TRACE_EXIT = 1

const val TRACE_RESUME = 2

const val TRACE_FINISH = 2

// Runs action while holding the lock for owner and always releases it afterwards.
suspend inline fun <T> Mutex.withLock(owner: Any? = null, action: () -> T): T {
    // Lock is taken before the try, so a failed or cancelled lock never reaches the unlock in
    // finally.
    lock(owner)
    try {
        return action()
    } finally {
        unlock(owner)
    }
}
