/*
 * One unpaid fee item that can be passed between screens as a Parcelable; writeToParcel and the
 * private parcel constructor must stay field-for-field in the same order. With no public
 * constructor, instances come from CREATOR or from Gson reading a FeesResponse, and the adapter
 * shows title, amount and due date and hands the whole item to its click listener.
 */
package com.dalberex.esh.model.fees;

import android.os.Parcel;
import android.os.Parcelable;

public class DueFee implements Parcelable {
  /**
   * Parcelable needs this public static CREATOR; newArray lets the platform allocate typed DueFee
   * arrays.
   */
  public static final Creator<DueFee> CREATOR = new Creator<DueFee>() {
    @Override public DueFee createFromParcel(Parcel in) {
      return new DueFee(in);
    }

    @Override public DueFee[] newArray(int size) {
      return new DueFee[size];
    }
  };

  private String feeId;
  private String feeHeadId;
  private String feeGroupId;
  private String installmentId;
  /**
   * Held as text exactly as received, unlike deduction and late fee, which are numeric.
   */
  private String amount;
  private double deduction;
  private int lateFee;
  private String feeTitle;
  private String dueDate;

  /**
   * Reads in exactly the order writeToParcel writes: five strings, a double, an int, then two
   * strings; moving or adding a field on one side only shifts every later value.
   */
  private DueFee(Parcel in) {
    feeId = in.readString();
    feeHeadId = in.readString();
    feeGroupId = in.readString();
    installmentId = in.readString();
    amount = in.readString();
    deduction = in.readDouble();
    lateFee = in.readInt();
    feeTitle = in.readString();
    dueDate = in.readString();
  }

  @Override public void writeToParcel(Parcel out, int flags) {
    out.writeString(feeId);
    out.writeString(feeHeadId);
    out.writeString(feeGroupId);
    out.writeString(installmentId);
    out.writeString(amount);
    out.writeDouble(deduction);
    out.writeInt(lateFee);
    out.writeString(feeTitle);
    out.writeString(dueDate);
  }

  @Override public int describeContents() {
    return 0;
  }

  public String getFeeId() { return feeId; }
  public String getFeeHeadId() { return feeHeadId; }
  public String getFeeGroupId() { return feeGroupId; }
  public String getInstallmentId() { return installmentId; }
  public String getAmount() { return amount; }
  public double getDeduction() { return deduction; }
  public int getLateFee() { return lateFee; }
  public String getFeeTitle() { return feeTitle; }
  public String getDueDate() { return dueDate; }
}
