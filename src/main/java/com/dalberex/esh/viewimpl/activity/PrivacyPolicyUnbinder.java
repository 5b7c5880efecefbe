/*
 * Binds the activity's tvPrivacyPolicy field to the view with that id, throwing at bind time if
 * the view is absent or not a TextView; unbind clears the field and the target, so a second unbind
 * throws.
 */
package com.dalberex.esh.viewimpl.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalberex.gjusta.R;

public class PrivacyPolicyUnbinder<T extends PrivacyPolicy> implements Unbinder {
  protected T target;

  public PrivacyPolicyUnbinder(T target, Finder finder, Object source) {
    this.target = target;
    target.tvPrivacyPolicy = finder.findRequiredViewAsType(source, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy'", TextView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvPrivacyPolicy = null;
    target = null;
  }
}
