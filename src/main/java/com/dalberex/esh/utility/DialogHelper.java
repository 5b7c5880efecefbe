/*
 * Shows a one-button alert; the button has no listener, so tapping it only dismisses the dialog.
 */
package com.dalberex.esh.utility;

import android.app.AlertDialog;
import android.content.Context;

public final class DialogHelper {
  public static void showMessage(Context context, String message, String buttonText) {
    new AlertDialog.Builder(context).setMessage(message).setPositiveButton(buttonText, null).show();
  }
}
