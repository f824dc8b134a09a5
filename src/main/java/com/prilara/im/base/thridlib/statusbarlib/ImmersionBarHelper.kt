/*
 * Wraps an ImmersionBar bound to one activity or fragment and applies preset status and navigation
 * bar styles through chainable methods. The companion factories build the helper and register
 * destroy observers on the owner's lifecycle; these observers call onLifecycleEvent, which only
 * returns the helper. Each styling method calls reset first, so the last style applied replaces
 * earlier ones instead of merging with them.
 */
package com.prilara.im.base.thridlib.statusbarlib

import android.content.res.Resources
import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.gyf.immersionbar.ImmersionBar
import com.prilara.im.base.thridlib.lifecycle.LifecycleHelper

class ImmersionBarHelper(
    private var immersionBar: ImmersionBar,
    private val resources: Resources
) : LifecycleObserver {
    companion object {
        fun ofFragment(fragment: Fragment): ImmersionBarHelper {
            // Throws if the fragment is not attached to an activity; the result of
            // ImmersionBar.with(activity) on the next line is discarded.
            val activity = fragment.activity!!
            ImmersionBar.with(activity)
            val helper = ImmersionBarHelper(ImmersionBar.with(fragment), fragment.resources)
            fragment.lifecycle.addObserver(FragmentDestroyCallback(helper))
            // 同时为宿主activity注册一个空回调
            activity.lifecycle.addObserver(EmptyLifecycleCallback())
            return helper
        }

        fun ofActivity(activity: FragmentActivity): ImmersionBarHelper {
            val helper = ImmersionBarHelper(ImmersionBar.with(activity), activity.resources)
            activity.lifecycle.addObserver(ActivityDestroyCallback(helper))
            return helper
        }

        private const val TRANSPARENT_COLOR = "#00000000"
        private const val BLACK_COLOR = "#000000"
        private const val WHITE_COLOR = "#ffffff"
    }

    private class ActivityDestroyCallback(private val helper: ImmersionBarHelper) :
        DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            helper.onLifecycleEvent()
        }
    }

    private class FragmentDestroyCallback(private val helper: ImmersionBarHelper) :
        DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            helper.onLifecycleEvent()
        }
    }

    private class EmptyLifecycleCallback : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {}
    }

    /**
     * Transparent bars, a black navigation bar and dark status bar text; the later
     * statusBarDarkFont call sets the final font mode.
     */
    fun useDarkStatusBar(): ImmersionBarHelper {
        immersionBar
            .reset()
            .barColor(TRANSPARENT_COLOR)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(BLACK_COLOR)
            .statusBarDarkFont(true)
            .init()
        return this
    }

    /**
     * Same chain as useDarkStatusBar except that the final statusBarDarkFont(false) gives light
     * status bar text.
     */
    fun useLightStatusBar(): ImmersionBarHelper {
        immersionBar
            .reset()
            .barColor(TRANSPARENT_COLOR)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(BLACK_COLOR)
            .statusBarDarkFont(false)
            .init()
        return this
    }

    /**
     * Resolves the color resource and always requests dark font.
     */
    fun setStatusBarColorRes(@ColorRes colorId: Int): ImmersionBarHelper {
        setStatusBarColor(resources.getColor(colorId), true)
        return this
    }

    /**
     * A dark font also turns on automatic dark mode, and fitsSystemWindows(true) asks ImmersionBar
     * to keep the layout clear of the status bar.
     */
    fun setStatusBarColor(color: Int, darkFont: Boolean): ImmersionBarHelper {
        immersionBar.reset()
            .statusBarColorInt(color)
            .statusBarDarkFont(darkFont, 0.2f)
            .autoDarkModeEnable(darkFont)
            .fitsSystemWindows(true)
            .init()
        return this
    }

    /**
     * Accepts forms Color.parseColor understands, such as "#RRGGBB" or "#AARRGGBB"; a null or
     * malformed string makes it throw, and dark font is always used.
     */
    fun setStatusBarColorHex(colorStr: String?): ImmersionBarHelper {
        setStatusBarColor(Color.parseColor(colorStr), true)
        return this
    }

    /**
     * Called by both destroy observers; it changes no state and returns this.
     */
    fun onLifecycleEvent(): ImmersionBarHelper {
        return this
    }

    fun getImmersionBar(): ImmersionBar {
        return immersionBar
    }
}
