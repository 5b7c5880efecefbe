/*
 * Robolectric tests of the profile screens: students and parents share the student profile,
 * teachers get the shorter one, the privacy policy shows its string, and the Up arrow finishes
 * each screen.
 */
package com.dalberex.esh.viewimpl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.dalberex.gjusta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest extends SchoolTest {
  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void studentAndParentSeeTheStudentProfile() {
    // Both roles sign in as the same student and must see identical fields.
    for (String role : new String[] {"Student", "Parent"}) {
      signIn("S1001", role);
      ProfileActivity profile = Robolectric.setupActivity(ProfileActivity.class);
      assertEquals("Asha Menon", text(profile, R.id.profileName));
      assertEquals("S1001", text(profile, R.id.profileStudentId));
      assertEquals("2026-27", text(profile, R.id.profileAcademicYear));
      assertEquals("9800000001", text(profile, R.id.profileMobile));
    }
  }

  @Test
  public void teacherSeesTheTeacherProfile() {
    signIn("T01", "Teacher");
    // Recreating the activity checks that restoring state leaves a single profile fragment rather
    // than adding a second one on top.
    ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().recreate().get();

    assertEquals("Asha Menon", text(profile, R.id.profileName));
    assertEquals("9800000001", text(profile, R.id.profileMobile));
    // The teacher layout has no student-id view at all.
    assertNull(profile.findViewById(R.id.profileStudentId));
    assertEquals(1, profile.getFragmentManager().getFragments().size());
  }

  @Test
  public void privacyPolicyShowsThePolicy() {
    PrivacyPolicy policy = Robolectric.setupActivity(PrivacyPolicy.class);

    assertEquals(policy.getString(R.string.privacy_policy), text(policy, R.id.tvPrivacyPolicy));
  }

  @Test
  public void homeButtonGoesBack() {
    for (Class<? extends Activity> screen : new Class[] {ProfileActivity.class, PrivacyPolicy.class,
        PayFeesActivity.class}) {
      Activity activity = Robolectric.setupActivity(screen);
      // Home is handled as Back, so each screen must be finishing afterwards.
      shadowOf(activity).clickMenuItem(android.R.id.home);
      assertTrue(activity.isFinishing());
    }
  }
}
