package common.base.android.library.component.contract;

/**
 * 列表项长按回调
 *
 * @param <D> 列表数据
 * @param <H> 被长按项的 ViewHolder
 */
public interface ItemLongClickListener<D, H> {
    /**
     * 列表项被长按
     *
     * @return true 表示已处理
     */
    boolean onItemLongClick(D data, H holder);
}
