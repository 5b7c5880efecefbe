/*
 * Progress dialog whose message is the fragment's tag, so the tag given to show() is both the
 * shown text and the key for finding the fragment.
 */
package com.dalberex.esh.viewimpl.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;

public class ProgressDialogFragment extends DialogFragment {
  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    ProgressDialog dialog = new ProgressDialog(getActivity());
    dialog.setMessage(getTag());
    return dialog;
  }
}
