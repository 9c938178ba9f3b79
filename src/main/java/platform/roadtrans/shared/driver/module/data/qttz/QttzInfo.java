package platform.roadtrans.shared.driver.module.data.qttz;

/**
 * The pick-up (待提) information of the checked truck. The check screen keeps a field of it but
 * reads nothing from it yet.
 */
public class QttzInfo {
}
