package options;

import android.content.Context;

import listener.ToastUtils2;

import java.util.Calendar;

/**
 * 选择器的配置：type 为选择器类型（2 = 日期），date 为初始日期
 */
public class BuilderOptions {
  public final int type;
  public Context context;
  public ToastUtils2 listener;
  public Calendar date;

  public BuilderOptions(int type) {
    this.type = type;
  }
}
