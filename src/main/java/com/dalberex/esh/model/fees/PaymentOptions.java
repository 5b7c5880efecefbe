/*
 * Payment settings returned for one fee: gateway and merchant details, a charge per payment
 * method, and show flags for UPI, cheque and cash. Gson fills each field from its snake_case key,
 * for example credit_card_charge or upi_flag, and every value stays a string, so numbers and flags
 * are interpreted by whoever reads them.
 */
package com.dalberex.esh.model.fees;

public class PaymentOptions {
  private String gateway;
  private String merchantId;
  private String merchantKey;
  private String creditCardCharge;
  private String debitCardCharge;
  private String netBankingCharge;
  private String upiCharge;
  private String cashCharge;
  private String chequeCharge;
  private String upiFlag;
  private String chequeFlag;
  private String cashFlag;

  public String getGateway() { return gateway; }
  public String getMerchantId() { return merchantId; }
  public String getMerchantKey() { return merchantKey; }
  public String getCreditCardCharge() { return creditCardCharge; }
  public String getDebitCardCharge() { return debitCardCharge; }
  public String getNetBankingCharge() { return netBankingCharge; }
  public String getUpiCharge() { return upiCharge; }
  public String getCashCharge() { return cashCharge; }
  public String getChequeCharge() { return chequeCharge; }
  public String getUpiFlag() { return upiFlag; }
  public String getChequeFlag() { return chequeFlag; }
  public String getCashFlag() { return cashFlag; }
}
