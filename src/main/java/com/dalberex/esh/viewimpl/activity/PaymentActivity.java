/*
 * Lets the user pick a payment method for one due fee, shows the resulting transaction charge and
 * total, and saves payment-gateway data before opening the gateway page. onCreate reads the DueFee
 * passed under "due_fee", computes the payable total, and asks PaymentPresenter for that fee's
 * payment options; onPaymentOptionsLoaded stores them and shows or hides the UPI, cheque and cash
 * choices. Each radio change calls applyCharges, which updates txnChargeAmount and the displayed
 * total. Proceed maps the checked button to a paymentType, builds a PaymentRequest with an
 * underscore-joined txnRef and sends it; onPgDataSaved then opens WebViewActivity with a gateway
 * URL and finishes.
 */
package com.dalberex.esh.viewimpl.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberex.esh.model.fees.DueFee;
import com.dalberex.esh.model.fees.PaymentOptions;
import com.dalberex.esh.model.fees.PaymentRequest;
import com.dalberex.esh.model.fees.PgDataResponse;
import com.dalberex.esh.presenter.PaymentPresenter;
import com.dalberex.esh.view.PaymentView;
import com.dalberex.esh.utility.UserSession;
import com.dalberex.esh.viewimpl.fragment.ProgressDialogFragment;
import com.dalberex.gjusta.R;

import java.text.DecimalFormat;

