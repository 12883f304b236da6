package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads by this name. It merges the app module's mapper,
 * which brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.app.maktoub.DataBinderMapperImpl());
  }
}
