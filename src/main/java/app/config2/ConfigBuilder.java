package app.config2;

import android.content.Context;

import listener.ToastUtils2;

import dialog.SettingDestinations;

import options.BuilderOptions;

import java.util.Calendar;

public class ConfigBuilder {
  public BuilderOptions options;

  public ConfigBuilder(Context context, ToastUtils2 loader) {
    options = new BuilderOptions(2);
    options.context = context;
    options.listener = loader;
  }

  public SettingDestinations build() {
    return new SettingDestinations(options);
  }

  /**
   * Stores the calendar reference itself rather than a copy, and returns this builder so setters
   * chain.
   */
  public ConfigBuilder setCalendar(Calendar calendar) {
    options.date = calendar;
    return this;
  }

}
