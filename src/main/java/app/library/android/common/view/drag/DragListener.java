package app.library.android.common.view.drag;

/**
 * 拖拽删除的状态回调。
 */
public interface DragListener {

    /**
     * 拖到删除区域上方（hovering 为 true）或离开。
     */
    void onDragHover(boolean hovering);

    /**
     * 删除区域显示或隐藏。
     */
    void onDragVisibilityChanged(boolean visibility);
}
