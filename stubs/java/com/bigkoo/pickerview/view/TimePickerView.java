// Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView, not among
// the build's libraries): the platform's DatePickerDialog in place of the library's wheels.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * 日期选择弹窗：从 options.date（默认今天）开始，确认后把所选日期（当天 0 点）交给 options.timeSelectListener
 */
public class TimePickerView {
  private final PickerOptions options;

  public TimePickerView(PickerOptions options) {
    this.options = options;
  }

  public void show() {
    Calendar initial = options.date != null ? options.date : Calendar.getInstance();
    DatePickerDialog dialog = new DatePickerDialog(options.context, (view, year, month, day) -> {
      Calendar selected = Calendar.getInstance();
      selected.clear();
      selected.set(year, month, day);
      if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(selected.getTime(), view);
    }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
    dialog.show();
  }
}
