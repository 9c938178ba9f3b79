package app.listener;

/**
 * 列表项点击回调
 *
 * @param <D> 列表数据
 * @param <H> 被点击项的 ViewHolder
 */
public interface ItemClickListener<D, H> {

    /**
     * 列表项被点击
     *
     * @param data   列表数据
     * @param holder 被点击项的 ViewHolder
     */
    default void onItemClick(D data, H holder) {
        onBind(data, holder);
    }

    /**
     * 同 {@link #onItemClick(Object, Object)}
     */
    default void onBind(D data, H holder) {
    }
}
