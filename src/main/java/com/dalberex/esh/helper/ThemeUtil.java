/*
 * Picks resources by the theme saved under key in MyPref: only the exact value dark gives
 * night-mode resources, while a missing or other value returns the context's own resources.
 */
package com.dalberex.esh.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemeUtil {
  public static final String THEME_KEY = "MyPref";

  public static Resources getThemedResources(Context context, String key) {
    String theme = context.getSharedPreferences(THEME_KEY, Context.MODE_PRIVATE).getString(key, null);
    if (!"dark".equals(theme)) return context.getResources();
    // Works on a copy so the context's live configuration keeps its own uiMode.
    Configuration config = new Configuration(context.getResources().getConfiguration());
    config.uiMode = Configuration.UI_MODE_NIGHT_YES;
    return context.createConfigurationContext(config).getResources();
  }
}
