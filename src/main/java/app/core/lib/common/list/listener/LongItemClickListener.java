package app.core.lib.common.list.listener;

/**
 * Long press on a list row: gets the adapter's data and the row's holder, and answers whether the
 * press was consumed.
 */
public interface LongItemClickListener<D, H> {

    boolean onItemLongClick(D data, H holder);
}
