/*
 * Configures RecyclerView drag and swipe for ItemTouchHelper. Two flags turn long-press drag and
 * swipe on, an optional FlagProvider can choose the directions, and otherwise the directions
 * follow the layout manager's type and orientation. Moves and swipes go to the MoveSwipeListener,
 * while state changes and the end of an interaction go to StateListener2. A swiped item fades with
 * its offset. Every listener is optional; with no move listener, moves are refused.
 */
package app.ui;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeDragCallback extends ItemTouchHelper.Callback {
  /**
   * Both flags start false, so nothing can be long-press dragged or swiped until the setters
   * enable it.
   */
  public boolean swipeEnabled;
  public boolean longPressDragEnabled;

  public MoveSwipeListener moveListener;

  public StateListener2 stateListener;

  public FlagProvider flagProvider;


  /**
   * 设置拖曳状态监听器
   *
   * @param stateListener 拖曳状态监听器
   */
  public void setStateListener(StateListener2 stateListener) {
    this.stateListener = stateListener;
  }

  public MoveSwipeListener getMoveListener() {
    return moveListener;
  }

  public FlagProvider getFlagProvider() {
    return flagProvider;
  }

  public StateListener2 getStateListener() {
    return stateListener;
  }

  /**
   * 设置长按拖曳功能是否启用，默认禁用
   *
   * @param dragEnabled 是否启用长按拖曳
   */
  public void setLongPressDragEnabled(boolean dragEnabled) {
    this.longPressDragEnabled = dragEnabled;
  }

  /**
   * 设置滑动功能是否启用，默认禁用
   *
   * @param swipeEnabled 是否启用滑动
   */
  public void setSwipeEnabled(boolean swipeEnabled) {
    this.swipeEnabled = swipeEnabled;
  }

  /**
   * 设置移动/滑动监听器
   *
   * @param moveListener 移动/滑动监听器
   */
  public void setMoveListener(MoveSwipeListener moveListener) {
    this.moveListener = moveListener;
  }

  /**
   * 设置支持移动和滑动的方向
   *
   * @param flagProvider 方向标记提供者
   */
  public void setFlagProvider(FlagProvider flagProvider) {
    this.flagProvider = flagProvider;
  }

  @Override
  public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    // IDLE is reported here because onSelectedChanged filters it out, so listeners learn that a
    // drag or swipe ended only from this method.
    super.clearView(recyclerView, viewHolder);
    if (null != stateListener) {
      stateListener.onStateChanged(viewHolder, ItemTouchHelper.ACTION_STATE_IDLE);
    }
  }

  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    if (null != flagProvider) {
      // When a provider is set, it decides both flag sets and the layout-based defaults below are
      // skipped.
      return makeMovementFlags(flagProvider.getDragFlags(recyclerView, viewHolder),
        flagProvider.getSwipeFlags(recyclerView, viewHolder));
    }
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    // GridLayoutManager extends LinearLayoutManager, so it must be tested first; reversing the
    // checks would give grids the list rules.
    if (layoutManager instanceof GridLayoutManager) {
      // 网格布局的拖动逻辑
      final int orientation = ((GridLayoutManager) layoutManager).getOrientation();
      final int LEFT_MOVE = ItemTouchHelper.LEFT, RIGHT_MOVE = ItemTouchHelper.RIGHT;
      final int UP_MOVE = ItemTouchHelper.UP, DOWN_MOVE = ItemTouchHelper.DOWN;
      // Grids allow dragging in all four directions because neighbours sit on both axes. Swiping
      // runs across the scroll axis, so a horizontal grid swipes up or down and a vertical grid
      // swipes left or right.
      if (orientation == LinearLayoutManager.HORIZONTAL) {
        // 水平滑动
        return makeMovementFlags(UP_MOVE | DOWN_MOVE | LEFT_MOVE | RIGHT_MOVE, UP_MOVE | DOWN_MOVE);
      }
      // 竖直滑动
      return makeMovementFlags(UP_MOVE | DOWN_MOVE | LEFT_MOVE | RIGHT_MOVE,
        LEFT_MOVE | RIGHT_MOVE);

    } else if (layoutManager instanceof LinearLayoutManager) {
      // 线性布局的拖动逻辑
      final int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
      final int LEFT_MOVE = ItemTouchHelper.LEFT, RIGHT_MOVE = ItemTouchHelper.RIGHT;
      final int UP_MOVE = ItemTouchHelper.UP, DOWN_MOVE = ItemTouchHelper.DOWN;
      // Lists drag only along their scroll axis and swipe across it; for example, a vertical list
      // drags UP|DOWN and swipes LEFT|RIGHT.
      if (orientation == LinearLayoutManager.HORIZONTAL) {
        // 水平滑动
        return makeMovementFlags(LEFT_MOVE | RIGHT_MOVE, UP_MOVE | DOWN_MOVE);
      }
      // 竖直滑动
      return makeMovementFlags(UP_MOVE | DOWN_MOVE, LEFT_MOVE | RIGHT_MOVE);
    }

    // 其余情况
    return makeMovementFlags(0, 0);
  }

  @Override
  public boolean isItemViewSwipeEnabled() {
    return swipeEnabled;
  }

  @Override
  public boolean isLongPressDragEnabled() {
    return longPressDragEnabled;
  }

  @Override
  public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
      float dX, float dY, int actionState, boolean isCurrentlyActive) {

    // The fade applies only in the swipe state; drag frames leave alpha unchanged.
    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
      // 滑动时，根据滑动距离启用渐变
      float alpha = 1.0f;

      RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
      // Grids pass this test too because they extend LinearLayoutManager; any other layout manager
      // keeps alpha at 1.
      if (layoutManager instanceof LinearLayoutManager) {
        int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        // The fade follows the swipe axis. A horizontal list swipes vertically, so dY is measured
        // against the item height. Example: height 200 and dY 50 give alpha 1 - 50/200 = 0.75.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
          // 水平方向，根据上下移动计算透明度
          alpha = 1.0f - Math.abs(dY) / (float) viewHolder.itemView.getHeight();
        } else if (orientation == LinearLayoutManager.VERTICAL) {
          // 垂直方向，根据左右移动计算透明度
          alpha = 1.0f - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
        }
      }
      viewHolder.itemView.setAlpha(alpha);
    }

    // The super call still moves the view by dX and dY; the alpha set above only adds the fade.
    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState,
      isCurrentlyActive);
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
      RecyclerView.ViewHolder target) {

    if (moveListener != null) {
      // The listener's answer tells ItemTouchHelper whether the move took place; without a
      // listener every move is refused, so items never swap.
      return moveListener.onItemMove(viewHolder, target);
    }
    return false;
  }

  @Override
  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    super.onSelectedChanged(viewHolder, actionState);
    // IDLE is skipped here, so the only IDLE report comes from clearView.
    if (stateListener != null && actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
      stateListener.onStateChanged(viewHolder, actionState);
    }
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    // Only the view holder is passed on; the swipe direction is dropped.
    if (moveListener != null) {
      moveListener.onItemSwiped(viewHolder);
    }
  }

}
