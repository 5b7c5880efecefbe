/*
 * Opens the due-fees screen through SchoolTest.listFees and prints its title, then each row's
 * texts on one line per row, without asserting anything; it assumes every child of a row is a
 * TextView.
 */
package com.dalberex.esh.viewimpl.activity;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchApp extends SchoolTest {
  @Test
  public void start() throws Exception {
    PayFeesActivity screen = listFees();
    System.out.println(screen.getActionBar().getTitle());
    for (int i = 0; i < screen.recyclerPayFees.getChildCount(); i++) {
      ViewGroup row = (ViewGroup) screen.recyclerPayFees.getChildAt(i);
      for (int field = 0; field < row.getChildCount(); field++) {
        System.out.print("  " + ((TextView) row.getChildAt(field)).getText());
      }
      System.out.println();
    }
  }
}