public class PaymentActivity extends AppCompatActivity implements PaymentView {
    /**
     * Endpoint, tag and database strings filled from resources in onCreate and passed to the
     * presenter, the PaymentRequest and the gateway URL.
     */
    String tagFees;
    String baseUrl;
    String dbName;
    String instUrl;
    String tagSavePgData;
    String urlSavePgData;
    String urlSurlPgData;
    String tagExcessAmount;
    @BindView(R.id.radioCredit)
    RadioButton radioCredit;
    @BindView(R.id.radioDebit)
    RadioButton radioDebit;
    @BindView(R.id.radioCash)
    RadioButton radioCash;
    @BindView(R.id.radioUpi)
    RadioButton radioUpi;
    @BindView(R.id.radioCheque)
    RadioButton radioCheque;
    @BindView(R.id.radioNet)
    RadioButton radioNet;
    @BindView(R.id.payableAmt)
    TextView payableAmt;
    @BindView(R.id.totalAmt)
    TextView totalAmt;
    @BindView(R.id.txnCharges)
    TextView txnCharges;
    @BindView(R.id.tvTxnCharges)
    TextView tvTxnCharges;
    @BindView(R.id.btnProceed)
    Button btnProceed;
    @BindView(R.id.prevBal)
    TextView prevBal;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.relativePayment)
    RelativeLayout relativePayment;
    @BindView(R.id.radioMaldives)
    RadioButton radioMaldives;
    /**
     * pgUrl, pgBranchId and pgAmount are the fixed text pieces onPgDataSaved joins with the
     * transaction reference, the mobile number and the displayed total.
     */
    String pgUrl = "";
    String pgBranchId;
    String branchId;
    String pgAmount;
    SharedPreferences prefs;
    /**
     * Set only on the MALDIVEPG path of submitPaymentRequest, as the integer fee amount plus the
     * integer net-banking charge.
     */
    String finalAmount;
    /**
     * One of creditcard, debitcard, netbanking, upi, cheque or cash; onProceedPayment sets it only
     * in redirect mode, and it goes into the request as it stands.
     */
    private String paymentType;
    private boolean isRedirectMode;
    /**
     * Charge for the chosen method as last computed by applyCharges; it stays 0.00 until a method
     * with a configured charge is picked.
     */
    private Double txnChargeAmount = 0.00;
    private UserSession session;
    /**
     * Fee amount minus deduction plus late fee, computed once in onCreate; applyCharges adds
     * charges to it for display but never reassigns it.
     */
    private Double payableTotal;
    private DueFee dueFee;
    private ProgressDialogFragment progressDialog;
    /**
     * Starts as an empty PaymentOptions created in onCreate and is replaced by
     * onPaymentOptionsLoaded.
     */
    private PaymentOptions paymentOptions;
    /**
     * Never changed in this class, so every txnRef ends in _0.
     */
    private Integer transactionIndex = 0;

    /**
     * Computes the charge for one method from its configured text and shows it beside the new
     * total. Text ending in '%' is a percentage of the due fee amount, not of payableTotal: "2%"
     * on an amount of 1000 gives 20.0, and with payableTotal 1050 the total shows 1070.0. Any
     * other text is a flat amount, so "15" gives 15.0. txnCharges shows the raw text, such as
     * "2%". A null charge changes nothing, leaving the previous charge and total on screen;
     * non-null text must be non-empty and numeric apart from the '%'.
     */
    private void applyCharges(String paymentType) {
        String creditCardCharge = paymentOptions.getCreditCardCharge();
        String netBankingCharge = paymentOptions.getNetBankingCharge();
        String debitCardCharge = paymentOptions.getDebitCardCharge();
        String upiCharge = paymentOptions.getUpiCharge();
        String cashCharge = paymentOptions.getCashCharge();
        String chequeCharge = paymentOptions.getChequeCharge();

        // Type names match ignoring case; a name matching no branch changes nothing.
        if (paymentType.equalsIgnoreCase("creditcard")) {
            if (creditCardCharge == null) return;
            Double amount = payableTotal;
            if (creditCardCharge.charAt(creditCardCharge.length() - 1) == '%') {
                Double charge = Double.valueOf(creditCardCharge.substring(0, creditCardCharge.length() - 1));
                txnChargeAmount = Double.valueOf(dueFee.getAmount()) * charge / 100;
            } else {
                txnChargeAmount = Double.valueOf(creditCardCharge);
            }
            Double payable = amount + txnChargeAmount;
            totalAmt.setText(String.valueOf(payable));
            txnCharges.setVisibility(View.VISIBLE);
            tvTxnCharges.setVisibility(View.VISIBLE);
            txnCharges.setText(creditCardCharge);
        } else if (paymentType.equalsIgnoreCase("debitcard")) {
            if (debitCardCharge == null) return;
            Double amount = payableTotal;
            // Debit card charges apply only to fees above 2000
            if (Double.valueOf(dueFee.getAmount()) > 2000) {
                if (debitCardCharge.charAt(debitCardCharge.length() - 1) == '%') {
                    Double charge = Double.valueOf(debitCardCharge.substring(0, debitCardCharge.length() - 1));
                    txnChargeAmount = Double.valueOf(dueFee.getAmount()) * charge / 100;
                } else {
                    txnChargeAmount = Double.valueOf(debitCardCharge);
                }
                Double payable = amount + txnChargeAmount;
                totalAmt.setText(String.valueOf(payable));
                txnCharges.setVisibility(View.VISIBLE);
                tvTxnCharges.setVisibility(View.VISIBLE);
                txnCharges.setText(debitCardCharge);
            } else {
                txnChargeAmount = 0.0;
                totalAmt.setText(String.valueOf(amount));
                txnCharges.setText("0.0");
            }
        } else if (paymentType.equalsIgnoreCase("netbanking")) {
            if (netBankingCharge != null) {
                Double amount = payableTotal;

                if (netBankingCharge.charAt(netBankingCharge.length() - 1) == '%') {
                    Double charge = Double.valueOf(netBankingCharge.substring(0, netBankingCharge.length() - 1));
                    txnChargeAmount = Double.valueOf(dueFee.getAmount()) * charge / 100;
                } else {
                    txnChargeAmount = Double.valueOf(netBankingCharge);
                }
                Double payable = amount + txnChargeAmount;
                totalAmt.setText(String.valueOf(payable));
                txnCharges.setVisibility(View.VISIBLE);
                tvTxnCharges.setVisibility(View.VISIBLE);
                txnCharges.setText(netBankingCharge);
            }
        } else if (paymentType.equalsIgnoreCase("upi")) {
            if (upiCharge != null) {
                Double amount = payableTotal;

                if (upiCharge.charAt(upiCharge.length() - 1) == '%') {
                    Double charge = Double.valueOf(upiCharge.substring(0, upiCharge.length() - 1));
                    txnChargeAmount = Double.valueOf(dueFee.getAmount()) * charge / 100;
                } else {
                    txnChargeAmount = Double.valueOf(upiCharge);
                }
                Double payable = amount + txnChargeAmount;
                totalAmt.setText(String.valueOf(payable));
                txnCharges.setVisibility(View.VISIBLE);
                tvTxnCharges.setVisibility(View.VISIBLE);
                txnCharges.setText(upiCharge);
            }
        } else if (paymentType.equalsIgnoreCase("cheque")) {
            if (chequeCharge != null) {
                Double amount = payableTotal;

                if (chequeCharge.charAt(chequeCharge.length() - 1) == '%') {
                    Double charge = Double.valueOf(chequeCharge.substring(0, chequeCharge.length() - 1));
                    txnChargeAmount = Double.valueOf(dueFee.getAmount()) * charge / 100;
                } else {
                    txnChargeAmount = Double.valueOf(chequeCharge);
                }
                Double payable = amount + txnChargeAmount;
                totalAmt.setText(String.valueOf(payable));
                txnCharges.setVisibility(View.VISIBLE);
                tvTxnCharges.setVisibility(View.VISIBLE);
                txnCharges.setText(chequeCharge);
            }
        } else if (paymentType.equalsIgnoreCase("cash")) {
            if (cashCharge != null) {
                Double amount = payableTotal;

                if (cashCharge.charAt(cashCharge.length() - 1) == '%') {
                    Double charge = Double.valueOf(cashCharge.substring(0, cashCharge.length() - 1));
                    txnChargeAmount = Double.valueOf(dueFee.getAmount()) * charge / 100;
                } else {
                    txnChargeAmount = Double.valueOf(cashCharge);
                }
                Double payable = amount + txnChargeAmount;
                totalAmt.setText(String.valueOf(payable));
                txnCharges.setVisibility(View.VISIBLE);
                tvTxnCharges.setVisibility(View.VISIBLE);
                txnCharges.setText(cashCharge);
            }
        }
    }

    /**
     * Requests the payment options for this fee by dueFee.getFeeId() plus the session user's
     * identifiers; dueFee must already be read from the extras, which is why onCreate calls this
     * last.
     */
    private void loadPaymentConfig() {
        new PaymentPresenter(this)
                .fetchPaymentOptions(
                        tagFees,
                        session.getUser().getStudentId(),
                        session.getUser().getRole(),
                        session.getUser().getMobile(),
                        dbName, instUrl, session.getUser().getAcademicYear(), dueFee.getFeeId(), baseUrl);
    }

    /**
     * ButterKnife wires this to the proceed button, and the switch acts only for that id.
     */
    @OnClick(R.id.btnProceed)
    public void onClickProceed(View view) {
        switch (view.getId()) {
            case R.id.btnProceed:
                onProceedPayment();
                break;
        }
    }

    private void onProceedPayment() {
        // The flag is read from the same boolean resource that onCreate stored in isRedirectMode.
        boolean redirectMode = getResources().getBoolean(R.bool.isRedirectMode);
        if (redirectMode) {
            int selectedId = radioGroup.getCheckedRadioButtonId();
            // getCheckedRadioButtonId returns -1 when nothing is checked, which stops here with a
            // toast instead of submitting.
            if (selectedId < 0) {
                Toast.makeText(this, "Please select payment type.", Toast.LENGTH_SHORT).show();
                return;
            } else {
                switch (selectedId) {
                    case R.id.radioCredit:
                        paymentType = "creditcard";
                        break;
                    case R.id.radioDebit:
                        paymentType = "debitcard";
                        break;
                    case R.id.radioNet:
                        paymentType = "netbanking";
                        break;
                    case R.id.radioUpi:
                        paymentType = "upi";
                        break;
                    case R.id.radioCheque:
                        paymentType = "cheque";
                        break;
                    // The Maldives option is sent with the same netbanking type as radioNet.
                    case R.id.radioMaldives:
                        paymentType = "netbanking";
                        break;
                    case R.id.radioCash:
                        paymentType = "cash";
                        break;
                }
            }
        }
        // Outside redirect mode no selection is read, and the request goes out with paymentType as
        // it currently stands.
        submitPaymentRequest();
    }

    /**
     * Builds and sends the gateway request for the current fee; the request amount is payableTotal
     * without the transaction charge, which appears only inside txnRef.
     */
    private void submitPaymentRequest() {
        PaymentRequest request = new PaymentRequest();
        Integer maldivesBankingFees = 0;
        // For the MALDIVEPG gateway the charge is the net-banking charge taken as a whole number
        // and added to the fee amount as integers: an amount of 1000 and a charge of "25" give
        // finalAmount "1025". The charge must be integer text here, since Integer.valueOf rejects
        // a '%' suffix or decimals.
        if (paymentOptions.getGateway().equalsIgnoreCase("MALDIVEPG")) {
            Integer feesAmount = Integer.valueOf(dueFee.getAmount());
            maldivesBankingFees = Integer.valueOf(paymentOptions.getNetBankingCharge());
            Integer maldivesTotal = feesAmount + maldivesBankingFees;
            Log.d("FINAL AMOUNT", String.valueOf(maldivesTotal));
            finalAmount = String.valueOf(maldivesTotal);
        }

        request.setTagSavePgData(tagSavePgData);
        request.setUrlSavePgData(urlSavePgData);
        // "#.##" keeps at most two decimals, so a charge of 20.456 becomes 20.46 before going into
        // txnRef.
        DecimalFormat precision = new DecimalFormat("#.##");
        Double roundedCharge = Double.valueOf(precision.format(txnChargeAmount));
        request.setAmount(payableTotal);

        // txnRef joins the fee's identifiers, amount, charge, title, due date, student id and
        // transactionIndex with underscores. The MALDIVEPG form uses the integer net-banking fee
        // and adds the late fee after it; the other form uses the rounded charge and has no
        // late-fee field, so the two differ in field count. The reference returned in
        // PgDataResponse is placed into the gateway URL.
        String txnRef = paymentOptions.getGateway().equalsIgnoreCase("MALDIVEPG") ?
                dueFee.getFeeHeadId() + "_" + dueFee.getFeeGroupId() + "_" +
                        dueFee.getFeeId() + "_" + dueFee.getInstallmentId()
                        + "_" + dueFee.getAmount() + "_" + maldivesBankingFees + "_" + dueFee.getLateFee() +
                        "_" + dueFee.getFeeTitle() + "_" + dueFee.getDueDate() + "_" +
                        session.getUser().getStudentId() + "_" + transactionIndex :
                dueFee.getFeeHeadId() + "_" + dueFee.getFeeGroupId() + "_" +
                        dueFee.getFeeId() + "_" + dueFee.getInstallmentId() + "_" + dueFee.getAmount() + "_" + roundedCharge + "_" + dueFee.getFeeTitle() + "_" + dueFee.getDueDate() + "_" +
                        session.getUser().getStudentId() + "_" + transactionIndex;

        request.setTxnRef(txnRef);
        // The same database name fills two request fields, as does the mobile number.
        request.setDbName(dbName);
        request.setMobile(session.getUser().getMobile());
        request.setUrlSurl(urlSurlPgData);
        request.setPaymentType(paymentType);
        request.setContact(session.getUser().getMobile());
        request.setDatabase(dbName);
        request.setRole(session.getUser().getRole());
        request.setInstUrl(instUrl);
        // Merchant id, key and gateway come from the loaded options, so proceeding before they
        // arrive uses the placeholder object created in onCreate.
        request.setMerchantId(paymentOptions.getMerchantId());
        request.setMerchantKey(paymentOptions.getMerchantKey());
        request.setGateway(paymentOptions.getGateway());
        request.setStudentId(session.getUser().getStudentId());
        request.setName(session.getUser().getName());
        new PaymentPresenter(this).savePgData(request, baseUrl);
    }

    /**
     * Builds the gateway URL by plain concatenation with no separators or encoding added: pgUrl,
     * the returned txnRef, pgBranchId, the user's mobile, pgAmount, then the total text as
     * displayed, which includes any transaction charge. finish() closes this screen once
     * WebViewActivity starts.
     */
    @Override
    public void onPgDataSaved(PgDataResponse response) {
        Toast.makeText(this, "Pg Data Saved Successfully.", Toast.LENGTH_SHORT).show();
        String completeUrl = pgUrl + response.getTxnRef() + pgBranchId + session.getUser().getMobile() + pgAmount + totalAmt.getText().toString();
        Intent i = new Intent(this, WebViewActivity.class);
        i.putExtra("url", completeUrl);
        startActivity(i);
        finish();
    }

    /**
     * Stores the options for applyCharges and submitPaymentRequest. Each of the UPI, cheque and
     * cash choices is shown when its flag is present and not "0" and hidden otherwise, so a null
     * flag hides it; credit, debit and net banking are left as they are.
     */
    @Override
    public void onPaymentOptionsLoaded(PaymentOptions paymentOptions) {
        this.paymentOptions = paymentOptions;
        if (this.paymentOptions.getUpiFlag() != null && !this.paymentOptions.getUpiFlag().equals("0")) {
            radioUpi.setVisibility(View.VISIBLE);
        } else {
            radioUpi.setVisibility(View.GONE);
        }

        if (this.paymentOptions.getChequeFlag() != null && !this.paymentOptions.getChequeFlag().equals("0")) {
            radioCheque.setVisibility(View.VISIBLE);
        } else {
            radioCheque.setVisibility(View.GONE);
        }

        if (this.paymentOptions.getCashFlag() != null && !this.paymentOptions.getCashFlag().equals("0")) {
            radioCash.setVisibility(View.VISIBLE);
        } else {
            radioCash.setVisibility(View.GONE);
        }
    }

    /**
     * Error and message texts are shown verbatim as short toasts.
     */
    @Override
    public void onPaymentError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPaymentMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showProgress() {
        // The string is the dialog fragment's tag.
        if (progressDialog != null) progressDialog.show(getFragmentManager(), "Loading...");
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) progressDialog.dismiss();
    }


    /**
     * Views are bound before the radio group is touched, dueFee and payableTotal are set before
     * any charge can be applied, and the options request goes out last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        Resources resources = getResources();

        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        branchId = prefs.getString("branch_id", "");

        dbName = String.format(resources.getString(R.string.db_name));
        baseUrl = String.format(resources.getString(R.string.base_urll));
        instUrl = String.format(resources.getString(R.string.inst_url));

        tagFees = String.format(resources.getString(R.string.tag_fees));

        tagSavePgData = String.format(resources.getString(R.string.tag_save_pgdata));
        urlSavePgData = String.format(resources.getString(R.string.url_save_pgdata));
        urlSurlPgData = String.format(resources.getString(R.string.url_surl_pgdata));

        tagExcessAmount = String.format(resources.getString(R.string.tag_excess_amount));
        pgUrl = String.format(resources.getString(R.string.pg_url));
        pgBranchId = String.format(resources.getString(R.string.pg_branchid));
        pgAmount = String.format(resources.getString(R.string.pg_amount));

        // Outside redirect mode the radio group is hidden and radioMaldives made visible, and
        // onProceedPayment then reads no selection.
        isRedirectMode = resources.getBoolean(R.bool.isRedirectMode);
        if (!isRedirectMode) {
            radioGroup.setVisibility(View.GONE);
            radioMaldives.setVisibility(View.VISIBLE);
        }
        progressDialog = new ProgressDialogFragment();
        // A placeholder so paymentOptions is non-null until onPaymentOptionsLoaded replaces it.
        paymentOptions = new PaymentOptions();
        session = new UserSession(this);
        final Bundle extras = getIntent().getExtras();
        // This screen must be started with a "due_fee" extra, as PayFeesActivity does; without
        // extras dueFee stays null and loadPaymentConfig throws on dueFee.getFeeId().
        if (extras != null) {
            dueFee = extras.getParcelable("due_fee");
            Log.d("due", String.valueOf(dueFee));
            // Amount 1000, deduction 100 and late fee 50 give 950.0, shown as both payable and
            // total until a method adds a charge.
            double baseAmount = Double.valueOf(dueFee.getAmount()) - dueFee.getDeduction();
            int lateFee = dueFee.getLateFee();
            payableTotal = baseAmount + lateFee;
            payableAmt.setText(String.valueOf(payableTotal));
            totalAmt.setText(String.valueOf(payableTotal));
        }
        // Each selection recomputes the charge for that method; radioMaldives has no case here, so
        // it triggers no charge update.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.radioCredit:
                        applyCharges("creditcard");
                        break;
                    case R.id.radioDebit:
                        applyCharges("debitcard");
                        break;
                    case R.id.radioNet:
                        applyCharges("netbanking");
                        break;
                    case R.id.radioUpi:
                        applyCharges("upi");
                        break;
                    case R.id.radioCash:
                        applyCharges("cash");
                        break;
                    case R.id.radioCheque:
                        applyCharges("cheque");
                        break;
                }
            }
        });
        loadPaymentConfig();
    }
}
