package app.persistence.config;

public interface Loader<Source, Result> {
    /**
     * Receives the loaded Result; Loader itself declares no methods.
     */
    interface ResultCallback<Source, Result> {
        void onResult(Result r);
    }
}
