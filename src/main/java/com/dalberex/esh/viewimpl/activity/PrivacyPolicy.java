/*
 * Shows the privacy policy string in one TextView, with an Up arrow that behaves as Back.
 */
package com.dalberex.esh.viewimpl.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberex.gjusta.R;

public class PrivacyPolicy extends AppCompatActivity {
  @BindView(R.id.tvPrivacyPolicy) TextView tvPrivacyPolicy;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_privacy_policy);
    // Must follow setContentView, because binding looks the views up in the inflated layout.
    ButterKnife.bind(this);
    // Assumes the theme supplies an action bar.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    tvPrivacyPolicy.setText(R.string.privacy_policy);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // Back finishes this screen when nothing else handles it, which the home-button test
        // checks through isFinishing.
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
