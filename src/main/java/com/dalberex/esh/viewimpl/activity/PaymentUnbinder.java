/*
 * Binds the payment screen. The constructor fills fourteen view fields and the proceed button on
 * the activity, throws at once if any id is absent or has the wrong type, and wires the button to
 * onClickProceed. unbind must be called only once; it detaches the click listener and nulls every
 * field, so the activity no longer holds its views.
 */
package com.dalberex.esh.viewimpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalberex.gjusta.R;

public class PaymentUnbinder<T extends PaymentActivity> implements Unbinder {
  protected T target;

  /**
   * target is final because the click listener below captures it, and that captured reference
   * stays live until unbind removes the listener.
   */
  public PaymentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;
    target.radioCredit = finder.findRequiredViewAsType(source, R.id.radioCredit, "field 'radioCredit'", RadioButton.class);
    target.radioDebit = finder.findRequiredViewAsType(source, R.id.radioDebit, "field 'radioDebit'", RadioButton.class);
    target.radioCash = finder.findRequiredViewAsType(source, R.id.radioCash, "field 'radioCash'", RadioButton.class);
    target.radioUpi = finder.findRequiredViewAsType(source, R.id.radioUpi, "field 'radioUpi'", RadioButton.class);
    target.radioCheque = finder.findRequiredViewAsType(source, R.id.radioCheque, "field 'radioCheque'", RadioButton.class);
    target.radioNet = finder.findRequiredViewAsType(source, R.id.radioNet, "field 'radioNet'", RadioButton.class);
    target.payableAmt = finder.findRequiredViewAsType(source, R.id.payableAmt, "field 'payableAmt'", TextView.class);
    target.totalAmt = finder.findRequiredViewAsType(source, R.id.totalAmt, "field 'totalAmt'", TextView.class);
    target.txnCharges = finder.findRequiredViewAsType(source, R.id.txnCharges, "field 'txnCharges'", TextView.class);
    target.tvTxnCharges = finder.findRequiredViewAsType(source, R.id.tvTxnCharges, "field 'tvTxnCharges'", TextView.class);
    target.prevBal = finder.findRequiredViewAsType(source, R.id.prevBal, "field 'prevBal'", TextView.class);
    target.radioGroup = finder.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.relativePayment = finder.findRequiredViewAsType(source, R.id.relativePayment, "field 'relativePayment'", RelativeLayout.class);
    target.radioMaldives = finder.findRequiredViewAsType(source, R.id.radioMaldives, "field 'radioMaldives'", RadioButton.class);
    // Looked up as a plain View first, because the same view is both cast into btnProceed and
    // given the click listener; the description names both uses for the error raised if the id is
    // absent.
    View viewBtnProceed = finder.findRequiredView(source, R.id.btnProceed, "field 'btnProceed' and method 'onClickProceed'");
    target.btnProceed = finder.castView(viewBtnProceed, R.id.btnProceed, "field 'btnProceed'", Button.class);
    // Debouncing drops a click that arrives while an earlier one is still being handled, so a
    // quick double tap calls onClickProceed only once.
    viewBtnProceed.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickProceed(view);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled at the end, so a repeated unbind fails here instead of touching a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.radioCredit = null;
    target.radioDebit = null;
    target.radioCash = null;
    target.radioUpi = null;
    target.radioCheque = null;
    target.radioNet = null;
    target.payableAmt = null;
    target.totalAmt = null;
    target.txnCharges = null;
    target.tvTxnCharges = null;
    target.prevBal = null;
    target.radioGroup = null;
    target.relativePayment = null;
    target.radioMaldives = null;
    // Detached before the field is cleared, because the listener holds the captured target and
    // would otherwise still call onClickProceed after unbind.
    target.btnProceed.setOnClickListener(null);
    target.btnProceed = null;
    target = null;
  }
}
