/*
 * Starts the due-fees request: progress is shown first, then SchoolApi's callback hides it and
 * routes a body to onFeesLoaded, a refusal message to onFeesFailure, and a network failure's
 * message to onGenericError.
 */
package com.dalberex.esh.presenter;

import com.dalberex.esh.view.PayFeesView;

public class FeesPresenter {
  private final PayFeesView view;

  public FeesPresenter(PayFeesView view) {
    this.view = view;
  }

  public void loadDueFees(String tag, String studentId, String role, String mobile, String db,
      String instUrl, String academicYear, String baseUrl) {
    view.showProgress();
    SchoolApi.create(baseUrl)
        .dueFees(tag, studentId, role, mobile, db, instUrl, academicYear)
        .enqueue(SchoolApi.callback(view::hideProgress, view::onFeesLoaded,
            view::onFeesFailure, view::onGenericError));
  }
}
