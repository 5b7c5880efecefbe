/*
 * Save-call reply carrying the transaction reference from txn_ref, or null when the reply has no
 * such key.
 */
package com.dalberex.esh.model.fees;

public class PgDataResponse {
  private String txnRef;

  public String getTxnRef() { return txnRef; }
}
