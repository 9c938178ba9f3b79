package app.module.core.driver.main.work.inspection;

import confirm.OptionListTask;

/**
 * The plates that have a task (OptionListTask), for the highway check's plate suggestions.
 */
public class VehicleListTask extends OptionListTask {
}
