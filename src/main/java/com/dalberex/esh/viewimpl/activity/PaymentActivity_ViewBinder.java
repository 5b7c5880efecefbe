/*
 * Builds the ButterKnife unbinder for PaymentActivity by handing the target, finder and source to
 * a new PaymentUnbinder.
 */
package com.dalberex.esh.viewimpl.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaymentActivity_ViewBinder implements ViewBinder<PaymentActivity> {
  @Override
  public Unbinder bind(Finder finder,
      final PaymentActivity target, Object source) {
    return new PaymentUnbinder<>(target, finder, source);
  }
}
