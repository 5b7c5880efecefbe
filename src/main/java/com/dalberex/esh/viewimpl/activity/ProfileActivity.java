/*
 * Shows the signed-in user's profile by adding one fragment to R.id.fragment_container, chosen by
 * the session role compared ignoring case. The fragment is added only on first creation, and the
 * home item acts like back.
 */
package com.dalberex.esh.viewimpl.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.dalberex.esh.utility.UserSession;
import com.dalberex.esh.viewimpl.fragment.StudentProfileFragment;
import com.dalberex.esh.viewimpl.fragment.TeacherProfileFragment;
import com.dalberex.gjusta.R;

public class ProfileActivity extends AppCompatActivity {
  private FragmentTransaction fragmentTransaction;
  private FragmentManager fragmentManager;
  private UserSession session;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_profile);
    session = new UserSession(this);
    // On recreation the fragment manager restores the fragment already added, so returning early
    // avoids stacking a second copy in the container.
    if (savedInstanceState != null) return;

    // Parent shares the student branch and sees StudentProfileFragment; every other role,
    // including unknown ones, gets TeacherProfileFragment.
    if(session.getUser().getRole().equalsIgnoreCase("Student")) {
      fragmentManager = getFragmentManager();
      fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.add(R.id.fragment_container, new StudentProfileFragment()).commit();
    }else if(session.getUser().getRole().equalsIgnoreCase("Parent")) {
      fragmentManager = getFragmentManager();
      fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.add(R.id.fragment_container, new StudentProfileFragment()).commit();
    }
    else{
      fragmentManager = getFragmentManager();
      fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.add(R.id.fragment_container, new TeacherProfileFragment()).commit();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Home maps to onBackPressed; other items go to the default handling.
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

}
