/*
 * Robolectric tests of the due-fees screen against the stub server from SchoolTest. The listing
 * test checks the title and row texts, and the error test drives a refusal, a stopped server and a
 * bodiless 500 in turn, reading the dialog each one produces.
 */
package com.dalberex.esh.viewimpl.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.TextView;

import com.dalberex.gjusta.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PayFeesActivityTest extends SchoolTest {
  private static String row(PayFeesActivity activity, int position, int field) {
    return ((TextView) activity.recyclerPayFees.getChildAt(position).findViewById(field)).getText().toString();
  }

  /**
   * Remembers the current latest alert, opens a fresh screen, then waits for a different alert
   * that is not a ProgressDialog; ProgressDialog is itself an AlertDialog, so the loading dialog
   * would otherwise match first.
   */
  private static String dialogMessage() throws InterruptedException {
    AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
    Robolectric.setupActivity(PayFeesActivity.class);
    waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != shown
        && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
    return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
  }

  @Test
  public void listsTheStudentsUnpaidFeesOfEachGroup() throws Exception {
    PayFeesActivity activity = listFees();

    assertEquals("Pay Fees", activity.getActionBar().getTitle());
    assertEquals(3, activity.recyclerPayFees.getChildCount());
    assertEquals("Tuition", row(activity, 0, R.id.feeTitle));
    assertEquals("2500", row(activity, 0, R.id.feeAmount));
    assertEquals("2026-07-15", row(activity, 0, R.id.feeDueDate));
    assertEquals("Transport", row(activity, 2, R.id.feeTitle));
  }

  @Test
  public void refusedOrUnreachableServerShowsItsDialog() throws Exception {
    signIn("S9999", "Student");
    assertEquals("Failure in getting pay fees information.", dialogMessage());

    // Stopping the server turns the next request into a transport failure, which shows the
    // message_oops text.
    server.stop();
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.message_oops), dialogMessage());

    // A bare server on the same port answers 500 with no body, so no message can be parsed, yet
    // the same refusal text is expected as for the stub's refusal.
    HttpServer bare = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    bare.createContext("/", exchange -> exchange.sendResponseHeaders(500, -1));
    bare.start();
    assertEquals("Failure in getting pay fees information.", dialogMessage());
    bare.stop(0);
  }
}
