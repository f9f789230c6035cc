package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it hands layouts to the app's own mapper, which names the
 * library mappers in collectDependencies. The app's mapper is registered by class name, so
 * MergedDataBinderMapper loads it on the first lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.mibevo.mall.DataBinderMapperImpl");
    addMapper(new k4.WalletBinderMapper());
  }
}
