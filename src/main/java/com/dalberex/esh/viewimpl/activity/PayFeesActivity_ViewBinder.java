/*
 * Gives ButterKnife the binding for PayFeesActivity by returning a new PayFeesUnbinder built from
 * the target, finder and source.
 */
package com.dalberex.esh.viewimpl.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayFeesActivity_ViewBinder
    implements ViewBinder<PayFeesActivity> {
  @Override
  public Unbinder bind(Finder finder,
      PayFeesActivity target, Object source) {
    return new PayFeesUnbinder<>(target, finder, source);
  }
}
