package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it hands layouts to the app's own mapper, which names the
 * library mappers in collectDependencies. The app's mapper is added as an instance (addMapper(String)
 * takes a feature package and appends ".DataBinderMapperImpl" to it).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.mibevo.mall.DataBinderMapperImpl());
    addMapper(new k4.WalletBinderMapper());
    addMapper(new databinding.PromotionBinderMapper());
    addMapper(new app.databinding.ExtraLayoutsBinderMapper());
  }
}
