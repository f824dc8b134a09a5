/*
 * Keeps one observer per Activity or Fragment Lifecycle in a 100-entry LRU cache and lets callers
 * attach start, resume, pause, stop and destroy listeners to it. Callers look the observer up by
 * activity, fragment or raw Lifecycle, and on a cache miss a new observer is built that registers
 * itself with that lifecycle. Each lifecycle event is forwarded to the matching listener list. On
 * destroy, the observer notifies its destroy listeners, then removes itself from the cache,
 * unregisters from the lifecycle and clears every list.
 */
package com.prilara.im.base.thridlib.lifecycle

import android.util.LruCache
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.ui.CallbackList
import app.ui.jU

object LifecycleHelper {

    //防止重复创建Observer
    private val observerCache = LruCache<Lifecycle, DefaultLifecycleObserver>(100)

    @JvmStatic
    fun getObserverForActivity(fragmentActivity: FragmentActivity): DefaultLifecycleObserver {
        return getOrCreateObserver(fragmentActivity.lifecycle)
    }

    /**
     * Returns the cached observer for this lifecycle, or on a miss builds one (its init registers
     * it with the lifecycle) and caches it; two calls with the same activity therefore return the
     * same observer, and the listeners added through both calls accumulate on it.
     */
    fun getOrCreateObserver(lifecycle: Lifecycle): DefaultLifecycleObserver {
        return observerCache.get(lifecycle) ?: let {
            val observer = DefaultLifecycleObserver(lifecycle)
            observerCache.put(lifecycle, observer)
            observer
        }
    }

    fun getObserverForFragment(fragment: Fragment): DefaultLifecycleObserver {
        return getOrCreateObserver(fragment.lifecycle)
    }

    class DefaultLifecycleObserver(private val lifecycle: Lifecycle) : jU {

        private val startListeners: CallbackList<StartListener> = CallbackList<StartListener>()

        private val resumeListeners: CallbackList<ResumeListener> = CallbackList<ResumeListener>()

        private val pauseListeners: CallbackList<PauseListener> = CallbackList<PauseListener>()

        private val stopListeners: CallbackList<StopListener> = CallbackList<StopListener>()

        private val destroyListeners: CallbackList<DestroyListener> = CallbackList<DestroyListener>()

        /**
         * addObserver replays the events the lifecycle has already passed, but at this point the
         * lists are still empty; an observer obtained while the activity is resumed will only
         * deliver later events to listeners added afterwards.
         */
        init {
            lifecycle.addObserver(this)
        }

        /**
         * Removes the cache entry first, so a later lookup for the same lifecycle builds a fresh
         * observer, and then unregisters and empties every list.
         */
        private fun release() {
            observerCache.remove(lifecycle)
            lifecycle.removeObserver(this)
            startListeners.clear()
            resumeListeners.clear()
            pauseListeners.clear()
            stopListeners.clear()
            destroyListeners.clear()
        }

        /**
         * Each add method returns this so registrations can be chained, e.g.
         * getObserverForFragment(f).addStartListener(a).addStopListener(b).
         */
        fun addDestroyListener(destroyListener: DestroyListener): DefaultLifecycleObserver {
            this.destroyListeners.add(destroyListener)
            return this
        }

        fun addPauseListener(pauseListener: PauseListener): DefaultLifecycleObserver {
            this.pauseListeners.add(pauseListener)
            return this
        }

        fun addResumeListener(resumeListener: ResumeListener): DefaultLifecycleObserver {
            this.resumeListeners.add(resumeListener)
            return this
        }

        fun addStartListener(startListener: StartListener): DefaultLifecycleObserver {
            this.startListeners.add(startListener)
            return this
        }

        fun addStopListener(stopListener: StopListener): DefaultLifecycleObserver {
            this.stopListeners.add(stopListener)
            return this
        }

        /* ===================================================================================== *
         * LifeCycle回调
         * ===================================================================================== */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            startListeners.dispatch(object : CallbackList.Callback<StartListener> {
                override fun accept(data: StartListener) {
                    data.onStarted()
                }
            })
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            resumeListeners.dispatch(object : CallbackList.Callback<ResumeListener> {
                override fun accept(data: ResumeListener) {
                    data.onResumed()
                }
            })
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            pauseListeners.dispatch(object : CallbackList.Callback<PauseListener> {
                override fun accept(data: PauseListener) {
                    data.onPaused()
                }
            })
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            stopListeners.dispatch(object : CallbackList.Callback<StopListener> {
                override fun accept(data: StopListener) {
                    data.onStopped()
                }
            })
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // If a destroy listener throws, the exception is only printed; finally still runs
            // release, so the observer always leaves the cache and the lifecycle.
            try {
                //异常处理
                destroyListeners.dispatch(object : CallbackList.Callback<DestroyListener> {
                    override fun accept(data: DestroyListener) {
                        data.onDestroyed()
                    }
                })
            }catch (e:Exception){
                e.printStackTrace()
            }finally {
                release()
            }
        }
    }

    /**
     * These are plain single-method interfaces, not fun interfaces, so Kotlin callers must pass
     * object expressions rather than lambdas.
     */
    interface DestroyListener {
        fun onDestroyed();
    }

    interface PauseListener {
        fun onPaused();
    }

    interface ResumeListener {
        fun onResumed();
    }

    interface StartListener {
        fun onStarted();
    }

    interface StopListener {
        fun onStopped();
    }

}
