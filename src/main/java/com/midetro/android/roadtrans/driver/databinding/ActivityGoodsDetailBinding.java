/*
 * Base binding for the goods detail layout: it keeps the two buttons handed in by a subclass
 * constructor and the bindable CargoOrder and GoodsDetailActivity variables, whose setters are
 * abstract.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.activity.goods.GoodsDetailActivity;

import app.cargo.order.CargoOrder;

public abstract class ActivityGoodsDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton leftButton;

  @NonNull
  public final AppCompatButton rightButton;

  @Bindable
  public CargoOrder mGoods;

  @Bindable
  public GoodsDetailActivity mActivity;

  public abstract void setGoods(@Nullable CargoOrder goods);

  /**
   * Returns whatever mGoods holds, which stays null until a subclass's setGoods stores a value.
   */
  @Nullable
  public CargoOrder getGoods() {
    return mGoods;
  }

  public abstract void setActivity(@Nullable GoodsDetailActivity activity);

  /**
   * The two button references are fixed at construction and exposed as final fields.
   */
  public ActivityGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton leftButton, AppCompatButton rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }
}
