/*
 * Supplies ButterKnife's binding for PrivacyPolicy, returning a new PrivacyPolicyUnbinder made
 * from the target, the finder and the source.
 */
package com.dalberex.esh.viewimpl.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrivacyPolicy_ViewBinder implements ViewBinder<PrivacyPolicy> {
    @Override
    public Unbinder bind(Finder finder,
                      final PrivacyPolicy target, Object source) {
        return new PrivacyPolicyUnbinder<>(target, finder, source);
    }
}
