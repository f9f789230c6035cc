// Stand-in for Android-PickerView's PickerOptions (com.contrarywind:Android-PickerView, not among
// the build's libraries): only the fields the app sets.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * 选择器的配置：type 为选择器类型（2 = 日期），date 为初始日期
 */
public class PickerOptions {
  public final int type;
  public Context context;
  public OnTimeSelectListener timeSelectListener;
  public Calendar date;

  public PickerOptions(int type) {
    this.type = type;
  }
}
