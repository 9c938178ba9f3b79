package base.core.shared.app.driver.work.ystask;

import base.core.shared.library.http.work.AsyncWork;
import confirm.NfcTaskSubmitTask;

/**
 * Loads or sends, through {@link NfcTaskSubmitTask}: confirms a record (the record itself).
 */
public class YsYktNfcConfirmSubmitWork extends AsyncWork {
    public YsYktNfcConfirmSubmitWork() {
        super(new NfcTaskSubmitTask());
    }
}
