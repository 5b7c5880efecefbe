/*
 * Due-fees reply; Gson fills feeGroups from the fee_groups key and leaves it null if that key is
 * absent.
 */
package com.dalberex.esh.model.fees;

import java.util.List;

public class FeesResponse {
  private List<FeeGroup> feeGroups;

  public List<FeeGroup> getFeeGroups() {
    return feeGroups;
  }
}
