package base.core.shared.app.driver.work.ystask;

import base.core.shared.library.http.work.AsyncWork;
import confirm.TaskDetailTask;

/**
 * Loads or sends, through {@link TaskDetailTask}: one confirmation record by id.
 */
public class YsYktNfcConfirmDetailWork extends AsyncWork {
    public YsYktNfcConfirmDetailWork() {
        super(new TaskDetailTask());
    }
}
