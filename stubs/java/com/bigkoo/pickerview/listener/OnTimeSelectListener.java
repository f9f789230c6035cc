// Stand-in for Android-PickerView's OnTimeSelectListener (com.contrarywind:Android-PickerView, not
// among the build's libraries).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * 时间选择结果回调（ConfigBuilder 的选择器确认时调用）
 */
public interface OnTimeSelectListener {
  void onTimeSelect(Date date, View view);
}
