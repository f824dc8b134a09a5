/*
 * Adds drag-to-reorder and swipe-to-remove to a header-aware adapter through an ItemTouchHelper
 * whose callback is built with this manager. At bind time initDragView gives each item's drag view
 * a long-click or touch listener, chosen by longPressDragEnabled, which finds its holder through a
 * view tag and starts the drag. Move and swipe handlers turn adapter positions into data indexes
 * by subtracting headers, change adapter.data, then notify with raw adapter positions.
 * swipeListener hears swipe start, clear and moves whenever set, while dragListener is called only
 * when swipeEnabled is true. attachToRecyclerView must run before any drag can start.
 */
package app.ui

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.View.OnLongClickListener
import android.view.View.OnTouchListener
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Collections

open class DragSwipeManager(val adapter: FooterHost<*, *>) :
    ItemDragAndSwipe {
    lateinit var itemTouchHelperCallback: DragSwipeTouchCallback
    lateinit var itemTouchHelper: ItemTouchHelper
    var swipeListener: OnItemSwipeListener? = null
    var dragListener: SwipeCallback? = null
    var touchListener: OnTouchListener? = null
    var longClickListener: OnLongClickListener? = null
    var dragEnabled = false
    var swipeEnabled = false
    var dragViewId = 0

    /**
     * initTouchHelper runs here, before longPressDragEnabled is initialised. That initialiser
     * writes the field without running the setter, so the init block after the property assigns
     * it again to set up the listeners.
     */
    init {
        initTouchHelper()
    }

    // Chooses whether the drag view starts a drag on long press or on touch down
    open var longPressDragEnabled = true
        set(longDrag) {
            field = longDrag
            // Only the listener for the current mode is kept; the other is set to null so
            // initDragView cannot attach a stale one.
            if (longDrag) {
                touchListener = null
                longClickListener = OnLongClickListener { view ->
                    if (dragEnabled) {
                        // The holder comes from the tag set in initDragView; returning true
                        // consumes the long click even when dragging is disabled.
                        itemTouchHelper.startDrag(view.getTag(R.id.drag_holder_tag) as ViewHolder)
                    }
                    true
                }
            } else {
                touchListener = OnTouchListener { view, event ->
                    if (event.action == MotionEvent.ACTION_DOWN && !longPressDragEnabled) {
                        if (dragEnabled) {
                            itemTouchHelper.startDrag(view.getTag(R.id.drag_holder_tag) as ViewHolder)
                        }
                        return@OnTouchListener true
                    }
                    false
                }
                longClickListener = null
            }
        }

    init {
        longPressDragEnabled = longPressDragEnabled
    }

    override fun setItemSwipeListener(listener: OnItemSwipeListener?) {
        swipeListener = listener
    }

    override fun setItemDragListener(listener: SwipeCallback?) {
        dragListener = listener
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    // Position in the adapter data, not counting header views
    fun getViewHolderPosition(viewHolder: ViewHolder): Int {
        // With 2 header views, adapter position 5 maps to data index 3; a header row gives a
        // negative index, which isValidPosition rejects.
        return viewHolder.adapterPosition - adapter.headerLayoutCount
    }

    open val isDragViewEnabled: Boolean
        get() = dragViewId != 0

    fun initTouchHelper() {
        itemTouchHelperCallback = DragSwipeTouchCallback(this)
        itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
    }

    fun isValidPosition(position: Int): Boolean {
        return position >= 0 && position < adapter.data.size
    }

    fun initDragView(helper: BaseViewHolder) {
        // Listeners are attached per the mode at bind time, so changing longPressDragEnabled
        // affects only views bound afterwards.
        if (dragEnabled && isDragViewEnabled) {
            val dragView = helper.itemView.findViewById<View>(dragViewId)
            if (dragView != null) {
                // The tag lets one shared listener instance find the holder of whichever view was
                // pressed.
                dragView.setTag(R.id.drag_holder_tag, helper)
                if (longPressDragEnabled) {
                    dragView.setOnLongClickListener(longClickListener)
                } else {
                    dragView.setOnTouchListener(touchListener)
                }
            }
        }
    }

    open fun onSwipeStart(viewHolder: ViewHolder) {
        if (swipeListener != null) {
            swipeListener!!.onSwipeStart(viewHolder, getViewHolderPosition(viewHolder))
        }
    }

    open fun onItemSwiped(viewHolder: ViewHolder) {
        val pos = getViewHolderPosition(viewHolder)
        if (isValidPosition(pos)) {
            // Removal uses the data index, but the notification uses the adapter position, because
            // the RecyclerView counts header rows.
            adapter.data.removeAt(pos)
            adapter.notifyItemRemoved(viewHolder.adapterPosition)
            if (swipeEnabled && dragListener != null) {
                dragListener!!.onMoved(viewHolder, pos)
            }
        }
    }

    open fun onSwipeClear(viewHolder: ViewHolder) {
        if (swipeListener != null) {
            swipeListener!!.onSwipeClear(viewHolder, getViewHolderPosition(viewHolder))
        }
    }

    open fun onItemMove(source: ViewHolder, target: ViewHolder) {
        val from = getViewHolderPosition(source)
        val to = getViewHolderPosition(target)
        if (isValidPosition(from) && isValidPosition(to)) {
            // Adjacent swaps shift the items in between by one. From 1 to 3 on [a,b,c,d]:
            // swap(1,2) gives [a,c,b,d], swap(2,3) gives [a,c,d,b].
            if (from < to) {
                for (i in from until to) {
                    Collections.swap(adapter.data, i, i + 1)
                }
            } else {
                // Mirror case, from 3 to 1 on [a,b,c,d]: swap(3,2) gives [a,b,d,c], swap(2,1)
                // gives [a,d,b,c].
                var i = from
                while (i >= to + 1) {
                    Collections.swap(adapter.data, i, i - 1)
                    i--
                }
            }
            adapter.notifyItemMoved(source.adapterPosition, target.adapterPosition)
        }
        // Called even when the move was rejected as out of range, with the computed data indexes.
        if (swipeListener != null) {
            swipeListener!!.onItemMove(source, from, target, to)
        }
    }

    open fun onItemDragStart(viewHolder: ViewHolder) {
        // Drag start and end reach dragListener only when swipeEnabled is true; dragEnabled is not
        // checked here.
        if (swipeEnabled && dragListener != null) {
            dragListener!!.onSelected(viewHolder, getViewHolderPosition(viewHolder))
        }
    }

    open fun onItemDragEnd(viewHolder: ViewHolder) {
        if (swipeEnabled && dragListener != null) {
            dragListener!!.onSwiped(viewHolder, getViewHolderPosition(viewHolder))
        }
    }

    open fun onChildDraw(
        c: Canvas?,
        viewHolder: ViewHolder?,
        dX: Float,
        dY: Float,
        isCurrentlyActive: Boolean
    ) {
        if (swipeEnabled && dragListener != null) {
            dragListener!!.onChildDraw(c, viewHolder, dX, dY, isCurrentlyActive)
        }
    }

    companion object {
        const val DEFAULT_DRAG_FLAG = 0
    }
}
