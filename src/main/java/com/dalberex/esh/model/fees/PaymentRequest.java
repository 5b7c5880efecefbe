/*
 * Body of the payment-save call, filled through setters and sent as JSON by savePgData. Gson
 * writes each field under its snake_case name, such as txn_ref or payment_type, and leaves out
 * fields that are still null, so a setter never called means a missing key.
 */
package com.dalberex.esh.model.fees;

public class PaymentRequest {
  private String tagSavePgData;
  private String urlSavePgData;
  /**
   * Boxed so an unset amount is left out of the JSON rather than sent as 0.
   */
  private Double amount;
  private String txnRef;
  private String dbName;
  private String mobile;
  private String urlSurl;
  private String paymentType;
  private String contact;
  private String database;
  private String role;
  private String instUrl;
  private String merchantId;
  private String merchantKey;
  private String gateway;
  private String studentId;
  private String name;

  /**
   * The only getter: PaymentPresenter posts the request to this URL, and the same value also goes
   * out inside the body as url_save_pg_data.
   */
  public String getUrlSavePgData() { return urlSavePgData; }
  public void setTagSavePgData(String tagSavePgData) { this.tagSavePgData = tagSavePgData; }
  public void setUrlSavePgData(String urlSavePgData) { this.urlSavePgData = urlSavePgData; }
  public void setAmount(Double amount) { this.amount = amount; }
  public void setTxnRef(String txnRef) { this.txnRef = txnRef; }
  public void setDbName(String dbName) { this.dbName = dbName; }
  public void setMobile(String mobile) { this.mobile = mobile; }
  public void setUrlSurl(String urlSurl) { this.urlSurl = urlSurl; }
  public void setPaymentType(String paymentType) { this.paymentType = paymentType; }
  public void setContact(String contact) { this.contact = contact; }
  public void setDatabase(String database) { this.database = database; }
  public void setRole(String role) { this.role = role; }
  public void setInstUrl(String instUrl) { this.instUrl = instUrl; }
  public void setMerchantId(String merchantId) { this.merchantId = merchantId; }
  public void setMerchantKey(String merchantKey) { this.merchantKey = merchantKey; }
  public void setGateway(String gateway) { this.gateway = gateway; }
  public void setStudentId(String studentId) { this.studentId = studentId; }
  public void setName(String name) { this.name = name; }
}
