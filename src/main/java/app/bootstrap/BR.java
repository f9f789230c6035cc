package app.bootstrap;

/**
 * Ids of the variables and bindable properties of the log viewer's layouts (app.databinding2),
 * named in com.mibevo.loggertools.DataBinderMapperImpl: 0 is "_all", then the names in
 * alphabetical order.
 */
public class BR {
  public static final int _all = 0;

  public static final int value = 1;

  public static final int viewModel = 2;
}
