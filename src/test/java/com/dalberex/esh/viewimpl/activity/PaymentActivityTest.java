/*
 * Robolectric tests of the payment screen opened by tapping a due-fee row. They cover the payable
 * amount, option visibility by flags and the charge for each payment method, plus the
 * save-then-gateway flow, checked against the payments the stub server records.
 */
package com.dalberex.esh.viewimpl.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalberex.gjusta.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest extends SchoolTest {
  /**
   * Taps the row, builds PaymentActivity from the intent the fees screen started, and waits until
   * the fragment tagged Loading... is gone, so fields are read only after the loading dialog
   * closes.
   */
  private static PaymentActivity openPayment(int row) throws InterruptedException {
    PayFeesActivity fees = listFees();
    fees.recyclerPayFees.getChildAt(row).performClick();
    PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class,
        shadowOf(fees).getNextStartedActivity()).setup().get();
    waitFor(() -> payment.getFragmentManager().findFragmentByTag("Loading...") == null);
    return payment;
  }

  private static String total(PaymentActivity payment, int radio) {
    payment.radioGroup.check(radio);
    return payment.totalAmt.getText().toString();
  }

  /**
   * Counts toasts first so the wait ends on a toast caused by this click rather than an earlier
   * one; check(-1) clears the selection.
   */
  private static String proceed(PaymentActivity payment, int radio) throws InterruptedException {
    int toasts = ShadowToast.shownToastCount();
    payment.radioGroup.check(radio);
    payment.btnProceed.performClick();
    waitFor(() -> ShadowToast.shownToastCount() > toasts);
    return ShadowToast.getTextOfLatestToast();
  }

  @Test
  public void tappingAFeeOpensItsPaymentOfAmountLessDeductionPlusLateFee() throws Exception {
    // Row 0 shows amount 2500, so the expected 2450.0 means that for this fee the deduction less
    // the late fee comes to 50.
    assertEquals("2450.0", openPayment(0).payableAmt.getText().toString());
  }

  @Test
  public void optionsShowOrHideUpiChequeAndCashByTheirFlags() throws Exception {
    PaymentActivity payment = openPayment(0);
    assertEquals(View.VISIBLE, payment.radioUpi.getVisibility());
    assertEquals(View.GONE, payment.radioCheque.getVisibility());
    assertEquals(View.VISIBLE, payment.radioCash.getVisibility());

    // Row 2's options carry the opposite flags, so each of the three buttons flips its visibility.
    payment = openPayment(2);
    assertEquals(View.GONE, payment.radioUpi.getVisibility());
    assertEquals(View.VISIBLE, payment.radioCheque.getVisibility());
    assertEquals(View.GONE, payment.radioCash.getVisibility());
  }

  @Test
  public void chargesArePercentOrFlatAndDebitOnlyAbove2000() throws Exception {
    PaymentActivity payment = openPayment(0);
    // From row 0's payable 2450.0, credit gives 2500.0 with its percent charge shown as 2%, net
    // banking gives 2480.0 and debit gives 2475.0.
    assertEquals("2500.0", total(payment, R.id.radioCredit));
    assertEquals("2%", payment.txnCharges.getText().toString());
    assertEquals("2480.0", total(payment, R.id.radioNet));
    assertEquals("2475.0", total(payment, R.id.radioDebit));
    payment = openPayment(1);
    total(payment, R.id.radioCredit);
    // Row 1's 2000 gets no debit charge, because debit is charged only above 2000.
    assertEquals("2000.0", total(payment, R.id.radioDebit));
    proceed(payment, R.id.radioDebit);
    assertEquals("H1_G1_F2_2_2000_0.0_Tuition_2026-10-15_S1001_0", server.payments().get(0).get("txn_ref").getAsString());
  }

  @Test
  public void proceedingSavesThePaymentAndOpensTheGatewayWithItsTxnRef() throws Exception {
    PaymentActivity payment = openPayment(0);
    assertEquals("Please select payment type.", proceed(payment, -1));
    // The same open screen is refused as an unknown student and then accepted, so the signed-in
    // user is read when Proceed is tapped, not when the screen opens.
    signIn("S9999", "Student");
    assertEquals("Unknown student", proceed(payment, R.id.radioCredit));

    signIn("S1001", "Student");
    proceed(payment, R.id.radioCredit);
    JsonObject saved = server.payments().get(0);
    assertEquals("creditcard", saved.get("payment_type").getAsString());
    // The saved amount is the payable 2450, while the gateway address checked below carries the
    // charged total of 2500.0.
    assertEquals(2450.0, saved.get("amount").getAsDouble(), 0);
    assertEquals("H1_G1_F1_1_2500_50.0_Tuition_2026-07-15_S1001_0", saved.get("txn_ref").getAsString());
    WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
        shadowOf(payment).getNextStartedActivity()).setup().get();
    WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals("https://pg.example.com/pay?txn_ref=H1_G1_F1_1_2500_50.0_Tuition_2026-07-15_S1001_0"
        + "&branch_id=1&mobile=9800000001&amount=2500.0", shadowOf(webView).getLastLoadedUrl());

    proceed(openPayment(2), R.id.radioNet);
    assertEquals("H2_G2_F3_1_1500_25_0_Transport_2026-08-01_S1001_0",
        server.payments().get(1).get("txn_ref").getAsString());
  }
}
