/*
 * Callback pair reporting whether a given cargo order was accepted or rejected.
 */
package app.notify;

import cargo.model.CargoRecord2;

public interface ActionCallback {
  void onAccepted(CargoRecord2 order);
  void onRejected(CargoRecord2 order);
}
