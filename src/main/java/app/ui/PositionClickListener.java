package app.ui;

import android.view.View;

/**
 * 位置点击监听器
 * 用于处理列表项或视图的位置点击事件，将点击操作与位置信息绑定
 */
public final class PositionClickListener implements View.OnClickListener {

    // 位置点击回调接口
    public final PositionClickCallback callback;

    // 位置信息
    public final int position;

    /**
     * 构造函数
     * @param callback 点击事件回调
     * @param position 位置信息
     */
    public PositionClickListener(PositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    /**
     * 点击事件处理方法
     * @param view 被点击的视图
     */
    @Override
    public void onClick(View view) {
        // The position is fixed at construction, so it reports where the item was when this
        // listener was created, not where it is now.
        callback.onPositionClick(position, view);
    }

    /**
     * 位置点击回调接口
     */
    public interface PositionClickCallback {
        /**
         * 位置点击回调方法
         * @param position 被点击的位置
         * @param view 被点击的视图
         */
        void onPositionClick(int position, View view);
    }

}
