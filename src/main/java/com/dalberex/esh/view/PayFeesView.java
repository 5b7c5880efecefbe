/*
 * Hooks that FeesPresenter calls for the due-fees request; hideProgress runs before whichever
 * result hook follows.
 */
package com.dalberex.esh.view;

import com.dalberex.esh.model.fees.FeesResponse;

public interface PayFeesView {
  void onFeesLoaded(FeesResponse data);
  void onFeesFailure(String error);
  void onGenericError(String error);
  void showProgress();
  void hideProgress();
}
