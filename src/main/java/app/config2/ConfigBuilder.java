/*
 * Collects time-picker settings in one PickerOptions object and hands that object to a new
 * TimePickerView; setCalendar must be called before build, because build reads the options as they
 * are at that moment.
 */
package app.config2;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.bigkoo.pickerview.view.TimePickerView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class ConfigBuilder {
  public PickerOptions options;

  public ConfigBuilder(Context context, OnTimeSelectListener loader) {
    options = new PickerOptions(2);
    options.context = context;
    options.timeSelectListener = loader;
  }

  public TimePickerView build() {
    return new TimePickerView(options);
  }

  public ConfigBuilder setCalendar(Calendar calendar) {
    // Stored as the picker's date; a second call replaces the earlier calendar.
    options.date = calendar;
    return this;
  }

}
