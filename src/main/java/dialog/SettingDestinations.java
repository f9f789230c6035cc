package dialog;

import android.app.DatePickerDialog;

import options.BuilderOptions;

import java.util.Calendar;

/**
 * 日期选择弹窗：从 options.date（默认今天）开始，确认后把所选日期（当天 0 点）交给 options.listener
 */
public class SettingDestinations {
  private final BuilderOptions options;

  public SettingDestinations(BuilderOptions options) {
    this.options = options;
  }

  public void show() {
    Calendar initial = options.date != null ? options.date : Calendar.getInstance();
    DatePickerDialog dialog = new DatePickerDialog(options.context, (view, year, month, day) -> {
      Calendar selected = Calendar.getInstance();
      selected.clear();
      selected.set(year, month, day);
      if (options.listener != null) options.listener.onTimeSelect(selected.getTime(), view);
    }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
    dialog.show();
  }
}
