/*
 * Starts a local SchoolServer on the app's base-URL port and signs in a student through the
 * "MyPref" preferences before each test, stops the server after it, and offers helpers that pump
 * the main looper until a condition holds.
 */
package com.dalberex.esh.viewimpl.activity;

import static org.junit.Assert.fail;

import android.content.Context;

import com.dalberex.gjusta.R;

import java.net.URI;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import schoolserver.SchoolServer;

public abstract class SchoolTest {
  protected SchoolServer server;
  protected int port;

  @Before
  public void startServer() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // The server must listen on the port the app's base URL names, so the app's requests reach it.
    port = URI.create(context.getString(R.string.base_urll)).getPort();
    server = new SchoolServer(port);
    signIn("S1001", "Student");
  }

  @After
  public void stopServer() {
    server.stop();
  }

  protected static void signIn(String studentId, String role) {
    RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
        .putString("student_id", studentId).putString("role", role).putString("name", "Asha Menon")
        .putString("mobile", "9800000001").putString("academic_year", "2026-27").commit();
  }

  protected static void waitFor(BooleanSupplier done) throws InterruptedException {
    // Polls up to 500 times with 10 ms sleeps, so a condition still false after roughly five
    // seconds fails the test.
    for (int i = 0; i < 500; i++) {
      ShadowLooper.idleMainLooper();
      if (done.getAsBoolean()) return;
      Thread.sleep(10);
    }
    fail("timed out");
  }

  protected static PayFeesActivity listFees() throws InterruptedException {
    PayFeesActivity activity = Robolectric.setupActivity(PayFeesActivity.class);
    waitFor(() -> activity.recyclerPayFees.getChildCount() > 0);
    return activity;
  }
}
