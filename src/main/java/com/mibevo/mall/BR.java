package com.mibevo.mall;

/**
 * Ids of the variables the app's layouts bind, in the order DataBinderMapperImpl.BrNames gives
 * them (0 is "_all", then the names in alphabetical order). The binding classes compare these
 * ids in setVariable and notifyPropertyChanged.
 */
public class BR {
  public static final int _all = 0;

  public static final int e = 1;

  public static final int entity = 2;

  public static final int graphVM = 3;

  public static final int parentVM = 4;

  public static final int settingVM = 5;

  public static final int status = 6;

  public static final int verifier = 7;

  public static final int viewModel = 8;

  public static final int vm = 9;
}
