/*
 * Shows the signed-in user's due fees as one flat list and hands a tapped fee to PaymentActivity.
 * onCreate reads resource strings and the saved branch id, binds views, then asks FeesPresenter
 * for the due fees using the session user's student id, role, mobile and academic year. Results
 * come in through the PayFeesView methods implemented here: onFeesLoaded flattens the fee groups
 * into a RecyclerView, and the failure callbacks show a dialog and dismiss the progress dialog.
 * onFeeClicked passes the chosen DueFee on under the "due_fee" extra and closes this screen.
 */
package com.dalberex.esh.viewimpl.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberex.esh.helper.ThemeUtil;
import com.dalberex.esh.model.fees.DueFee;
import com.dalberex.esh.model.fees.FeeGroup;
import com.dalberex.esh.model.fees.FeesResponse;
import com.dalberex.esh.presenter.FeesPresenter;
import com.dalberex.esh.view.PayFeesView;
import com.dalberex.esh.utility.DialogHelper;
import com.dalberex.esh.utility.UserSession;
import com.dalberex.esh.viewimpl.adapter.PayFeesAdapter;
import com.dalberex.esh.viewimpl.fragment.ProgressDialogFragment;
import com.dalberex.gjusta.R;

import java.util.ArrayList;
import java.util.List;

public class PayFeesActivity extends AppCompatActivity implements PayFeesView, PayFeesAdapter.OnFeeClickListener {
  @BindView(R.id.recyclerPayFees)  RecyclerView recyclerPayFees;

  /**
   * Server, tag and database strings filled from resources in onCreate; baseUrl must be assigned
   * before fetchDueFees runs, because it is passed straight to the presenter.
   */
  String baseUrl;
  String tagFees;
  String urlSurlPgData;
  String urlSavePgData;
  String tagSavePgData;
  String dbName;
  String tagExcessAmount;
  String instUrl;
  String pgUrl;
  String pgBranchId;
  String branchId;
  String pgAmount;
  String pendingText= "";

  private Double totalFee = 0.0;
  private ProgressDialogFragment progressDialog;
  private UserSession session;
  SharedPreferences prefs;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pay_fees);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(R.string.pay_fees);
    session = new UserSession(this);
    Resources resources = getResources();
    dbName = String.format(resources.getString(R.string.db_name));
    instUrl = String.format(resources.getString(R.string.inst_url));
    baseUrl = String.format(resources.getString(R.string.base_urll));

    tagFees = String.format(resources.getString(R.string.tag_fees));

    tagSavePgData = String.format(resources.getString(R.string.tag_save_pgdata));
    urlSavePgData = String.format(resources.getString(R.string.url_save_pgdata));
    urlSurlPgData = String.format(resources.getString(R.string.url_surl_pgdata));

    tagExcessAmount = String.format(resources.getString(R.string.tag_excess_amount));
    pgUrl = String.format(resources.getString(R.string.pg_url));
    pgBranchId = String.format(resources.getString(R.string.pg_branchid));
    pgAmount = String.format(resources.getString(R.string.pg_amount));

    // The branch id comes from the private "MyPref" preferences and is an empty string when none
    // was stored.
    prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
    branchId = prefs.getString("branch_id", "");
    // recyclerPayFees stays null until this bind, so it must run before onFeesLoaded can set up
    // the list.
    ButterKnife.bind(this);

    progressDialog= new ProgressDialogFragment();

    // fetchDueFees runs only after baseUrl is set above; setupToolbar then replaces the plain
    // title set earlier with the themed one.
    fetchDueFees();
    setupToolbar();


  }

  private void setupToolbar() {
    // The title is looked up in theme-specific resources, so it can differ from the default string
    // applied in onCreate.
    Resources resources = ThemeUtil.getThemedResources(this, ThemeUtil.THEME_KEY);
    getSupportActionBar().setTitle(resources.getString(R.string.pay_fees));
  }

  /**
   * db and instUrl are read again here as locals with the same values as the fields, and a fresh
   * UserSession supplies the user's identifiers for the request.
   */
  private void fetchDueFees() {
    Resources resources = getResources();

    String db = String.format(resources.getString(R.string.db_name));
    String instUrl = String.format(resources.getString(R.string.inst_url));
    String tagDue= String.format(resources.getString(R.string.tag_due));
    UserSession userSession = new UserSession(this);

    new FeesPresenter(this)
        .loadDueFees(
            tagDue,
            userSession.getUser().getStudentId(),
            userSession.getUser().getRole(),
            userSession.getUser().getMobile(),
            db, instUrl, userSession.getUser().getAcademicYear(), baseUrl);
  }

  /**
   * The DueFee travels as a Parcelable under "due_fee", the key PaymentActivity.onCreate reads;
   * finish() removes this list from the back stack, so leaving the payment screen does not come
   * back here.
   */
  @Override public void onFeeClicked(DueFee dueFee, int id) {
    Intent i = new Intent(this, PaymentActivity.class);
    final Bundle receiptData = new Bundle();
    receiptData.putParcelable("due_fee", dueFee);
    i.putExtras(receiptData);
    startActivity(i);
    finish();
  }

  /**
   * A null response is ignored and leaves whatever list was shown before.
   */
  @Override public void onFeesLoaded(FeesResponse data) {
    if (data != null) {
      List<FeeGroup> feeGroups = data.getFeeGroups();
      List<DueFee> dueFeeList = new ArrayList<DueFee>();
      if (feeGroups.size() > 0) {
        // Each FeeGroup is iterated directly for its DueFee items, so groups of 2 and 3 fees give
        // one list of 5 in group order; no groups gives an empty list.
        for (int i = 0; i < feeGroups.size(); i++) {
          for (DueFee fee : feeGroups.get(i)) {
            dueFeeList.add(fee);
          }
        }
      }
      // A new adapter and layout manager are built on every load, replacing any earlier list; this
      // activity is the click listener, so taps reach onFeeClicked.
      PayFeesAdapter payFeesAdapter = new PayFeesAdapter(dueFeeList, this);
      LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
      recyclerPayFees.setLayoutManager(layoutManager);
      payFeesAdapter.setOnFeeClickListener(this);
      recyclerPayFees.setAdapter(payFeesAdapter);
    }
  }


  /**
   * The error text is not shown; the user always sees the same fixed message with an OK button.
   */
  @Override public void onFeesFailure(String error) {
    DialogHelper.showMessage(this, "Failure in getting pay fees information.", "OK");
    hideProgress();
  }

  @Override
  public void onGenericError(String error) {
    // Shows the generic oops string from the application resources instead of the error text.
    DialogHelper.showMessage(this, getApplication().getResources().getString(R.string.message_oops), "OK");
    hideProgress();
  }

  @Override public void showProgress() {
    // The string given to show is the dialog fragment's tag, not text shown to the user.
    if (progressDialog != null) progressDialog.show(getFragmentManager(), "Getting Profile...");
  }

  @Override public void hideProgress() {
    if (progressDialog != null) progressDialog.dismiss();

  }



  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The Up arrow enabled in onCreate behaves like the back button.
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
