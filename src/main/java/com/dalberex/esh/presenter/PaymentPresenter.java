/*
 * Drives the two payment calls: fetchPaymentOptions loads the options for one fee, and savePgData
 * posts the filled request. Each shows progress before sending, and both share onPaymentMessage
 * for server refusals and onPaymentError for network failures.
 */
package com.dalberex.esh.presenter;

import com.dalberex.esh.model.fees.PaymentRequest;
import com.dalberex.esh.view.PaymentView;

public class PaymentPresenter {
  private final PaymentView view;

  public PaymentPresenter(PaymentView view) {
    this.view = view;
  }

  public void fetchPaymentOptions(String tag, String studentId, String role, String mobile,
      String db, String instUrl, String academicYear, String feeId, String baseUrl) {
    view.showProgress();
    SchoolApi.create(baseUrl)
        .paymentOptions(tag, studentId, role, mobile, db, instUrl, academicYear, feeId)
        .enqueue(SchoolApi.callback(view::hideProgress, view::onPaymentOptionsLoaded,
            view::onPaymentMessage, view::onPaymentError));
  }

  /**
   * The request must already carry its save URL; Retrofit resolves a relative one against baseUrl,
   * and an absolute one replaces it.
   */
  public void savePgData(PaymentRequest request, String baseUrl) {
    view.showProgress();
    SchoolApi.create(baseUrl)
        .savePgData(request.getUrlSavePgData(), request)
        .enqueue(SchoolApi.callback(view::hideProgress, view::onPgDataSaved,
            view::onPaymentMessage, view::onPaymentError));
  }
}
