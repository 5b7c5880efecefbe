/*
 * Binds the activity's recyclerPayFees field to the view with that id, throwing at bind time if
 * the view is absent or not a RecyclerView; unbind clears the field and the target, so a second
 * unbind throws.
 */
package com.dalberex.esh.viewimpl.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalberex.gjusta.R;

public class PayFeesUnbinder<T extends PayFeesActivity> implements Unbinder {
  protected T target;

  public PayFeesUnbinder(T target, Finder finder, Object source) {
    this.target = target;
    target.recyclerPayFees = finder.findRequiredViewAsType(source, R.id.recyclerPayFees, "field 'recyclerPayFees'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recyclerPayFees = null;
    target = null;
  }
}
