package base.core.shared.app.driver.work.ystask;

import base.core.shared.library.http.work.AsyncWork;
import confirm.TaskPageTask;

/**
 * Loads or sends, through {@link TaskPageTask}: confirmation records of the logged-in user, paged (page, limit, vehicle, start, end, task no).
 */
public class YsYktNfcConfirmListWork extends AsyncWork {
    public YsYktNfcConfirmListWork() {
        super(new TaskPageTask());
    }
}
