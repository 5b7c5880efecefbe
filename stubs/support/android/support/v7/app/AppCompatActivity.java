/*
 * Stand-in for the Android support library's AppCompatActivity, which no registry here serves:
 * a platform Activity whose support action bar is the platform action bar of its theme.
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {
  public ActionBar getSupportActionBar() {
    return getActionBar();
  }
}
