/*
 * Reads the signed-in user from the same MyPref file named by ThemeUtil.THEME_KEY; each getUser
 * call builds a new User from the current values, and absent keys come back as empty strings.
 */
package com.dalberex.esh.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalberex.esh.model.User;

public class UserSession {
  private final SharedPreferences prefs;

  public UserSession(Context context) {
    prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
  }

  public User getUser() {
    return new User(prefs.getString("student_id", ""), prefs.getString("role", ""),
        prefs.getString("mobile", ""), prefs.getString("academic_year", ""),
        prefs.getString("name", ""));
  }
}
