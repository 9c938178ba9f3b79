/*
 * Declares a binding with no view fields that carries two bindable values, a
 * ShipArchivesDetailActivity and a ShipApply record, and leaves their setters to a subclass.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.activity.inland.ShipArchivesDetailActivity;

import cargo.listing.model.ShipApply;

public abstract class ActivityShipArchivesDetailBinding extends ViewDataBinding {

  @Bindable
  public ShipArchivesDetailActivity activity;

  @Bindable
  public ShipApply archiveInfo;

  /**
   * Only the observed local field count is passed on, since no views are held here.
   */
  public ActivityShipArchivesDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setActivity(@Nullable ShipArchivesDetailActivity activity);

  public abstract void setArchiveInfo(@Nullable ShipApply archiveInfo);
}
