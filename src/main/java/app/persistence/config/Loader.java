package app.persistence.config;

public interface Loader<Source, Result> {
    /**
     * Receives the loaded Result; Loader itself declares no methods.
     */
    interface ResultCallback<Source, Result> {
        void onResult(Result r);
    }

    /**
     * Other names screens use for {@link ResultCallback}.
     */
    interface ResultListener<Source, Result> extends ResultCallback<Source, Result> {}

    interface Listener<Source, Result> extends ResultCallback<Source, Result> {}

    interface OnResultListener<Source, Result> extends ResultCallback<Source, Result> {}

    interface SelectionCallback<Source, Result> extends ResultCallback<Source, Result> {}

    /**
     * A {@link ResultCallback} whose implementers override {@link #onSelected}.
     */
    interface SelectListener<Source, Result> extends ResultCallback<Source, Result> {
        @Override
        default void onResult(Result r) {
            onSelected(r);
        }

        void onSelected(Result selected);
    }

    /**
     * The view that shows the choices; built on the first call.
     */
    Source getView();
}
