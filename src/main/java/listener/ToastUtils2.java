package listener;

import android.view.View;

import java.util.Date;

/**
 * 时间选择结果回调（ConfigBuilder 的选择器确认时调用）
 */
public interface ToastUtils2 {
  void onTimeSelect(Date date, View view);
}
