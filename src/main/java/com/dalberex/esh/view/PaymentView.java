/*
 * Hooks that PaymentPresenter calls for both payment requests; onPaymentMessage carries a server
 * refusal and onPaymentError a network failure from either request.
 */
package com.dalberex.esh.view;

import com.dalberex.esh.model.fees.PaymentOptions;
import com.dalberex.esh.model.fees.PgDataResponse;

public interface PaymentView {
  void onPaymentOptionsLoaded(PaymentOptions paymentOptions);
  void onPgDataSaved(PgDataResponse response);
  void onPaymentMessage(String message);
  void onPaymentError(String error);
  void showProgress();
  void hideProgress();
}
