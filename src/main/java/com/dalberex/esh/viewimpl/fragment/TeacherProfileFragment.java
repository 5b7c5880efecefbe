/*
 * Fills the teacher profile layout with only name and mobile from UserSession, read when the view
 * is created; this layout has no student-id view, which the profile test relies on.
 */
package com.dalberex.esh.viewimpl.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalberex.esh.model.User;
import com.dalberex.esh.utility.UserSession;
import com.dalberex.gjusta.R;

public class TeacherProfileFragment extends Fragment {
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_teacher_profile, container, false);
    User user = new UserSession(getActivity()).getUser();
    ((TextView) view.findViewById(R.id.profileName)).setText(user.getName());
    ((TextView) view.findViewById(R.id.profileMobile)).setText(user.getMobile());
    return view;
  }
}
